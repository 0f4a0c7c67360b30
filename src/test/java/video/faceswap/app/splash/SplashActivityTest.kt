package video.faceswap.app.splash

import testutil.waitFor
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.provider.Settings
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.galberio.module_framework.util.FormatUtil
import com.galberio.module_framework.util.SwapFacePreferencesDataSource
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
import video.galberio.app.pay.SplashProActivity
import video.galberio.app.splash.GuideActivity

/** J1-J3, J9: the app started from its launcher routes to the guide, the paywall or the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun device() {
        BackendServer.startForTests()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "splash-test")
    }

    @After
    fun reset() {
        // A MainActivity left alive would stay an EventBus subscriber and take the next test's sticky tab event.
        controllers.forEach { it.pause().stop().destroy() }
        BillingClient.setTestPurchase(null)
    }

    private fun pref(key: String, value: Any) = runBlocking { SwapFacePreferencesDataSource.putPref(key, value) }

    private fun launchIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Builds the screen [intent] names, as the system does when it is started. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent = launchIntent()): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .also { controllers += it }.setup().get()

    /** The next screen the app starts. */
    private fun next(): Intent {
        var next: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun nextScreen() = next().component!!.className


    @Test
    fun firstRunGoesToGuideThenPaywallThenMain() {
        open()
        val guide = open(next()) as GuideActivity
        guide.binding.next.performClick()
        val paywall = open(next()) as SplashProActivity
        paywall.binding.close.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun paywallShowsAtMostTwiceADay() {
        pref("guide_showed", true)
        val screens = (1..3).map { open(); nextScreen() }
        assertEquals(listOf(SplashProActivity::class.java.name, SplashProActivity::class.java.name, MainActivity::class.java.name), screens)
    }

    @Test
    fun subscriberGoesStraightToMain() {
        pref("guide_showed", true)
        BillingClient.setTestPurchase("swapme_first_weekly")
        open()
        val paywall = open(next()) as SplashProActivity
        waitFor { paywall.binding.subscribePrice.text.isNotEmpty() }
        paywall.binding.subscribeBtn.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertTrue(AnalyticsTracker.isVip())

        open() // the next start: the paywall's count for today would allow it once more
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun proFlagWithoutSubscriptionStillGetsThePaywall() {
        pref("guide_showed", true)
        AnalyticsTracker.setProUser(true)
        open()
        assertEquals(SplashProActivity::class.java.name, nextScreen())
        assertFalse(AnalyticsTracker.isVip())
    }

    /** A push of type 2 tapped once today's paywalls were shown: the launcher, then the main screen it opens. */
    private fun openPushOfType2(): MainActivity {
        pref("guide_showed", true)
        pref("splash_pro_show_day", FormatUtil.today())
        pref("splash_pro_show_count", 2) // today's paywalls already shown
        open(launchIntent().putExtra("type", "2"))
        return open(next()) as MainActivity
    }

    private fun assertUploadTab(main: MainActivity) {
        waitFor { main.binding.mainPager.currentItem == 1 }
        assertTrue(main.binding.rbUpload.isChecked)
    }

    @Test
    fun pushOfType2OpensTheUploadTab() = assertUploadTab(openPushOfType2())

    @Test
    fun pushOfType2WhileAMainScreenIsOpenShowsItOnTheUploadTab() {
        val open = open(Intent(app, MainActivity::class.java)) as MainActivity
        while (shadowOf(app).nextStartedActivity != null) Unit // its permission request
        openPushOfType2()
        assertUploadTab(open) // the screen subscribed when the launcher posted the tab switch
        // the system brings that screen to the front instead of stacking a second one on Home
        val info = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
    }
}
