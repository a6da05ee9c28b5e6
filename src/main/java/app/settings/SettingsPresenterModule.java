package app.settings;

import dagger.Module;
import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.ui.settings.SettingsPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.selfie.SelfieTimerSheet;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class SettingsPresenterModule {

    @Provides
    public final SettingsPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        i.f(userRepository, "userRepository");
        i.f(referenceRepository, "referenceRepository");
        i.f(provider, "provider");
        return new SettingsPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final SelfieTimerSheet provideNumberPicker() {
        return new SelfieTimerSheet();
    }
}
