/*
 * Dagger module for the main login screen. It provides a LoginPresenter as a LoginPresenterImp
 * built from the injected user repository and scheduler provider, after Kotlin null checks on
 * both.
 */
package app.login2;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.LoginPresenterImp;

import app.data.repository.UserRepository;

import app.rx.scheduler.SchedulerProvider;

@Module
public final class LoginModule {
    @Provides
    public final LoginPresenter providePresenter(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
        return new LoginPresenterImp(userRepository, schedulerProvider);
    }
}
