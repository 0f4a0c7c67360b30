package ffmpeg;

import android.os.Binder;
import android.os.IBinder;

/**
 * What FFmpegServer offers its clients. The server runs in the app's own process, so its binder is
 * the service object itself (no AIDL proxy).
 */
public interface IFFmpegService {
    void registerCallback(IFFmpegCallback callback);

    void unRegisterCallback();

    void runFFmpeg(String[] commands);

    abstract class ServiceStub extends Binder implements IFFmpegService {
        public static IFFmpegService asInterface(IBinder binder) {
            return (IFFmpegService) binder;
        }
    }
}
