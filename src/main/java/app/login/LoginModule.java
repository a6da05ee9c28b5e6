/*
 * Dagger module that supplies the login presenter, building LoginPresenterImp from the user
 * repository, the app repository and the scheduler provider.
 */
package app.login;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.master.login.LoginPresenterImp;

import app.data.repository.AppRepository;
import app.data.repository.UserRepository;

import app.rx.scheduler.SchedulerProvider;

@Module
public final class LoginModule {
    /**
     * Checks the arguments in declaration order; the first null one makes checkParameterIsNotNull
     * throw, with the scheduler named "provider". The presenter is built only when all three are
     * present.
     */
    @Provides
    public final LoginPresenter providePresenter(UserRepository userRepository, AppRepository informasiRepository, SchedulerProvider schedulerProvider) {
        if (userRepository == null) {
            Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
            throw null;
        } else if (informasiRepository == null) {
            Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
            throw null;
        } else if (schedulerProvider != null) {
            return new LoginPresenterImp(userRepository, informasiRepository, schedulerProvider);
        } else {
            Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
            throw null;
        }
    }
}
