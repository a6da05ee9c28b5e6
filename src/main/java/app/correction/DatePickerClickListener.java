/*
 * Opens the calendar bottom sheet when the date field is tapped and writes the chosen date back
 * into txt_date as MM/dd/yyyy. The picker starts from the field's current text, or from the
 * current date when the field is empty.
 */
package app.correction;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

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
        // datePickerSheet is read from the activity on every click. A null sheet falls through to
        // the exception at the end.
        CalendarPickerSheet datePickerSheet = this.activity.datePickerSheet;
        if (datePickerSheet != null) {
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            // The emptiness test looks up txt_date inside the clicked view. When the listener is
            // set on that field itself, this finds the field, because findViewById also matches a
            // view's own id. The text is parsed with the same MM/dd/yyyy pattern the callback
            // writes.
            long time = (String.valueOf(((InputEditText) view.findViewById(R.id.txt_date)).getText()).length() == 0) ? DateUtils.instance.getCurrentDate().getTime() : DateUtils.instance.parseDate(String.valueOf(((InputEditText) this.activity.getCachedView(R.id.txt_date)).getText()), "MM/dd/yyyy").getTime();
            CalendarPickerSheet.showPicker$default(datePickerSheet, fragmentManager, "Date", null, null, time, 12);
            CalendarPickerSheet calendarPickerSheet = this.activity.datePickerSheet;
            if (calendarPickerSheet != null) {
                // A new listener replaces the previous one on every click, so only the latest one
                // is active.
                calendarPickerSheet.listener = new CalendarPickerSheet.DateSelectedListener() {

                    @Override // app.picker.calendar.CalendarPickerSheet.DateSelectedListener
                    public void onDateSelected(Calendar date) {
                        Intrinsics.checkParameterIsNotNull(date, "date");
                        InputEditText inputEditText = (InputEditText) DatePickerClickListener.this.activity.getCachedView(R.id.txt_date);
                        Date time = date.getTime();
                        Intrinsics.checkExpressionValueIsNotNull(time, "date.time");
                        inputEditText.setText(DateUtils.instance.formatDate(time, "MM/dd/yyyy"));
                    }
                };
                return;
            }
            // Both throw sites report the property name "calenderBottomSheet". The throw null
            // after each never runs, because the call before it always throws.
            Intrinsics.throwUninitializedPropertyAccessException("calenderBottomSheet");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("calenderBottomSheet");
        throw null;
    }
}
