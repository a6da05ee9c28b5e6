package id.co.fenbetec.absenku.ui.master.login;

import i1.q.c.i;

import app.data.repository.AppRepository;
import app.data.repository.UserRepository;
import app.login.LoginPresenter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class LoginPresenterImp extends BasePresenterImp<Object> implements LoginPresenter {

    public final SchedulerProvider schedulerProvider3;

    @Inject
    public LoginPresenterImp(UserRepository userRepository, AppRepository informasiRepository, SchedulerProvider provider) {
        super(provider);
        i.f(userRepository, "userRepository");
        i.f(informasiRepository, "informasiRepository");
        i.f(provider, "provider");
        schedulerProvider3 = provider;
    }

    @Override
    public void login(String email, String password, String fcmKey) {
        LoginRequest loginRequest; 
        i.f(email, "email");
        i.f(password, "password");
        i.f(fcmKey, "");
        loginRequest = new LoginRequest(null,null,null,null,15,null);
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);
        loginRequest.setFcmKey(fcmKey);
    }
}
