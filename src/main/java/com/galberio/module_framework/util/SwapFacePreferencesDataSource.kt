/*
 * Stores typed values in one SharedPreferences file and switches to the IO dispatcher for every
 * read and write.
 */
package com.galberio.module_framework.util

import android.content.Context
import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App preferences (Boolean, Int, Long, Float or String values), read and written off the main thread.
 */
object SwapFacePreferencesDataSource {
    private val prefs
        get() = BaseApplication.getInstance().getSharedPreferences("swap_face_preferences", Context.MODE_PRIVATE)

    /**
     * A missing key yields default; a stored value is cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getPref(key: String, default: T): T = withContext(Dispatchers.IO) {
        (prefs.all[key] as T?) ?: default
    }

    suspend fun <T> putPref(key: String, value: T) = withContext(Dispatchers.IO) {
        val editor = prefs.edit()
        // Types other than these four are stored as their toString text; a null value goes to
        // putString, which removes the key.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        // commit writes synchronously, and its success flag is the function's result.
        editor.commit()
    }
}
