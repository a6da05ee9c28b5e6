/*
 * Exercises the test-schedule flow against the stub server in two cases. One books the first
 * listed schedule, then follows it into the registrations list and that booking's detail. The
 * other adds a registration on schedule 3002 and expects the detail screen to refuse the booking.
 * Screens are started by hand from the intents the previous screen launched, after draining the
 * intents the sign-in left queued. Idle calls let requests and dialogs finish before each check.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal.AddTestingActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** J42: a user opens the test schedules, picks one, books it and finds it among their registrations. */
public class TestingActivityTest extends AppTest {
    @Test
    public void bookedScheduleShowsAmongRegistrations() {
        signIn(BUDI, BUDI_PASSWORD);
        TestingActivity schedules = start(TestingActivity.class, TestingActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = schedules.findViewById(R.id.recycler_view);
        // The stub server is expected to list exactly two schedules, the first at Head Office.
        assertEquals(2, list.getAdapter().getItemCount());
        // row is a helper of the shared base class that returns the view at the given list
        // position.
        View first = row(list, 0);
        assertEquals("Head Office", ((TextView) first.findViewById(R.id.lbl_name)).getText().toString());
        // Empties the queue of started intents left by signing in, so the next one read is the one
        // the tap starts.
        while (shadowOf(schedules).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        first.performClick();

        Intent open = nextStarted(schedules);
        AddTestingActivity detail = start(AddTestingActivity.class, open);
        assertEquals("Head Office", ((TextView) detail.findViewById(R.id.lbl_location)).getText().toString());
        detail.findViewById(R.id.btn_submit).performClick();
        idle();

        // The latest dialog is the booking confirmation, and pressing its positive button is what
        // closes the detail.
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue("the detail closes after booking", detail.isFinishing());
        // The detail must report RESULT_OK to the activity that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        boolean booked = false;
        // Looks for the pair 1001 and 3001, the ids the test expects for the signed-in employee
        // and the first schedule; any match sets booked.
        for (State.RtaRegistration r : server.state().rtaRegistrations) {
            booked |= r.idPegawai.equals("1001") && r.idJadwal.equals("3001");
        }
        assertTrue("the server holds the booking", booked);

        DaftarActivity registrations = start(DaftarActivity.class, DaftarActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView mine = registrations.findViewById(R.id.recycler_view);
        // Only the new booking is listed for this user.
        assertEquals(1, mine.getAdapter().getItemCount());
        View booking = row(mine, 0);
        assertEquals("Registered", ((TextView) booking.findViewById(R.id.lbl_status)).getText().toString());
        assertEquals("Head Office", ((TextView) booking.findViewById(R.id.lbl_name)).getText().toString());
        // its detail shows the booking
        booking.performClick();
        Intent detailIntent = nextStarted(registrations);
        // The tap can start intents without a component, which are implicit intents; these are
        // skipped until the explicit intent for the detail screen.
        while (detailIntent.getComponent() == null) {
            detailIntent = nextStarted(registrations);
        }
        DetailDaftarActivity detailOfMine = start(DetailDaftarActivity.class, detailIntent);
        assertEquals("Head Office", ((TextView) detailOfMine.findViewById(R.id.lbl_location)).getText().toString().trim());
    }

    /** A full schedule is refused: the detail stays open and nothing is booked. */
    @Test
    public void fullScheduleIsRefused() {
        signIn(SITI, SITI_PASSWORD);
        // The registration is added straight to State, for employee 1001 on schedule 3002, which
        // the test counts on to make that schedule full.
        State.RtaRegistration taken = new State.RtaRegistration();
        taken.id = "3199";
        taken.idJadwal = "3002";
        taken.idPegawai = "1001";
        taken.tanggal = "2024-02-20 10:00:00";
        server.state().rtaRegistrations.add(taken);
        // The detail is opened directly with the extras ID and title instead of from the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddTestingActivity.class)
                .putExtra("ID", "3002").putExtra("title", "Detail");
        AddTestingActivity detail = start(AddTestingActivity.class, open);
        detail.findViewById(R.id.btn_submit).performClick();
        idle();

        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Passes when no AlertDialog is showing, whether the latest dialog is another kind, is not
        // showing, or there is none at all.
        assertTrue("no booking confirmation", !(shown instanceof AlertDialog) || !shown.isShowing());
        assertTrue("the detail stays open", !detail.isFinishing());
        // Two means the registration added above and the one already held; a booking would make
        // three.
        assertEquals(2, server.state().rtaRegistrations.size());
    }
}
