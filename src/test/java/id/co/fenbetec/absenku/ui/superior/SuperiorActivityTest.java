/*
 * Walks one change of superior from both sides against the stub server's shared State. The
 * employee opens her superior screen, searches, picks a result and saves with a note. The new
 * superior then signs in, opens the request from her approval queue and approves it. Each screen
 * is started by hand from the intent the previous one launched, with idle calls letting requests
 * finish. The employee objects read from State at the start are checked at the end, so those
 * checks rely on the server updating the same objects.
 */
package id.co.fenbetec.absenku.ui.superior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J21: Siti opens "my superior" (Budi is shown), searches the employees for Dewi, picks her and
 * saves her as her superior with a note; the server now has Dewi as Siti's superior.
 */
public class SuperiorActivityTest extends AppTest {

    @Test
    public void searchAnEmployeeAndSaveHerAsMySuperior() {
        State state = server.state();
        // get() throws if no employee has that address, failing the test before any screen opens.
        State.Employee siti = state.employees.stream().filter(e -> SITI.equals(e.email)).findFirst().get();
        // The current superior is found through Siti's superiorId, so the first screen must show
        // that person's name.
        State.Employee budi = state.employee(siti.superiorId);
        State.Employee dewi = state.employees.stream().filter(e -> e.email.startsWith("dewi")).findFirst().get();
        signIn(SITI, SITI_PASSWORD);

        // The application tab opens the screen with my own profile.
        ProfileDto me = new ProfileDto();
        // Only the employee's id and her superior's id are set; that is all the profile the screen
        // receives here.
        me.setId(siti.id);
        me.setIdPegawaiAtasan(siti.superiorId);
        SuperiorActivity mine = start(SuperiorActivity.class,
                SuperiorActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), me, false));
        // The name is compared trimmed, so spaces around the field's text do not fail the check.
        assertEquals(budi.nama, String.valueOf(((InputEditText) mine.findViewById(R.id.txt_name)).getText()).trim());

        mine.findViewById(R.id.img_menu_add).performClick();
        // The add icon starts the search screen, and its intent is reused to start that screen by
        // hand.
        Intent searchIntent = nextStarted(mine);
        assertEquals(SuperiorSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        SuperiorSearchActivity search = start(SuperiorSearchActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.txt_query)).setText("Dewi");
        search.findViewById(R.id.view_btn_search).performClick();
        idle();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // A measure with unspecified (0) specs and a 480 by 1600 layout creates the result rows,
        // so getChildAt can return one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue("a result row", list.getChildCount() > 0);
        // Tapping the first result picks it; the search screen then starts the superior screen
        // with the chosen employee, and that intent is started next.
        list.getChildAt(0).findViewById(R.id.view_normal).performClick();

        SuperiorActivity chosen = start(SuperiorActivity.class, nextStarted(search));
        assertEquals(dewi.nama, String.valueOf(((InputEditText) chosen.findViewById(R.id.txt_name)).getText()).trim());
        ((InputEditText) chosen.findViewById(R.id.txt_note)).setText("New division head");
        chosen.findViewById(R.id.btn_save).performClick();
        idle();

        // siti was read from State before the screens ran, so this passes only if saving updated
        // that object in place.
        assertEquals(dewi.id, siti.superiorId);
        assertEquals(MasterActivity.class.getName(), nextStarted(chosen).getComponent().getClassName());

        // Dewi answers the request from her approval queue (code PA, headed by its name) and accepts
        State.Submission asked = state.submissions.stream().filter(x -> "PA".equals(x.kind)).findFirst().get();
        // Signing in as the new superior switches the session, so the approval queue loaded next
        // is hers.
        signIn(dewi.email, "Dewi#2024");
        ApprovalActivity queue = start(ApprovalActivity.class, ApprovalActivity.newIntent(RuntimeEnvironment.getApplication()));
        View request = row(queue.findViewById(R.id.recycler_view), 0);
        assertEquals("Superior request", String.valueOf(((TextView) request.findViewById(R.id.lbl_today)).getText()));
        request.performClick();
        // The row tap starts the approval screen for that request, which is started here from the
        // captured intent.
        SuperiorApprovalActivity answer = start(SuperiorApprovalActivity.class, nextStarted(queue));
        ((InputEditText) answer.findViewById(R.id.txt_note_employee)).setText("Welcome");
        answer.findViewById(R.id.btn_approve).performClick();
        idle();
        // asked is the submission taken from State, so its status becomes "1" only if the approval
        // reached the server.
        assertEquals("1", asked.status);
        // The approval leaves the superior saved earlier unchanged.
        assertEquals(dewi.id, siti.superiorId);
    }
}
