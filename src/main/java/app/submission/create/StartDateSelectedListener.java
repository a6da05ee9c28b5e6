/*
 * Handles a pick from a time picker sheet. It writes the chosen time into the start field in HH:mm
 * form and clears the end field. SubmitClickListener later reads this HH:mm text on the overtime
 * and upload paths.
 */
package app.submission.create;

import app.timepicker.TimePickerSheet;
import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StartDateSelectedListener implements TimePickerSheet.OnDateSelectedListener {

    public final CreateSubmissionActivity activity;

    @Override
    public void onDateSelected(@NotNull Calendar date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        InputEditText inputEditText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);
        DateUtils dateUtils = DateUtils.instance;
        Date time = date.getTime();
        Intrinsics.checkExpressionValueIsNotNull(time, "date.time");
        inputEditText.setText(dateUtils.formatDate(time, "HH:mm"));
        inputEditText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);
        // Clearing the end field drops any end time chosen against the previous start.
        inputEditText.setText("");
    }

    public StartDateSelectedListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }
}
