package unnamed;

import android.view.View;

import id.co.fenbetec.absenku.ui.sppd.report.ReportSppdActivity;

/**
 * The report screen's actions (ReportSppdActivity): 0 is the menu icon, which opens the report the
 * server made; 1 is the submit button, which sends the report once its fields pass the validator.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int index;
    public final ReportSppdActivity activity;

    public ReportClickListener(int index, ReportSppdActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 0 acts as submit.
        if (index == 0) {
            activity.presenter.loadReportFile();
        } else {
            // The report is sent only when the validator passes its fields.
            activity.validatorUtils.validate();
        }
    }
}
