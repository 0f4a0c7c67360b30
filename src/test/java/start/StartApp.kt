package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.faceswap.app.MainActivity
import video.faceswap.app.home.HomeAdapter
import video.faceswap.app.home.HomeFragment
import video.galberio.app.pay.SplashProActivity
import video.galberio.app.splash.GuideActivity
import java.time.Duration

/**
 * The start (README "Start"; not a test: run only by name, `mvn -B -q test -Dtest=StartApp`): starts the
 * backend stand-in, launches the app's launcher activity under Robolectric and walks it as a first-time
 * user (splash, guide: Next, paywall: Close, main with the home list), printing each screen and what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        say("Backend stand-in at ${BackendServer.startForTests()}")
        // A device has an ANDROID_ID (the app's user id); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            val name = screen.javaClass.simpleName
            when (screen) {
                is GuideActivity -> {
                    say("$name: guide video, text \"${screen.binding.guideNotice.text}\"; the user taps Next")
                    screen.binding.next.performClick()
                }
                is SplashProActivity -> {
                    runUntil { screen.binding.subscribePrice.text.isNotEmpty() || screen.isFinishing }
                    say("$name: paywall, price \"${screen.binding.subscribePrice.text}\"; the user taps Close")
                    if (!screen.isFinishing) screen.binding.close.performClick()
                }
                is MainActivity -> {
                    val home = screen.fragments[0] as HomeFragment
                    runUntil { (home.binding.templateRecyclerView.adapter as HomeAdapter).let { a -> a.showEmpty || a.templates.any { it.id != null } } }
                    val adapter = home.binding.templateRecyclerView.adapter as HomeAdapter
                    say(
                        if (adapter.showEmpty) "$name, Home tab: no templates, retry row shown"
                        else "$name, Home tab: ${adapter.templates.size - 1} templates " +
                            "(${adapter.templates.drop(1).joinToString { it.materialName }}), " +
                            "${home.binding.templateRecyclerView.childCount} list items on screen"
                    )
                    say("Reached $name.")
                    return
                }
                else -> say("$name: the system splash")
            }
            var next: Intent? = null
            check(runUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }) { "$name opened no next screen" }
            intent = next!!
            say("  -> ${intent.component!!.shortClassName}")
        }
    }

    private fun say(line: String) = println("[start] $line")

    /** Runs the main looper with the clock, in step with real time for the network, until [done] (at most 30 s). */
    private fun runUntil(done: () -> Boolean): Boolean {
        repeat(600) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        return done()
    }
}
