/*
 * Click listener on the team report screen that opens CreateTeamReportActivity in CREATE mode,
 * with no existing report and the create-report label string.
 */
package app.teamreport;

import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.teamreport.TeamReportActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;

import app.util.CrudAction;

public final class CreateReportClickListener implements View.OnClickListener {
  public final TeamReportActivity activity;

  public CreateReportClickListener(TeamReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The null fills the report slot; the UPDATE path in TeamReportItemCallback passes the tapped
    // report there instead.
    activity.startActivity(CreateTeamReportActivity.Companion.newInstance(activity, CrudAction.CREATE,
        null,
            activity.getString(R.string.label_create_report)));
  }
}
