/*
 * Wraps runtime permission checks and requests, turning the result registry's map back into
 * onRequestPermissionsResult-style arrays, and opens the app's system settings page.
 */
package com.galberio.module_framework.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionHelper {

    fun interface ResultCallback {
        fun onResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
    }

    /**
     * Incremented for each request, giving each registration its own registry key and the callback
     * its request code.
     */
    private var nextRequestCode = 1

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for permissions through the activity's result registry; callback gets the answer as
     * onRequestPermissionsResult would.
     */
    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, callback: ResultCallback) {
        val requestCode = nextRequestCode++
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered on the registry directly rather than through a lifecycle, so it can be called
        // at any time and has to unregister itself once answered.
        launcher = activity.activityResultRegistry.register(
            "PermissionHelper#$requestCode", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Grant results follow the order of the requested array; a permission missing from the
            // result map counts as denied.
            val grantResults = permissions.map {
                if (result[it] == true) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }.toIntArray()
            // The callback's Boolean return is ignored.
            callback.onResult(requestCode, permissions, grantResults)
        }
        launcher.launch(permissions)
    }

    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
