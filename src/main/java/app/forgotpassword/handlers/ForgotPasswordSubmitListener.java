/*
 * Runs once the forgot-password form passes validation and hands the email field's current text to
 * the activity's presenter to send a reset email.
 */
package app.forgotpassword.handlers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.forgotpassword.LupaPasswordActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.FormValidator;

public final class ForgotPasswordSubmitListener implements FormValidator.ValidationCallback {

    public final LupaPasswordActivity activity;

    public ForgotPasswordSubmitListener(LupaPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidated() {
        ForgotPasswordPresenter forgotPasswordPresenter = activity.presenter;
        // The text is read at submit time, so it is whatever the field holds once validation has
        // passed.
        forgotPasswordPresenter.sendResetEmail(String.valueOf(((InputEditText) activity.findViewCachedById(R.id.txt_email)).getText()));
    }
}
