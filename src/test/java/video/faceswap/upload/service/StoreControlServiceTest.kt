/*
 * Feeds a 1.5 MB random file to StoreControlService and records every UploadVideoModel it posts on
 * EventBus as "status:index:content". The service is started through UploadServiceManager, built
 * by Robolectric from the recorded intent, and then given the file through startUpload. The test
 * expects two chunk events and then a final event whose URL returns the original bytes.
 */
package video.faceswap.upload.service

import android.os.Looper
import backend.BackendServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.galberio.net.model.UploadVideoModel
import java.io.File
import java.net.URI
import java.time.Duration
import kotlin.random.Random

/** J38: the upload service sends a video in 1 MB chunks, then the server joins them. */
@RunWith(RobolectricTestRunner::class)
class StoreControlServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    @Subscribe
    fun onUpload(model: UploadVideoModel) {
        events += "${model.uploadStatus}:${model.index}:${model.content}"
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun chunksAreSentAndJoined() {
        BackendServer.startForTests()
        EventBus.getDefault().register(this)
        // 1536 KB at 1 MB per chunk gives two chunks, numbered 0 and 1. The fixed seed 7 makes the
        // bytes the same on every run.
        val video = File(app.cacheDir, "long.mp4").apply { writeBytes(Random(7).nextBytes(1536 * 1024)) }

        UploadServiceManager.get().start(app) // as MainActivity.startUploadService does
        val intent = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(StoreControlService::class.java, intent).create().startCommand(0, 1).get()
        service.startUpload(video.path, 2000)

        // Up to 600 rounds of 50 ms looper time plus 50 ms sleep, about a minute in all; once a
        // status-2 event is recorded, the remaining rounds do nothing.
        repeat(600) {
            if (events.none { it.startsWith("2:") }) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }
        assertEquals(listOf("0:0:null", "0:1:null"), events.dropLast(1))
        val url = events.last().substringAfter("2:0:")
        assertArrayEquals(video.readBytes(), URI.create(url).toURL().readBytes())
        // The chunk file long_1.mp4 must be gone from the cache dir after the join.
        assertTrue(File(app.cacheDir, "long_1.mp4").exists().not())
    }
}
