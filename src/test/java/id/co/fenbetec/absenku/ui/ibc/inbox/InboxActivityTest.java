/*
 * Tests the letter inbox against the stub server, signed in as Budi. The first test takes the
 * seeded letter whose kepada contains "1001", checks the single row's subject and type labels,
 * then opens it and checks the intent for ViewFileActivity: the letter id under "UNIX" and an
 * IBCDto whose HTML holds the subject and body. The second test follows the same letter into its
 * attachment list and checks the first attachment's name and size.
 */
package id.co.fenbetec.absenku.ui.ibc.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;
import stubserver.State;

public class InboxActivityTest extends AppTest {

    @Test
    public void listsMyLettersAndOpensOne() {
        // kepada is matched as a substring and the first matching letter is taken.
        State.Letter letter = server.state().letters.stream().filter(l -> l.kepada.contains("1001")).findFirst().get();
        signIn(BUDI, BUDI_PASSWORD);

        InboxActivity inbox = start(InboxActivity.class, InboxActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // A measure spec of 0 is UNSPECIFIED, so the list measures without limits; layout then
        // gives it 480 by 1600 so rows are created as children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The adapter count covers every item, not only the rows that were laid out.
        assertEquals("one letter to Budi", 1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(letter.perihal, text(row.findViewById(R.id.lbl_perihal)));
        // The row's lbl_today label is expected to show the letter's jenis.
        assertEquals(letter.jenis, text(row.findViewById(R.id.lbl_today)));

        row.performClick();
        idle();
        Intent open = nextStarted(inbox);
        assertEquals(ViewFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(letter.id, open.getStringExtra("UNIX"));
        IBCDto shown = (IBCDto) open.getSerializableExtra(IBCDto.class.getSimpleName());
        // a tenant's letter comes as HTML and is shown as it comes
        String html = shown.getHtml_encode();
        assertTrue(html, html.contains(letter.perihal) && html.contains(letter.isi));
    }

    /** A letter's attachment list shows each attachment's size, in MB as the list labels it. */
    @Test
    public void listsALettersAttachmentsWithTheirSize() {
        State.Letter letter = server.state().letters.stream().filter(l -> l.kepada.contains("1001")).findFirst().get();
        // The expected size is the length of the base64-decoded content, not of the encoded
        // string.
        int bytes = Base64.getDecoder().decode(letter.attachments.get(0).content).length;
        signIn(BUDI, BUDI_PASSWORD);

        InboxActivity inbox = start(InboxActivity.class, InboxActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).performClick();
        idle();
        ViewFileActivity file = start(ViewFileActivity.class, nextStarted(inbox));
        file.findViewById(R.id.img_menu_attachment).performClick();
        ListAttachmentActivity attachments = start(ListAttachmentActivity.class, nextStarted(file));

        View row = row(attachments.findViewById(R.id.recycler_view), 0);
        assertEquals(letter.attachments.get(0).name, text(row.findViewById(R.id.lbl_name)));
        // The size is in decimal megabytes as a Java double: 2500000 bytes gives 2500000 / 1000.0
        // / 1000 = 2.5, shown as "2.5 MB"; 1234 bytes gives "0.001234 MB".
        assertEquals(bytes / 1000.0 / 1000 + " MB", text(row.findViewById(R.id.lbl_size)));
    }

    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }
}
