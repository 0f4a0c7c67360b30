/*
 * Pairs a binding variable id with a factory that inflates a row's ViewDataBinding.
 */
package video.galberio.app.upload.album.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

data class MulInflate(
    val variableId: Int,
    val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding
)
