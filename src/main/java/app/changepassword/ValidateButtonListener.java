/*
 * Click listener whose only work is to call validate() on the activity's validator field each time
 * the view is clicked.
 */
package app.changepassword;

import android.view.View;

import id.co.fenbetec.absenku.ui.changepassword.ChangePasswordActivity;

public final class ValidateButtonListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ValidateButtonListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.validator.validate();
    }
}
