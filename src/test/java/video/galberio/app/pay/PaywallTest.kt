/*
 * Opens SplashProActivity and PaymentActivity as their callers do and taps their buttons. The
 * billing result is fixed beforehand with BillingClient.setTestPurchase; with none set, a tap
 * leaves the user unpaid. Each test runs as a user named from a random UUID, so the server's quota
 * and bill list start empty. assertPaid checks VIP state, one acknowledged subscription, the quota
 * and exactly one bill. assertUnpaid checks that the screen stays open with no bill. Screens are
 * destroyed and the test purchase cleared after each test, so a later test buys nothing by
 * accident.
 */
package video.galberio.app.pay

import testutil.waitFor
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.api.GalbeRioNetwork
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.galberio.module_framework.util.withExtras
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import video.faceswap.app.MainActivity
import java.time.Duration
import java.util.UUID

/**
 * J4 (SplashProActivity) and J32 (PaymentActivity), started as their callers start them, over the billing
 * stand-in (prices from stubs/billing/resources/billing-prices.properties) and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app = RuntimeEnvironment.getApplication()
    private val user = "tpay-" + UUID.randomUUID()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun newUser() {
        BackendServer.startForTests()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, user)
    }

    @After
    fun forgetPurchases() {
        screens.forEach { it.destroy() }
        BillingClient.setTestPurchase(null)
    }

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type).withExtras()).also { screens += it }.setup().get()


    private fun bills() = runBlocking { GalbeRioNetwork.api.getQuotaBill(user).data }

    private fun assertPaid(quota: Int, operationType: Int) {
        assertTrue(AnalyticsTracker.isVip())
        // single() fails on zero or on several subscriptions, so a second purchase would fail
        // here.
        assertTrue(runBlocking { PayClient.querySubsPurchases() }.purchasesList.single().isAcknowledged)
        assertEquals(quota, runBlocking { GalbeRioNetwork.api.getQuota(user).data }.quotaCount)
        // The bill list must be exactly one pair, so a second credit for the same purchase fails
        // this check.
        assertEquals(listOf(operationType to quota), bills().map { it.operationType to it.quotaCount })
    }

    private fun assertUnpaid(screen: Activity) {
        // Lets a second of main-thread time pass, so any delayed reaction to the tap has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.isFinishing)
        assertFalse(AnalyticsTracker.isVip())
        assertTrue(bills().isEmpty())
    }

    @Test
    fun splashPaywallShowsTheWeeklyPriceAndContinueWithoutPurchaseLeavesUnpaid() {
        val screen = open(SplashProActivity::class.java)
        // The price is filled in only after the billing query answers, so the test waits for
        // non-empty text.
        waitFor { screen.binding.subscribePrice.text.isNotEmpty() }
        assertEquals("$4.99/Week", screen.binding.subscribePrice.text.toString())

        screen.binding.subscribeBtn.performClick()
        assertUnpaid(screen)
    }

    @Test
    fun splashPaywallPurchaseMakesProCreditsTheWeekAndGoesToMain() {
        BillingClient.setTestPurchase(PayConfig.firstWeeklySku)
        val screen = open(SplashProActivity::class.java)
        waitFor { screen.binding.subscribePrice.text.isNotEmpty() }

        screen.binding.subscribeBtn.performClick()
        waitFor { screen.isFinishing }
        assertPaid(20, 3)
        // After a purchase the splash screen starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun paywallShowsBothPlansAndContinueWithoutPurchaseLeavesUnpaid() {
        val screen = open(PaymentActivity::class.java)
        waitFor { screen.binding.paySku2.price1Str.isNotEmpty() }
        assertEquals("$6.99/Week", screen.binding.paySku1.price1Str)
        assertEquals("$49.99/Year", screen.binding.paySku2.price1Str)

        screen.binding.payContinue.performClick()
        assertUnpaid(screen)
    }

    @Test
    fun paywallYearlyPurchaseMakesProCreditsTheYearOnce() {
        BillingClient.setTestPurchase(PayConfig.proSku)
        val screen = open(PaymentActivity::class.java)
        waitFor { screen.binding.paySku2.price1Str.isNotEmpty() }

        // paySku2 is the plan shown as $49.99/Year; tapping it selects it before Continue.
        screen.binding.paySku2.performClick()
        screen.binding.payContinue.performClick()
        waitFor { screen.isFinishing }
        assertPaid(100, 2)

        // Owning it, Continue on a paywall closes it ("already pro") without a second purchase or credit.
        val again = open(PaymentActivity::class.java)
        waitFor { again.binding.paySku2.price1Str.isNotEmpty() }
        again.binding.payContinue.performClick()
        waitFor { again.isFinishing }
        // The same single bill and quota of 100 after the second visit show that no second credit
        // was made.
        assertPaid(100, 2)
    }
}
