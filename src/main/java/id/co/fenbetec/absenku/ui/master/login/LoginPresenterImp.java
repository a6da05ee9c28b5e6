/*
 * Presenter for the login screen, built by injection from user and app repositories plus a
 * scheduler provider. The constructor null-checks every argument and passes the provider to the
 * base presenter. login packs the caller's email, password and FCM key into a LoginRequest.
 */
package id.co.fenbetec.absenku.ui.master.login;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.MvpView;
import app.data.repository.AppRepository;
import app.data.repository.UserRepository;
import app.login.LoginPresenter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class LoginPresenterImp extends BasePresenterImp<MvpView> implements LoginPresenter {

    /**
     * Holds the same provider that the base presenter received.
     */
    public final SchedulerProvider schedulerProvider3;

    @Inject
    public LoginPresenterImp(UserRepository userRepository, AppRepository informasiRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        schedulerProvider3 = provider;
    }

    /**
     * Every argument must be non-null; the Kotlin checks throw before the request object is built.
     */
    @Override
    public void login(String email, String password, String fcmKey) {
        LoginRequest loginRequest; 
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(fcmKey, "");
        loginRequest = new LoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);
        loginRequest.setFcmKey(fcmKey);
    }
}
