/*
 * Opens a date picker for the kid birth date field in the family bottom sheet and writes the
 * chosen day back as "yyyy-MM-dd". The picker starts on the date already in the field: its text is
 * re-rendered with the patterns "yyyy", "M" and "dd", and each result is read with
 * Integer.parseInt. If any of those results is not a plain integer, parseInt throws and no dialog
 * opens. For example, "2020-03-15" starts the picker at 2020, month 3 − 1 = 2, day 15.
 */
package app.editfamily.listener;

import android.app.DatePickerDialog;
import android.view.View;

import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BirthDatePickerListener implements View.OnClickListener {
    public final EditFamilyDataActivity activity;

    public BirthDatePickerListener(EditFamilyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The month arrives zero-based and Calendar.MONTH is zero-based too, so it is passed
        // through unchanged. Picking 15 March 2020 gives month 2, and the field becomes
        // "2020-03-15".
        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // The fixed locale keeps the written text the same whatever the device language is.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date)
                    .setText(simpleDateFormat.format(calendar.getTime()));
        };
        // The picker takes a zero-based month, the "M" pattern gives 1..12
        DatePickerDialog dpd = new DatePickerDialog(
                activity, R.style.datepicker, date,
                Integer.parseInt(DateUtils.instance.convertDate(
                        String.valueOf(activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date)
                                .getText()), "yyyy-MM-dd", "yyyy")),
                Integer.parseInt(DateUtils.instance.convertDate(
                        String.valueOf(activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date)
                                .getText()), "yyyy-MM-dd", "M")) - 1,
                Integer.parseInt(DateUtils.instance.convertDate(
                        String.valueOf(activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date)
                                .getText()), "yyyy-MM-dd", "dd"))
        );
        // Caps the picker at the moment DateUtils reports as now, so a future day cannot be
        // chosen.
        dpd.getDatePicker().setMaxDate(DateUtils.instance.getCurrentDate().getTime());
        dpd.show();
    }
}
