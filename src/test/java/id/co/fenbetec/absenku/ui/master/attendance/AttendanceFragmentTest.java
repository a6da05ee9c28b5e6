package id.co.fenbetec.absenku.ui.master.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.FixedLocationClient;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** J09 from the attendance tab: the check-in rules before the camera screen opens. */
public class AttendanceFragmentTest extends AppTest {
    private MasterActivity master;
    /** Where the phone stands: the office's position, fixed now. */
    private Location here;

    /** Signs in, stands the phone at the office and opens the attendance tab. */
    private AttendanceFragment tabAt(String email, String password, String officeId) {
        // A fixed ANDROID_ID gives the app the same device id on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Permissions are granted up front so that no permission prompt stands between the tap and
        // the check-in.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(email, password);
        // Office coordinates are stored as strings and parsed into the fix, which puts the phone
        // exactly at that office.
        State.Office office = server.state().office(officeId);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(office.latitude));
        here.setLongitude(Double.parseDouble(office.longitude));
        // The fix is accurate to 5 m and dated now. The WFO test expects this same time on the
        // camera screen.
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        // GPS is enabled and its last known location set, so platform location reads also see the
        // office position.
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        ((BottomNavigationView) master.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_attendance);
        idle();
        NavHostFragment host = (NavHostFragment) master.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("attendance tab shown: " + shown, shown instanceof AttendanceFragment);
        // Play services give no fix under Robolectric: the fragment's location client answers with
        // the phone's position at the office.
        ((AttendanceFragment) shown).fusedLocationClient = new FixedLocationClient(master, here);
        Shadows.shadowOf(master).clearNextStartedActivities();
        return (AttendanceFragment) shown;
    }

    @Test
    public void wfoCheckInOpensCameraScreen() {
        State.Employee budi = server.state().employeeByEmail(BUDI);
        // Budi checks in at his first office, where the phone stands.
        AttendanceFragment tab = tabAt(BUDI, BUDI_PASSWORD, budi.officeIds.get(0));
        tab.requireView().findViewById(R.id.btn_wfo).performClick();
        idle();
        Intent next = nextStarted(master);
        assertEquals(InOutActivity.class.getName(), next.getComponent().getClassName());
        // the camera screen stamps the selfie with the time of the fix
        assertEquals(Long.valueOf(here.getTime()), ((LocationDto) next.getSerializableExtra(LocationDto.class.getSimpleName())).getZona());
    }

    /** Siti works at two offices and stands at the head office (her second): the check-in goes there, inside its radius. */
    @Test
    public void checkInGoesToTheNearestOfficeWithinItsRadius() {
        // The phone stands at K01, the second of Siti's two offices.
        AttendanceFragment tab = tabAt(SITI, SITI_PASSWORD, "K01");
        tab.requireView().findViewById(R.id.btn_wfo).performClick();
        idle();
        Intent next = nextStarted(master);
        OfficeLocationDto office = (OfficeLocationDto) next.getSerializableExtra(OfficeLocationDto.class.getSimpleName());
        assertEquals("K01", office.getKantorId());
        // The chosen office is marked with the string "true", meaning inside its radius.
        assertEquals("true", office.isTrue());
        @SuppressWarnings("unchecked")
        ArrayList<ArrOfficeLocationDto> all = (ArrayList<ArrOfficeLocationDto>) next.getSerializableExtra(ArrOfficeLocationDto.class.getSimpleName());
        ArrOfficeLocationDto bandung = all.stream().filter(o -> "K02".equals(o.getKantorId())).findFirst().get();
        // Seen from K01, office K02 is outside its radius and flagged "false".
        assertEquals("false", bandung.isTrue());
    }

    /** A second check-in on a day the server already holds one is refused before the camera. */
    @Test
    public void secondCheckInTheSameDayIsRefused() {
        State.Employee budi = server.state().employeeByEmail(BUDI);
        // A check-in for today is recorded on the server before the tab opens.
        checkedInToday(BUDI);
        AttendanceFragment tab = tabAt(BUDI, BUDI_PASSWORD, budi.officeIds.get(0));
        tab.requireView().findViewById(R.id.btn_wfo).performClick();
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        // The refusal is a dialog, and its text sits in the platform message view.
        assertEquals(master.getString(R.string.label_already_checked_in),
                String.valueOf(((TextView) info.findViewById(android.R.id.message)).getText()));
        assertNull("no camera screen", Shadows.shadowOf(master).getNextStartedActivity());
    }

    /** A check-out after a WFO check-in opens the camera screen as WFO, the mode of that check-in. */
    @Test
    public void checkOutKeepsTheModeOfTodaysCheckIn() {
        State.Employee budi = server.state().employeeByEmail(BUDI);
        checkedInToday(BUDI);
        AttendanceFragment tab = tabAt(BUDI, BUDI_PASSWORD, budi.officeIds.get(0));
        tab.requireView().findViewById(R.id.btn_checkout).performClick();
        idle();
        Intent next = nextStarted(master);
        // The -1 defaults make a missing extra fail the check instead of passing.
        assertEquals(0, next.getIntExtra("inout", -1));
        assertEquals(1, next.getIntExtra("data", -1));
    }

    /** Checking out with no check-in today is refused with a warning. */
    @Test
    public void checkOutBeforeCheckInIsRefused() {
        // No check-in is recorded for today in this test.
        State.Employee budi = server.state().employeeByEmail(BUDI);
        AttendanceFragment tab = tabAt(BUDI, BUDI_PASSWORD, budi.officeIds.get(0));
        tab.requireView().findViewById(R.id.btn_checkout).performClick();
        // the warning is a snackbar: look before its time runs out
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The warning text is searched for in the whole window, where the snackbar is attached.
        assertTrue("warning shown", shows(master.getWindow().getDecorView(), master.getString(R.string.label_not_checked_in)));
        assertNull("no camera screen", Shadows.shadowOf(master).getNextStartedActivity());
    }

}
