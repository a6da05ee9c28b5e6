/*
 * Validation callback for the login form that sends the email text, password text and stored FCM
 * token to the fragment's presenter.
 */
package app.login;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.FormValidator;

public final class LoginValidatorListener implements FormValidator.ValidationCallback {
    public final LoginFragment fragment;

    @Override
    public final void onValidated() {
        LoginFragment loginFragment = fragment;
        LoginPresenter presenter = loginFragment.presenter;
        // Each value goes through String.valueOf, so a null text or an unset fcmToken reaches
        // login as "null" rather than as null.
        presenter.login(String.valueOf(((InputEditText) loginFragment.findCachedViewById(R.id.txt_email)).getText()),
                String.valueOf(((InputEditText) fragment.findCachedViewById(R.id.txt_password)).getText()), String.valueOf(fragment.fcmToken));
    }

    public LoginValidatorListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
