/*
 * Dagger module that provides the OtpPresenter binding. It builds a
 * LoginVerificationOTPPresenterImp from the injected UserRepository and SchedulerProvider.
 */
package app.login.verification;

import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPPresenterImp;

@Module
public final class OtpPresenterModule {

    @Provides
    public final OtpPresenter provideOtpPresenter(UserRepository userRepository, SchedulerProvider provider) {
        // Both dependencies must be non-null; a null one throws here, before the presenter is
        // built.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new LoginVerificationOTPPresenterImp(userRepository, provider);
    }
}
