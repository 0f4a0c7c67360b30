/*
 * Supplies a fresh ExoPlayer built with the default load control; LSExoplayer calls it through
 * lazy, so each view builds one player on first use.
 */
package com.galberio.module_framework.widget

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerFactory(private val context: Context) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        val loadControl = DefaultLoadControl.Builder().build()
        val builder = ExoPlayer.Builder(context)
        return builder.setLoadControl(loadControl).build()
    }
}
