/*
 * Supplies the opaque white paint that the progress bar draws with.
 */
package com.galberio.module_framework.widget

import android.graphics.Paint

object PaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply { color = 0xFFFFFFFF.toInt() }
    }
}
