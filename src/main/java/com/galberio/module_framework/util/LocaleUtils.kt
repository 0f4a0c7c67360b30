package com.galberio.module_framework.util

import java.util.Locale

object LocaleUtils {
    /**
     * The device's country code, e.g. "US".
     */
    fun getCountry(): String = Locale.getDefault().country
}
