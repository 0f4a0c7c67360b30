/*
 * Keeps one process-wide manager that remembers a notification and its id and passes both as
 * extras each time start launches StoreControlService. Call showNotification before start to get a
 * foreground start; with no notification, or below Android O, start falls back to startService.
 * The id stays 1 until showNotification sets it.
 */
package video.faceswap.upload.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Starts StoreControlService, in the foreground with the notification given before (O and later).
 */
class UploadServiceManager private constructor() {
    private var notification: Notification? = null
    private var notificationId = 1

    fun showNotification(notification: Notification, id: Int) {
        this.notification = notification
        notificationId = id
    }

    fun start(context: Context) {
        val intent = Intent(context, StoreControlService::class.java)
            .putExtra(StoreControlService.getNotificationKey(), notification)
            .putExtra(StoreControlService.getNotificationIdKey(), notificationId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification != null) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    companion object {
        private val instance = UploadServiceManager()

        fun get() = instance
    }
}
