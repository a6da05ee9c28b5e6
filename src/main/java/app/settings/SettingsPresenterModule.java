/*
 * Dagger module for the settings screen, supplying its presenter and the selfie timer bottom
 * sheet.
 */
package app.settings;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.settings.SettingsPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.selfie.SelfieTimerSheet;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class SettingsPresenterModule {

    /**
     * Null-checks each dependency and throws on null, then builds the presenter. Because the
     * method is unscoped, each injection gets a fresh presenter.
     */
    @Provides
    public final SettingsPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new SettingsPresenterImp(userRepository, referenceRepository, provider);
    }

    /**
     * Unscoped, so each injection point receives its own sheet instance.
     */
    @Provides
    public final SelfieTimerSheet provideNumberPicker() {
        return new SelfieTimerSheet();
    }
}
