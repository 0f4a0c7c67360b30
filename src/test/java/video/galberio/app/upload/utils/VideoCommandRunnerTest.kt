/*
 * Launches VideoCommandRunner.runFfmpegSuspend in an activity's lifecycle scope and checks the
 * string it returns. Each test registers the binder that answers bindService for the FFmpegServer
 * intent. The expected answer is the output path after a real re-encode, or an empty string when
 * the input is missing or the service's runFFmpeg throws. The run helper waits for that string by
 * moving the paused main looper forward and sleeping in real time, so main-thread callbacks and
 * outside work can both progress.
 */
package video.galberio.app.upload.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ffmpeg.IFFmpegCallback
import ffmpeg.IFFmpegService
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

/** J39: FFmpeg commands run through the bound FFmpegServer (RxFFmpeg stand-in over Debian's ffmpeg); a failure is never a finish. */
@RunWith(RobolectricTestRunner::class)
class VideoCommandRunnerTest {
    private val app = RuntimeEnvironment.getApplication()

    private val output = File(app.cacheDir, "out.mp4")

    private fun run(activity: AppCompatActivity, from: File): String {
        var result: String? = null
        activity.lifecycleScope.launch {
            result = VideoCommandRunner.runFfmpegSuspend(activity, from.path, output.path, 5, 1.0, 2f) {}
        }
        // Up to 600 rounds of 50 ms virtual plus 50 ms real time, about 30 s of waiting; once
        // result is set, the remaining rounds do nothing.
        repeat(600) {
            if (result == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }
        // Without a result in time, the !! throws, so the test fails instead of hanging.
        return result!!
    }

    @Test
    fun reencodesAVideoAndAnswersEmptyOnError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val server = Robolectric.buildService(FFmpegServer::class.java).create().get()
        val bind = Intent(activity, FFmpegServer::class.java)
        // The server's own onBind binder is handed out, so the runner reaches a live FFmpegServer
        // in this process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, FFmpegServer::class.java), server.onBind(bind))
        val input = File(app.cacheDir, "in.mp4").apply { writeBytes(app.resources.openRawResource(R.raw.self_upload).readBytes()) }

        assertEquals(output.path, run(activity, input))
        assertTrue(output.length() > 0)
        // The 1 s clip at 10 fps comes out at the requested 5 fps and twice its speed.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=r_frame_rate:format=duration",
            "-of", "csv=p=0", output.path).start().inputStream.bufferedReader().readLines()
        // ffprobe prints the stream's r_frame_rate line before the format's duration line, hence
        // indexes 0 and 1.
        assertEquals("5/1", probe[0])
        assertTrue(probe[1].toDouble() < 1.0)
        // The second run reaches the same live service.
        assertEquals("", run(activity, File(app.cacheDir, "missing.mp4")))
    }

    @Test
    fun aCommandTheServiceCannotStartIsAnError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bind = Intent(activity, FFmpegServer::class.java)
        val failing = object : IFFmpegService.ServiceStub() {
            override fun registerCallback(callback: IFFmpegCallback?) {}
            override fun unRegisterCallback() {}
            // Throws for every command, so the expected empty answer comes from the failed start,
            // whatever the input file.
            override fun runFFmpeg(commands: Array<out String?>?) = throw IllegalStateException("not started")
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, FFmpegServer::class.java), failing)

        assertEquals("", run(activity, File(app.cacheDir, "in.mp4")))
    }
}
