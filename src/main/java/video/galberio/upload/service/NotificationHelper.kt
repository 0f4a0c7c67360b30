/*
 * Builds low-importance notifications on one shared channel that open a given activity intent when
 * tapped. buildNotification only returns the notification for the caller to post, while
 * showNotification posts it itself under a counter that rises after each post, so each
 * notification shown that way gets its own id and does not replace the previous one. Both first
 * register the channel on Android O and later, which the system requires before a channel id can
 * be used; repeating the call with the same id does not create a second channel.
 */
package video.galberio.upload.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import video.galberio.app.R

object NotificationHelper {
    private val channelId = "chn-01"
    private val channelName = "Chn Store"
    /**
     * Starts at 100 and grows by one after each showNotification call; it lives only in memory, so
     * numbering starts over at 100 in each new process.
     */
    private var notificationId = 100

    /**
     * Flags for the content intent: update the current one and keep it immutable.
     */
    private val pendingIntentFlags: Int =
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    fun buildNotification(
        context: Context,
        connectionName: String,
        intent: Intent?,
        title: Int
    ): Notification {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        //版本适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Light and vibration settings take effect only when the channel is first created; for
            // an existing channel id the system keeps the user's settings and ignores these.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                //注册通道，注意id的唯一性
                notificationManager.createNotificationChannel(
                    this
                )
            }
        }

        val now = System.currentTimeMillis()
        val titleStr = context.getString(title)
        // Ticker text is the title and the message joined by a space, e.g. title "Uploading" and
        // name "clip.mp4" give "Uploading clip.mp4".
        val contentStr = "$titleStr $connectionName"

        // With request code 0 and FLAG_UPDATE_CURRENT, calls whose intents match in action, data
        // and component share one PendingIntent whose extras are replaced by the newest; a null
        // intent becomes an empty Intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent ?: Intent(),
            pendingIntentFlags
        )

        // setAutoCancel(true) removes the notification from the shade once the user taps it.
        val builder = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentTitle(titleStr)
            .setContentIntent(pendingIntent)
            .setContentText(connectionName)
            .setTicker(contentStr)
            .setWhen(now)
            .setSmallIcon(R.mipmap.ic_launcher)
        val notification = builder.build()
        return notification
    }

    fun showNotification(
        context: Context,
        messageString: String,
        intent: Intent?,
        title: Int
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        //版本适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                //注册通道，注意id的唯一性
                notificationManager.createNotificationChannel(
                    this
                )
            }
        }

        val now = System.currentTimeMillis()
        val titleStr = context.getString(title)
        val contentStr = "$titleStr $messageString"

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent ?: Intent(),
            pendingIntentFlags
        )

        val builder = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentTitle(titleStr)
            .setContentIntent(pendingIntent)
            .setContentText(messageString)
            .setTicker(contentStr)
            .setWhen(now)
            .setSmallIcon(R.mipmap.ic_launcher)
        notificationManager.notify(notificationId, builder.build())

        // Incremented after notify, so the first notification shown uses id 100, the next 101, and
        // so on.
        notificationId++
    }
}
