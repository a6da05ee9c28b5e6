/*
 * Receives the reason chosen in a single-choice picker sheet and asks the presenter to load that
 * reason's details, passing its ID converted to a string.
 */
package app.tracing.create.handlers;

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;

import app.picker.sheet.SinglePickerSheet;

public final class ReasonPickedListener implements SinglePickerSheet.ItemSelectionListener {

    public final CreateTracingActivity activity;

    public ReasonPickedListener(CreateTracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SinglePickerListAbs data) {
        // Unlike the type listener, this one writes nothing into a field; the only effect is the
        // presenter call.
        activity.getPresenter().loadReasonDetail(String.valueOf(data.getID()));
    }
}
