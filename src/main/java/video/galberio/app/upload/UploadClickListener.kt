/*
 * Handles the upload button with a debounce: the button stays unclickable for delayMillis after
 * each click. Pending items lead to the storage permission check and then the album; otherwise the
 * payment screen or the upload flow opens.
 */
package video.galberio.app.upload

import analytics.AnalyticsTracker
import android.content.Intent
import android.view.View
import com.galberio.module_framework.util.withExtras
import analytics.EventLogger
import video.galberio.app.pay.PaymentActivity

class UploadClickListener(private val button: View, private val delayMillis: Long, private val fragment: UploadFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        button.isClickable = false

        // When items are pending, no click event is logged.
        if (fragment.pendingCount > 0) {
            fragment.checkStoragePermission(OpenAlbumAction(fragment))
        } else {
            // Example: with two listed videos and a user neither logged in nor VIP, the payment
            // screen opens tagged from upload.
            if (UploadFragment.mVideoList.size < 3 && !AnalyticsTracker.isLoggedIn() && !AnalyticsTracker.isVip()) {
                val context = fragment.requireActivity()
                context.startActivity(
                    Intent(context, PaymentActivity::class.java).withExtras("from" to "upload")
                )
            } else {
                fragment.onUploadClick()
            }
            EventLogger.logEvent("custom_upload_click")
        }

        // Runs on every path, so the button is always re-enabled.
        button.postDelayed(ClickableResetRunnable(button), delayMillis)
    }
}
