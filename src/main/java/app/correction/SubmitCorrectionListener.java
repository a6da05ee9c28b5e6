/*
 * Runs once the form validator reports success and sends the correction to the presenter. It
 * requires a non-empty reason, then sends the raw date text, a combined date-time string and the
 * reason.
 */
package app.correction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.DateUtils;
import app.util.FormValidator;

public final class SubmitCorrectionListener implements FormValidator.ValidationCallback {
    public final CorrectionActivity activity;

    public SubmitCorrectionListener(CorrectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidated() {
        String reason = String.valueOf(((TextInputEditText) this.activity.getCachedView(R.id.txt_reason)).getText());
        // Only an empty string fails this test; a reason made only of spaces passes.
        if ((reason.length() == 0)) {
            TextInputLayout text_input_layout_reason = (TextInputLayout) this.activity.getCachedView(R.id.text_input_layout_reason);
            Intrinsics.checkExpressionValueIsNotNull(text_input_layout_reason, "text_input_layout_reason");
            // Returning here leaves the presenter uncalled and shows the error under the reason
            // field.
            text_input_layout_reason.setError("Fill this Reason");
            return;
        }
        CorrectionPresenter presenter = this.activity.getPresenter();
        CorrectionActivity correctionActivity = this.activity;
        // The date is sent unconverted, in MM/dd/yyyy form, as the second argument.
        String date = String.valueOf(((InputEditText) correctionActivity.getCachedView(R.id.txt_date)).getText());
        StringBuilder stringBuilder = new StringBuilder();
        // The date-time argument is the date converted to yyyy-MM-dd, then a space, then the
        // txt_date_correction text, which TimeSetListener fills as HH:mm. A picked time of 08:30
        // therefore ends the string with " 08:30".
        stringBuilder.append(DateUtils.instance.convertDate(String.valueOf(((InputEditText) this.activity.getCachedView(R.id.txt_date)).getText()), "MM/dd/yyyy", "yyyy-MM-dd"));
        stringBuilder.append(" ");
        stringBuilder.append(((InputEditText) this.activity.getCachedView(R.id.txt_date_correction)).getText());
        presenter.submitCorrection(correctionActivity, date, stringBuilder.toString(), String.valueOf(((TextInputEditText) this.activity.getCachedView(R.id.txt_reason)).getText()));
    }
}
