/*
 * Presenter for the change-password screen. It inherits the view handling, error mapping and
 * disposable container from BasePresenterImp. changePassword checks that its three arguments are
 * not null and copies them into a RegisterRequest as email, new password and code. The constructor
 * null-checks its arguments, and the user repository is not kept in a field.
 */
package id.co.fenbetec.absenku.ui.changepassword;

import app.changepassword.ChangePasswordPresenter;
import app.data.repository.UserRepository;
import app.ui.base.MvpView;
import app.rx.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.RegisterRequest;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class ChangePasswordPresenterImp extends BasePresenterImp<MvpView> implements ChangePasswordPresenter {

    @Override
    public void changePassword(String email, String password, String code) {

        Intrinsics.checkParameterIsNotNull(email, "email");

        Intrinsics.checkParameterIsNotNull(password, "password");

        Intrinsics.checkParameterIsNotNull(code, "code");

        RegisterRequest request = new RegisterRequest();

        request.setEmail(email);

        request.setNewPassword(password);

        request.setCode(code);

    }

    @Inject
    public ChangePasswordPresenterImp(UserRepository userRepository, SchedulerProvider provider) {

        // The base constructor runs before the checks below, so a null provider is rejected by the
        // base class's own check first.
        super(provider);

        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");

        Intrinsics.checkParameterIsNotNull(provider, "provider");

    }
}
