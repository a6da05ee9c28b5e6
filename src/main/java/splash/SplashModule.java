/*
 * Dagger module that provides the splash presenter as a SplashPresenterImp built from the user
 * repository and the scheduler provider. It throws, naming the parameter, if either is null.
 */
package splash;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.splash.SplashPresenterImp;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class SplashModule {

    @Provides
    public final SplashPresenter providePresenter(UserRepository userRepository,
                                                        SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new SplashPresenterImp(userRepository, provider);
    }
}
