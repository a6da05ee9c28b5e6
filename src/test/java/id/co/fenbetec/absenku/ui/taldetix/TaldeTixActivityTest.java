/*
 * Tests, under Robolectric against the stub server, the screen that lists check-ins saved offline
 * and the background service that uploads them. Each test first calls keptOffline, which signs in
 * and writes one unsynced check-in straight into the app database. The test then drives either
 * TaldeTixActivity or SyncAttendanceServices and checks the server's state, the row's sync flag
 * and what the user sees. Each test closes the database it opened. The refused and unreachable
 * cases check that the row stays queued and read the text of notification 100.
 */
package id.co.fenbetec.absenku.ui.taldetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.module.DatabaseModule;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;
import id.co.fenbetec.absenku.service.SyncAttendanceReceiver;
import id.co.fenbetec.absenku.service.SyncAttendanceServices;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.State;

/**
 * Inherits signIn, start, idle, row, nextStarted, checkedInToday, the user constants and the stub
 * server from AppTest.
 */
public class TaldeTixActivityTest extends AppTest {

    /** Signs Budi in and keeps a check-in offline, as InOutPresenterImp.submitCheckin keeps one taken offline. */
    private AppDatabaseSource keptOffline(LocalDateTime now) {
        // Gives the device a fixed Secure ANDROID_ID before sign-in, so any code that reads it
        // sees the same value on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        signIn(BUDI, BUDI_PASSWORD);
        PresensiV1Dto offline = new PresensiV1Dto();
        // A few bytes are enough for the photo; the upload test only checks that the server's
        // fotoMasuk ends up non-empty.
        offline.setFile(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        offline.setHeight("640");
        offline.setWidth("480");
        offline.setSize("1");
        // The upload test expects this row to land in the server's jamMasuk, so this value has to
        // mark it as a check-in.
        offline.setInOut("1");
        offline.setKeterangan("Offline");
        // The two stored formats differ. For 2026-12-14 07:05:09, tanggal is "12-14-2026" and
        // waktu is "2026-12-14 07:05:09".
        offline.setTanggal(now.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")));
        offline.setWaktu(now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        offline.setWfhWfo("1");
        offline.setZona("0");
        offline.setLatitude(-6.2);
        offline.setLongitude(106.8);
        offline.setStatusLocation(1);
        offline.setAccuracyLocation("10");
        // "M" does not pad the month, so March gives "3" and December gives "12".
        offline.setMonth(now.format(DateTimeFormatter.ofPattern("M")));
        offline.setYear(now.format(DateTimeFormatter.ofPattern("yyyy")));
        // Only rows with sync false come back from getUnsyncedPresensiList, which every test uses
        // to count what is still queued.
        offline.setSync(false);
        // Opens its own database handle on the application context; the caller has to close it.
        AppDatabaseSource database = new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication());
        database.tertiaryDao().insert(offline);
        return database;
    }

    /** J10: a check-in kept offline is listed on the sync screen and its sync button uploads it. */
    @Test
    public void offlineCheckInIsUploadedBySync() {
        AppDatabaseSource database = keptOffline(LocalDateTime.now());
        // The attendance tab's sync button opens the screen with a plain intent.
        TaldeTixActivity activity = start(TaldeTixActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaldeTixActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The count is 1 because keptOffline inserted exactly one row.
        assertEquals("the kept check-in is listed", 1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_sync).performClick();
        // Lets the upload request and its answer run before anything is checked.
        idle();

        State.Employee budi = server.state().employeeByEmail(BUDI);
        // Server attendance is keyed by employee id and ISO date, for example "2026-12-14". That
        // matches here because keptOffline used the current time.
        State.Attendance today = server.state().attendance(budi.id, LocalDate.now().toString());
        assertNotNull("the server holds the check-in", today);
        assertFalse(today.jamMasuk.isEmpty());
        assertFalse(today.fotoMasuk.isEmpty());
        assertTrue("the row is marked synced", database.tertiaryDao().getUnsyncedPresensiList().isEmpty());
        // Once the queue is empty, the screen finishes itself.
        assertTrue("nothing left to sync, the screen closes", activity.isFinishing());
        database.close();
    }

    /** An upload the server refuses (that day's check-in is already held) stays queued and the screen tells why. */
    @Test
    public void refusedUploadStaysQueued() {
        // The server already holds today's check-in before the upload, so it refuses the queued
        // one.
        State.Attendance held = checkedInToday(BUDI);
        AppDatabaseSource database = keptOffline(LocalDateTime.now());
        TaldeTixActivity activity = start(TaldeTixActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaldeTixActivity.class));
        activity.findViewById(R.id.btn_sync).performClick();
        // the message is a snackbar: look before its time runs out
        shadowOf(Looper.getMainLooper()).idle();
        // texts gathers the text of every visible TextView in the window, so the refusal message
        // can sit anywhere in the layout.
        assertTrue("the refusal is shown", texts(activity.getWindow().getDecorView()).contains("already checked in"));
        assertEquals("still queued", 1, database.tertiaryDao().getUnsyncedPresensiList().size());
        // The held 07:45 check-in is unchanged, so the refused upload did not overwrite it.
        assertEquals("07:45", held.jamMasuk);
        // The screen stays open because a row is still queued.
        assertFalse(activity.isFinishing());
        database.close();
    }

    /** A sync run whose upload the server refuses ends its upload notification and leaves the foreground, telling why. */
    @Test
    public void refusedSyncRunEndsItsNotification() {
        checkedInToday(BUDI);
        AppDatabaseSource database = keptOffline(LocalDateTime.now());
        // Creating the service starts a sync run; the idle() after it lets the run finish.
        SyncAttendanceServices service = Robolectric.buildService(SyncAttendanceServices.class).create().get();
        idle();
        assertEquals("still queued", 1, database.tertiaryDao().getUnsyncedPresensiList().size());
        database.close();
        // The shadow records whether stopForeground was called.
        assertTrue("the service left the foreground", shadowOf(service).isForegroundStopped());
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        // Masking with FLAG_ONGOING_EVENT gives 0 only when that flag is cleared.
        assertEquals("no longer ongoing", 0, shown.flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("already checked in"));
    }

    /** A sync run that can't reach the server doesn't report its upload as completed. */
    @Test
    public void unreachableSyncRunIsNotReportedDone() {
        AppDatabaseSource database = keptOffline(LocalDateTime.now());
        // With the server stopped, the upload gets no answer, and the row must stay unsynced.
        server.stop();
        SyncAttendanceServices service = Robolectric.buildService(SyncAttendanceServices.class).create().get();
        idle();
        assertEquals("still queued", 1, database.tertiaryDao().getUnsyncedPresensiList().size());
        database.close();
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        // This is an exact match, so the notification shows only the generic error text and
        // nothing that reads as done.
        assertEquals(service.getString(R.string.msg_unexpected_error_sorry), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The sync service uploads what was kept, then arms its next run at the sync hour and minute the server set (00:00). */
    @Test
    public void syncServiceArmsNextRunAtSyncTime() {
        AppDatabaseSource database = keptOffline(LocalDateTime.now());
        // No reference is kept; only the database row and the alarm the run leaves behind are
        // checked.
        Robolectric.buildService(SyncAttendanceServices.class).create();
        idle();
        assertTrue("the row is marked synced", database.tertiaryDao().getUnsyncedPresensiList().isEmpty());
        database.close();

        Calendar next = Calendar.getInstance();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Picks alarms by the component class of their saved PendingIntent, so other alarms
            // are ignored. If several match, the last one's trigger time wins.
            if (SyncAttendanceReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                next.setTimeInMillis(alarm.triggerAtTime);
            }
        }
        // Hour 0 and minute 0 format to "00:00", the sync time the server set.
        assertEquals("00:00", String.format("%02d:%02d", next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE)));
    }

    /** The sync screen's row reads the kept date and time: day, weekday, time, month and year. */
    @Test
    public void queuedRowShowsItsDayAndTime() {
        // 2026-12-14 is a Monday. The row should show "14", "MON", "07:05" without seconds, and
        // "December 2026".
        AppDatabaseSource database = keptOffline(LocalDateTime.of(2026, 12, 14, 7, 5, 9));
        TaldeTixActivity activity = start(TaldeTixActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaldeTixActivity.class));
        View shown = row(activity.findViewById(R.id.recycler_view), 0);
        assertEquals("14", ((TextView) shown.findViewById(R.id.lbl_date)).getText().toString());
        assertEquals("MON", ((TextView) shown.findViewById(R.id.lbl_day)).getText().toString());
        assertEquals("07:05", ((TextView) shown.findViewById(R.id.lbl_time)).getText().toString());
        assertEquals("December 2026", ((TextView) shown.findViewById(R.id.lbl_month_year)).getText().toString());
        database.close();
    }

    /**
     * Walks the tree depth-first. A TextView adds its text and a newline only if it is shown, a
     * ViewGroup adds its children's text in order, and any other view adds "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
