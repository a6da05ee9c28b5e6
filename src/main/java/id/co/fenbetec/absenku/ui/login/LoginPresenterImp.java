/*
 * Handles sign-in for the login view. loginUser posts the email, password and auth type through
 * UserRepository and, on success, stores the returned token and user before reporting to the view.
 * startGoogleSignIn prepares a Google API client for the sign-in flow and hands control to
 * LoginResultCallback. dispose records that the welcome pages were shown.
 */
package id.co.fenbetec.absenku.ui.login;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import app.data.repository.UserRepository;
import app.login2.LoginPresenter;
import app.login2.LoginResultCallback;
import app.login2.LoginView;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class LoginPresenterImp extends BasePresenterImp<LoginView> implements LoginPresenter {
    public final UserRepository userRepository;

    @Inject
    public LoginPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
    }

    @Override
    public void dispose() {
        // Only the welcome-shown flag is written here.
        userRepository.setWelcomeShown(Boolean.TRUE);
    }

    @Override
    public void loginUser(String email, String password, String authType, Context context) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(password);
        loginRequest.setType(authType);
        // Progress shows on subscription and hides after success, failure or disposal.
        disposables.add(userRepository.login(loginRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showProgress())
                .doFinally(() -> getViewHelper().hideProgress())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        UserDto user = response.getData();
                        // The token and user are saved before the view is called, so both are
                        // already stored when it reacts.
                        userRepository.saveToken(user.getToken());
                        userRepository.saveUser(user);
                        getViewHelper().showError("");
                    } else if (response.getStatus() != 401) {
                        // A failure with any status but 401 shows the server's message, and a 401
                        // goes to showEmptyState. Network and parse errors go to handleError.
                        getViewHelper().showMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, this::handleError));
    }

    @Override
    public void startGoogleSignIn(Context context, GoogleApiClient apiClient) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // A client passed in is reused; otherwise one is built with the Google sign-in API and an
        // email request.
        GoogleApiClient client = apiClient != null ? apiClient
                : new GoogleApiClient.Builder(context).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
        client.connect();
        // signs the last account out first, so the user picks the account again
        Auth.GoogleSignInApi.signOut(client).setResultCallback(new LoginResultCallback<>(this, client));
    }
}
