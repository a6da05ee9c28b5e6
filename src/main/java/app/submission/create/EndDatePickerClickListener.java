/*
 * Opens a platform date dialog for the end date, only while the start-date field holds text. The
 * dialog opens at the date already in the end-date field, or at today when that field is empty. It
 * does not allow dates before the start date. A pick updates the Calendar created on this click,
 * shows the date as dd MMM yyyy in the end-date field, and stores it as MM/dd/yyyy on the
 * activity's unusedLabel.
 */
package app.submission.create;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class EndDatePickerClickListener implements View.OnClickListener {
    public final CreateSubmissionActivity activity;

    @Override
    public final void onClick(@Nullable View it) {
        InputEditText editText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);
        CharSequence startText = editText.getText();
        boolean startDateEmpty = startText == null || startText.length() == 0;

        // The end date can only be picked once a start date is set
        if (!startDateEmpty) {
            // This one Calendar supplies today's fields for the fallback and is later overwritten
            // by the pick. The next click creates a fresh one.
            final Calendar calendar = Calendar.getInstance();
            int curr_year = calendar.get(Calendar.YEAR);
            int curr_month = calendar.get(Calendar.MONTH);
            int curr_date = calendar.get(Calendar.DAY_OF_MONTH);
            CreateSubmissionActivity context = this.activity;

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker picker, int pickedYear, int pickedMonth, int pickedDay) {
                    // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The dialog
                    // already gives the month zero-based, as Calendar expects, so no adjustment is
                    // needed.
                    calendar.set(1, pickedYear);
                    calendar.set(2, pickedMonth);
                    calendar.set(5, pickedDay);


                    // No locale is given, so the month abbreviation and the digits follow the
                    // device default locale, unlike the calendar-sheet listeners, which fix the
                    // locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");

                    Intrinsics.checkExpressionValueIsNotNull(calendar, "");
                    String inputData = sdf.format(calendar.getTime());
                    Calendar selectedDate = calendar;
                    Intrinsics.checkExpressionValueIsNotNull(selectedDate, "");

                    EndDatePickerClickListener.this.activity.unusedLabel = sdf1.format(selectedDate.getTime());

                    InputEditText endDateText = (InputEditText) EndDatePickerClickListener.this.activity.findViewByIdCached(R.id.txt_end_date);
                    endDateText.setText(inputData);

                }
            };

            // Year, month and day each come from a separate conversion of the same end-field text.
            // Each falls back to today's value when the field is empty, so the dialog reopens at
            // the last chosen end date.
            int year;
            InputEditText txtEndDate = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);
            boolean yearEmpty = String.valueOf(txtEndDate.getText()).length() == 0;

            if (!yearEmpty) {
                InputEditText yearText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);

                DateUtils dateUtils = DateUtils.instance;
                year = Integer.parseInt(dateUtils.convertDate(String.valueOf(yearText.getText()), "dd MMM yyyy", "yyyy"));
            } else {
                year = curr_year;
            }

            int month;
            InputEditText txtEndDate2 = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);
            boolean monthEmpty = String.valueOf(txtEndDate2.getText()).length() == 0;

            if (!monthEmpty) {
                InputEditText monthText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);

                DateUtils dateUtils = DateUtils.instance;
                // The MM pattern gives a one-based month, and the dialog wants a zero-based one,
                // so a stored 03 opens the dialog at month index 2.
                month = Integer.parseInt(dateUtils.convertDate(String.valueOf(monthText.getText()), "dd MMM yyyy", "MM")) - 1;
            } else {
                month = curr_month;
            }

            int day;
            InputEditText txtEndDate3 = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);
            boolean dayEmpty = String.valueOf(txtEndDate3.getText()).length() == 0;

            if (!dayEmpty) {
                InputEditText dayText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_end_date);

                DateUtils dateUtils = DateUtils.instance;
                day = Integer.parseInt(dateUtils.convertDate(String.valueOf(dayText.getText()), "dd MMM yyyy", "dd"));
            } else {
                day = curr_date;
            }

            // R.style.datepicker themes the dialog, and year, month and day set its first
            // selection.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.datepicker, dateSetListener, year, month, day);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            Intrinsics.checkExpressionValueIsNotNull(datePicker, "");

            DateUtils dateUtils = DateUtils.instance;

            // The start field's text must parse with dd MMM yyyy. Its milliseconds become the
            // picker's minimum, so an end date before the start cannot be chosen.
            Date parseDate = dateUtils.parseDate(String.valueOf(((InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date)).getText()), "dd MMM yyyy");

            datePicker.setMinDate(parseDate.getTime());
            datePickerDialog.show();
        }
    }

    public EndDatePickerClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }
}
