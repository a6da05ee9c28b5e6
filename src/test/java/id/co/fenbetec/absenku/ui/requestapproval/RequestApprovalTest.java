/*
 * Seeds a one-day permit for the requester into stub server state, then checks who may decide it.
 * The first test approves it as the superior from his approval queue. It then signs in as the
 * requester and checks her request list and its status chips. The other two tests open the detail
 * directly: one rejects the permit, and one opens it as the requester herself. Decisions are
 * checked on the seeded Submission object, so the server must update it in place.
 */
package id.co.fenbetec.absenku.ui.requestapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J18 (with J15): Siti has asked for a day's permit. Her superior Budi finds it in his approval
 * queue, opens it and approves it with a note; the server holds it approved, and Siti's own
 * request list now shows it approved.
 */
public class RequestApprovalTest extends AppTest {

    /** Siti's permit for a day, waiting for her superior Budi. */
    private State.Submission sitisPermit() {
        // Same shape as the overtime helper, but with kind TM, code IZ, whole-day dates and a
        // jenis label in extra; approverId points at the requester's superior.
        State state = server.state();
        State.Employee siti = state.employees.stream().filter(e -> SITI.equals(e.email)).findFirst().get();
        State.Submission permit = new State.Submission();
        permit.id = state.newId();
        permit.kind = "TM";
        permit.code = "IZ";
        permit.idPegawai = siti.id;
        permit.approverId = siti.superiorId;
        permit.startDate = "2026-12-14";
        permit.endDate = "2026-12-14";
        permit.keterangan = "Family matter";
        permit.created = "2026-12-13 08:00";
        permit.extra.put("jenis", "Permit");
        state.submissions.add(permit);
        return permit;
    }

    @Test
    public void superiorApprovesFromHisQueueAndTheRequesterSeesIt() {
        State.Submission permit = sitisPermit();
        signIn(BUDI, BUDI_PASSWORD);
        ApprovalActivity queue = start(ApprovalActivity.class, ApprovalActivity.newIntent(RuntimeEnvironment.getApplication()));
        View row = firstRow(queue.findViewById(R.id.recycler_view));
        row.performClick();
        Intent detailIntent = nextStarted(queue);
        assertEquals(DetailSubmissionActivity.class.getName(), detailIntent.getComponent().getClassName());
        DetailSubmissionActivity detail = start(DetailSubmissionActivity.class, detailIntent);
        // The block is visible here for the superior; the other tests expect it gone once the
        // permit is decided and for the requester.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_btn_approval).getVisibility());
        ((TextView) detail.findViewById(R.id.txt_reason_reject)).setText("Get well soon");
        detail.findViewById(R.id.btn_approve).performClick();
        idle();
        assertEquals("1", permit.status);
        assertEquals("Get well soon", permit.reasonReviewer);

        // Signing in again switches the account within the same test, while the server state with
        // the approved permit stays.
        signIn(SITI, SITI_PASSWORD);
        RequestActivity mine = start(RequestActivity.class, RequestActivity.newIntent(RuntimeEnvironment.getApplication()));
        View myRow = firstRow(mine.findViewById(R.id.recycler_view));
        assertEquals("Approved", String.valueOf(((TextView) myRow.findViewById(R.id.lbl_status)).getText()));
        // each status chip lists the requests of that status
        chip(mine, 1);
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Chip 2 is Approved and lists the permit again.
        chip(mine, 2);
        assertEquals("Approved", String.valueOf(((TextView) firstRow(mine.findViewById(R.id.recycler_view))
                .findViewById(R.id.lbl_status)).getText()));
    }

    /** Taps a status chip (All, Waiting, Approved, Rejected). */
    private static void chip(RequestActivity activity, int position) {
        RecyclerView chips = activity.findViewById(R.id.recycler_view_filter);
        // Scrolls first so the chip at that position has a view before row() looks it up.
        chips.scrollToPosition(position);
        row(chips, position).findViewById(R.id.root_view).performClick();
        idle();
    }

    /** After a decision (here a rejection, held with its note) the detail reloads and offers no second one. */
    @Test
    public void decidedRequestOffersNoSecondDecision() {
        State.Submission permit = sitisPermit();
        signIn(BUDI, BUDI_PASSWORD);
        // Opened straight from an intent; the third argument is false here and true in the
        // requester's test.
        DetailSubmissionActivity detail = start(DetailSubmissionActivity.class,
                DetailSubmissionActivity.createIntent(RuntimeEnvironment.getApplication(), permit.id, false, false));
        ((TextView) detail.findViewById(R.id.txt_reason_reject)).setText("Month-end closing");
        detail.findViewById(R.id.btn_reject).performClick();
        idle();
        assertEquals("2", permit.status);
        assertEquals("Month-end closing", permit.reasonReviewer);
        // After the decision the screen reloads and hides the whole button block.
        assertEquals(View.GONE, detail.findViewById(R.id.view_btn_approval).getVisibility());
    }

    /** Only someone else decides: the requester opening her own waiting request gets no buttons. */
    @Test
    public void requesterCannotDecideHerOwnRequest() {
        State.Submission permit = sitisPermit();
        signIn(SITI, SITI_PASSWORD);
        DetailSubmissionActivity detail = start(DetailSubmissionActivity.class,
                DetailSubmissionActivity.createIntent(RuntimeEnvironment.getApplication(), permit.id, true, false));
        // The label shows the request's keterangan, which proves the detail loaded before the
        // buttons are checked.
        assertEquals("Family matter", String.valueOf(((TextView) detail.findViewById(R.id.lbl_reason)).getText()));
        assertEquals(View.GONE, detail.findViewById(R.id.view_btn_approval).getVisibility());
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the layout then gives 480 by 1600 so the first
     * row exists. The assertion fails with a message, rather than returning a null view, when the
     * list is empty.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue("a request row", list.getChildCount() > 0);
        return list.getChildAt(0);
    }
}
