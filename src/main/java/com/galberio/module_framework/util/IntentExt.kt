package com.galberio.module_framework.util

import android.content.Intent
import androidx.core.os.bundleOf

/**
 * Puts each pair as an extra (String, Int, Long, Boolean, Serializable, Parcelable, ...).
 */
fun Intent.withExtras(vararg extras: Pair<String, Any?>): Intent = putExtras(bundleOf(*extras))
