/*
 * Shows a date dialog when its view is clicked and fills the spouse birth-date input with the
 * chosen day. The dialog opens on today and is limited to the current date from DateUtils, so a
 * future date cannot be chosen. One Calendar holds the start date and then takes the selection,
 * which is formatted with English month names.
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

public final class SpouseBirthDatePickerListener implements View.OnClickListener {
    /**
     * Screen that hosts the dialog and owns the spouse birth-date input.
     */
    public final AddFamilyMemberActivity activity;

    @Override
    public final void onClick(View view) {
        // Made fresh on each click, so the dialog never keeps an earlier selection and always
        // starts on now.
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog dpd = new DatePickerDialog(activity, R.style.datepicker,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public final void onDateSet(DatePicker view, int year, int monthOfYear,
                                                int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // Calendar.MONTH is zero-based like monthOfYear, so no offset is needed;
                        // December arrives as 11.
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String formatDate = "dd MMM yyyy";
                        // Example: 21 November 1985 gives "21 Nov 1985"; the ENGLISH locale fixes
                        // the month text whatever the device language.
                        SimpleDateFormat sdf = new SimpleDateFormat(formatDate, Locale.ENGLISH);

                        ((InputEditText) activity.findViewCached(R.id.txt_birth_date_spouse))
                                .setText(sdf.format(calendar.getTime()));

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dpd.getDatePicker();
        // Maximum selectable moment in epoch milliseconds; later days are greyed out.
        datePicker.setMaxDate(DateUtils.instance.getCurrentDate().getTime());
        dpd.show();
    }

    public SpouseBirthDatePickerListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }
}
