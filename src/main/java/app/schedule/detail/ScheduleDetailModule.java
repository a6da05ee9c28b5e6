/*
 * Dagger module that builds the schedule detail presenter from the user repository and scheduler
 * provider; it is unscoped, so each injection gets a new ScheduleDetailPresenterImp.
 */
package app.schedule.detail;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailPresenterImp;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class ScheduleDetailModule {
    @Provides
    public final ScheduleDetailPresenter provideScheduleDetailPresenter(UserRepository userRepository,
                                                                        SchedulerProvider provider) {
        // A null argument fails at once, naming its parameter, before construction.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new ScheduleDetailPresenterImp(userRepository, provider);
    }
}
