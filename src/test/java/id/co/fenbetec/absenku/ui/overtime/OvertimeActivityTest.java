/*
 * Seeds an overtime request into the stub server's state, then signs in as the requester's
 * superior and drives the list and detail screens. The approve test goes from list to row click to
 * detail to approve; the reject test opens the detail straight from an intent. Both check fields
 * on the very Submission object that was seeded, so they rely on the server updating that instance
 * in place.
 */
package id.co.fenbetec.absenku.ui.overtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J17: Siti has asked for overtime; her superior Budi opens the overtime list, opens the request
 * and approves it with a note; the server now holds it approved at the next step.
 */
public class OvertimeActivityTest extends AppTest {

    /** Siti's overtime request, waiting for her superior Budi. */
    private State.Submission sitisOvertime() {
        // Builds the request directly in server state before any sign-in. Its approverId is the
        // requester's superiorId, so whoever holds that id sees it. Its status is left unset here;
        // the tests expect a decision to fill it.
        State state = server.state();
        State.Employee siti = state.employees.stream().filter(e -> SITI.equals(e.email)).findFirst().get();
        State.Submission overtime = new State.Submission();
        overtime.id = state.newId();
        overtime.kind = "LMB";
        overtime.code = "LMB";
        overtime.idPegawai = siti.id;
        overtime.approverId = siti.superiorId;
        overtime.startDate = "2026-12-10 17:00";
        overtime.endDate = "2026-12-10 20:00";
        overtime.keterangan = "Month-end closing";
        overtime.created = "2026-12-10 08:00";
        state.submissions.add(overtime);
        return overtime;
    }

    @Test
    public void superiorOpensAnOvertimeRequestAndApprovesIt() {
        State.Submission overtime = sitisOvertime();
        State.Employee siti = server.state().employeeByEmail(SITI);
        // Signing in after seeding means the list screen's fetch already sees the request.
        signIn(BUDI, BUDI_PASSWORD);

        OvertimeActivity list = start(OvertimeActivity.class, OvertimeActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        assertTrue("an overtime row", rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        // trim() absorbs any padding around the name in the label.
        assertEquals(siti.nama, String.valueOf(((TextView) row.findViewById(R.id.lbl_requestor)).getText()).trim());
        row.performClick();

        Intent detailIntent = nextStarted(list);
        assertEquals(DetailOvertimeActivity.class.getName(), detailIntent.getComponent().getClassName());
        DetailOvertimeActivity detail = start(DetailOvertimeActivity.class, detailIntent);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_approve).getVisibility());
        ((TextView) detail.findViewById(R.id.txt_reason_reject)).setText("Approved for the closing");
        detail.findViewById(R.id.btn_approve).performClick();
        idle();

        // Approval leaves status "1" and step "1" in extra; the reject test expects status "2".
        assertEquals("1", overtime.status);
        assertEquals("1", overtime.extra.get("step"));
        assertEquals("Approved for the closing", overtime.reasonReviewer);
    }

    /** Rejection sends "R": the server holds the request rejected with the superior's note. */
    @Test
    public void superiorRejectsAnOvertimeRequest() {
        State.Submission overtime = sitisOvertime();
        signIn(BUDI, BUDI_PASSWORD);
        // createIntent$default is the Kotlin default-argument bridge. Its trailing 0 is the mask
        // of defaulted parameters, so every argument given here is used as passed.
        DetailOvertimeActivity detail = start(DetailOvertimeActivity.class, DetailOvertimeActivity.IntentBuilder.createIntent$default(
                DetailOvertimeActivity.Companion, RuntimeEnvironment.getApplication(), overtime.id, false, false, 0));
        ((TextView) detail.findViewById(R.id.txt_reason_reject)).setText("No budget left this month");
        detail.findViewById(R.id.btn_reject).performClick();
        idle();
        assertEquals("2", overtime.status);
        assertEquals("No budget left this month", overtime.reasonReviewer);
    }
}
