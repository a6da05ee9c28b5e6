/*
 * Contract for the presenter of a GarbeNixView personal-data form. Every step takes a Context.
 * Loading each picker, searching and picking a PJTK entry, and saving are separate calls the view
 * makes.
 */
package garbenix.ui;

import android.content.Context;

import app.ui.base.MvpPresenter;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

/**
 * Personal data form: fills the pickers, prefills the form from the employee's record and saves
 * the edited values.
 */
public interface EditPersonalDataPresenter extends MvpPresenter<GarbeNixView> {

    UserDto getUserData(Context context);

    void setupData(Context context, ProfileDto profile);

    void getAgama(Context context);

    void getGolonganDarah(Context context);

    void getIjazah(Context context);

    void getPjtk(Context context, String query, String name);

    void selectPjtk(Context context, String code);

    /**
     * All eighteen values after the context are Strings, so the compiler cannot catch two swapped
     * arguments. Callers must keep this exact order.
     */
    void updatePersonalData(Context context, String gender, String phoneNumber, String whatsapp,
                            String alamat, String domisili, String agama, String golDarah,
                            String ijazah, String noKtp, String noNpwp, String bpjsKes,
                            String bpjsTenaga, String noRDplk, String bankRDplk,
                            String noRPayroll, String bankRPayroll, String noAdmedika, String pjtk);
}
