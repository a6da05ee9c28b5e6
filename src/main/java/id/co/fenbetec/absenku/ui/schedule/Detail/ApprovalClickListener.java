/*
 * Turns a tap on the approve or reject button into a submitDetail call on the presenter of a
 * ScheduleDetailActivity. The presenter supplies the month (getToken) and the year
 * (getScheduleId), which stay null until a detail load has succeeded.
 */
package id.co.fenbetec.absenku.ui.schedule.Detail;

import android.view.View;

public final class ApprovalClickListener implements View.OnClickListener {

  public final Object activity;
  public final Object employeeId;
  public final int action;

  /**
   * activity must be a ScheduleDetailActivity and employeeId a String, because onClick casts both
   * and throws ClassCastException otherwise.
   */
  public ApprovalClickListener(int i, Object activity, Object employeeId) {
    this.action = i;
    this.activity = activity;
    this.employeeId = employeeId;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      // Action 0 approves with "A" and true, and action 1 rejects with "R" and false. The boolean
      // later decides which button shows the loading spinner.
      case 0:
        ((ScheduleDetailActivity) this.activity).getPresenter().submitDetail("A", ((ScheduleDetailActivity) this.activity).getPresenter().getToken(), ((ScheduleDetailActivity) this.activity).getPresenter
          ().getScheduleId(), true, (String) this.employeeId);
        return;
      case 1:
        ((ScheduleDetailActivity) this.activity).getPresenter().submitDetail( "R", ((ScheduleDetailActivity) this.activity).getPresenter().getToken(), ((ScheduleDetailActivity) this.activity).getPresenter
          ().getScheduleId(), false, (String) this.employeeId);
        return;
    }
    throw null;
  }
}
