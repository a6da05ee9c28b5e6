/*
 * Runs the activity's FormValidator on each click; what happens after validation is decided by the
 * validator's callback.
 */
package j.a.a.a.a.register;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.register.RegisterActivity;

import app.util.FormValidator;

public final class ValidateClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public ValidateClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        FormValidator formValidator = this.activity.validator;
        if (formValidator != null) {
            formValidator.validate();
        } else {
            // The validator must be assigned before the first click; otherwise this throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }
    }
}
