/*
 * Handles a dialog button by opening MasterActivity with a fixed set of intent flags and then
 * finishing the create-submission activity.
 */
package app.submission.create;

import android.content.DialogInterface;
import android.content.Intent;

import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;

/**
 * Listener dialog yang membuka {@link MasterActivity} lalu menutup
 * {@link CreateSubmissionActivity}.
 */
public final class ReturnToMasterClickListener implements DialogInterface.OnClickListener {
    /** Referensi ke {@link CreateSubmissionActivity}*/
    public final CreateSubmissionActivity activity;

    public ReturnToMasterClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(
                new Intent(activity, MasterActivity.class)
                        .addFlags(335544320)
        );
        // Finishing after startActivity removes this form activity, so the master screen does not
        // sit on top of a leftover form.
        activity.finish();
    }
}
