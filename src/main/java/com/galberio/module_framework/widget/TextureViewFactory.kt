/*
 * Creates the video surface and, as a side effect, adds it to the given player at full size and
 * centered; LSExoplayer invokes it once through lazy.
 */
package com.galberio.module_framework.widget

import android.content.Context
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout

class TextureViewFactory(private val context: Context, private val player: LSExoplayer) : () -> TextureView {
    override fun invoke(): TextureView {
        return TextureView(context).also {
            player.addView(it, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            (it.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        }
    }
}
