/*
 * Opens the calendar picker sheet for the team report date, capped at today. Once a day is picked,
 * it fills the date field and passes the same day to the presenter in a second format.
 */
package app.teamreport.create;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.picker.calendar.CalendarPickerSheet;

import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class StartDateClickListener implements View.OnClickListener {
  public final CreateTeamReportActivity activity;

  @Override public final void onClick(View v) {
    CalendarPickerSheet calendarSheet = activity.calendarBottomSheet;
    // The activity's calendar sheet must be set before any click; while it is still null this
    // throws instead of going on.
    if (calendarSheet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("calenderBottomSheet");
    }

    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    // The picker opens at the current date, its latest day.
    Long currentTime = DateUtils.instance.getCurrentDate().getTime();
    // The sheet's title comes from the start date label resource.
    String title = activity.getString(R.string.label_start_date);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.label_start_date)");
    // mask 20: no minimum date and no selected date
    CalendarPickerSheet.showPicker$default(calendarSheet, fragmentManager, title, null, currentTime, null, 20);
    // The field is read and checked again, so the listener below is set on whichever sheet the
    // activity holds at this point.
    calendarSheet = activity.calendarBottomSheet;
    if (calendarSheet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("calenderBottomSheet");
    }
    // This is assigned after showPicker returns, and each click assigns a new one, so a pick
    // answers only the most recent click.
    calendarSheet.listener = new CalendarPickerSheet.DateSelectedListener() {
      @Override public void onDateSelected(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        ((InputEditText)activity._$_findCachedViewById(R.id.txt_date)).setText(DateUtils.instance.formatDate(calendar.getTime(), "MMM dd, yyyy"));
        // The field gets the readable MMM dd, yyyy form, while the presenter gets yyyy-MM-dd. A
        // change to either pattern must respect what the field and the presenter each expect.
        activity.getPresenter().setReportDate(DateUtils.instance.formatDate(calendar.getTime(), "yyyy-MM-dd"));
      }
    };
  }

  public StartDateClickListener(CreateTeamReportActivity activity) {
    this.activity = activity;
  }
}
