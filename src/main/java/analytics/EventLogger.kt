package analytics

import android.util.Log

/**
 * Screen and click events. No analytics service is in the app, so events go to the log.
 */
object EventLogger {
    private const val TAG = "EventLogger"

    fun logEvent(name: String) {
        Log.d(TAG, name)
    }

    fun logEventWithParam(name: String, param: Pair<String, String>) {
        Log.d(TAG, "$name ${param.first}=${param.second}")
    }
}
