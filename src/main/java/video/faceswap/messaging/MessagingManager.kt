package video.faceswap.messaging

import com.google.firebase.messaging.FirebaseMessaging

/**
 * The push token of this device, sent with make requests as deviceToken; "" until fetchToken has run.
 */
object MessagingManager {
    private var deviceToken = ""

    // Nothing to set up before the first token is asked for.
    fun init() {}

    // The token comes on the main thread; the callback runs only when it was handed out.
    fun fetchToken(callback: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                deviceToken = task.result
                callback(deviceToken)
            }
        }
    }

    fun getDeviceToken(): String = deviceToken
}
