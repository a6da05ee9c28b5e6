package app.correction;

import android.view.View;

import c1.n.b.a0;

import i1.q.c.i;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.calendar.CalendarPickerSheet;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {
    public final CorrectionActivity activity;

    public DatePickerClickListener(CorrectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarPickerSheet datePickerSheet = this.activity.datePickerSheet;
        if (datePickerSheet != null) {
            a0 fragmentManager = this.activity.r2();
            i.b(fragmentManager, "supportFragmentManager");
            i.b(view, "it");
            // An empty date field opens the picker on today; otherwise the field is parsed as
            // MM/dd/yyyy, which throws if the text does not match.
            long time = (String.valueOf(((InputEditText) view.findViewById(R.id.txt_date)).getText()).length() == 0) ? DateUtils.instance.getCurrentDate().getTime() : DateUtils.instance.parseDate(String.valueOf(((InputEditText) this.activity.getCachedView(R.id.txt_date)).getText()), "MM/dd/yyyy").getTime();
            CalendarPickerSheet.showWithDefaults(datePickerSheet, fragmentManager, "Date", null, null, time, 12);
            CalendarPickerSheet calendarPickerSheet = this.activity.datePickerSheet;
            if (calendarPickerSheet != null) {
                // The selection listener is set after the sheet is shown; a picked date is written
                // back as MM/dd/yyyy.
                calendarPickerSheet.dateSelectedListener = new CalendarPickerSheet.DateSelectedListener() {

                    @Override // app.picker.calendar.CalendarPickerSheet.DateSelectedListener
                    public void onDateSelected(Calendar date) {
                        i.f(date, "date");
                        InputEditText inputEditText = (InputEditText) DatePickerClickListener.this.activity.getCachedView(R.id.txt_date);
                        Date time = date.getTime();
                        i.b(time, "date.time");
                        inputEditText.setText(DateUtils.instance.formatDate(time, "MM/dd/yyyy"));
                    }
                };
                return;
            }
            // A null picker sheet throws through i.l, so the activity must have its sheet injected
            // before this click.
            i.l("calenderBottomSheet");
            throw null;
        }
        i.l("calenderBottomSheet");
        throw null;
    }
}
