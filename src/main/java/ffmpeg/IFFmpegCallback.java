package ffmpeg;

import android.os.Binder;

/**
 * Outcome of an FFmpeg run, reported by FFmpegServer in the app's own process.
 */
public interface IFFmpegCallback {
    void onCancel();

    void onError(String message);

    void onFinish();

    void onProgress(int progress, long progressTime);

    abstract class CallbackStub extends Binder implements IFFmpegCallback {
    }
}
