/*
 * Dagger module that provides the detail location presenter as a DetailLocationPresenterImp. The
 * presenter is built from the user repository, the PresensiRepository and the scheduler provider,
 * each checked for null first.
 */
package detaillocation;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.detaillocation.DetailLocationPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class DetailLocationModule {
    @Provides
    public final DetailLocationPresenter provideDetailLocationPresenter(UserRepository userRepository,
                                                                        PresensiRepository referenceRepository,
                                                                        SchedulerProvider provider) {
        // Each null check throws with the parameter's name, so a missing dependency fails here
        // rather than inside the presenter.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new DetailLocationPresenterImp(userRepository, referenceRepository, provider);
    }
}
