// Stand-in for RxFFmpeg's io.microshow.rxffmpeg.RxFFmpegProgress (RxFFmpeg is on JitPack only): one
// event of a running command: progress, or that it finished or was cancelled.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public static final int STATE_RUNNING = 0;
    public static final int STATE_FINISH = 1;
    public static final int STATE_CANCEL = 2;

    public final int state;
    /** Percent of the input's duration done, 0..100. */
    public final int progress;
    /** Time of the output reached so far, in microseconds. */
    public final long progressTime;

    RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
