// Stand-in for RxFFmpeg's io.microshow.rxffmpeg.RxFFmpegInvoke: instead of the bundled native FFmpeg it
// hands each command to Debian's ffmpeg (/usr/bin/ffmpeg, on the PATH) in a child process, on an
// RxJava io thread. The command's first element is the program name ("ffmpeg"), as RxFFmpeg takes it.
// Progress comes from ffmpeg's "Duration:" and "time=" output; exit code 0 finishes, exit() cancels
// the running command, any other exit is an error carrying ffmpeg's last output line.
package io.microshow.rxffmpeg;

import android.util.Log;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private volatile boolean debug;
    private volatile Process running;
    private volatile Process exited;

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /** true: ffmpeg's output goes to the log. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Stops the running command; its subscriber gets onCancel. */
    public void exit() {
        Process process = running;
        if (process != null) {
            exited = process;
            process.destroy();
        }
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> run(command, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io());
    }

    private void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) {
        try {
            runProcess(command, emitter);
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }

    private void runProcess(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws Exception {
        String[] args = command.clone();
        args[0] = "ffmpeg";
        Process process = new ProcessBuilder(args).redirectErrorStream(true)
                .redirectInput(new File("/dev/null")).start();
        running = process;
        emitter.setCancellable(process::destroy);
        long duration = 0;
        String last = "";
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = out.readLine()) != null; last = line.isEmpty() ? last : line) {
                if (debug) Log.d("RxFFmpeg", line);
                Matcher d = DURATION.matcher(line);
                if (duration == 0 && d.find()) duration = micros(d);
                Matcher t = TIME.matcher(line);
                if (t.find()) {
                    long time = micros(t);
                    int percent = duration > 0 ? (int) Math.min(100, time * 100 / duration) : 0;
                    emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING, percent, time));
                }
            }
        } catch (IOException e) {
            // exit() or dispose closed the output; the exit code below tells what happened
        }
        int code = process.waitFor();
        if (running == process) running = null;
        if (exited == process) {
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, 0));
        } else if (code == 0) {
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, 0));
        } else {
            emitter.tryOnError(new Exception("ffmpeg exit " + code + ": " + last));
            return;
        }
        emitter.onComplete();
    }

    private static long micros(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1_000_000L
                + Math.round(Double.parseDouble(m.group(3)) * 1_000_000);
    }
}
