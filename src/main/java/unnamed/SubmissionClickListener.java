/*
 * Starts CreateSubmissionActivity from the submission screen in one of two modes. Codes 0 and 1
 * pass true together with the label_submission title, while code 2 passes false with label_permit.
 * Codes 1 and 2 first dismiss pickerBottomSheet. Code 0 starts the screen directly and never
 * touches the sheet.
 */
package unnamed;

import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.SubmissionActivity;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;

public final class SubmissionClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to SubmissionActivity on every click, so any other type throws
     * ClassCastException at the first click.
     */
    public final Object activity;

    public SubmissionClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Codes other than 0, 1 or 2 raise NullPointerException through throw null.
                    throw null;
                }
                androidx.appcompat.app.AppCompatDialog rVar = ((SubmissionActivity) this.activity).pickerBottomSheet;
                // The sheet is a late-set property. If it was never created, the click throws
                // before dismissing anything or starting a screen.
                if (rVar == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
                    throw null;
                }
                // The sheet is dismissed before the new screen starts, so it is no longer showing
                // when the user returns to this screen.
                rVar.dismiss();
                SubmissionActivity submissionActivity = (SubmissionActivity) this.activity;
                CreateSubmissionActivity.Companion companion = CreateSubmissionActivity.Companion;
                String string = submissionActivity.getString(R.string.label_permit);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.label_permit)");
                // The flag and the title always travel as a pair. false goes with label_permit
                // here, and true goes with label_submission in the other two branches.
                submissionActivity.startActivity(companion.createIntent(submissionActivity, false, string));
            } else {
                androidx.appcompat.app.AppCompatDialog rVar2 = ((SubmissionActivity) this.activity).pickerBottomSheet;
                if (rVar2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
                    throw null;
                }
                // Same check and dismissal as in the code-2 branch, with the sheet null case
                // throwing the same way.
                rVar2.dismiss();
                SubmissionActivity submissionActivity2 = (SubmissionActivity) this.activity;
                CreateSubmissionActivity.Companion companion2 = CreateSubmissionActivity.Companion;
                String string2 = submissionActivity2.getString(R.string.label_submission);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.label_submission)");
                submissionActivity2.startActivity(companion2.createIntent(submissionActivity2, true, string2));
            }
        } else {
            SubmissionActivity submissionActivity3 = (SubmissionActivity) this.activity;
            CreateSubmissionActivity.Companion companion3 = CreateSubmissionActivity.Companion;
            String string3 = submissionActivity3.getString(R.string.label_submission);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.label_submission)");
            // The same launch as code 1, but without the sheet check and dismissal.
            submissionActivity3.startActivity(companion3.createIntent(submissionActivity3, true, string3));
        }
    }

}
