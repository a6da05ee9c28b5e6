/*
 * Dagger module binding SuperiorPresenter to a new SuperiorPresenterImp built from the user
 * repository, the presensi repository and the scheduler provider; being unscoped, each injection
 * gets its own presenter.
 */
package app.superior;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.superior.SuperiorPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class SuperiorModule {

    @Provides
    public final SuperiorPresenter provideSuperiorPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new SuperiorPresenterImp(userRepository, referenceRepository, provider);
    }
}
