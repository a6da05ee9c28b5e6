/*
 * Checks the leave screen against the quota seeded in stub server state: the three totals, the
 * first quota row's title and expiry, and that the apply control starts the leave form.
 */
package id.co.fenbetec.absenku.ui.sap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J16: Siti opens her leave quota; the screen shows the server's annual quota (total, used,
 * remaining, the year's end as expiry) and "apply leave" opens the leave form.
 */
public class LeaveActivityTest extends AppTest {

    @Test
    public void showsMyQuotaAndOpensTheLeaveForm() {
        State.Employee siti = server.state().employees.stream().filter(e -> SITI.equals(e.email)).findFirst().get();
        // Expected values come from the requester's first quota entry in server state, read before
        // sign-in.
        State.Leave annual = siti.leave.get(0);
        signIn(SITI, SITI_PASSWORD);

        LeaveActivity leave = start(LeaveActivity.class, LeaveActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertEquals(String.valueOf(annual.total), text(leave.findViewById(R.id.total_leave)));
        assertEquals(String.valueOf(annual.used), text(leave.findViewById(R.id.leave_used)));
        // Remaining is derived as total minus used: a total of 12 with 3 used shows 9.
        assertEquals(String.valueOf(annual.total - annual.used), text(leave.findViewById(R.id.leave_balance)));

        RecyclerView list = leave.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue("a quota row", list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(leave.getString(R.string.label_cuti_tahunan), text(row.findViewById(R.id.lbl_title)));
        // Expiry is the last day of the year the test runs in, taken from LocalDate.now() and
        // formatted as Dec 31 followed by the year.
        assertEquals("Dec 31, " + LocalDate.now().getYear(), text(row.findViewById(R.id.lbl_exp_date)));

        leave.findViewById(R.id.click_leave).performClick();
        Intent form = nextStarted(leave);
        assertEquals(CreateSubmissionActivity.class.getName(), form.getComponent().getClassName());
        // The form is told it is a leave form through the boolean is_leave extra.
        assertTrue(form.getBooleanExtra("is_leave", false));
    }

    /**
     * String.valueOf turns a null text into "null" rather than throwing.
     */
    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }
}
