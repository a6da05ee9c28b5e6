/*
 * Opens a picker for a message's start date. On selection it writes the date to the start field as
 * MM/dd/yyyy, passes the presenter a yyyy-MM-dd HH:mm:ss string and empties the end field. Newer
 * platform levels show a CalendarPickerSheet that starts at the current date. Older ones show a
 * DatePickerDialog that opens on the current field value or today and blocks days before today.
 * Clearing the end date stops it from staying earlier than a newly chosen start, since the end
 * dialog uses the start as its minimum.
 */
package app.message.create;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;

import app.picker.calendar.CalendarPickerSheet;
import app.util.DateUtils;

import androidx.fragment.app.FragmentManager;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.Calendar;
import java.util.Date;

public final class StartDateClickListener implements View.OnClickListener {

    public final CreateMessageActivity activity;

    public StartDateClickListener(CreateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
         // Unlike the end-date listener, this one needs no field filled first; any click opens a
         // picker.
         if (Build.VERSION.SDK_INT > 22) {
             CalendarPickerSheet datePicker = new CalendarPickerSheet();
              FragmentManager fragmentManager = activity.getSupportFragmentManager();
              // The sheet is given the current time from DateUtils rather than the field's
              // existing value.
              Long currentTime = DateUtils.instance.getCurrentDate().getTime();
              String title = activity.getString(R.string.label_start_date);
              CalendarPickerSheet.showPicker$default(datePicker, fragmentManager, title, currentTime, null, null, 24);
              // The end field is emptied before the new start is written, so a stale end date
              // never sits beside the new start.
              datePicker.listener = new CalendarPickerSheet.DateSelectedListener() {
                  @Override
                  public void onDateSelected(Calendar date) {
                      ((InputEditText)activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).setText("");
                      ((InputEditText)activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).setText(DateUtils.instance.formatDate(date.getTime(), "MM/dd/yyyy"));
                      CreateMessagePresenter presenter = activity.getPresenter();
                      DateUtils dateUtils = DateUtils.instance;
                      Date time = date.getTime();
                      String formattedDate = dateUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss");
                      presenter.showStartDate(formattedDate);
                  }
                  
              };
        } else {
            // API 22 and below fall back to the platform date picker dialog
            final Calendar cal = Calendar.getInstance();
            // Today's year, month and day, read from Calendar's standard fields, are the defaults
            // when the start field is empty.
            int currentYear = cal.get(1);
            int currentMonth = cal.get(2);
            int currentDay = cal.get(5);
            DatePickerDialog.OnDateSetListener dpListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                    // The captured Calendar keeps the time of day from when the picker opened;
                    // only the date fields change, so that time goes along in the presenter
                    // string.
                    cal.set(1, year);
                    cal.set(2, monthOfYear);
                    cal.set(5, dayOfMonth);
                    ((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).setText(DateUtils.instance.formatDate(cal.getTime(), "MM/dd/yyyy"));
                    CreateMessagePresenter presenter = activity.getPresenter();
                    DateUtils dateUtils = DateUtils.instance;
                    Date time = cal.getTime();
                    String formattedDate = dateUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss");
                    presenter.showStartDate(formattedDate);
                    ((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).setText("");
                }
            };
            // An existing MM/dd/yyyy start value reopens the dialog on that day, split into year,
            // month and day by reformatting each part and parsing it with parseInt.
            int yearDefault;
            if (String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText()).length() != 0) {
                yearDefault = Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText()), "MM/dd/yyyy", "yyyy"));
            } else {
                yearDefault = currentYear;
            }
            int monthDefault;
            if (String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText()).length() != 0) {
                // Subtracting one turns the 1-based "M" value into the dialog's 0-based month; for
                // example, 12 becomes 11.
                monthDefault = Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText()), "MM/dd/yyyy", "M")) - 1;
            } else {
                monthDefault = currentMonth;
            }

            int dayDefault;
            if (String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText()).length() != 0) {
                dayDefault = Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText()), "MM/dd/yyyy", "dd"));
            } else {
                dayDefault = currentDay;
            }

            DatePickerDialog dpd = new DatePickerDialog(activity, R.style.datepicker, dpListener, yearDefault, monthDefault, dayDefault);
            DatePicker dialogPicker = dpd.getDatePicker();
            // The minimum is the current date, so a start date in the past cannot be picked on
            // this path.
            dialogPicker.setMinDate(DateUtils.instance.getCurrentDate().getTime());
            dpd.show();
        }

    }
}
