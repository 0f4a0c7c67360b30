/*
 * Drives MainActivity under Robolectric against the local backend. The tests cover the home tab's
 * template list and a tap that opens a template's detail, the retry row shown when the region
 * request fails, and the settings overlay with its QA switch. Each test sets a device ANDROID_ID
 * and opens the screen through a controller kept in a field. reset destroys that controller,
 * clears the backend failure property and restores the default locale, so no state reaches the
 * next test. Lists that fill from network calls are awaited with waitFor.
 */
package video.faceswap.app

import testutil.waitFor
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.galberio.module_framework.util.AppUtils
import jj.SettingsFragment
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
import video.faceswap.app.deatil.TemplateDetailActivity
import video.faceswap.app.home.HomeAdapter
import video.faceswap.app.home.HomeFragment
import video.faceswap.net.model.TemplateModel
import java.util.Locale

/** J5, J10, J22: the main screen's home list of templates and its settings overlay. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Saved at construction so that reset can undo a test's change of default locale, which
     * decides the region chosen.
     */
    private val locale = Locale.getDefault()
    /**
     * Set only by open; reset reads it, so every test must call open or the lateinit access
     * throws.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun device() {
        BackendServer.startForTests()
        // Robolectric's device has no ANDROID_ID, so one is set before the screen starts.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "main-test")
    }

    @After
    fun reset() {
        controller.pause().stop().destroy()
        // backend.failPath is read by the backend as a system property, so clearing it here keeps
        // one test's failure out of the next.
        System.clearProperty("backend.failPath")
        Locale.setDefault(locale)
    }

    private fun open(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        return controller.setup().get()
    }

    /**
     * The home fragment is assumed to be the first entry of fragments.
     */
    private val MainActivity.homeList get() = (fragments[0] as HomeFragment).binding.templateRecyclerView
    private val RecyclerView.home get() = adapter as HomeAdapter


    @Test
    fun homeListsTheTemplatesOfTheUsersRegionAndATapOpensItsDetail() {
        Locale.setDefault(Locale("pt", "BR"))
        val list = open().homeList
        // The adapter's list holds one leading entry that drop(1) skips, so waiting for a non-null
        // id waits for loaded templates.
        waitFor { list.home.templates.any { it.id != null } }
        assertEquals(listOf("Carnaval", "Praia"), list.home.templates.drop(1).map { it.materialName })
        // Praia sits at adapter position 2: position 0 is the leading entry and Carnaval is at 1.
        waitFor { list.findViewHolderForAdapterPosition(2) is HomeAdapter.TemplateHolder }
        // Praia is a pro template: its card carries the pro label.
        val praia = list.findViewHolderForAdapterPosition(2) as HomeAdapter.TemplateHolder
        assertEquals(View.VISIBLE, praia.binding.templateLabel.visibility)

        praia.binding.cardContainer.performClick()

        val detail = shadowOf(app).nextStartedActivity
        assertEquals(TemplateDetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries the tapped TemplateModel under detailData, and 202 is the id
        // the backend gives Praia.
        assertEquals(202, (detail.getSerializableExtra("detailData") as TemplateModel).id)
    }

    @Test
    fun homeShowsTheRetryRowWhenTheServerFailsAndRetryReloads() {
        // Failing the region list leaves the home tab with no templates to load.
        System.setProperty("backend.failPath", "api/region/list")
        val list = open().homeList
        // With showEmpty set, adapter position 1 holds the ErrorHolder retry row.
        waitFor { list.home.showEmpty && list.findViewHolderForAdapterPosition(1) is HomeAdapter.ErrorHolder }

        // Clearing the property first lets the reload triggered by Retry get a normal region
        // answer.
        System.clearProperty("backend.failPath")
        (list.findViewHolderForAdapterPosition(1) as HomeAdapter.ErrorHolder).binding.tvRetry.performClick()

        waitFor { list.home.templates.any { it.id != null } }
        assertFalse(list.home.showEmpty)
    }

    @Test
    fun settingsOverlayOpensItsQaSwitchTogglesAndBackClosesIt() {
        val main = open()
        main.binding.rbMine.performClick()
        main.binding.ivSetting.performClick()
        // The overlay is added by a fragment transaction that runs on the main looper, so it must
        // be idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay is placed in android.R.id.content, so the lookup by that id finds it.
        val settings = main.supportFragmentManager.findFragmentById(android.R.id.content) as SettingsFragment
        assertEquals(View.GONE, settings.binding.qaLl.visibility)

        repeat(4) { settings.binding.version.performClick() } // the fourth tap shows the QA section
        assertEquals(View.VISIBLE, settings.binding.qaLl.visibility)
        settings.binding.qaCheck.performClick()
        assertTrue(AppUtils.isQaMode())
        settings.binding.qaCheck.performClick()
        assertFalse(AppUtils.isQaMode())
        // Turning QA mode off hides the QA section again.
        assertEquals(View.GONE, settings.binding.qaLl.visibility)

        settings.binding.ivBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(android.R.id.content) !is SettingsFragment)

        main.binding.ivSetting.performClick() // Back closes the overlay too
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(android.R.id.content) !is SettingsFragment)
    }
}
