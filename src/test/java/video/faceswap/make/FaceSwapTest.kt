/*
 * Drives a face swap end to end under Robolectric. The detail screen is opened with a template in
 * its "detailData" extra, and a photo path is posted as a sticky SelectPhoto. A tap on swapFace
 * makes the app start MakeActivity and then ResultActivity, and the tests build each one from the
 * intent the app recorded. The saved work is read back from WorksCenter.repository by the result
 * screen's jobId. Each test runs as a new ANDROID_ID user, and every screen it opens is closed
 * afterwards together with sticky events, so nothing carries over to the next test.
 */
package video.faceswap.make

import testutil.deliverDroppedPost
import testutil.waitFor
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import app.api.GalbeRioNetwork
import backend.BackendServer
import com.galberio.module_framework.util.withExtras
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import video.faceswap.app.deatil.TemplateDetailActivity
import video.faceswap.net.model.TemplateModel
import video.galberio.app.R
import video.galberio.gallery.mvvm.model.album.entity.SelectPhoto
import video.galberio.net.model.UploadMaterialRequest
import java.io.File

/** J11, J13-J16, J19: a face swap from the template's detail screen, through the generating screen, to the result; the J34 gate. */
@RunWith(RobolectricTestRunner::class)
class FaceSwapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer.startForTests().substringBefore("/v2/")
    // closed after each test: a result screen left open would take the next one's work (WorksCenter's shared LiveData)
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun newUser() {
        WorksCenter.processingWorksLiveData.deliverDroppedPost()
        WorksCenter.makeResultLiveData.deliverDroppedPost()
        // ANDROID_ID is made unique with nanoTime, so each test talks to the server as a fresh
        // user and no quota or work from another test shows up.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "swap-${System.nanoTime()}")
    }

    @After
    fun close() {
        screens.forEach { it.close() }
        // Clears the SelectPhoto posted by swap(), so the next test's detail screen does not
        // receive this test's photo.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * The controller is recorded before setup() runs, so close() still reaches it if setup throws.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()


    /**
     * Each call writes a 64x64 PNG under a new nanoTime name, so every photo has its own path; the
     * refused-swap test relies on this to find its work by sourceImage.
     */
    private fun photo() = File(app.filesDir, "face-${System.nanoTime()}.png").apply {
        outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * Takes the first material whose materialType is 2 and materialSettings is 1; first() throws
     * and fails the test if the server lists none.
     */
    private fun freeImageTemplate() = runBlocking { GalbeRioNetwork.api.getMaterialList("11") }.data
        .first { it.materialType == 2 && it.materialSettings == 1 }

    /** The detail screen as its callers start it, the photo as the gallery hands it back, then a tap on Swap. */
    private fun swap(template: TemplateModel, photo: String = photo()): TemplateDetailActivity {
        val detail = open(TemplateDetailActivity::class.java, Intent(app, TemplateDetailActivity::class.java).withExtras("detailData" to template))
        // A sticky post is kept by EventBus, so the detail screen receives the photo whenever its
        // subscriber is registered.
        EventBus.getDefault().postSticky(SelectPhoto(photo))
        // For materialSettings 4 the tap waits until userQuota holds a value, so the click sees
        // the user's upload count; the last test relies on this to get the recharge sheet.
        if (template.materialSettings == 4) waitFor { detail.viewModel.userQuota.value != null }
        detail.binding.swapFace.performClick()
        // Runs the main-thread work posted by the click before the caller looks for a started
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        return detail
    }

    /** The next screen the app started, built from its intent. */
    private fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        // nextStartedActivity removes each intent as it is read, so this waits for the first
        // screen started since the last call.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        // The activity is built from the app's own intent, so extras such as jobId arrive as the
        // app set them.
        return open(type, intent!!)
    }

    /**
     * The !! operators fail the test when the jobId extra is missing or no work has that id.
     */
    private fun work(jobId: String?) = runBlocking { WorksCenter.repository.getWorkByJobId(jobId!!) }!!

    @Test
    fun imageSwapShowsTheServersResult() {
        swap(freeImageTemplate())
        // MakeActivity must be built and set up, because the job only runs inside it and only then
        // is ResultActivity started.
        next(MakeActivity::class.java)
        val result = next(ResultActivity::class.java)

        val work = work(result.intent.getStringExtra("jobId"))
        assertEquals("success", work.status)
        assertTrue(work.resultImage.startsWith("$server/files/results/"))
        // The result image loads asynchronously, so the test waits until the view has a drawable.
        waitFor { result.binding.resultImage.drawable != null }
    }

    @Test
    fun refusedSwapShowsItsMessageAndRecordsAFailedWork() {
        val photo = photo()
        // a template the server no longer has: its fusion fails
        swap(freeImageTemplate().apply { tencentMaterialId = "mt_withdrawn" }, photo)
        val make = next(MakeActivity::class.java)
        // MakeActivity finishes itself when the fusion fails.
        waitFor { make.isFinishing }

        assertEquals(app.getString(R.string.str_system_error), ShadowToast.getTextOfLatestToast())
        // Works are filtered by this test's photo path because the repository is shared across
        // tests; exactly one work, with status "fail", must match.
        assertEquals(listOf("fail"), runBlocking { WorksCenter.repository.getAllWorks() }.filter { it.sourceImage == photo }.map { it.status })
        // A refused swap must not open ResultActivity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun uploadedVideoSwapPollsUntilDoneThenTheNextNeedsUploads() {
        val video = runBlocking {
            // The server creates a 2000 ms mp4 material; its response data supplies the id, type,
            // duration and content used for the template.
            GalbeRioNetwork.api.uploadMaterial(UploadMaterialRequest().apply { videoKey = "media/clip.mp4"; fileType = "mp4"; duration = 2000 })
        }.data
        // as UploadFragment builds it (J30)
        val template = TemplateModel().apply {
            id = video.id; materialType = 1; tencentMaterialId = video.id.toString(); fileType = video.fileType
            materialSettings = 4; duration = video.duration; previewMaterialPath = video.content ?: ""
        }
        // materialSettings 4 makes swap() wait for the quota before tapping.
        swap(template)
        next(MakeActivity::class.java)
        val result = next(ResultActivity::class.java)

        val work = work(result.intent.getStringExtra("jobId"))
        assertEquals("success", work.status)
        assertTrue(work.resultImage.startsWith("$server/files/results/") && work.resultImage.endsWith(".mp4"))
        // For a video result the image view is hidden instead of getting a drawable.
        waitFor { result.binding.resultImage.visibility == View.GONE }

        // no upload left: the next swap opens the recharge sheet instead
        val detail = swap(template)
        // The cast throws and fails the test if no fragment with this tag was added.
        val sheet = detail.supportFragmentManager.findFragmentByTag("UploadsRechargeDialogFragment") as DialogFragment
        assertNull(shadowOf(app).nextStartedActivity)
        sheet.dismiss() // the sheet's onDestroyView commits, which fails once the closing screen has saved its state
    }
}
