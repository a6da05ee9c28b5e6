/*
 * Opens the activity's calendar picker sheet for the date field. The picker starts on the date
 * already typed there, or on today when the field is empty. The chosen date is written back to the
 * field in MM/dd/yyyy format.
 */
package app.tracing.create.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.calendar.CalendarPickerSheet;
import app.util.DateUtils;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {

    public final CreateTracingActivity activity;

    public DatePickerClickListener(CreateTracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarPickerSheet calendarPickerSheet = activity.calendarPicker;

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

        // The emptiness check uses the field found under the clicked view, while the parse and the
        // write-back both go through the activity's cached lookup.
        InputEditText et_dob = (InputEditText) view.findViewById(R.id.txt_date);
        // 12 is the default-argument mask: the two null arguments take their defaults
        CalendarPickerSheet.showPicker$default(calendarPickerSheet, supportFragmentManager, "Date", null, null,
                String.valueOf(et_dob.getText()).length() == 0
                        ? DateUtils.instance.getCurrentDate().getTime()
                        : DateUtils.instance.parseDate(String.valueOf(((InputEditText) activity.findViewCached(R.id.txt_date)).getText()), "MM/dd/yyyy").getTime(),
                12);

        // The listener is attached after showPicker returns, and each click overwrites it, so only
        // the most recently set listener receives the selection.
        CalendarPickerSheet calendarPickerSheet1 = activity.calendarPicker;
        calendarPickerSheet1.listener = new CalendarPickerSheet.DateSelectedListener() {
            @Override
            public void onDateSelected(Calendar date) {
                ((InputEditText) activity.findViewCached(R.id.txt_date)).setText(DateUtils.instance.formatDate(date.getTime(), "MM/dd/yyyy"));
            }
        };
    }
}
