/*
 * Click handler for EditFamilyDataActivity, where the selector picks the action. Selector 0 runs
 * the spouse-form validator, selector 1 runs the other form validator, and selector 2 opens
 * AddFamilyMemberActivity for a result. Any other value throws a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.util.FormValidator;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;

import java.util.Objects;

public final class EditFamilyClickListener implements View.OnClickListener {
    // Chooses which of the shared click actions this instance runs.
    public final int selector;
    public final Object host;

    public EditFamilyClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    throw null;
                }
                ComponentActivity activity = (EditFamilyDataActivity) this.host;
                Objects.requireNonNull(AddFamilyMemberActivity.COMPANION);
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "context");
                // The activity, not a fragment, starts the screen, so its own onActivityResult
                // receives request code 1.
                activity.startActivityForResult(new Intent(activity, AddFamilyMemberActivity.class), 1);
                return;
            }
            FormValidator validator = ((EditFamilyDataActivity) this.host).validator;
            // Both validators are late-initialised fields. Clicking before the activity assigns
            // them throws Kotlin's uninitialized-property exception.
            if (validator == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
            validator.validate();
            return;
        }
        // Selector 0 uses the separate spouse validator, so each form is validated on its own.
        FormValidator validatorSpouse = ((EditFamilyDataActivity) this.host).validatorSpouse;
        if (validatorSpouse == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("validatorSpouse");
            throw null;
        }
        validatorSpouse.validate();
    }

}
