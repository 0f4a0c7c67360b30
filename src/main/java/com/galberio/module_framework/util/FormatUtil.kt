/*
 * Formats dates and durations with Locale.US, so the digits stay ASCII.
 */
package com.galberio.module_framework.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtil {
    /**
     * Today's date as yyyy-MM-dd.
     */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /**
     * Milliseconds as mm:ss.
     */
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        // 125000 ms gives "02:05"; minutes pass 59 uncapped, so 3725000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
