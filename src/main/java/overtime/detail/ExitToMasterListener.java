/*
 * Dialog button handler that leaves the overtime detail and returns the user to the master screen.
 */
package overtime.detail;

import android.content.DialogInterface;
import android.content.Intent;

import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;

public final class ExitToMasterListener implements DialogInterface.OnClickListener {
    public final DetailOvertimeActivity activity;

    public ExitToMasterListener(DetailOvertimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // CLEAR_TOP removes activities above an existing MasterActivity in the task, so back does
        // not lead to this detail again.
        activity.startActivity(new Intent(activity, MasterActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishes this screen even when it was not above the master screen.
        activity.finish();
    }
}
