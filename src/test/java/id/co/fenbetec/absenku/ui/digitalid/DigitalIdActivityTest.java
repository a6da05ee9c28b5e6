package id.co.fenbetec.absenku.ui.digitalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.FixedLocationClient;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

/**
 * J35: the digital employee card; tapping its QR code registers a code for the user; its scan
 * button opens the scanner, which reads the code shown at the test site (date##office) and records
 * the user's attendance of the test booked there.
 */
public class DigitalIdActivityTest extends AppTest {

    @Test
    public void showsCardAndRegistersQrCode() {
        signIn(SITI, SITI_PASSWORD);
        ProfileDto profile = new ProfileDto();
        profile.setNama("Siti Rahma");
        profile.setNik("19900202");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalIdActivity.class);
        // The profile travels under its class's simple name as the extra key.
        intent.putExtra(ProfileDto.class.getSimpleName(), profile);
        DigitalIdActivity card = start(DigitalIdActivity.class, intent);
        assertEquals("Siti Rahma", ((TextView) card.findViewById(R.id.lbl_name)).getText().toString());

        card.findViewById(R.id.img_qr_code).performClick();
        idle();

        // The code is registered against Siti's employee id, 1002.
        assertTrue(server.state().qrCodes.containsValue("1002"));

        card.findViewById(R.id.btn_view_qrcode).performClick();
        idle();
        Intent scanIntent = nextStarted(card);
        assertEquals(ScanQrcodeActivity.class.getName(), scanIntent.getComponent().getClassName());
        State.Office site = server.state().office("K01");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(site.latitude));
        here.setLongitude(Double.parseDouble(site.longitude));
        // the camera sees the code shown at the test site once the scanner starts; Play services
        // give no fix under Robolectric, so the screen's location client answers with the site
        System.setProperty("absenku.qrcode", "2030-03-01##K01");
        try {
            ActivityController<ScanQrcodeActivity> scanner = Robolectric.buildActivity(ScanQrcodeActivity.class, scanIntent).create();
            // The location client is replaced after create() but before start and resume, where
            // the screen asks for a fix.
            scanner.get().fusedLocationClient = new FixedLocationClient(scanner.get(), here);
            scanner.start().postCreate(null).resume().visible();
            idle();
        } finally {
            System.clearProperty("absenku.qrcode");
        }

        State.RtaRegistration booked = server.state().rtaRegistrations.stream()
                .filter(r -> "3101".equals(r.id)).findFirst().orElse(null);
        // A missing booking and an unattended one fail the same assertion with the same message.
        assertTrue("the test booked at the site is attended", booked != null && booked.attended);
    }
}
