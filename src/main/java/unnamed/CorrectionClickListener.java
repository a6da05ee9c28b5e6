/*
 * Handles three kinds of click on CorrectionActivity, selected by the constructor's int. Code 0
 * toggles the attendance drop-down. The activity's pendingSubmit flag records whether the list is
 * open, and each click flips it, swaps the field's arrow drawable, and shows or hides the
 * RecyclerView. Code 1 opens the activity's TimePickerSheet, seeded with a Calendar taken from the
 * correction-date field or, when that field is empty, from today's date. Code 2 runs the
 * activity's FormValidator.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.correction.CorrectionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;
import app.util.FormValidator;
import app.util.DateUtils;
import app.timepicker.TimePickerSheet;

import java.util.Calendar;

public final class CorrectionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CorrectionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set by one of the two date branches below before the picker is shown.
        Calendar parseCalendar;
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                TimePickerSheet timePickerSheet = ((CorrectionActivity) this.target).timePickerSheet;
                // Typed Long, so the three trailing optional arguments of show are passed as null.
                Long str = null;
                if (timePickerSheet != null) {
                    CorrectionActivity correctionActivity = (CorrectionActivity) this.target;
                    FragmentManager supportFragmentManager = correctionActivity.getSupportFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                    String string = ((CorrectionActivity) this.target).getString(R.string.label_time_correction);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.label_time_correction)");
                    Boolean bool = Boolean.FALSE;
                    Intrinsics.checkExpressionValueIsNotNull(view, "");
                    // The emptiness test looks the date field up under the clicked view, while the
                    // non-empty branch reads it from the activity's cached views. An empty field
                    // falls back to today's date, formatted and then parsed again, so both
                    // branches produce a Calendar from parseCalendar.
                    if (String.valueOf(((InputEditText) view.findViewById(R.id.txt_date_correction)).getText()).length() == 0) {
                        DateUtils dateUtils = DateUtils.instance;
                        parseCalendar = dateUtils.parseCalendar(dateUtils.formatDate(dateUtils.getCurrentDate(), ""), "");
                    } else {
                        DateUtils dateUtils2 = DateUtils.instance;
                        InputEditText inputEditText = (InputEditText) ((CorrectionActivity) this.target).findCachedView(R.id.txt_date_correction);
                        parseCalendar = dateUtils2.parseCalendar(String.valueOf(inputEditText.getText()), "");
                    }
                    // Shows the sheet with the label_time_correction title, FALSE and the seeded
                    // Calendar, plus the null Long values.
                    TimePickerSheet.show(timePickerSheet, supportFragmentManager, string, bool, parseCalendar, str, str, str, 112);
                    return;
                }
                // Reached only when timePickerSheet was never assigned; Kotlin's lateinit check
                // throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("timePickerSheet");
                throw null;
            } else if (i == 2) {
                FormValidator formValidator = ((CorrectionActivity) this.target).validator;
                if (formValidator != null) {
                    formValidator.validate();
                    return;
                } else {
                    // Same lateinit failure when the activity's validator was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
            } else {
                // Action codes other than 0, 1 and 2 throw NullPointerException.
                throw null;
            }
        }
        CorrectionActivity correctionActivity2 = (CorrectionActivity) this.target;
        // True means the list is open, so this click closes it: clear the flag, point the arrow
        // down and hide the list (8 is View.GONE).
        if (correctionActivity2.pendingSubmit) {
            correctionActivity2.pendingSubmit = false;
            ((InputEditText) correctionActivity2.findCachedView(R.id.txt_attendance)).setDrawableRight(((CorrectionActivity) this.target).getDrawable(R.drawable.ic_icon_down));
            RecyclerView recyclerView = (RecyclerView) ((CorrectionActivity) this.target).findCachedView(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            recyclerView.setVisibility(8);
            return;
        }
        // Otherwise this click opens the list: set the flag, point the arrow up and show the list
        // (0 is View.VISIBLE).
        correctionActivity2.pendingSubmit = true;
        ((InputEditText) correctionActivity2.findCachedView(R.id.txt_attendance)).setDrawableRight(((CorrectionActivity) this.target).getDrawable(R.drawable.ic_icon_up));
        RecyclerView recyclerView2 = (RecyclerView) ((CorrectionActivity) this.target).findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
        recyclerView2.setVisibility(0);
    }
}
