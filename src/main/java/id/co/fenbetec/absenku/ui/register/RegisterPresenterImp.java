/*
 * Turns the registration form values into a RegisterRequest; the constructor passes the scheduler
 * provider to the base presenter and requires both arguments to be non-null.
 */
package id.co.fenbetec.absenku.ui.register;

import id.co.fenbetec.absenku.data.model.api.request.RegisterRequest;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.UserRepository;
import kotlin.jvm.internal.Intrinsics;
import j.a.a.a.a.register.RegisterPresenter;
import app.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

public final class RegisterPresenterImp extends BasePresenterImp<app.ui.base.MvpView>
        implements RegisterPresenter {
    @Inject
    public RegisterPresenterImp(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
    }

    @Override
    public void register(String email, String fullName, String phone, String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(fullName, "fullName");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(password, "password");
        RegisterRequest registerRequest = new RegisterRequest();
        // The email serves as both the user id and the email of the request.
        registerRequest.setUserid(email);
        registerRequest.setEmail(email);
        registerRequest.setFullName(fullName);
        registerRequest.setPhone(phone);
        registerRequest.setPassword(password);
    }
}
