/*
 * Toggles a player on tap, with the pause icon's visibility standing for the play state. A hidden
 * icon means playing, so the tap pauses, shows the icon and reports false; otherwise it resumes,
 * hides the icon and reports true. The target stays unclickable until safeIntervalMillis has
 * passed, so rapid taps are dropped.
 */
package com.galberio.module_framework.widget

import android.view.View
import ext.gone
import ext.visible

class SafeClickListener(private val target: View, private val safeIntervalMillis: Long, private val player: LSExoplayer) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        // With no icon view the visibility is null, so every tap takes the resume branch.
        if (player.pauseIconView?.visibility == View.GONE) {
            player.pause()
            player.pauseIconView?.let { it.visible() }
            player.clickCallBack?.invoke(false)
        }else{
            player.resume()
            player.pauseIconView?.let { it.gone() }
            player.clickCallBack?.invoke(true)
        }
        // re-enable clicks once the interval has passed
        target.postDelayed({ target.isClickable = true }, safeIntervalMillis)
    }
}
