/*
 * Opens the submission detail screen when a submission row reports action 1, which
 * SubmissionClickListener sends on a tap. Any other action id does nothing.
 */
package submission;

import android.app.Activity;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.submission.SubmissionActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;

import app.common.adapter.OnItemActionListener;

public final class SubmissionItemListener implements OnItemActionListener {
    public final SubmissionActivity activity;

    public SubmissionItemListener(SubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object target, int actionId, View itemView, String json, boolean completed) {
        SubmissionDto item = (SubmissionDto) target;
        if (actionId == 1) {
            Activity it = activity;
            DetailSubmissionActivity.Companion companion = DetailSubmissionActivity.companion;
            // Passes the submission's id, or null when the item is null, to createIntent$default
            // with the remaining arguments as given. The screen is started from the stored
            // SubmissionActivity.
            it.startActivity(DetailSubmissionActivity.Companion.createIntent$default(companion, it, (item != null) ?
                    item.getIdSubmission() : null, false, false, 12));
        }
    }
}
