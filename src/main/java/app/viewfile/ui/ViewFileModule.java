/*
 * Dagger module that builds the file viewer's presenter, a ViewFilePresenterImp over the user and
 * presence repositories and the scheduler provider, after Kotlin's checks reject any null
 * argument. The method is unscoped, so each injection request gets a new presenter.
 */
package app.viewfile.ui;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.viewfile.ViewFilePresenterImp;

@Module
public final class ViewFileModule {
    @Provides
    public final ViewFilePresenter provideViewFilePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new ViewFilePresenterImp(userRepository, referenceRepository, provider);
    }
}
