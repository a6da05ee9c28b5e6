/*
 * Provider that hands out a new WorkerServicesFactory on each get(), passing along the three
 * providers it was built with rather than resolved instances. It implements the raw Provider type,
 * so get() returns Object and callers must cast.
 */
package app.notify;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class WorkerServicesFactoryFactory implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<PresensiRepository> localRepositoryProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    @Override
    public Object get() {
        // Passing the providers themselves defers resolving the repositories until a worker is
        // created.
        return new WorkerServicesFactory(userRepositoryProvider,
                localRepositoryProvider, schedulerProvider);
    }

    public WorkerServicesFactoryFactory(Provider<UserRepository> userRepositoryProvider,
                                        Provider<PresensiRepository> localRepositoryProvider,
                                        Provider<SchedulerProvider> schedulerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }
}
