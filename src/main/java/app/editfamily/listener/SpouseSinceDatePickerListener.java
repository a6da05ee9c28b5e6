/*
 * Opens a date picker for the spouse "since" field in the family bottom sheet and writes the
 * chosen day back as "yyyy-MM-dd". The picker starts on the field's current date: its text is
 * re-rendered with "yyyy", "M" and "dd", and each result is parsed with Integer.parseInt. If a
 * result is not a plain integer, parseInt throws and no dialog appears. For example, "2015-11-20"
 * opens the picker at 2015, month 11 − 1 = 10, day 20.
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

public final class SpouseSinceDatePickerListener implements View.OnClickListener {
    public final EditFamilyDataActivity activity;

    public SpouseSinceDatePickerListener(EditFamilyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The zero-based month from the picker goes straight into Calendar.MONTH. Choosing 20
        // November 2015 gives month 10, and the field becomes "2015-11-20".
        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // The fixed locale keeps the written text the same whatever the device language is.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_since_spouse)
                    .setText(simpleDateFormat.format(calendar.getTime()));
        };
        // The picker takes a zero-based month, the "M" pattern gives 1..12
        DatePickerDialog dpd = new DatePickerDialog(
                activity, R.style.datepicker, date,
                Integer.parseInt(DateUtils.instance.convertDate(
                        String.valueOf(activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_since_spouse)
                                .getText()), "yyyy-MM-dd", "yyyy")),
                Integer.parseInt(DateUtils.instance.convertDate(
                        String.valueOf(activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_since_spouse)
                                .getText()), "yyyy-MM-dd", "M")) - 1,
                Integer.parseInt(DateUtils.instance.convertDate(
                        String.valueOf(activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_since_spouse)
                                .getText()), "yyyy-MM-dd", "dd"))
        );
        // Caps the picker at the moment DateUtils reports as now, so a since date in the future
        // cannot be chosen.
        dpd.getDatePicker().setMaxDate(DateUtils.instance.getCurrentDate().getTime());
        dpd.show();
    }
}
