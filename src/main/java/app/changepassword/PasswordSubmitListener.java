/*
 * Acts on a form that has passed validation. It checks the password's length, then the weak flag
 * left by the strength watcher, then that the password and confirm texts match. Only when all
 * three pass does it ask the presenter to change the password; each failure shows one error and
 * stops there.
 */
package app.changepassword;

import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class PasswordSubmitListener implements FormValidator.ValidationCallback {
    public final ChangePasswordActivity activity;

    public PasswordSubmitListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onValidated() {
        String text = ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).getText();
        Integer length = text != null ? Integer.valueOf(text.length()) : null;
        // A null password text throws NullPointerException instead of showing a field error.
        if (length == null) {
            throw new NullPointerException();
        } else if (length.intValue() < 6) {
            ((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).setError(this.activity.getString(R.string.err_jumlah_digit_password));
        } else {
            ChangePasswordActivity changePasswordActivity = this.activity;
            // isPasswordWeak is set by the strength watcher when the score is weak, so a weak password
            // is refused even when it has 6 or more characters.
            if (changePasswordActivity.isPasswordWeak) {
                changePasswordActivity.showErrorMessage(changePasswordActivity.getString(R.string.label_password_anda_lemah));
            } else if (!String.valueOf(((InputEditText) changePasswordActivity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_password)).getText()).equals(String.valueOf(((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).getText()))) {
                // The texts are compared exactly, so a difference in case or in trailing spaces
                // counts as a mismatch.
                changePasswordActivity.showErrorMessage(changePasswordActivity.getString(R.string.err_password_tidak_sesuai));
            } else {
                ChangePasswordPresenter changePasswordPresenter = changePasswordActivity.presenter;
                // Email and OTP come from the launching intent's "email" and "otp" extras; a
                // missing extra is passed on as null.
                String email = changePasswordActivity.getIntent().getStringExtra("email");
                // The confirm text is sent; it equals the password text here because the equality
                // check above has passed.
                String password = String.valueOf(((InputEditText) this.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_confirm_password)).getText());
                String otp = this.activity.getIntent().getStringExtra("otp");
                changePasswordPresenter.changePassword(email, password, otp);
            }
        }
    }
}
