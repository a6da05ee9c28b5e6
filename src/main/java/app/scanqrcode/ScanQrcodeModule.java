package app.scanqrcode;

import dagger.Module;
import dagger.Provides;

import i1.q.c.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodePresenterImp;

@Module
public final class ScanQrcodeModule {



    /**
     * Builds the scan screen presenter; each dependency is checked for null first, so a missing
     * binding fails here instead of inside the presenter.
     */
    @Provides
    public final ScanQrcodePresenter providePresenter(UserRepository userRepository,
                                                      PresensiRepository referenceRepository,
                                                      SchedulerProvider provider){
        Intrinsics.f(userRepository, "userRepository");
        Intrinsics.f(referenceRepository, "referenceRepository");
        Intrinsics.f(provider, "provider");
        return  new ScanQrcodePresenterImp(userRepository,referenceRepository,provider);

    }
}
