/*
 * Handles a date chosen in the platform DatePickerDialog for a receipt-date field. It writes the
 * chosen year, month and day into the shared Calendar and shows that date in the row's input.
 */
package reimburse.create;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final ReimburseItemClickListener owner;
    public final Calendar calendar;
    public final InputEditText dateInput;

    public DatePickerListener(ReimburseItemClickListener owner, Calendar calendar, InputEditText dateInput) {
        this.owner = owner;
        this.calendar = calendar;
        this.dateInput = dateInput;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The constants are Calendar.YEAR (1), MONTH (2) and DAY_OF_MONTH (5). The month from
        // DatePicker is already zero-based, so it is stored as received.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        // Display format: two-digit day, English short month name and four-digit year.
        // Locale.ENGLISH keeps the month names the same on every device language. This is the
        // format that ReimburseItemClickListener parses back to seed the dialog.
        SimpleDateFormat dtGroup = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Calendar calendar = this.calendar;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "");
        String dateDtGroup = dtGroup.format(calendar.getTime());
        CreateReimburseActivity createReimburseActivity = owner.activity;
        Calendar calendar2 = this.calendar;
        Intrinsics.checkExpressionValueIsNotNull(calendar2, "");
        fromDateFormat.format(calendar2.getTime());
        Objects.requireNonNull(createReimburseActivity);
        dateInput.setText(dateDtGroup);
    }
}
