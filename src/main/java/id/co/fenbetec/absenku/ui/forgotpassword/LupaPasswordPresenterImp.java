/*
 * Presenter for forgot-password requests. The scheduler provider goes to the base class, and
 * sendResetEmail wraps the given email in a LoginRequest.
 */
package id.co.fenbetec.absenku.ui.forgotpassword;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.forgotpassword.handlers.ForgotPasswordPresenter;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

public final class LupaPasswordPresenterImp extends BasePresenterImp<app.ui.base.MvpView> implements ForgotPasswordPresenter {

    @Inject
    public LupaPasswordPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
        // The checks run after super because Java requires the super call first. Passing null
        // still fails here with a named-parameter error.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
    }

    @Override
    public void sendResetEmail(String email) {
        // Rejects a null email before the request is built.
        Intrinsics.checkParameterIsNotNull(email, "email");
        LoginRequest request = new LoginRequest();
        request.setEmail(email);

    }
}
