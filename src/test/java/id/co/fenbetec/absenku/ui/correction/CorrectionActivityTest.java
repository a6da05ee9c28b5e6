/*
 * Two tests cover attendance corrections. In the first, Siti, checked in today, goes from the day
 * detail to the correction form. She picks the check-in row, sets a new time on the clock sheet,
 * gives a reason and submits. The test then finds her submission in the stub state and signs in as
 * Budi to see the original time on the detail screen. The second seeds a waiting submission with
 * Budi as approver straight into the state and approves it. pick() lays out a list so its rows can
 * be clicked.
 */
package id.co.fenbetec.absenku.ui.correction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.timepicker.TimePickerSheet;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J13: from the day detail, a correction of the check-in time is sent (the form shows the original
 * time) and the server holds it; the superior sees the original time.
 */
public class CorrectionActivityTest extends AppTest {
    @Test
    public void correctionSentFromDayDetailIsHeldByTheServer() {
        signIn(SITI, SITI_PASSWORD);
        State.Employee siti = server.state().employeeByEmail(SITI);
        checkedInToday(SITI);
        // This MM/dd/yyyy string is what the day-detail intent receives and what the form's date
        // field must show back, so one value serves both.
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));

        DailyDetailActivity detail = start(DailyDetailActivity.class,
                DailyDetailActivity.companion.createIntent(RuntimeEnvironment.getApplication(), siti.id, day, "1"));
        detail.findViewById(R.id.btn_correction).performClick();
        // The correction screen is started from the very intent the detail fired, so it gets
        // exactly the extras the detail built.
        CorrectionActivity correction = start(CorrectionActivity.class, nextStarted(detail));
        // the bar shows only the screen's own title, not the app's name beside it
        assertTrue(TextUtils.isEmpty(((Toolbar) correction.findViewById(R.id.toolbar)).getTitle()));
        assertTrue(shows(correction.findViewById(R.id.toolbar), "Koreksi"));

        // check-in is the attendance to correct: the form shows the day and the original time
        pick(correction.findViewById(R.id.recycler_view), 0);
        assertEquals(day, String.valueOf(((InputEditText) correction.findViewById(R.id.txt_date)).getText()));
        // The form shows the original check-in time, 07:45; the superior's screen later shows the
        // same time with seconds added.
        assertEquals("07:45", String.valueOf(((InputEditText) correction.findViewById(R.id.txt_date_correction)).getText()));
        // the corrected time is picked on the clock
        correction.findViewById(R.id.txt_date_correction).findViewById(R.id.edit_text).performClick();
        idle();
        // The clock sheet is found among the fragments by type; get() throws
        // NoSuchElementException if the click opened none.
        DialogFragment clock = (DialogFragment) correction.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TimePickerSheet).findFirst().get();
        assertEquals("Koreksi Waktu", String.valueOf(((TextView) clock.getDialog().findViewById(R.id.txt_title)).getText()));
        ((TimePicker) clock.getDialog().findViewById(R.id.time_picker)).setHour(7);
        ((TimePicker) clock.getDialog().findViewById(R.id.time_picker)).setMinute(30);
        clock.getDialog().findViewById(R.id.btn_select).performClick();
        idle();
        ((EditText) correction.findViewById(R.id.txt_reason)).setText("The office gate reader was down");
        correction.findViewById(R.id.btn_submit).performClick();
        idle();

        // The loop keeps the last match, so if Siti has several submissions of kind "KA", the one
        // added last is checked.
        State.Submission sent = null;
        for (State.Submission s : server.state().submissions) {
            if ("KA".equals(s.kind) && siti.id.equals(s.idPegawai)) {
                sent = s;
            }
        }
        assertNotNull("the server holds the correction", sent);
        assertEquals("The office gate reader was down", sent.keterangan);
        assertEquals(LocalDate.now().toString(), sent.startDate);
        // waktuPerbaikan joins today's ISO date and the picked 07:30 with a space, which shows the
        // clock's hour 7 and minute 30 reached the request.
        assertEquals(LocalDate.now() + " 07:30", sent.extra.get("waktuPerbaikan"));

        // Signing in as Budi switches the stored session, so the detail below loads the request as
        // he sees it.
        signIn(BUDI, BUDI_PASSWORD);
        DetailCorrectionActivity asked = start(DetailCorrectionActivity.class,
                DetailCorrectionActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), sent.id, false));
        // The original time comes back from the server with the date and seconds, as "Waktu
        // semula: <date> 07:45:00".
        assertEquals("Waktu semula: " + LocalDate.now() + " 07:45:00",
                String.valueOf(((TextView) asked.findViewById(R.id.lbl_original_time)).getText()));
    }

    /** The superior opens a waiting correction of his report and approves it. */
    @Test
    public void superiorApprovesACorrection() {
        State.Employee siti = server.state().employeeByEmail(SITI);
        State.Submission asked = new State.Submission();
        asked.id = server.state().newId();
        asked.kind = "KA";
        asked.idPegawai = siti.id;
        // Budi is set as approver so the request is one he can act on when he opens it.
        asked.approverId = server.state().employeeByEmail(BUDI).id;
        asked.startDate = LocalDate.now().toString();
        asked.keterangan = "Forgot to check in";
        asked.extra.put("waktuSemula", "08:10");
        asked.extra.put("waktuPerbaikan", "07:50");
        asked.extra.put("inOut", "1");
        // The submission goes into the server state before sign-in, so the detail screen fetches
        // it from the server rather than receiving it.
        server.state().submissions.add(asked);
        signIn(BUDI, BUDI_PASSWORD);

        DetailCorrectionActivity detail = start(DetailCorrectionActivity.class,
                DetailCorrectionActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), asked.id, false));
        detail.findViewById(R.id.btn_approve).performClick();
        idle();

        // The status is read from the same object held in the stub state, so the approval must
        // have updated that record in place.
        assertEquals("1", asked.status);
        assertTrue("the detail closes", detail.isFinishing());
    }

    /**
     * Clicks the row at position; the list has to be laid out first, or
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private static void pick(RecyclerView list, int position) {
        list.setVisibility(android.view.View.VISIBLE);
        list.measure(0, 0);
        // A fixed 1080 by 2000 box is large enough for the first rows to be bound to view holders.
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
