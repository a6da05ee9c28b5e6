package id.co.fenbetec.absenku.ui.master.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.FixedLocationClient;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.State;

/** J09 from the attendance tab: the WFO check-in button opens the camera screen. */
public class AttendanceFragmentTest extends AppTest {
    @Test
    public void wfoCheckInOpensCameraScreen() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(BUDI, BUDI_PASSWORD);
        State.Employee budi = server.state().employeeByEmail(BUDI);
        State.Office office = server.state().office(budi.officeIds.get(0));
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(office.latitude));
        here.setLongitude(Double.parseDouble(office.longitude));
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MasterActivity master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        ((BottomNavigationView) master.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_attendance);
        idle();
        NavHostFragment host = (NavHostFragment) master.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("attendance tab shown: " + shown, shown instanceof AttendanceFragment);

        // Play services give no fix under Robolectric: the fragment's location client answers with
        // the phone's position at the office.
        ((AttendanceFragment) shown).fusedLocationClient = new FixedLocationClient(master, here);
        shown.requireView().findViewById(R.id.btn_wfo).performClick();
        idle();
        Intent next = nextStarted(master);
        assertEquals(InOutActivity.class.getName(), next.getComponent().getClassName());
        // the camera screen stamps the selfie with the time of the fix
        assertEquals(Long.valueOf(here.getTime()), ((LocationDto) next.getSerializableExtra(LocationDto.class.getSimpleName())).getZona());
    }
}
