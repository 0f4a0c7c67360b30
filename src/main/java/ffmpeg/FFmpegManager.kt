/*
 * Runs FFmpeg command lines in a bound service and relays the results to a caller's callback.
 * runCommands stores the commands, callback and a weak activity reference in the singleton's
 * shared fields, then binds FFmpegServer. Once connected, the connection registers the forwarder
 * and starts the commands. The forwarder passes each event on and, on cancel, error or finish,
 * calls release, which unbinds and clears the fields; destroying the activity also releases.
 * Because every field is shared, only one run is tracked at a time.
 */
package ffmpeg

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ffmpeg.server.FFmpegServer
import java.lang.ref.WeakReference

object FFmpegManager {
    private var service: IFFmpegService? = null
    /**
     * Read only in onServiceConnected. runCommands sets it before calling bindService, so it is
     * set by the time the connection delivers.
     */
    private lateinit var mCmds: Array<String>
    /**
     * Cleared by release, so events that arrive after a release are dropped by the safe calls in
     * the forwarder.
     */
    private var callback: IFFmpegCallback? = null
    /**
     * Held weakly so the singleton does not keep the activity alive; release can only unbind while
     * the activity is still reachable.
     */
    private var activityRef: WeakReference<Activity>? = null

    // Forwards the service's callbacks to the caller and releases the binding once the run ends.
    class CallbackForwarder : IFFmpegCallback.CallbackStub() {
        override fun onCancel() {
            callback?.onCancel()
            release()
        }

        override fun onError(errorMessage: String?) {
            callback?.onError(errorMessage)
            release()
        }

        override fun onFinish() {
            callback?.onFinish()
            release()
        }

        /**
         * Progress is only forwarded. Only the three terminal events release the binding.
         */
        override fun onProgress(progress: Int, progressTime: Long) {
            callback?.onProgress(progress, progressTime)
        }
    }

    private val forwarder = CallbackForwarder()

    /**
     * Each runCommands call adds a new instance, and any of them releases whichever run is current
     * when its activity is destroyed.
     */
    class ActivityLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            release()
        }
    }

    /**
     * Once activityRef is null, a further call unbinds nothing and only clears fields that are
     * already null.
     */
    fun release() {
        val activity: Activity? = activityRef?.get()
        activity?.unbindService(connection)
        callback = null
        activityRef = null
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            FFmpegManager.service = IFFmpegService.ServiceStub.asInterface(service)
            // Commands run only after the callback is registered. A failure at either step is
            // reported as onError, which also releases the binding.
            var registered = false
            try {
                FFmpegManager.service?.registerCallback(forwarder)
                registered = true
            } catch (t: Throwable) {
                t.printStackTrace()
                forwarder.onError(t.message)
            }
            if (registered) {
                try {
                    FFmpegManager.service?.runFFmpeg(mCmds)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    forwarder.onError(t.message)
                }
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Only the service handle is dropped; the callback and the activity reference stay
            // until a release.
            FFmpegManager.service = null
        }
    }

    fun runCommands(
        activity: AppCompatActivity,
        cmds: Array<String>,
        rxFFmpegCallback: IFFmpegCallback.CallbackStub
    ) {
        cmds.forEach {
            Log.i("TestFfmpeg", "runFFmpegRxJava: $it")
        }
        // A binding still held by an earlier run is released first: binding the same connection
        // again would deliver no onServiceConnected, and these commands would never run.
        release()
        mCmds = cmds
        callback = rxFFmpegCallback
        activityRef = WeakReference(activity)
        activity.lifecycle.addObserver(ActivityLifecycleObserver())
        val bound: Boolean =
            activity.bindService(Intent(activity, FFmpegServer::class.java), connection, AppCompatActivity.BIND_AUTO_CREATE)
        // This error goes straight to the caller, not through the forwarder, so release is not
        // called here.
        if (!bound) {
            rxFFmpegCallback.onError("can't start server :FFmpegServer ")
        }
        Log.i("制作流程", "交给ffmpeg处理水印  bindService $bound")
    }
}
