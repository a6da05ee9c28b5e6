/*
 * Runs once the form validator reports success and hands every personal-data field to the
 * presenter's updatePersonalData in one call. Each InputEditText is read through the activity's
 * cached view lookup and turned into a String, so the activity's views must already be inflated
 * when validation completes.
 */
package garbenix.ui;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.util.FormValidator;

/**
 * Validation callback bound to one activity, which it holds for its whole life.
 */
public final class SaveProfileListener implements FormValidator.ValidationCallback {
    public final GarbeNixActivity activity;

    @Override
    public final void onValidated() {
        // Arguments are positional and follow the order of the field ids read here, from
        // txt_gender to txt_pjtk. Reordering any read sends that value into the wrong parameter
        // without any error. String.valueOf turns a null text into the string "null" instead of
        // failing.
        this.activity.getPresenter().updatePersonalData(this.activity, String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_gender)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_phone_number)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_whatsapp_number)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_address)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_alamat_domisili)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_agama)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_golongan_darah)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_ijazah_terakhir)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_no_ktp)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_npwp)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_bpjs_kesehatan)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_bpjs_ketenagakerjaan)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_no_rek_dplk)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_nama_bank_dplk)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_nomor_rekening_payroll)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_nama_bank_payroll)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_nomor_admedika)).getText()), String.valueOf(((InputEditText) this.activity.findCachedView(R.id.txt_pjtk)).getText()));
    }

    public SaveProfileListener(GarbeNixActivity activity) {
        this.activity = activity;
    }
}
