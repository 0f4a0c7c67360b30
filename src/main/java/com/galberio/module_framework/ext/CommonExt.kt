/*
 * Null-tolerant checks and resource lookups through the application context.
 */
package com.galberio.module_framework.ext

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.galberio.module_framework.base.BaseApplication
import java.io.File

fun String?.isValid(): Boolean = !isNullOrEmpty()

/**
 * Treats 0 as absent along with null, as in Resources.ID_NULL.
 */
fun Int?.isValidId(): Boolean = this != null && this != 0

val String.isFileExists: Boolean
    get() = isNotEmpty() && File(this).exists()

fun stringOf(@StringRes id: Int): String = BaseApplication.getInstance().getString(id)

fun resColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.getInstance(), id)
