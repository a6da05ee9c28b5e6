/*
 * Bottom sheet for picking an hour and minute in 24-hour form, which returns the result as a
 * Calendar through OnDateSelectedListener. The static show either opens the sheet directly or
 * first opens a CalendarPickerSheet, whose TimePickerCallback stores the chosen date and then
 * shows this sheet. The calendar field is shared state: it starts at the current time, may be
 * replaced by the caller or the date picker, changes with each picker move, and is handed to the
 * listener when Select is pressed. The title and the calendar's millis are saved with the instance
 * state and restored in onViewCreated when the title has been lost.
 */
package app.timepicker;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.picker.calendar.CalendarPickerSheet;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;

import java.util.Calendar;

public final class TimePickerSheet extends BottomSheetDialogFragment {
    /**
     * Must be set by show or restored from saved state before the view is created, otherwise
     * onViewCreated throws.
     */
    public String title;
    /**
     * When null, pressing Select only dismisses the sheet.
     */
    public OnDateSelectedListener listener;
    /**
     * Changed in place by the picker; the listener receives this same object.
     */
    public Calendar calendar;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        if (calendar != null) {
            // Saved only when the calendar is non-null; the constructor sets it, so it stays
            // non-null unless it is assigned null.
            outState.putLong("calendar", calendar.getTimeInMillis());
        }
    }

    public TimePickerSheet() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        calendar = instance;
    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default: 4 sets showDatePicker
     * to FALSE, 8 sets calendar to null, 16 sets minDate to null, and other bits are ignored. For
     * example, mask 12 (4|8) shows this sheet directly at the current time. With mask 0 and a null
     * showDatePicker, nothing is shown.
     */
    public static void show(TimePickerSheet timePickerSheet, FragmentManager fragmentManager, String title, Boolean showDatePicker, Calendar calendar, Long minDate, Long maxDate, Long selectedDate, int defaultsMask) {
        // Set bits in defaultsMask select the default value for the matching argument.
        Boolean withDate = (defaultsMask & 4) != 0 ? Boolean.FALSE : showDatePicker;
        Calendar initialCalendar = (defaultsMask & 8) != 0 ? null : calendar;
        Long firstDate = (defaultsMask & 16) != 0 ? null : minDate;
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        Intrinsics.checkParameterIsNotNull(title, "title");
        timePickerSheet.title = title;
        if (withDate != null) {
            if (withDate.booleanValue()) {
                CalendarPickerSheet calendarPickerSheet = new CalendarPickerSheet();
                // The date picker's callback holds this sheet and manager so it can show the sheet
                // after a date is picked.
                calendarPickerSheet.listener = new TimePickerCallback(timePickerSheet, fragmentManager, title, firstDate, maxDate, selectedDate, initialCalendar);
                // Returns without showing this sheet; the callback shows it once a date is
                // selected.
                calendarPickerSheet.showPicker(fragmentManager, title, firstDate, maxDate, selectedDate);
                return;
            }
            // A null calendar keeps the existing one, which is the current time from the
            // constructor.
            if (initialCalendar != null) {
                timePickerSheet.calendar = initialCalendar;
            }
            timePickerSheet.show(fragmentManager, timePickerSheet.getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_time_picker_sheet, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The fields start empty again after the fragment is recreated, so state is restored only
        // when the title is null. The calendar is restored only within that case.
        if (bundle != null && title == null) {
            title = bundle.getString("title");
            if (bundle.containsKey("calendar")) {
                // Only the millis are set on the existing calendar, so its time zone and locale
                // stay those of Calendar.getInstance().
                calendar.setTimeInMillis(bundle.getLong("calendar"));
            }
        }
        // Without a context the whole setup is skipped: no title, no picker values and no Select
        // handler.
        if (getContext() != null) {
            // setHour and setMinute exist from API 23; older versions use the deprecated
            // setCurrentHour and setCurrentMinute.
            if (Build.VERSION.SDK_INT >= 23) {
                TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
                Intrinsics.checkExpressionValueIsNotNull(timePicker, "view.time_picker");
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so a calendar at 14:05
                // shows hour 14 and minute 5, with 24-hour mode on.
                timePicker.setHour(this.calendar.get(11));
                TimePicker timePicker2 = (TimePicker) view.findViewById(R.id.time_picker);
                Intrinsics.checkExpressionValueIsNotNull(timePicker2, "view.time_picker");
                timePicker2.setMinute(this.calendar.get(12));
                ((TimePicker) view.findViewById(R.id.time_picker)).setIs24HourView(Boolean.TRUE);
                TimePicker timePicker3 = (TimePicker) view.findViewById(R.id.time_picker);
                Intrinsics.checkExpressionValueIsNotNull(timePicker3, "view.time_picker");
                Integer currentHour = timePicker3.getCurrentHour();
                Intrinsics.checkExpressionValueIsNotNull(currentHour, "view.time_picker.currentHour");
            } else {
                TimePicker timePicker4 = (TimePicker) view.findViewById(R.id.time_picker);
                Intrinsics.checkExpressionValueIsNotNull(timePicker4, "view.time_picker");
                timePicker4.setCurrentHour(Integer.valueOf(this.calendar.get(11)));
                TimePicker timePicker5 = (TimePicker) view.findViewById(R.id.time_picker);
                Intrinsics.checkExpressionValueIsNotNull(timePicker5, "view.time_picker");
                timePicker5.setCurrentMinute(Integer.valueOf(this.calendar.get(12)));
                ((TimePicker) view.findViewById(R.id.time_picker)).setIs24HourView(Boolean.TRUE);
            }
            ((TimePicker) view.findViewById(R.id.time_picker)).setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
                    // Only the hour and minute change; the date, seconds and milliseconds keep
                    // their values.
                    TimePickerSheet.this.calendar.set(11, hourOfDay);
                    TimePickerSheet.this.calendar.set(12, minute);
                }
            });
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "view.txt_title");
            // A null title throws here, after the picker is set up but before Select gets its
            // handler.
            String str = this.title;
            if (str != null) {
                appCompatTextView.setText(str);
                ((AppCompatButton) view.findViewById(R.id.btn_select)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The listener gets the shared calendar, which holds the chosen date and
                        // the last picked hour and minute.
                        Calendar selected = TimePickerSheet.this.calendar;
                        OnDateSelectedListener selectedListener = TimePickerSheet.this.listener;
                        if (selectedListener != null) {
                            selectedListener.onDateSelected(selected);
                        }
                        // The sheet is dismissed whether or not a listener is set.
                        TimePickerSheet.this.dismiss();
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the calendar holding the chosen date, if any, and the picked hour and minute.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }
}
