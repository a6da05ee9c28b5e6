/*
 * Dagger module that supplies the correction screen's presenter, building it from two repositories
 * and a scheduler provider that Dagger injects.
 */
package app.correction.detail;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class CorrectionPresenterModule {

    /**
     * Unscoped, so Dagger builds a new presenter for each injection. Each argument is null-checked
     * first, and a null throws before anything is constructed.
     */
    @Provides
    public final CorrectionPresenter providePresenter(
            UserRepository userRepository,
            PresensiRepository referenceRepository,
            SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new DetailCorrectionPresenterImp(userRepository, referenceRepository, provider);
    }
}
