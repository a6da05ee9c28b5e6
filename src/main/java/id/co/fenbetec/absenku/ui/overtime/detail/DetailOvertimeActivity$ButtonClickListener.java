/*
 * Turns a click on either decision button into a form validation run. The stored action code sets
 * the activity's isApprove flag to true (code 0) or false (code 1), then calls the activity's
 * FormValidator. The callback that the activity installs reads that flag, so the flag has to be
 * written before validate() is called.
 */
package id.co.fenbetec.absenku.ui.overtime.detail;

import android.view.View;

import app.util.FormValidator;

import kotlin.jvm.internal.Intrinsics;

// Shared handler for the approve (0) and reject (1) buttons; both run the form validator.
public final class DetailOvertimeActivity$ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = action;
        // Any action code other than 0 or 1 ends at throw null, which raises a
        // NullPointerException instead of validating.
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            DetailOvertimeActivity activity = (DetailOvertimeActivity) target;
            // Setting this false also makes the activity's showProgress and hideProgress drive the
            // reject button's spinner.
            activity.isApprove = false;
            FormValidator validator = activity.validator;
            if (validator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
            validator.validate();
            return;
        }
        DetailOvertimeActivity activity = (DetailOvertimeActivity) target;
        activity.isApprove = true;
        FormValidator validator = activity.validator;
        if (validator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }
        validator.validate();
    }

    public DetailOvertimeActivity$ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
