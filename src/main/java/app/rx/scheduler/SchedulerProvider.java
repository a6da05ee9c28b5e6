package app.rx.scheduler;

import io.reactivex.Scheduler;

/**
 * Supplies one scheduler for background work and one for the main thread.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler mainThread();

    /** The same schedulers under the names the callers also use. */
    Scheduler ui();

    Scheduler uiThread();

    Scheduler mainScheduler();

    Scheduler ioThread();

    Scheduler ioScheduler();
}
