/*
 * Click listener bound to OvertimeActivity. It starts CreateSubmissionActivity through the
 * companion's createIntent, passing the activity, false and the localized overtime label.
 */
package overtime;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;

public final class OvertimeAddClickListener implements View.OnClickListener {
  public final OvertimeActivity activity;

  public OvertimeAddClickListener(OvertimeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The activity is viewed as a plain Activity, so one reference serves getString, createIntent
    // and startActivity.
    Activity activity = this.activity;
    CreateSubmissionActivity.Companion companion = CreateSubmissionActivity.Companion;
    String label_overtime = activity.getString(R.string.label_overtime);
    // getString is a platform call, so its result is null-checked before reaching createIntent; a
    // null throws naming the expression.
    Intrinsics.checkExpressionValueIsNotNull(label_overtime, "getString(R.string.label_overtime)");
    activity.startActivity(companion.createIntent(activity, false, label_overtime));
  }
}
