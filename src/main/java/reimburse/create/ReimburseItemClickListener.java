/*
 * Dispatches row actions from the create-reimbursement item list to the activity. Action 1 fills
 * the patient fields: it points the activity's Formatter sheet at this row's inputs, then asks the
 * presenter for the family list. Action 2 opens a date picker for the receipt date. API 23 and
 * above use CalendarPickerSheet with ReimburseDateListener; older versions use DatePickerDialog
 * with DatePickerListener. Action 3 asks for confirmation and then removes the row through
 * DeleteClickListener. Every helper listener keeps a reference to this object to reach the
 * activity.
 */
package reimburse.create;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;


import androidx.fragment.app.FragmentManager;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.common.adapter.OnItemActionListener;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;
import app.util.DateUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ReimburseItemClickListener implements OnItemActionListener {
    public final CreateReimburseActivity activity;

    public ReimburseItemClickListener(CreateReimburseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object data, int action, View view, String any, boolean any2) {
        ReimburseDto reimburseDto = (ReimburseDto) data;
        if (action != 1) {
            if (action == 2) {
                // Actions 1 and 2 need the row view to find its inputs. A null view throws a
                // NullPointerException.
                if (view == null) {
                    Intrinsics.throwNpe();
                }
                View receiptDateView = view.findViewById(R.id.txt_receipt_date);
                Intrinsics.checkExpressionValueIsNotNull(receiptDateView, "view!!.findViewById(R.id.txt_receipt_date)");
                InputEditText dateInput = (InputEditText) receiptDateView;
                // SDK_INT above 22 means API 23 or higher.
                if (Build.VERSION.SDK_INT > 22) {
                    CalendarPickerSheet calendarSheet = new CalendarPickerSheet();
                    Calendar.getInstance();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                    CalendarPickerSheet.showPicker$default(calendarSheet, fragmentManager, "", null, DateUtils.instance.getCurrentDate().getTime(), null, 20);
                    // The listener is assigned after showPicker. A selection then writes into this
                    // row's date input.
                    calendarSheet.listener = new ReimburseDateListener(this, dateInput);
                } else {
                    Calendar curCal = Calendar.getInstance();
                    int startYear = curCal.get(Calendar.YEAR);
                    int startMonth = curCal.get(Calendar.MONTH);
                    int startDay = curCal.get(Calendar.DAY_OF_MONTH);
                    // The dialog opens on the date already in the field, parsed from "dd MMM
                    // yyyy". The month comes from the "M" pattern, which is 1-based, so 1 is
                    // subtracted because DatePickerDialog expects 0 to 11. An empty field opens on
                    // today.
                    DatePickerDialog dpd = new DatePickerDialog(activity, R.style.datepicker,
                            new DatePickerListener(this, curCal, dateInput),
                            String.valueOf(dateInput.getText()).length() == 0 ? startYear :
                                    Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(dateInput.getText()), "dd MMM yyyy", "yyyy"))
                            , String.valueOf(dateInput.getText()).length() == 0 ? startMonth :
                            Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(dateInput.getText()), "dd MMM yyyy", "M")) - 1
                            , String.valueOf(dateInput.getText()).length() == 0 ? startDay :
                            Integer.parseInt(DateUtils.instance.convertDate(String.valueOf(dateInput.getText()), "dd MMM yyyy", "dd"))
                            );
                    // Allow dates from one month ago up to today
                    curCal.add(Calendar.MONTH, -1);
                    // curCal is also the Calendar held by DatePickerListener. Moving it back a
                    // month here happens before any selection, and onDateSet then overwrites its
                    // year, month and day.
                    dpd.getDatePicker().setMinDate(curCal.getTimeInMillis());
                    dpd.getDatePicker().setMaxDate(DateUtils.instance.getCurrentDate().getTime());
                    dpd.show();
                }
            } else if (action == 3) {
                // The dialog is cancelable and its cancel button does nothing, so the row is
                // removed only through the delete button.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.label_would_delete_data));
                builder.setCancelable(true);
                String string = activity.getString(R.string.action_cancel);
                builder.setNegativeButton(string, NoOpClickListener.INSTANCE);
                String string2 = activity.getString(R.string.label_delete);
                // The position is captured now. DeleteClickListener removes whatever item is at
                // that index when the user confirms.
                builder.setPositiveButton(string2, new DeleteClickListener(this, position));
                builder.create().show();
            }
        } else {
            if (view == null) {
                Intrinsics.throwNpe();
            }
            View patientNameView = view.findViewById(R.id.txt_patient_name);
            Intrinsics.checkExpressionValueIsNotNull(patientNameView, "view!!.findViewById(R.id.txt_patient_name)");
            InputEditText patientNameInput = (InputEditText) patientNameView;
            View cardNumberView = view.findViewById(R.id.txt_card_number);
            Intrinsics.checkExpressionValueIsNotNull(cardNumberView, "view!!.findViewById(R.id.txt_card_number)");
            InputEditText cardNumberInput = (InputEditText) cardNumberView;
            CreateReimburseActivity createReimburseActivity = this.activity;
            // Throws if the activity's bottomSheet has not been set yet.
            Formatter bottomSheet = createReimburseActivity.bottomSheet;
            if (bottomSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                throw null;
            }
            // The listener is installed before the family list is requested, so the member picked
            // next fills this row's patient and card-number inputs.
            bottomSheet.listener = new FamilySelectionListener(this, patientNameInput, cardNumberInput);
            createReimburseActivity.getPresenter().loadFamilyList();
        }

    }
}
