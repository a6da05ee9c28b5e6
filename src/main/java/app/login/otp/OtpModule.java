/*
 * Dagger module for the OTP login screen. It provides a flag list adapter built on the injected
 * Context, and an OtpPresenter backed by LoginOTPPresenterImp with the user repository and
 * scheduler provider. Each provider checks its arguments with Kotlin null checks before building.
 */
package app.login.otp;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.login.otp.LoginOTPPresenterImp;

import app.data.repository.UserRepository;
import app.flaglist.FlagListAdapter;

import app.rx.scheduler.SchedulerProvider;

@Module
public final class OtpModule {
    @Provides
    public final FlagListAdapter provideFlagAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new FlagListAdapter(context);
    }

    @Provides
    public final OtpPresenter providePresenter(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
        return new LoginOTPPresenterImp(userRepository, schedulerProvider);
    }
}
