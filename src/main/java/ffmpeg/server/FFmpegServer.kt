/*
 * Hosts FFmpeg runs for bound clients. The binder stores one client callback and starts commands
 * through RxFFmpegInvoke, whose events go to a ServerSubscriber. The subscriber reaches the
 * service through a weak reference and relays each event to whatever callback is registered at
 * that moment. A new registration replaces the earlier callback, and a new run disposes the prior
 * subscriber and exits the running job. onDestroy stops the job and drops both.
 */
package ffmpeg.server

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import ffmpeg.IFFmpegCallback
import ffmpeg.IFFmpegService
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.lang.ref.WeakReference

class FFmpegServer : Service() {

    /**
     * Inner, so its methods can write the service's callback and subscriber fields.
     */
    inner class ServiceBinder : IFFmpegService.ServiceStub() {
        override fun runFFmpeg(commands: Array<out String?>) {
            Log.i("TestFfmpeg:", " runFFmpeg")
            // A subscriber takes one subscription, so each run gets a new one; the last run's is
            // disposed first so that none of its events, such as its cancel, reach the client.
            subscriber.dispose()
            // Asks the shared RxFFmpegInvoke instance to exit a command still running before the
            // new one is started.
            RxFFmpegInvoke.getInstance().exit()
            subscriber = ServerSubscriber(WeakReference(this@FFmpegServer))
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(subscriber)
        }

        override fun unRegisterCallback() {
            Log.i("TestFfmpeg:", " unRegisterCallback")
            callback = null
        }

        override fun registerCallback(rxFFmpegCallback: IFFmpegCallback) {
            callback = rxFFmpegCallback
            Log.i("TestFfmpeg:", " registerCallback")
        }

    }

    /**
     * The single client callback. registerCallback replaces it, while unRegisterCallback and
     * onDestroy clear it; subscriber events that arrive while it is null are dropped.
     */
    private var callback: IFFmpegCallback? = null
    /**
     * The current run's subscriber; it holds the service weakly. Once the service is collected,
     * events are dropped.
     */
    private var subscriber: ServerSubscriber = ServerSubscriber(WeakReference(this))
    private val binder: ServiceBinder = ServiceBinder()

    override fun onBind(intent: Intent): IBinder {
        Log.i("TestFfmpeg:", "  FFmpegServer  = onBind")
        return binder
    }


    override fun onCreate() {
        super.onCreate()
        Log.i("TestFfmpeg:", "  FFmpegServer  = onCreate")
        RxFFmpegInvoke.getInstance().setDebug(false)

    }

    /**
     * Exits the running command and drops the callback before disposing, so late events find no
     * client.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("TestFfmpeg:", "  FFmpegServer  = onDestroy")
        RxFFmpegInvoke.getInstance().exit()
        callback = null
        subscriber.dispose()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Nested rather than inner, so it holds the service only through the weak reference.
     */
    class ServerSubscriber(private val serverRef: WeakReference<FFmpegServer>) :
        RxFFmpegSubscriber() {

        override fun onCancel() {
            serverRef.get()?.let {
                it.callback?.onCancel()
            }
            Log.i("TestFfmpeg:", " onCancel")
        }

        override fun onError(message: String) {
            serverRef.get()?.let {
                it.callback?.onError(message)
            }
            Log.i("TestFfmpeg:", " onError $message")
        }

        override fun onFinish() {
            serverRef.get()?.let {
                it.callback?.onFinish()
            }
            Log.i("TestFfmpeg:", " onFinish")
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            // Only the progress relay is wrapped. When the callback throws, the log line is
            // skipped and the catch below runs.
            try {
                serverRef.get()?.let {
                    it.callback?.onProgress(progress, progressTime)
                }
                Log.i("TestFfmpeg:", " onProgress  = $progress $progressTime")
            } catch(throwable : Throwable) {
                // The client can no longer be reached: stop the running command's subscription.
                try {
                    // Any error from dispose is swallowed, so onProgress never throws back into
                    // the library.
                    dispose()
                } catch (thr: Throwable) {

                }
            }
        }
    }
}
