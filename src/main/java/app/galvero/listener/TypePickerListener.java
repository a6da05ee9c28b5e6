/*
 * Applies the type chosen in a single-choice picker. It shows the option's title in the type
 * field, clears the result field, and sends the option's id as text to the presenter.
 */
package app.galvero.listener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.sheet.SinglePickerSheet;

public final class TypePickerListener implements SinglePickerSheet.ItemSelectionListener {

    public final GalveRoActivity activity;

    public TypePickerListener(GalveRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SinglePickerListAbs data) {
        ((InputEditText) activity.findCachedView(R.id.txt_type)).setText(data.getTitle());
        ((InputEditText) activity.findCachedView(R.id.txt_hasil)).setText("");//Kosongi hasil pcr
        activity.getPresenter().selectType(String.valueOf(data.getID()));
    }
}
