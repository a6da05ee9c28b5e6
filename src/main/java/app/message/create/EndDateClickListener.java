/*
 * Opens a picker for a message's end date once a start date has been entered, then writes the
 * chosen day back to the end-date field and to the presenter. Newer platform levels use a
 * CalendarPickerSheet that is given the start date's time. Older ones use a DatePickerDialog whose
 * minimum is the start date. Both paths read and write the fields as MM/dd/yyyy and hand the
 * presenter a yyyy-MM-dd HH:mm:ss string.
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

public final class EndDateClickListener implements View.OnClickListener {

    /**
     * The screen whose fields and presenter are looked up on every click, held for as long as the
     * listener lives.
     */
    public final CreateMessageActivity activity;

    public EndDateClickListener(CreateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The end date can only be picked once a start date is set
        CharSequence startDateText = ((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText();
        // Null text counts as empty, so a start field that was never filled also leaves the click
        // with no effect.
        boolean startDateEmpty = startDateText == null || startDateText.length() == 0;
        if (!startDateEmpty) {
            if (Build.VERSION.SDK_INT > 22) {
                CalendarPickerSheet datePicker = new CalendarPickerSheet();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The start field is turned back into epoch milliseconds from MM/dd/yyyy, the
                // pattern both start-date paths write, and passed to the sheet.
                Long startTime = DateUtils.instance.parseDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(R.id.txt_start_date)).getText()), "MM/dd/yyyy").getTime();
                String title = activity.getString(R.string.label_end_date);
                CalendarPickerSheet.showPicker$default(datePicker, fragmentManager, title, startTime, null, null, 24);
                // A picked date updates the visible field first, then sends the same instant to
                // the presenter in the longer pattern. Both strings come from the one Calendar
                // passed in.
                datePicker.listener = new CalendarPickerSheet.DateSelectedListener() {
                    @Override
                    public void onDateSelected(Calendar date) {
                        ((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).setText(DateUtils.instance.formatDate(date.getTime(), "MM/dd/yyyy"));
                        CreateMessagePresenter presenter = activity.getPresenter();
                        DateUtils dateUtils = DateUtils.instance;
                        Date time = date.getTime();
                        String formattedDate = dateUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss");
                        presenter.setEndDate(formattedDate);
                    }
                };
            } else {
                // API 22 and below fall back to the platform date picker dialog
                final Calendar cal = Calendar.getInstance();
                // Calendar's standard year, zero-based month and day-of-month fields give today's
                // date as the fallback default.
                int currentYear = cal.get(1);
                int currentMonth = cal.get(2);
                int currentDay = cal.get(5);
                DatePickerDialog.OnDateSetListener dpListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day are overwritten, so the captured Calendar keeps
                        // the time of day from when the picker opened, and that time appears in
                        // the string sent to the presenter.
                        cal.set(1, year);
                        cal.set(2, monthOfYear);
                        cal.set(5, dayOfMonth);
                        ((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).setText(DateUtils.instance.formatDate(cal.getTime(), "MM/dd/yyyy"));
                        CreateMessagePresenter presenter = activity.getPresenter();
                        DateUtils dateUtils = DateUtils.instance;
                        Date time = cal.getTime();
                        String formattedDate = dateUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss");
                        presenter.setEndDate(formattedDate);

                    }
                };
                // When the end field already holds a date, the dialog opens on it; otherwise it
                // opens on today. Each part is reformatted from the MM/dd/yyyy text into its own
                // pattern and parsed as an integer, so the field must hold text in that pattern.
                int yearDefault;
                if (String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).getText()).length() != 0) {
                    yearDefault = Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).getText()), "MM/dd/yyyy", "yyyy"));
                } else {
                    yearDefault = currentYear;
                }

                int monthDefault;
                if (String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).getText()).length() != 0) {
                    // The "M" pattern yields a 1-based month while the dialog wants a 0-based one,
                    // hence the minus one: a month printed as 3 is passed as 2.
                    monthDefault = Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).getText()), "MM/dd/yyyy", "M")) - 1;
                } else {
                    monthDefault = currentMonth;
                }

                int dayDefault;
                if (String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).getText()).length() != 0) {
                    dayDefault = Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_end_date)).getText()), "MM/dd/yyyy", "dd"));
                } else {
                    dayDefault = currentDay;
                }

                DatePickerDialog dpd = new DatePickerDialog(activity, R.style.datepicker, dpListener, yearDefault, monthDefault, dayDefault);
                DatePicker dialogPicker = dpd.getDatePicker();
                // The minimum is the start field's instant, so days before the start cannot be
                // chosen in the dialog.
                dialogPicker.setMinDate(DateUtils.instance.parseDate(String.valueOf(((InputEditText) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.txt_start_date)).getText()), "MM/dd/yyyy").getTime());
                dpd.show();
            }
        }
    }
}
