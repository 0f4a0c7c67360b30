/*
 * Checks the Mine tab of MainActivity over WorksCenter's repository. It seeds three works: a
 * processing one whose job was created on the backend, a success from a second ago, and a failure
 * older than a day. It then waits until the processing work turns to success and the old work is
 * gone. Tapping the success opens ResultActivity with its jobId, and deleting it through the
 * confirm dialog leaves one work in both the list and the repository.
 */
package video.faceswap.app.mine

import testutil.deliverDroppedPost
import testutil.waitFor
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import app.api.GalbeRioNetwork
import backend.BackendServer
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.faceswap.app.MainActivity
import video.faceswap.make.ResultActivity
import video.faceswap.make.WorksCenter
import video.faceswap.net.model.TemplateModel
import video.galberio.app.R
import video.galberio.widget.CommonDialogFragment
import work.WorkRecord

/** J17, J20, J21: the Mine tab lists the works of the last day, finishes one left processing, opens a result, deletes a work. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * WorksCenter's repository and LiveData are shared objects, so this test clears the works
     * before seeding them.
     */
    private val works = WorksCenter.repository


    /**
     * Pairs each stored jobId with its status, read synchronously, for comparison with the
     * expected state.
     */
    private fun statuses() = runBlocking { works.getAllWorks() }.map { it.jobId to it.status }

    @Test
    fun listsRecentWorksResumesOneLeftProcessingAndDeletesOne() {
        // WorksCenter's LiveData may still hold a post from an earlier test, and without this
        // delivery the tab would get no further updates.
        WorksCenter.processingWorksLiveData.deliverDroppedPost()
        WorksCenter.makeResultLiveData.deliverDroppedPost()
        // The part before /v2/ is the server root, which is used to build the finished work's
        // result image URL.
        val server = BackendServer.startForTests().substringBefore("/v2/")
        // nanoTime makes the ANDROID_ID, and with it the user, different on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "mine-${System.nanoTime()}")
        val template = TemplateModel().apply { tencentMaterialId = "mt_101"; materialType = 1; materialSettings = 1 }
        val job = runBlocking {
            // Posting the job through the API gives a jobId the backend knows, so the tab can
            // later find it finished.
            GalbeRioNetwork.api.postFusionParams("api/fusion/tx_video_fusion_by_key", "mt_101", UserSession.getUserId(),
                null, "media/cover_101.png", "", "1", "US")
        }.data.jobId!!
        val now = System.currentTimeMillis()
        runBlocking {
            works.deleteAll()
            // The third work is 25 × 3600 × 1000 = 90,000,000 ms old, more than a day, so the tab
            // drops it.
            works.insertAll(WorkRecord(job, now, "", "/p/a.png", template, "processing", 1),
                WorkRecord("done", now - 1000, "$server/files/media/cover_101.png", "/p/b.png", template, "success", 2),
                WorkRecord("old", now - 25 * 3600 * 1000L, "", "/p/c.png", template, "fail", 2))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val mine = main.get().fragments[2] as MineFragment
        val list = mine.binding.recyclerView
        // Waits for both the repository (processing job finished, old work removed) and a bound
        // second row.
        waitFor { statuses() == listOf(job to "success", "done" to "success") && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, mine.binding.llEmpty.visibility)

        // Position 1 is done at now - 1000, after the job at now, so the list runs newest first.
        val done = list.findViewHolderForAdapterPosition(1)!!.itemView
        done.performClick()
        assertEquals(ResultActivity::class.java.name to "done", shadowOf(app).nextStartedActivity.let { it.component!!.className to it.getStringExtra("jobId") })

        done.findViewById<ImageView>(R.id.iv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (mine.childFragmentManager.findFragmentByTag(CommonDialogFragment.TAG) as CommonDialogFragment).getBinding().tvPositive.performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(job to "success"), statuses())
        // Closing the activity keeps it from observing WorksCenter in later tests.
        main.close()
    }
}
