package app.rx.scheduler;

import h1.d.Scheduler;

import java.util.Objects;

public final class NetworkHelperImpl implements SchedulerProvider {
    
    @Override
    public Scheduler mainThread() {
        Scheduler mainScheduler = h1.d.a0.a.a.a_4;
        // Fails at once with "scheduler == null" if the main scheduler is unset; io() below does
        // no such check.
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        return mainScheduler;
    }

    @Override
    public Scheduler io() {
        Scheduler ioScheduler = h1.d.j0.a.b_3;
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
