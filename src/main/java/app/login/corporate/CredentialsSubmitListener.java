/*
 * Validation callback for the corporate login form. Once the form passes, it reads the email and
 * password fields and starts a login through the screen's presenter. The auth type is fixed to
 * LDAP, and the screen itself is passed as the Context.
 */
package app.login.corporate;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.FormValidator;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsSubmitListener implements FormValidator.ValidationCallback {
    public final LoginCorporateActivity activity;

    public CredentialsSubmitListener(LoginCorporateActivity loginCorporateActivity) {
        this.activity = loginCorporateActivity;
    }

    @Override
    public final void onValidated() {
        CorporateLoginPresenter corporateLoginPresenter = this.activity.presenter;
        if (corporateLoginPresenter != null) {
            // String.valueOf turns a null field text into the four-letter string "null" rather
            // than failing.
            corporateLoginPresenter.loginWithCredentials(String.valueOf(((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_email)).getText()), String.valueOf(((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).getText()), "LDAP", this.activity);
        } else {
            // Runs only if presenter was never injected. The call throws, so the throw after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
