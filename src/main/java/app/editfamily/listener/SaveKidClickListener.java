/*
 * Saves the kid shown in the family bottom sheet. It reads the name, birth date and card number
 * fields at tap time into a new SpouseDto and sends it to the presenter's saveSpouse with the code
 * "U". Type and unix come from the kid the sheet was opened for, so edits change the content but
 * not which record is addressed.
 */
package app.editfamily.listener;

import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.KidDto;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class SaveKidClickListener implements View.OnClickListener {
    public final KidDetailBinder binder;
    public final KidDto kid;

    public SaveKidClickListener(KidDetailBinder binder, KidDto kid) {
        this.binder = binder;
        this.kid = kid;
    }

    @Override
    public final void onClick(View v) {
        SpouseDto data = new SpouseDto();
        data.setType(kid != null ? kid.getType() : null);
        data.setName(binder.activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_name).getText());
        // The kid section has no since field, so an empty string is sent.
        data.setSince("");
        data.setBirthDate(binder.activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date).getText());
        // A null kid sends null type and unix.
        data.setUnix(kid != null ? kid.getUnix() : null);
        data.setNoKartuPeserta(binder.activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_kartu_peserta).getText());
        binder.activity.getPresenter().saveSpouse(binder.activity, data, "U");

    }
}
