/*
 * Saves the spouse shown in the family bottom sheet. The name, since, birth date and card number
 * fields are read at tap time into a new SpouseDto, which goes to the presenter's saveSpouse with
 * the code "U". Type and unix come from the spouse the sheet was opened for, so they identify the
 * record whatever the user typed.
 */
package app.editfamily.listener;

import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class SaveSpouseClickListener implements View.OnClickListener {
    public final SpouseDetailBinder binder;
    public final SpouseDto spouse;

    public SaveSpouseClickListener(SpouseDetailBinder binder, SpouseDto spouse) {
        this.binder = binder;
        this.spouse = spouse;
    }

    @Override
    public final void onClick(View v) {
        SpouseDto data = new SpouseDto();
        // A null spouse sends null type and unix.
        data.setType(spouse != null ? spouse.getType() : null);
        data.setName(binder.activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_name_spouse).getText());
        data.setSince(binder.activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_since_spouse).getText());
        data.setBirthDate(binder.activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date_spouse).getText());
        data.setUnix(spouse != null ? spouse.getUnix() : null);
        data.setNoKartuPeserta(binder.activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_kartu_peserta_spouse).getText());
        binder.activity.getPresenter().saveSpouse(binder.activity, data, "U");
    }
}
