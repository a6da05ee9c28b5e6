/*
 * Shows a date dialog when its view is clicked and puts the chosen day into the spouse "since"
 * input. The dialog opens on today and is capped at the current date from DateUtils, so only past
 * or present days can be chosen. A single Calendar serves as the initial date and then takes the
 * picked values before it is formatted with English month names.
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

public final class SpouseSinceDatePickerListener implements View.OnClickListener {

    /**
     * Hosting screen; it is the dialog context and holds the since-date input.
     */
    public final AddFamilyMemberActivity activity;

    @Override
    public final void onClick(View view) {
        // Built per click, so every opening starts from the present moment.
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog dpd = new DatePickerDialog(activity, R.style.datepicker,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int monthOfYear,
                                                int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // Both monthOfYear and Calendar.MONTH count from 0, so the value is copied
                        // directly; July arrives as 6.
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String formatDate = "dd MMM yyyy";
                        // Example: 1 July 2010 gives "01 Jul 2010"; the ENGLISH locale keeps the
                        // text stable across device languages.
                        SimpleDateFormat sdf = new SimpleDateFormat(formatDate, Locale.ENGLISH);
                        ((InputEditText) activity.findViewCached(R.id.txt_since_spouse))
                                .setText(sdf.format(calendar.getTime()));

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dpd.getDatePicker();
        // Cap in epoch milliseconds; dates after it are disabled.
        datePicker.setMaxDate(DateUtils.instance.getCurrentDate().getTime());
        dpd.show();
    }

    public SpouseSinceDatePickerListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }
}
