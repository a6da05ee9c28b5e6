package id.co.fenbetec.absenku.ui.digitalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J35: the digital employee card; tapping its QR code registers a code for the user. */
public class DigitalIdActivityTest extends AppTest {

    @Test
    public void showsCardAndRegistersQrCode() {
        signIn(SITI, SITI_PASSWORD);
        ProfileDto profile = new ProfileDto();
        profile.setNama("Siti Rahma");
        profile.setNik("19900202");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalIdActivity.class);
        intent.putExtra(ProfileDto.class.getSimpleName(), profile);
        DigitalIdActivity card = start(DigitalIdActivity.class, intent);
        assertEquals("Siti Rahma", ((TextView) card.findViewById(R.id.lbl_name)).getText().toString());

        card.findViewById(R.id.img_qr_code).performClick();
        idle();

        assertTrue(server.state().qrCodes.containsValue("1002"));
    }
}
