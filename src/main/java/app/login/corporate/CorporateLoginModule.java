/*
 * Dagger module that supplies the corporate login presenter. It builds a
 * LoginCorporatePresenterImp from the injected user repository and scheduler provider, so callers
 * depend only on the CorporateLoginPresenter interface.
 */
package app.login.corporate;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporatePresenterImp;

import app.data.repository.UserRepository;

import app.rx.scheduler.SchedulerProvider;

@Module
public final class CorporateLoginModule {
    @Provides
    public final CorporateLoginPresenter providePresenter(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        // Kotlin null checks throw at once, naming the parameter, if either dependency arrives as
        // null.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
        return new LoginCorporatePresenterImp(userRepository, schedulerProvider);
    }
}
