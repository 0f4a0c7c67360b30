/*
 * Wraps an SKU item binding so the adapter can reach its views.
 */
package video.galberio.app.pay

import androidx.recyclerview.widget.RecyclerView
import video.galberio.app.databinding.ViewItemUploadSkuLayoutBinding

class SkuViewHolder(val mViewBinding: ViewItemUploadSkuLayoutBinding) :
    RecyclerView.ViewHolder(mViewBinding.root)
