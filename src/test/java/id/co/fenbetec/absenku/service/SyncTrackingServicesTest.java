package id.co.fenbetec.absenku.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.notify.GpsLocationListener;

import com.google.android.gms.location.LocationServices;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

public class SyncTrackingServicesTest extends AppTest {

    /** J11: a tracking run (the service its alarm starts) sends the phone's last known position to the server. */
    @Test
    public void trackingRunSendsThePosition() {
        signIn(BUDI, BUDI_PASSWORD);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.175392);
        here.setLongitude(106.827153);
        here.setAccuracy(8f);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // Budi has checked in today: the attendance tab arms the tracking alarm, whose receiver starts the service.
        checkedInToday(BUDI);
        MasterActivity master = start(MasterActivity.class, MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        master.findViewById(R.id.menu_attendance).performClick();
        idle();
        Intent alarm = shadowOf(shadowOf((AlarmManager) master.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(SyncTrackingReceiver.class.getName(), alarm.getComponent().getClassName());

        Robolectric.buildService(SyncTrackingServices.class).create();
        idle();

        State.Employee budi = server.state().employeeByEmail(BUDI);
        assertEquals("-6.175392", budi.lastLatitude);
        assertEquals("106.827153", budi.lastLongitude);
    }

    /** Without background location (Android 11 on), a run sends a zero position and then ends, as a run with it does. */
    @Test
    public void runWithoutBackgroundLocationSendsZeroAndEnds() {
        signIn(BUDI, BUDI_PASSWORD);
        GpsServices service = Robolectric.buildService(GpsServices.class).create().get();
        shadowOf(service.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.175392);
        here.setLongitude(106.827153);
        here.setAccuracy(8f);
        // the service hands the phone's last known position to this listener
        new GpsLocationListener<Location>(service, LocationServices.getFusedLocationProviderClient(service)).onSuccess(here);
        idle();
        assertEquals("0", server.state().employeeByEmail(BUDI).lastLatitude);
        assertTrue("the service ended", shadowOf(service).isStoppedBySelf());
    }

    /** With nobody signed in (an alarm that outlived a sign-out), a tracking run that ends arms no further run. */
    @Test
    public void noFurtherRunWithoutUser() {
        Robolectric.buildService(SyncTrackingServices.class).create().destroy();
        idle();
        assertNull(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }
}
