package com.galberio.module_framework.util

import android.content.Context
import com.galberio.module_framework.base.BaseApplication

object AppUtils {
    private val prefs
        get() = BaseApplication.getInstance().getSharedPreferences("app_utils", Context.MODE_PRIVATE)

    /**
     * The QA switch of the settings screen; kept across starts. GalbeRioApi picks the test host by it.
     */
    fun isQaMode(): Boolean = prefs.getBoolean("qa_mode", false)

    fun setQaMode(qaMode: Boolean) {
        prefs.edit().putBoolean("qa_mode", qaMode).apply()
    }

    fun getVersionName(context: Context?): String {
        if (context == null) return ""
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
