/*
 * Dagger module that gives the detail screen its presenter, a new DradabexDetailPresenterImp per
 * injection, built from UserRepository, PresensiRepository and SchedulerProvider.
 */
package dradabex.detail;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.dradabex.detail.DradabexDetailPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class DradabexDetailModule {
    @Provides
    public final DradabexDetailPresenter provideDradabexDetailPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new DradabexDetailPresenterImp(userRepository, referenceRepository, provider);
    }
}
