/*
 * Builds WorkerServices workers through the ChildWorkerFactory interface. Injection Providers for
 * the user repository, the presence repository and the scheduler provider are held, and each is
 * resolved with get() only when createWorker runs.
 */
package app.notify;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import id.co.fenbetec.absenku.service.WorkerServices;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.work.ChildWorkerFactory;
import app.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WorkerServicesFactory implements ChildWorkerFactory {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<PresensiRepository> localRepositoryProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    @Inject
    public WorkerServicesFactory(Provider<UserRepository> userRepositoryProvider,
                                 Provider<PresensiRepository> localRepositoryProvider,
                                 Provider<SchedulerProvider> schedulerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, WorkerParameters workerParameters) {
        // Each call resolves the three providers afresh; whether that yields new or shared
        // instances depends on how they are bound.
        return new WorkerServices(appContext,
                workerParameters,
                userRepositoryProvider.get(),
                localRepositoryProvider.get(),
                schedulerProvider.get());
    }
}
