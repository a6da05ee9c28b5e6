/*
 * Forwards an inbox letter as a disposition. The letter is picked from the server state, then Budi
 * signs in and opens the inbox. The first row's button leads to the disposition screen, where a
 * recipient is chosen on a separate add screen whose result is passed back by hand. An action is
 * then ticked, a comment typed and the form saved. Finally the letter gets exactly one disposition
 * with the expected sender, recipient and comment, and the screen ends with RESULT_OK.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;
import stubserver.State;

public class DispositionActivityTest extends AppTest {

    @Test
    public void forwardsALetterFromTheInbox() {
        // The letter is taken before anything runs, and the later assertions read dispositions on
        // this same object. The server must therefore record the disposition into it. get() throws
        // if no letter lists "1001" among its recipients.
        State.Letter letter = server.state().letters.stream().filter(l -> l.kepada.contains("1001")).findFirst().get();
        signIn(BUDI, BUDI_PASSWORD);

        InboxActivity inbox = start(InboxActivity.class, InboxActivity.newIntent(RuntimeEnvironment.getApplication()));
        firstRow(inbox.findViewById(R.id.recycler_view)).findViewById(R.id.view_btn).performClick();
        DispositionActivity disposition = start(DispositionActivity.class, nextStarted(inbox));

        // Recipients are picked on the add screen: search Andi, take him, tick him, select.
        disposition.findViewById(R.id.lbl_add_member).performClick();
        Intent pick = nextStarted(disposition);
        // A started intent is only recorded, not launched, so the add screen is built directly
        // from the intent the disposition screen started.
        DispositionAddActivity add = Robolectric.buildActivity(DispositionAddActivity.class, pick).setup().get();
        idle();
        ((EditText) add.findViewById(R.id.txt_query)).setText("Andi");
        add.findViewById(R.id.view_btn_search).performClick();
        idle();
        firstRow(add.findViewById(R.id.recycler_view_pegawai)).performClick();
        ((CheckBox) firstRow(add.findViewById(R.id.recycler_view)).findViewById(R.id.chk)).setChecked(true);
        add.findViewById(R.id.btn_select).performClick();
        // Robolectric does not deliver the result by itself. The add screen's result code and
        // intent are handed to the disposition screen as the reply to the pick intent.
        shadowOf(disposition).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        ((CheckBox) firstRow(disposition.findViewById(R.id.recycler_view_action)).findViewById(R.id.chk)).setChecked(true);
        ((EditText) disposition.findViewById(R.id.txt_comment)).setText("Please attend for me");
        disposition.findViewById(R.id.btn_save).performClick();
        idle();

        assertEquals(1, letter.dispositions.size());
        State.Disposition sent = letter.dispositions.get(0);
        assertEquals("1001", sent.idPegawai);
        assertEquals("1003", sent.kepada);
        assertEquals("Please attend for me", sent.komentar);
        assertEquals(Activity.RESULT_OK, shadowOf(disposition).getResultCode());
    }

    /**
     * Measures the list and lays it out in a 480 by 1600 area so it creates child views, then
     * returns the first one. The result is null if the list has no rows.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0);
    }
}
