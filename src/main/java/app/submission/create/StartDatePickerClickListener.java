/*
 * Opens a platform date dialog for the start date. The dialog starts at the date already in the
 * start field, or at today when the field is empty. A pick overwrites the Calendar created on this
 * click, shows the date as dd MMM yyyy in the start field, stores it as MM/dd/yyyy on the
 * activity's unusedText, and clears the end field. Unlike the end-date dialog, this one sets no
 * minimum date.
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

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class StartDatePickerClickListener implements View.OnClickListener {
    public final CreateSubmissionActivity activity;

    @Override
    public final void onClick(@Nullable View it) {
        final Calendar calendar = Calendar.getInstance();
        final int curr_year = calendar.get(Calendar.YEAR);
        int curr_month = calendar.get(Calendar.MONTH);
        int curr_date = calendar.get(Calendar.DAY_OF_MONTH);
        CreateSubmissionActivity context = this.activity;
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int pickedYear, int pickedMonth, int pickedDay) {
                // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The dialog's month is
                // already zero-based.
                calendar.set(1, pickedYear);
                calendar.set(2, pickedMonth);
                calendar.set(5, pickedDay);

                // Both formats use the device default locale, so the displayed month abbreviation
                // follows the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");

                Intrinsics.checkExpressionValueIsNotNull(calendar, "");

                String inputData = sdf.format(calendar.getTime());

                Calendar selectedDate = calendar;
                Intrinsics.checkExpressionValueIsNotNull(selectedDate, "");
                StartDatePickerClickListener.this.activity.unusedText = sdf1.format(selectedDate.getTime());
                InputEditText editText = (InputEditText) StartDatePickerClickListener.this.activity.findViewByIdCached(R.id.txt_start_date);
                editText.setText(inputData);

                // The end field is emptied so an end date chosen for the old start cannot remain.
                // EndDatePickerClickListener then opens at today, with the new start as its
                // minimum.
                editText = (InputEditText) StartDatePickerClickListener.this.activity.findViewByIdCached(R.id.txt_end_date);
                editText.setText("");
            }
        };

        InputEditText editText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);
        // String.valueOf turns a null text into the string null, so only empty non-null text
        // counts as empty here.
        boolean startDateEmpty = String.valueOf(editText.getText()).length() == 0;

        int year;
        if (!startDateEmpty) {
            InputEditText yearText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);

            DateUtils dateUtils = DateUtils.instance;
            year = Integer.parseInt(dateUtils.convertDate(String.valueOf(yearText.getText()), "dd MMM yyyy", "yyyy"));
        } else {
            year = curr_year;
        }

        int month;
        if (!startDateEmpty) {
            InputEditText monthText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);

            DateUtils dateUtils = DateUtils.instance;
            // The MM pattern gives a one-based month, so the -1 turns 03 into the dialog's
            // zero-based index 2.
            month = Integer.parseInt(dateUtils.convertDate(String.valueOf(monthText.getText()), "dd MMM yyyy", "MM")) - 1;
        } else {
            month = curr_month;
        }
        int day;
        if (!startDateEmpty) {
            InputEditText dayText = (InputEditText) this.activity.findViewByIdCached(R.id.txt_start_date);
            DateUtils dateUtils = DateUtils.instance;
            day = Integer.parseInt(dateUtils.convertDate(String.valueOf(dayText.getText()), "dd MMM yyyy", "dd"));
        } else {
            day = curr_date;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.datepicker, dateSetListener, year, month, day);
        datePickerDialog.show();
    }

    public StartDatePickerClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }
}
