/*
 * Writes the time chosen in a time picker sheet into the start time field as HH:mm, and clears the
 * end time field first.
 */
package app.teamreport.create;

import app.timepicker.TimePickerSheet;

import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class StartTimePickerListener implements TimePickerSheet.OnDateSelectedListener {
  public final CreateTeamReportActivity activity;

  @Override public void onDateSelected(Calendar calendar) {
    // Clearing the end time on every new start time means an end time chosen for an earlier start
    // never stays. The user has to pick the end again after changing the start.
    Intrinsics.checkNotNullParameter(calendar, "date");
    ((InputEditText) activity._$_findCachedViewById(R.id.txt_end_time)).setText("");
    ((InputEditText) activity._$_findCachedViewById(R.id.txt_start_time)).setText(DateUtils.instance.formatDate(calendar.getTime(), "HH:mm"));
  }

  public StartTimePickerListener(CreateTeamReportActivity activity) {
    this.activity = activity;
  }
}
