/*
 * Presenter contract for the main login screen, bound to LoginView. It offers a credential login
 * with an email, a password and an auth type, a Google sign-in start given a Context and a
 * possibly null GoogleApiClient, and dispose.
 */
package app.login2;

import android.content.Context;

import app.ui.base.MvpPresenter;

import com.google.android.gms.common.api.GoogleApiClient;

public interface LoginPresenter extends MvpPresenter<LoginView> {
    void dispose();

    void loginUser(String email, String password, String authType, Context context);

    void startGoogleSignIn(Context context, GoogleApiClient apiClient);
}
