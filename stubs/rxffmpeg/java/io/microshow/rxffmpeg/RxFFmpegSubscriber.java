// Stand-in for RxFFmpeg's io.microshow.rxffmpeg.RxFFmpegSubscriber: turns the events of
// RxFFmpegInvoke.runCommandRxJava into onProgress / onFinish / onCancel / onError(message). Like the
// library's subscriber it takes one subscription: a later one, or one after dispose, is cancelled at once;
// dispose cancels the run's subscription.
package io.microshow.rxffmpeg;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

public abstract class RxFFmpegSubscriber implements FlowableSubscriber<RxFFmpegProgress>, Disposable {
    private volatile Subscription subscription;
    private volatile boolean disposed;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onSubscribe(Subscription s) {
        if (subscription != null || disposed) {
            s.cancel();
            return;
        }
        subscription = s;
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(RxFFmpegProgress progress) {
        if (progress.state == RxFFmpegProgress.STATE_FINISH) {
            onFinish();
        } else if (progress.state == RxFFmpegProgress.STATE_CANCEL) {
            onCancel();
        } else {
            onProgress(progress.progress, progress.progressTime);
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(String.valueOf(t.getMessage()));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        disposed = true;
        Subscription s = subscription;
        if (s != null) s.cancel();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
