/*
 * Handles a date chosen in CalendarPickerSheet for a receipt-date field. It shows that date in the
 * row's input in the same display format as DatePickerListener.
 */
package reimburse.create;

import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.calendar.CalendarPickerSheet;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class ReimburseDateListener implements CalendarPickerSheet.DateSelectedListener {
    public final ReimburseItemClickListener owner;
    public final InputEditText dateInput;

    public ReimburseDateListener(ReimburseItemClickListener owner, InputEditText dateInput) {
        this.owner = owner;
        this.dateInput = dateInput;
    }

    @Override
    public void onDateSelected(Calendar date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        // Uses the same English "dd MMM yyyy" pattern that ReimburseItemClickListener later
        // parses, so the two must stay in step.
        SimpleDateFormat dtGroup = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String dateDtGroup = dtGroup.format(date.getTime());
        CreateReimburseActivity createReimburseActivity = owner.activity;
        fromDateFormat.format(date.getTime());
        Objects.requireNonNull(createReimburseActivity);
        dateInput.setText(dateDtGroup);
    }
}
