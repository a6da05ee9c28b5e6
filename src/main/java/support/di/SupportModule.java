/*
 * Dagger module that builds the support screen's presenter as a SupportPresenterImp from the user
 * repository, the presensi repository and the scheduler provider. Each argument is null-checked
 * first, so a missing value fails with the parameter's name.
 */
package support.di;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.support.SupportPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class SupportModule {

    @Provides
    public final SupportPresenter providePresenter(UserRepository userRepository,
                                                   PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        // Returned under the SupportPresenter type, so injection sites depend only on the
        // interface.
        return new SupportPresenterImp(userRepository, referenceRepository, provider);
    }

}
