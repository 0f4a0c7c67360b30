package com.galberio.module_framework.util

import android.provider.Settings
import com.galberio.module_framework.base.BaseApplication

/**
 * There is no login: the user is the device, by its ANDROID_ID.
 */
object UserSession {
    fun getUserId(): String =
        Settings.Secure.getString(BaseApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
