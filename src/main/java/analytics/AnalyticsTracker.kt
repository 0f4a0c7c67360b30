package analytics

import android.content.Context
import com.galberio.module_framework.base.BaseApplication

/**
 * The user's paid state. The pro flag (an acknowledged subscription) is kept across starts; the
 * purchase-history and owned-in-app flags are refreshed on each MainActivity resume.
 */
object AnalyticsTracker {
    private val prefs
        get() = BaseApplication.getInstance().getSharedPreferences("analytics_tracker", Context.MODE_PRIVATE)

    private var purchase = false
    private var subscription = false

    fun isVip(): Boolean = prefs.getBoolean("pro_user", false)

    fun setProUser(isPro: Boolean) {
        prefs.edit().putBoolean("pro_user", isPro).apply()
    }

    fun isFreeUser(): Boolean = !isVip()

    // No trial or login exists in the app.
    fun isTrial(): Boolean = false

    fun isLoggedIn(): Boolean = false

    // A subscription history exists.
    fun hasPurchase(): Boolean = purchase

    fun updatePurchase(hasPurchase: Boolean) {
        purchase = hasPurchase
    }

    // An owned in-app product (upload pack) exists.
    fun hasSubscription(): Boolean = subscription

    fun updateSubscription(hasSubscription: Boolean) {
        subscription = hasSubscription
    }

    fun onMakeFinished() {
        EventLogger.logEvent("make_finished")
    }
}
