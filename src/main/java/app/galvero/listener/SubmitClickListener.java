/*
 * Runs after the form validator reports the form valid. If a file was uploaded, it sends the
 * location, date and correction-date texts and an integer id from the launching intent to the
 * presenter. Otherwise it shows a warning that no file was uploaded.
 */
package app.galvero.listener;

import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class SubmitClickListener implements FormValidator.ValidationCallback {

    public final GalveRoActivity activity;

    public SubmitClickListener(GalveRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidated() {
        if (activity.hasFileUpload) {
            // getIntExtra falls back to 0 when the intent carries no such extra, so the presenter
            // then receives id 0.
            activity.getPresenter().submitAttendance(activity,
                    ((InputEditText) activity.findCachedView(R.id.txt_location)).getText(),
                    ((InputEditText) activity.findCachedView(R.id.txt_date)).getText(),
                    ((InputEditText) activity.findCachedView(R.id.txt_date_correction)).getText(),
                    activity.getIntent().getIntExtra("", 0));
        } else {
            activity.showWarningMessage(activity.getString(R.string.label_anda_belum_upload_file));
        }
    }
}
