/*
 * An AtomicBoolean set by the first dispose() guards the work, so concurrent or repeated calls run
 * doWork() at most once, and isDisposed() reports that flag.
 */
package app.task;

import android.os.Looper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Disposable that runs {@link #doWork()} once, on the main thread, when first disposed.
 */
public abstract class OneShotTask implements Disposable {

    private final AtomicBoolean started = new AtomicBoolean();

    @Override
    public final void dispose() {
        if (started.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                doWork();
            } else {
                // Called off the main thread, doWork() is posted and runs later, so isDisposed()
                // is already true before the work has happened.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        doWork();
                    }
                });
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return started.get();
    }

    protected abstract void doWork();
}
