/*
 * Opens a calendar sheet for the end date, but only while the start-date field holds text. The
 * sheet starts at the start date, which is parsed back from its dd MMM yyyy display text. Each tap
 * sets a new pick handler. A picked date is shown in the end-date field as dd MMM yyyy and stored
 * on the activity's unusedLabel as MM/dd/yyyy.
 */
package app.submission.create;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.picker.calendar.CalendarPickerSheet;
import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EndDateClickListener implements View.OnClickListener {

    public final CreateSubmissionActivity activity;
    public final CalendarPickerSheet datePicker;

    @Override
    public final void onClick(@Nullable View it) {

        InputEditText inputEditText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);
        CharSequence txt = inputEditText.getText();
        boolean startDateFilled = txt != null && txt.length() != 0;

        // The end date can only be picked once a start date is set
        if (startDateFilled) {
            CalendarPickerSheet picker = this.datePicker;
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            InputEditText startDateText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);

            // The start field must hold dd MMM yyyy text, the form StartDateClickListener writes
            // there, or the parse cannot yield the start date.
            Date startDate = DateUtils.instance.parseDate(String.valueOf(startDateText.getText()), "dd MMM yyyy");
            // The title is empty. The start date's milliseconds go in the same position where the
            // single-date listener passes the current time.
            CalendarPickerSheet.showPicker$default(picker, supportFragmentManager, "", startDate.getTime(), null, null, 24);
            // Assigning here replaces any handler this sheet held before, so a pick reaches only
            // the newest one.
            this.datePicker.listener = new CalendarPickerSheet.DateSelectedListener() {
                @Override
                public void onDateSelected(@NotNull Calendar date) {
                    Intrinsics.checkParameterIsNotNull(date, "date");

                    // Locale.US fixes the month abbreviation, so month index 2 shows as Mar
                    // whatever the device language.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

                    String inputData = sdf.format(date.getTime());

                    EndDateClickListener.this.activity.unusedLabel = sdf1.format(date.getTime());

                    InputEditText inputEditText = (InputEditText) EndDateClickListener.this.activity.findViewByIdCached(R.id.txt_end_date);
                    inputEditText.setText(inputData);
                }
            };
        }
    }

    public EndDateClickListener(CreateSubmissionActivity activity, CalendarPickerSheet datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }
}
