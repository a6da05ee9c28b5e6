/*
 * Signs in, opens the VDP session list, picks the first session and sends a comment from the
 * create screen. The create screen's result is then fed back to the list to see the session marked
 * present. Both screens share the stub server's State, whose first session is checked for the
 * comment. The list is measured and laid out by hand before and after the result so its view
 * holders exist.
 */
package id.co.fenbetec.absenku.ui.vdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.vdp.create.CreateVdpActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** J44: a user opens the VDP sessions, picks one, writes a comment and sends it. */
public class VdpActivityTest extends AppTest {
    @Test
    public void commentOnSessionIsSaved() {
        signIn(SITI, SITI_PASSWORD);
        VdpActivity list = start(VdpActivity.class, VdpActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView sessions = list.findViewById(R.id.recycler_view);
        assertEquals(2, sessions.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
        // the list first gets an exact 1080 by 1920 pass.
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sessions.layout(0, 0, 1080, 1920);
        View first = sessions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Values day: integrity", ((TextView) first.findViewById(R.id.lbl_name)).getText().toString());
        // Drops the intents left by signing in, so nextStarted returns the one the tap starts.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        first.performClick();

        Intent open = nextStarted(list);
        assertEquals(CreateVdpActivity.class.getName(), open.getComponent().getClassName());
        CreateVdpActivity create = start(CreateVdpActivity.class, open);
        // The create screen's title field carries the session name from the chosen row.
        assertEquals("Values day: integrity", String.valueOf(((InputEditText) create.findViewById(R.id.txt_judul)).getText()));
        ((InputEditText) create.findViewById(R.id.txt_komentar)).setText("I report errors I make at once.");
        create.findViewById(R.id.btn_submit).performClick();
        idle();

        assertTrue("the screen closes after sending", create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Session 0 in State is the one tapped, because the list shows the sessions in the same
        // order.
        State.Vdp session = server.state().vdp.get(0);
        assertEquals(1, session.comments.size());
        assertEquals("I report errors I make at once.", session.comments.get(0).comment);

        // back on the list, the session shows the user as present
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, new Intent());
        idle();
        // The reload binds the rows again, so they are laid out again before the holder is read.
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sessions.layout(0, 0, 1080, 1920);
        View updated = sessions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hadir", ((TextView) updated.findViewById(R.id.lbl_status)).getText().toString());
    }
}
