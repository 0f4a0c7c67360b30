package video.galberio.app.upload.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ffmpeg.server.FFmpegServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.galberio.app.R
import java.io.File
import java.time.Duration

/** J39: an FFmpeg command run through the bound FFmpegServer (RxFFmpeg stand-in over Debian's ffmpeg). */
@RunWith(RobolectricTestRunner::class)
class VideoCommandRunnerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun reencodesAVideoAndAnswersEmptyOnError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val server = Robolectric.buildService(FFmpegServer::class.java).create().get()
        val bind = Intent(activity, FFmpegServer::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, FFmpegServer::class.java), server.onBind(bind))
        val input = File(app.cacheDir, "in.mp4").apply { writeBytes(app.resources.openRawResource(R.raw.self_upload).readBytes()) }
        val output = File(app.cacheDir, "out.mp4")

        fun run(from: File): String {
            var result: String? = null
            activity.lifecycleScope.launch {
                result = VideoCommandRunner.runFfmpegSuspend(activity, from.path, output.path, 5, 1.0, 2f) {}
            }
            repeat(600) {
                if (result == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(50)
                }
            }
            return result!!
        }

        assertEquals(output.path, run(input))
        assertTrue(output.length() > 0)
        // The 1 s clip at 10 fps comes out at the requested 5 fps and twice its speed.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=r_frame_rate:format=duration",
            "-of", "csv=p=0", output.path).start().inputStream.bufferedReader().readLines()
        assertEquals("5/1", probe[0])
        assertTrue(probe[1].toDouble() < 1.0)
        assertEquals("", run(File(app.cacheDir, "missing.mp4")))
    }
}
