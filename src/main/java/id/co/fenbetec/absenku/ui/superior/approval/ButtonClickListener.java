/*
 * Handles the two decision buttons of SuperiorApprovalActivity. Action 0, attached to btn_reject,
 * stores "R" in the shared ObjectRef, and action 1, attached to btn_approve, stores "A". Each then
 * asks the activity's validator to validate; the callback set in showApproval reads that letter
 * when it runs.
 */
package id.co.fenbetec.absenku.ui.superior.approval;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.util.FormValidator;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object noteRef;
    public final Object target;

    /**
     * target must be a SuperiorApprovalActivity and noteRef a Ref.ObjectRef, or the casts in
     * onClick throw.
     */
    public ButtonClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.noteRef = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((Ref.ObjectRef) this.noteRef).element = "R";
            // The letter is stored before validate runs, so the callback sees this press's choice.
            FormValidator formValidator = ((SuperiorApprovalActivity) this.target).validator;
            if (formValidator != null) {
                formValidator.validate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
        } else if (i == 1) {
            ((Ref.ObjectRef) this.noteRef).element = "A";
            FormValidator formValidator2 = ((SuperiorApprovalActivity) this.target).validator;
            if (formValidator2 != null) {
                formValidator2.validate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
        } else {
            // Any other action code throws a NullPointerException.
            throw null;
        }
    }
}
