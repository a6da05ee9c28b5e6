/*
 * Applies the option chosen in a single-choice picker to the result field. The field shows the
 * option's title, and the option's id goes to the presenter as text through selectResult, so what
 * is shown and what is recorded change together.
 */
package app.galvero.listener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.sheet.SinglePickerSheet;

public final class ResultPickerListener implements SinglePickerSheet.ItemSelectionListener {

    public final GalveRoActivity activity;

    public ResultPickerListener(GalveRoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(SinglePickerListAbs data)  {
        ((InputEditText) activity.findCachedView(R.id.txt_hasil)).setText(data.getTitle());

        activity.getPresenter().selectResult(String.valueOf(data.getID()));
    }
}
