/*
 * Handles a click on the date field by opening a calendar sheet titled with the date label and
 * starting at the current date. When a date is picked, the activity's submissionDate is set in
 * yyyy-MM-dd form and passed to the presenter. The date field then shows the dd MMM yyyy form. The
 * member adapter and the selectedMembers list are both cleared, so no members stay selected from
 * the previous date.
 */
package app.submission.create;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.picker.calendar.CalendarPickerSheet;
import app.util.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Listener untuk menampilkan bottom sheet date picker dialog
 */
public final class DatePickerClickListener implements View.OnClickListener {
    /** Referensi ke {@link CreateSubmissionActivity}*/
    public final CreateSubmissionActivity activity;

    /** Constructor untuk set referensi activity */
    public DatePickerClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds its own sheet instead of using an injected one, so each click also
        // registers its own listener below.
        CalendarPickerSheet datePickerDialog = new CalendarPickerSheet();
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        Long currentTime = DateUtils.instance.getCurrentDate().getTime();
        String title = this.activity.getString(R.string.label_date);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.label_date)");
        CalendarPickerSheet.showPicker$default(datePickerDialog, supportFragmentManager, title,
                currentTime, null, null, 24);
        datePickerDialog.listener = new CalendarPickerSheet.DateSelectedListener() {
            /** Listener ketika satu tanggal dipilih */
            @Override
            public void onDateSelected(Calendar date) {
                Intrinsics.checkParameterIsNotNull(date, "date");

                // With the English locale the month abbreviation stays in English whatever the
                // device language. The stored yyyy-MM-dd form is numeric and uses the default
                // locale.
                SimpleDateFormat format_1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                SimpleDateFormat format_2 = new SimpleDateFormat("yyyy-MM-dd");

                String formatedDate_1 = format_1.format(date.getTime());

                // The presenter receives this numeric form. The readable form goes only to the
                // text field.
                activity.submissionDate =
                        format_2.format(date.getTime());

                activity.getPresenter()
                        .setSubmissionDate(activity.submissionDate);

                ((InputEditText) activity.findViewByIdCached(R.id.txt_date))
                        .setText(formatedDate_1);
                // The adapter and selectedMembers are cleared together. Clearing only one would
                // leave the shown rows and the list out of step.
                activity.getAdapterMember().clearItems();
                activity.selectedMembers.clear();
            }
        };
    }
}
