package id.co.fenbetec.absenku.ui.schedule;

import android.view.View;

/**
 * Approve (0) and reject (1) buttons of the schedule screen: both send the loaded month and year
 * to the presenter; the flag tells the presenter which button shows the loading state. The submit
 * value is A (approve) or R (reject), as in ui.schedule.Detail.ApprovalClickListener.
 */
public final class ApprovalClickListener implements View.OnClickListener {

  public final ScheduleActivity activity;
  public final int action;

  public ApprovalClickListener(int action, ScheduleActivity activity) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Only actions 0 and 1 are handled. Approve passes true as the last argument and reject passes
    // false, which tells the presenter which button shows loading.
    switch (this.action) {
      case 0:
        activity.presenter.addSchedule("A", activity.presenter.getToken(), activity.presenter.getScheduleId(), true);
        return;
      case 1:
        activity.presenter.addSchedule("R", activity.presenter.getToken(), activity.presenter.getScheduleId(), false);
        return;
    }
    throw null;
  }
}
