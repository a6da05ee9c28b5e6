/*
 * Receives the type chosen in a single-choice picker sheet, shows its title in the type field, and
 * then asks the presenter to load that type's details by ID.
 */
package app.tracing.create.handlers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.sheet.SinglePickerSheet;

public final class TypePickedListener implements SinglePickerSheet.ItemSelectionListener {

    public final CreateTracingActivity activity;

    public TypePickedListener(CreateTracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SinglePickerListAbs data) {
        ((InputEditText) activity.findViewCached(R.id.txt_type)).setText(data.getTitle());
        // The field is filled before the detail load starts, so the chosen title is shown whatever
        // the load later does.
        activity.getPresenter().loadTypeDetail(String.valueOf(data.getID()));
    }
}
