/*
 * Hands out RxJava schedulers. The main-thread names give the Android main-thread scheduler, and
 * the background names give Schedulers.io(), so each alias returns the same scheduler as its base
 * method.
 */
package app.rx.scheduler;

import io.reactivex.Scheduler;

import java.util.Objects;

public final class NetworkHelperImpl implements SchedulerProvider {
    
    @Override
    public Scheduler mainThread() {
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // Fails with a NullPointerException carrying the message scheduler == null instead of
        // returning null.
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        return mainScheduler;
    }

    @Override
    public Scheduler io() {
        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        return ioScheduler;
    }

    @Override
    public Scheduler ui() {
        return mainThread();
    }

    @Override
    public Scheduler uiThread() {
        return mainThread();
    }

    @Override
    public Scheduler mainScheduler() {
        return mainThread();
    }

    @Override
    public Scheduler ioThread() {
        return io();
    }

    @Override
    public Scheduler ioScheduler() {
        return io();
    }
}
