/*
 * Starts activity T from ctx and puts each name-value pair into the intent as an extra through
 * withExtras.
 */
package com.galberio.module_framework.util

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityMessenger {
    inline fun <reified T : Activity> startActivity(ctx: Context, vararg extras: Pair<String, Any?>) {
        ctx.startActivity(Intent(ctx, T::class.java).withExtras(*extras))
    }
}
