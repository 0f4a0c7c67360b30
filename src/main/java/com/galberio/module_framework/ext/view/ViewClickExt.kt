package com.galberio.module_framework.ext.view

import android.os.SystemClock
import android.view.View

/**
 * Taps within interval ms of the last handled one are ignored.
 */
fun View.onSafeClickListener(interval: Long = 500L, action: (View) -> Unit) {
    var lastClick = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}
