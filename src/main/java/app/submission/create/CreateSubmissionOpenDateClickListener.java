/*
 * Opens a calendar sheet for the submission date when its view is tapped. The sheet is titled with
 * the date label and starts at the current date. On a pick, the date is written two ways: as
 * yyyy-MM-dd to the activity's unusedText field and from there to the presenter, and as dd MMM
 * yyyy to the txt_date field for display.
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

public final class CreateSubmissionOpenDateClickListener implements View.OnClickListener {
    public final CreateSubmissionActivity activity;

    @Override
    public final void onClick(@Nullable View it) {
        // A new sheet is created on each tap, so each tap gets its own pick handler.
        CalendarPickerSheet pickDate = new CalendarPickerSheet();
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");

        Date currentDate = DateUtils.instance.getCurrentDate();
        Long currentTime = currentDate.getTime();

        String title = this.activity.getString(R.string.label_date);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.label_date)");

        CalendarPickerSheet.showPicker$default(pickDate, supportFragmentManager, title, currentTime, null, null, 24);
        pickDate.listener = new CalendarPickerSheet.DateSelectedListener() {
            @Override
            public void onDateSelected(@NotNull Calendar date) {
                Intrinsics.checkParameterIsNotNull(date, "date");

                // Locale.ENGLISH fixes the month abbreviation, so the displayed text does not
                // follow the device language; month index 2 always prints as Mar.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                String inputData = sdf.format(date.getTime());

                // The activity field is set first and then passed to the presenter, so both hold
                // the same yyyy-MM-dd string, such as 2-digit month and day with a 4-digit year.
                CreateSubmissionOpenDateClickListener.this.activity.unusedText = sdf1.format(date.getTime());

                activity.getPresenter().setSubmissionDate(activity.unusedText);

                InputEditText inputEditText = (InputEditText) CreateSubmissionOpenDateClickListener.this.activity.findViewByIdCached(R.id.txt_date);
                inputEditText.setText(inputData);


            }
        };
    }

    public CreateSubmissionOpenDateClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }
}
