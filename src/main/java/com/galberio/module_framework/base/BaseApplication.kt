package com.galberio.module_framework.base

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

    companion object {
        private lateinit var instance: Application

        /**
         * The running application, set in attachBaseContext before any other app code runs.
         */
        @JvmStatic
        fun getInstance(): Application = instance
    }
}
