/*
 * Dagger module that provides the QR-scan presenter, built as ScanQrcodePresenterImp from the
 * injected user repository, presence repository and scheduler provider.
 */
package app.scanqrcode;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodePresenterImp;

@Module
public final class ScanQrcodeModule {



    @Provides
    public final ScanQrcodePresenter providePresenter(UserRepository userRepository,
                                                      PresensiRepository referenceRepository,
                                                      SchedulerProvider provider){
        // Each dependency is checked first, so a null argument throws before the presenter is
        // constructed.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return  new ScanQrcodePresenterImp(userRepository,referenceRepository,provider);

    }
}
