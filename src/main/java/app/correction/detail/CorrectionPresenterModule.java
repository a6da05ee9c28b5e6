package app.correction.detail;

import dagger.Module;
import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class CorrectionPresenterModule {

    @Provides
    public final CorrectionPresenter providePresenter(
            UserRepository userRepository,
            PresensiRepository referenceRepository,
            SchedulerProvider provider) {
        i.f(userRepository, "userRepository");
        i.f(referenceRepository, "referenceRepository");
        i.f(provider, "provider");
        // Returns a new presenter each time the provider runs.
        return new DetailCorrectionPresenterImp(userRepository, referenceRepository, provider);
    }
}
