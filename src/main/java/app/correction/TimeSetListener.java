/*
 * Receives the time picked in the time picker sheet and shows it in txt_date_correction as HH:mm.
 */
package app.correction;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.timepicker.TimePickerSheet.OnDateSelectedListener;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class TimeSetListener implements OnDateSelectedListener {
    public final CorrectionActivity activity;

    public TimeSetListener(CorrectionActivity activity) {
        this.activity = activity;
    }

    @Override // app.timepicker.TimePickerSheet.OnDateSelectedListener
    public void onDateSelected(Calendar date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        InputEditText inputEditText = (InputEditText) this.activity.getCachedView(R.id.txt_date_correction);
        DateUtils instance = DateUtils.instance;
        Date time = date.getTime();
        Intrinsics.checkExpressionValueIsNotNull(time, "date.time");
        // HH:mm gives a 24-hour clock with two-digit fields. SubmitCorrectionListener appends this
        // text after the converted date, so this pattern decides the time part of the submitted
        // date-time.
        inputEditText.setText(instance.formatDate(time, "HH:mm"));
    }
}
