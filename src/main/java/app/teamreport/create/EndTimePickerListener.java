/*
 * Writes the time chosen in a time picker sheet into the end time field of the team report screen,
 * formatted as HH:mm.
 */
package app.teamreport.create;

import app.timepicker.TimePickerSheet;

import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class EndTimePickerListener implements TimePickerSheet.OnDateSelectedListener {
  public final CreateTeamReportActivity activity;

  @Override public void onDateSelected(Calendar calendar) {
    // The picked Calendar is null-checked before formatting. A quarter past nine in the morning
    // shows as 09:15, and mid-afternoon as 15:00, because HH is the 24-hour clock.
    Intrinsics.checkNotNullParameter(calendar, "date");
    ((InputEditText) activity._$_findCachedViewById(R.id.txt_end_time)).setText(DateUtils.instance.formatDate(calendar.getTime(), "HH:mm"));
  }

  public EndTimePickerListener(CreateTeamReportActivity activity) {
    this.activity = activity;
  }
}
