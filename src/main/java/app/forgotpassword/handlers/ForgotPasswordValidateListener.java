/*
 * Click handler that only asks the activity's form validator to check the form; it sends nothing
 * itself, leaving that to whichever ValidationCallback the validator reports to.
 */
package app.forgotpassword.handlers;

import android.view.View;

import id.co.fenbetec.absenku.ui.forgotpassword.LupaPasswordActivity;

import app.util.FormValidator;

public final class ForgotPasswordValidateListener implements View.OnClickListener {

    public final LupaPasswordActivity activity;

    public ForgotPasswordValidateListener(LupaPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FormValidator formValidator = activity.validator;

        formValidator.validate();
    }
}
