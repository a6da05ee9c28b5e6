/*
 * Handles a family member picked from the Formatter sheet for one reimbursement row. It fills that
 * row's patient-name field, and the card-number field too when the member's flags require it and
 * allow it.
 */
package reimburse.create;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.FamilyDto;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.click.Formatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class FamilySelectionListener implements Formatter.ItemSelectedListener {
    public final ReimburseItemClickListener owner;
    public final InputEditText patientNameInput;
    public final InputEditText cardNumberInput;

    public FamilySelectionListener(ReimburseItemClickListener owner, InputEditText patientNameInput, InputEditText cardNumberInput) {
        this.owner = owner;
        this.patientNameInput = patientNameInput;
        this.cardNumberInput = cardNumberInput;
    }

    @Override
    public void onItemSelected(SinglePickerListAbs data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        FamilyDto familyDto = (FamilyDto) data;
        Iterable iterable = owner.activity.getAdapter().items;
        // The loop below runs only when the create adapter reports more than one item.
        if (owner.activity.getAdapter().getItemCount() - 1 > 0) {
            Iterator itemIterator = iterable.iterator();
            int i = 0;
            while (itemIterator.hasNext()) {
                Object item = itemIterator.next();
                int index = i;
                View view = ((RecyclerView) owner.activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.recycler_view)).getChildAt(index);
                Intrinsics.checkExpressionValueIsNotNull(view, "recycler_view.getChildAt(i)");
                view = view.findViewById(R.id.txt_patient_name);
                Intrinsics.checkExpressionValueIsNotNull(view, "view.findViewById(R.id.txt_patient_name)");
                InputEditText inputEditText = (InputEditText) view;
                i = index + 1;
            }
        }
        // A null flag counts as not 1. If the member is not flagged to show a card number, only
        // the name is filled.
        Integer isShowCardNumber = familyDto.isShowCardNumber();
        if (isShowCardNumber != null && isShowCardNumber.intValue() == 1) {
            Integer isCardNumberExist = familyDto.isCardNumberExist();
            // Card number required but not flagged as existing: a warning with the member's
            // card-number text is shown and no field is changed.
            Object obj = (isCardNumberExist != null && isCardNumberExist.intValue() == 1) ? 1 : null;
            if (obj == null) {
                owner.activity.showWarningMessage(familyDto.getCardNumber());
            } else {
                patientNameInput.setText(familyDto.getName());
                cardNumberInput.setText(familyDto.getCardNumber());
            }
        } else {
            patientNameInput.setText(familyDto.getName());
        }
    }
}
