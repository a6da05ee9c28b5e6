/*
 * Dagger module that builds the schedule presenter from the user repository and scheduler
 * provider, returning SchedulePresenterImp typed as SchedulePresenter.
 */
package app.schedule;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.schedule.SchedulePresenterImp;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class ScheduleModule {
    @Provides
    public final SchedulePresenter provideSchedulePresenter(UserRepository userRepository,
                                                            SchedulerProvider provider) {
        // A null argument fails immediately, naming its parameter, before the presenter is built.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new SchedulePresenterImp(userRepository, provider);
    }
}
