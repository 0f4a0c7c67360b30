/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.625 gives 26.
 */
package com.galberio.module_framework.ext.util

import com.galberio.module_framework.base.BaseApplication

fun dpToPx(dp: Number): Int =
    (dp.toFloat() * BaseApplication.getInstance().resources.displayMetrics.density + 0.5f).toInt()
