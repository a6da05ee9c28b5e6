/*
 * Takes a time chosen in the time picker sheet and writes it as HH:mm into the end field. If the
 * start field already holds text, both values are parsed as HH:mm. An end time earlier than the
 * start shows a warning and leaves the end field unchanged, while an equal time is accepted. If
 * the start field is empty, the time is written without any check.
 */
package app.submission.create;

import android.text.TextUtils;

import app.timepicker.TimePickerSheet;
import app.util.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Listener untuk pemilihan tanggal akhir (end date). Jika start date sudah diisi,
 * tanggal akhir tidak boleh lebih kecil dari start date.
 */
public final class StartDateChangeListener implements TimePickerSheet.OnDateSelectedListener {
    public final CreateSubmissionActivity activity;

    public StartDateChangeListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Calendar date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        if (!TextUtils.isEmpty(((InputEditText) activity.findViewByIdCached(R.id.txt_start_date)).getText())) {
            // Formatting to HH:mm and parsing back drops the date part, so only hour and minute
            // are compared. For example, start 09:30 with a chosen 08:15 compares below zero and
            // shows the warning, while 09:30 against 09:30 compares to zero and is written.
            String endFormat = new SimpleDateFormat("HH:mm")
                    .format(date.getTime());
            if (DateUtils.instance.parseDate(endFormat, "HH:mm")
                    .compareTo(DateUtils.instance.parseDate(
                            ((InputEditText) activity.findViewByIdCached(R.id.txt_start_date))
                                    .getText()
                            , "HH:mm")
                    ) < 0) {
                String msg = activity.getString(R.string.label_end_time_harus_lebih_besar);
                activity.showWarningMessage(msg);
            } else
                ((InputEditText) activity.findViewByIdCached(R.id.txt_end_date))
                        .setText(DateUtils.instance.formatDate(date.getTime(), "HH:mm"));
        } else
            ((InputEditText) activity.findViewByIdCached(R.id.txt_end_date))
                    .setText(DateUtils.instance.formatDate(date.getTime(), "HH:mm"));
    }
}
