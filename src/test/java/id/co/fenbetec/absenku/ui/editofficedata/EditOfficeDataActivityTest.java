/*
 * Covers the office-locations screen. Siti deletes the Head Office row, after confirming "Hapus",
 * which takes it off both the list and the server. She then searches "Warehouse" on the
 * add-location screen, picks the first result and saves it to her offices. A second test opens the
 * screen from newIntent with a null profile and expects the title and the office list to load all
 * the same.
 */
package id.co.fenbetec.absenku.ui.editofficedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J32: office locations; the user removes one and adds the warehouse office found by name. */
public class EditOfficeDataActivityTest extends AppTest {

    @Test
    public void addsOfficeFoundByName() {
        signIn(SITI, SITI_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOfficeDataActivity.class);
        intent.putExtra(ProfileDto.class.getSimpleName(), new ProfileDto());
        EditOfficeDataActivity offices = start(EditOfficeDataActivity.class, intent);
        // "Hapus" on a row, confirmed, takes that office off the list and off the server
        RecyclerView mine = offices.findViewById(R.id.recycler_view);
        // The row at index 1 is checked to be Head Office before it is deleted, so the test cannot
        // delete the wrong office without failing.
        assertEquals("Head Office", ((TextView) row(mine, 1).findViewById(R.id.lbl_location)).getText().toString());
        row(mine, 1).findViewById(R.id.view_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // K01 is the stub's id for Head Office, and it must be gone from employee "1002" on the
        // server.
        assertFalse(server.state().employee("1002").officeIds.contains("K01"));
        // One row is left, so the list also shrinks on the device and not only on the server.
        assertEquals(1, mine.getAdapter().getItemCount());

        offices.findViewById(R.id.img_menu_add).performClick();
        // The add button starts AddMoreLocationActivity, and that intent is reused to start the
        // search screen.
        Intent add = nextStarted(offices);
        assertEquals(AddMoreLocationActivity.class.getName(), add.getComponent().getClassName());
        AddMoreLocationActivity search = start(AddMoreLocationActivity.class, add);
        ((android.widget.EditText) search.findViewById(R.id.txt_query)).setText("Warehouse");
        search.findViewById(R.id.view_btn_search).performClick();
        idle();
        RecyclerView found = search.findViewById(R.id.recycler_view_office);
        found.measure(0, 0);
        // The results list is laid out so that row 0 has a view holder whose view_root can be
        // clicked.
        found.layout(0, 0, 1000, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_root).performClick();
        // Choosing a result fills txt_location with the office's name before saving.
        assertEquals("Warehouse Cikarang", ((InputEditText) search.findViewById(R.id.txt_location)).getText());
        search.findViewById(R.id.btn_save).performClick();
        idle();

        // K03 is the stub's id for the warehouse office that was found by name.
        assertTrue(server.state().employee("1002").officeIds.contains("K03"));
    }

    @Test
    public void opensWithoutProfile() {
        signIn(SITI, SITI_PASSWORD);
        // the application tab opens it with a null profile while the stored one is still missing
        EditOfficeDataActivity offices = start(EditOfficeDataActivity.class,
                EditOfficeDataActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null));

        // Even with a null profile, the screen sets its title and fetches the offices from the
        // server.
        assertEquals("Ubah Data Kantor", ((TextView) offices.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView mine = offices.findViewById(R.id.recycler_view);
        assertEquals("Head Office", ((TextView) row(mine, 1).findViewById(R.id.lbl_location)).getText().toString());
    }
}
