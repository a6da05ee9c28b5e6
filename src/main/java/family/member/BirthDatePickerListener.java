/*
 * Shows a date dialog when its view is clicked and writes the chosen day into the activity's
 * birth-date input. The dialog opens on today and cannot go past the current date that DateUtils
 * supplies, so a future birth date cannot be picked. The chosen year, month and day overwrite one
 * shared Calendar, which is then formatted with English month names.
 */
package family.member;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BirthDatePickerListener implements View.OnClickListener {
    /**
     * Owning screen; it is the dialog's context and the place where the target input is looked up.
     */
    public final AddFamilyMemberActivity activity;

    @Override
    public final void onClick(View view) {
        // A new Calendar is made on each click, so the dialog always opens on the current date
        // rather than on an earlier choice.
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog dpd = new DatePickerDialog(activity, R.style.datepicker,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int monthOfYear,
                                                int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // monthOfYear is zero-based, as Calendar.MONTH is, so it is stored as is;
                        // January arrives as 0.
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String formatDate = "dd MMM yyyy";
                        // Example: 5 March 1990 gives "05 Mar 1990"; the fixed ENGLISH locale
                        // keeps the month abbreviation the same whatever the device language.
                        SimpleDateFormat sdf = new SimpleDateFormat(formatDate, Locale.ENGLISH);
                        ((InputEditText) activity.findViewCached(R.id.txt_birth_date))
                                .setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dpd.getDatePicker();
        // Upper bound in epoch milliseconds; days after it are disabled in the picker.
        datePicker.setMaxDate(DateUtils.instance.getCurrentDate().getTime());
        dpd.show();
    }

    public BirthDatePickerListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }
}
