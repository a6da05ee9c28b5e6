/*
 * Checks the address field of the personal-data form. Saving with an empty address must leave the
 * server's alamat unchanged and show "Alamat wajib diisi" on the field. Saving a filled address
 * must store it.
 */
package id.co.fenbetec.absenku.ui.editpersonaldata;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J28: personal data; an empty required field is refused, a filled form is saved. */
public class GarbeNixActivityTest extends AppTest {

    @Test
    public void savesAddressButNotAnEmptyOne() {
        signIn(SITI, SITI_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarbeNixActivity.class);
        intent.putExtra(ProfileDto.class.getSimpleName(), new ProfileDto());
        GarbeNixActivity screen = start(GarbeNixActivity.class, intent);
        // The address is read from the server first, so the refused save can be shown to have
        // changed nothing.
        String before = server.state().employee("1002").alamat;
        InputEditText address = screen.findViewById(R.id.txt_address);

        address.setText("");
        screen.findViewById(R.id.btn_save_change).performClick();
        idle();
        assertEquals(before, server.state().employee("1002").alamat);
        // The refusal shows up as the field's error text, not as a call to the server.
        assertEquals("Alamat wajib diisi", address.getError());

        address.setText("Jl. Melati 7, Bandung");
        screen.findViewById(R.id.btn_save_change).performClick();
        idle();
        assertEquals("Jl. Melati 7, Bandung", server.state().employee("1002").alamat);
    }
}
