package app.schedule.detail;

import dagger.Module;
import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailPresenterImp;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class ScheduleDetailModule {
    @Provides
    public final ScheduleDetailPresenter provideScheduleDetailPresenter(UserRepository userRepository,
                                                                        SchedulerProvider provider) {
        // Both dependencies are null-checked before construction, so a missing binding fails at
        // injection time instead of inside the presenter.
        i.f(userRepository, "userRepository");
        i.f(provider, "provider");
        return new ScheduleDetailPresenterImp(userRepository, provider);
    }
}
