package id.co.fenbetec.absenku.ui.taldetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import app.di.module.DatabaseModule;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

public class TaldeTixActivityTest extends AppTest {

    /** J10: a check-in kept offline is listed on the sync screen and its sync button uploads it. */
    @Test
    public void offlineCheckInIsUploadedBySync() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        signIn(BUDI, BUDI_PASSWORD);
        // Kept as InOutPresenterImp.submitCheckin keeps a check-in taken offline.
        LocalDateTime now = LocalDateTime.now();
        PresensiV1Dto offline = new PresensiV1Dto();
        offline.setFile(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        offline.setHeight("640");
        offline.setWidth("480");
        offline.setSize("1");
        offline.setInOut("1");
        offline.setKeterangan("Offline");
        offline.setTanggal(now.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")));
        offline.setWaktu(now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        offline.setWfhWfo("1");
        offline.setZona("0");
        offline.setLatitude(-6.2);
        offline.setLongitude(106.8);
        offline.setStatusLocation(1);
        offline.setAccuracyLocation("10");
        offline.setMonth(now.format(DateTimeFormatter.ofPattern("M")));
        offline.setYear(now.format(DateTimeFormatter.ofPattern("yyyy")));
        offline.setSync(false);
        AppDatabaseSource database = new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication());
        database.tertiaryDao().insert(offline);

        // The attendance tab's sync button opens the screen with a plain intent.
        TaldeTixActivity activity = start(TaldeTixActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaldeTixActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("the kept check-in is listed", 1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_sync).performClick();
        idle();

        State.Employee budi = server.state().employeeByEmail(BUDI);
        State.Attendance today = server.state().attendance(budi.id, LocalDate.now().toString());
        assertNotNull("the server holds the check-in", today);
        assertFalse(today.jamMasuk.isEmpty());
        assertFalse(today.fotoMasuk.isEmpty());
        assertTrue("the row is marked synced", database.tertiaryDao().getUnsyncedPresensiList().isEmpty());
        assertTrue("nothing left to sync, the screen closes", activity.isFinishing());
        database.close();
    }
}
