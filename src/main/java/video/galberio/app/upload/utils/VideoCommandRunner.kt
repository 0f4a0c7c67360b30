/*
 * Runs one FFmpeg command built from the given paths, rate and speed settings, and suspends the
 * caller until the manager's callback reports an outcome. The result is outputPath on finish, and
 * an empty string on cancel, on error or when starting the run throws.
 */
package video.galberio.app.upload.utils

import androidx.appcompat.app.AppCompatActivity
import ffmpeg.IFFmpegCallback
import ffmpeg.FFmpegCommand
import ffmpeg.FFmpegManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object VideoCommandRunner {

    suspend fun runFfmpegSuspend(
        activity: AppCompatActivity,
        inputPath: String,
        outputPath: String,
        fps: Int,
        bitRate: Double,
        speedRatio: Float,
        onProgress: (Int) -> Unit
    ): String {
        val cmd = FFmpegCommand.buildCommand(inputPath, outputPath, fps, bitRate, speedRatio)
        // suspendCoroutine throws if resumed a second time, so each outcome path resumes it once.
        return suspendCoroutine<String> { cont ->
            try {
                FFmpegManager.runCommands(
                    activity,
                    cmd,
                    object : IFFmpegCallback.CallbackStub() {
                        override fun onProgress(progress: Int, time: Long) {
                            // Only the progress value is forwarded; time is dropped.
                            onProgress(progress)
                        }
                        override fun onCancel() {
                            cont.resume("")
                        }
                        override fun onError(message: String?) {
                            cont.resume("")
                        }
                        override fun onFinish() {
                            cont.resume(outputPath)
                        }
                    }
                )
            } catch (e: Throwable) {
                cont.resume("")
            }
        }
    }

}
