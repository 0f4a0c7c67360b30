/*
 * Builds the placeholder, a plain view with a drawable background, which LSExoplayer shows over
 * the video until playback first becomes ready.
 */
package com.galberio.module_framework.widget

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.longshi.module_framework.R

class HolderViewFactory(private val context: Context) : () -> View {
    override fun invoke(): View {
        return View(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.shape_exo_player_mask144)
        }
    }
}
