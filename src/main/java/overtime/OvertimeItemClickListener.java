/*
 * Item-action listener for the overtime list. When the action mode is 1 it opens
 * DetailOvertimeActivity for the chosen submission's id; every other mode is ignored.
 */
package overtime;

import android.app.Activity;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;

import app.common.adapter.OnItemActionListener;

public final class OvertimeItemClickListener implements OnItemActionListener {
  public final OvertimeActivity activity;

  public OvertimeItemClickListener(OvertimeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemAction(int position, Object item, int mode, View view, String id, boolean state) {
    // The cast has no type check, so a non-SubmissionDto item throws ClassCastException. A null
    // item passes the cast and leads to a null submission id being passed on.
    SubmissionDto submissionDto = (SubmissionDto) item;
    if (mode == 1) {
      Activity activity = this.activity;
      activity.startActivity(DetailOvertimeActivity.IntentBuilder.createIntent$default(DetailOvertimeActivity.Companion, activity,
          submissionDto != null ? submissionDto.getIdSubmission() : null, false, false, 12));
    }
  }
}
