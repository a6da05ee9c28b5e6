/*
 * Checks a WFO check-in end to end. Budi is signed in and the check-in screen is opened for his
 * first office, at that office's own coordinates. A selfie is taken on the camera view and the
 * check-in is confirmed. The test then reads the stub server's attendance for today and expects
 * the master screen to open next with the session unchanged. settle() replaces a single idle()
 * because the picture is decoded off the main thread.
 */
package id.co.fenbetec.absenku.ui.checkincheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.provider.Settings;

import com.otaliastudios.cameraview.CameraDevice;
import com.otaliastudios.cameraview.CameraView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;

import java.time.LocalDate;
import java.util.ArrayList;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

public class InOutActivityTest extends AppTest {

    /** J09: a WFO check-in with a selfie taken on the camera screen reaches the server. */
    @Test
    public void checkInWithSelfieIsHeldByTheServer() {
        // The phone's id goes with every upload; Robolectric's device has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        signIn(BUDI, BUDI_PASSWORD);
        // The token is saved before the upload so the last assertion can show the check-in neither
        // dropped nor replaced the session.
        String session = Hawk.get("token");
        State.Employee budi = server.state().employeeByEmail(BUDI);
        // The office is the first of Budi's assigned offices in the stub state, and its id is what
        // kantorMasuk must equal afterwards.
        State.Office office = server.state().office(budi.officeIds.get(0));
        OfficeLocationDto officeLocation = new OfficeLocationDto();
        officeLocation.setName(office.nama);
        officeLocation.setKantorId(office.id);
        officeLocation.setDistance("12");
        // The position is the office's own coordinates, parsed from the stub's string fields; a
        // malformed string would throw NumberFormatException before the screen opens.
        LocationDto here = new LocationDto(Double.valueOf(office.latitude), Double.valueOf(office.longitude), null, null, System.currentTimeMillis());
        Intent intent = InOutActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 1, 1, officeLocation,
                new ArrayList<ArrOfficeLocationDto>(), null, here, false, "1", "10");
        InOutActivity activity = start(InOutActivity.class, intent);

        // The shot is taken through the camera view, and its result is posted back asynchronously,
        // so settle() must run before btn_ok is pressed.
        CameraDevice.takePicture((CameraView) activity.findViewById(R.id.camera_view), CameraDevice.selfie());
        settle();
        activity.findViewById(R.id.btn_ok).performClick();
        settle();

        // The attendance is looked up by employee id and today's date in ISO form (yyyy-MM-dd);
        // null means the server never recorded the check-in.
        State.Attendance today = server.state().attendance(budi.id, LocalDate.now().toString());
        assertNotNull("the server holds today's check-in", today);
        assertEquals(office.id, today.kantorMasuk);
        assertFalse(today.jamMasuk.isEmpty());
        assertFalse(today.fotoMasuk.isEmpty());
        assertEquals(MasterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("still signed in with the same session", session, Hawk.get("token"));
    }

    /** Glide decodes the picture on its own threads: idle the main looper until it has posted back. */
    private static void settle() {
        // Fifteen rounds of idle() plus a 100 ms sleep give background work about 1.5 seconds to
        // post back; each idle() drains whatever has arrived by then.
        for (int i = 0; i < 15; i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed; the loop still finishes
                // its rounds.
                Thread.currentThread().interrupt();
            }
        }
    }
}
