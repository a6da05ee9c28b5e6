/*
 * Opens a calendar sheet for the start date. On a pick, it shows the date in the start field as dd
 * MMM yyyy, stores it on the activity's unusedText as MM/dd/yyyy, and empties the end field. The
 * end-date listeners open only while the start field has text and use the start as their starting
 * point or minimum. Clearing the end field keeps an old end date from staying behind a new start.
 */
package app.submission.create;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.picker.calendar.CalendarPickerSheet;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StartDateClickListener implements View.OnClickListener {

    public final CreateSubmissionActivity activity;
    public final CalendarPickerSheet datePicker;

    @Override
    public final void onClick(@Nullable View it) {
        CalendarPickerSheet picker = this.datePicker;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");

        // No title and no starting time are passed, unlike the end-date sheet, which starts at the
        // chosen start date.
        CalendarPickerSheet.showPicker$default(picker, supportFragmentManager, "", null, null, null, 28);
        // Reassigned on every tap, replacing any earlier handler on this sheet.
        this.datePicker.listener = new CalendarPickerSheet.DateSelectedListener() {
            @Override
            public void onDateSelected(@NotNull Calendar date) {

                Intrinsics.checkParameterIsNotNull(date, "date");

                // Locale.ENGLISH keeps the displayed month in English, which matches the dd MMM
                // yyyy text the end-date listeners parse back.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);

                String inputData = sdf.format(date.getTime());

                StartDateClickListener.this.activity.unusedText = sdf1.format(date.getTime());

                InputEditText inputEditText = (InputEditText) StartDateClickListener.this.activity.findViewByIdCached(R.id.txt_start_date);
                inputEditText.setText(inputData);

                inputEditText = (InputEditText) StartDateClickListener.this.activity.findViewByIdCached(R.id.txt_end_date);
                inputEditText.setText("");
            }
        };
    }

    public StartDateClickListener(CreateSubmissionActivity activity, CalendarPickerSheet datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }
}
