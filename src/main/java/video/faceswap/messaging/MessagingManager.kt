package video.faceswap.messaging

import com.google.firebase.messaging.FirebaseMessaging

/**
 * The push token of this device, sent with make requests as deviceToken; "" until fetchToken has run.
 */
object MessagingManager {
    private var deviceToken = ""

    // Nothing to set up before the first token is asked for.
    fun init() {}

    fun fetchToken(callback: (String) -> Unit) {
        deviceToken = FirebaseMessaging.token
        callback(deviceToken)
    }

    fun getDeviceToken(): String = deviceToken
}
