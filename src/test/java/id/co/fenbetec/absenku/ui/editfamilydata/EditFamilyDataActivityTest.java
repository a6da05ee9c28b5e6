/*
 * Runs one journey through family data, working on employee "1001". A kid is opened from the kids
 * list and deleted through its detail sheet and a confirm dialog. Another kid is then added on the
 * add-member screen with a birth certificate attached through a registered content provider.
 * Finally the marital status is set on its sheet. After each step the test reads the stub server's
 * state rather than the screen, so every step must reach the server.
 */
package id.co.fenbetec.absenku.ui.editfamilydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivityTest;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/**
 * J30: family data; the user opens a kid's details and deletes the kid, then adds another, then
 * sets the marital status.
 */
public class EditFamilyDataActivityTest extends AppTest {

    @Test
    public void deletesKid() {
        signIn(BUDI, BUDI_PASSWORD);
        // The stub starts this employee with two family members, and the counts below are measured
        // against that.
        assertEquals(2, server.state().employee("1001").family.size());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFamilyDataActivity.class);
        intent.putExtra(ProfileDto.class.getSimpleName(), new ProfileDto());
        EditFamilyDataActivity screen = start(EditFamilyDataActivity.class, intent);
        // each saved member's row shows its name
        assertTrue(shows(row(screen.findViewById(R.id.recycler_view_spouse), 0), "Sri Wahyuni"));

        RecyclerView kids = screen.findViewById(R.id.recycler_view_kids);
        // Measure and layout bind the kids' rows; without them the first view holder is null.
        kids.measure(0, 0);
        kids.layout(0, 0, 1000, 2000);
        kids.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Tapping the row opens detailFamilyBottomView, whose delete icon asks for the
        // confirmation accepted on the next line.
        screen.detailFamilyBottomView.findViewById(R.id.img_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, server.state().employee("1001").family.size());
        // Only the member with type "1" remains, so the delete removed the kid and not that
        // member.
        assertEquals("1", server.state().employee("1001").family.get(0).type);

        // a kid added on the add-member screen is saved with the birth certificate attached
        screen.findViewById(R.id.img_menu_add).performClick();
        AddFamilyMemberActivity add = start(AddFamilyMemberActivity.class, nextStarted(screen));
        add.findViewById(R.id.view_add_kid).performClick();
        ((InputEditText) add.findViewById(R.id.txt_name)).setText("Ayu Santoso");
        add.findViewById(R.id.txt_birth_date).findViewById(R.id.edit_text).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robolectric.setupContentProvider(ReimburseActivityTest.Documents.class, "documents");
        Uri uri = Uri.parse("content://documents/birth.jpg");
        shadowOf(add.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {(byte) 0xFF, (byte) 0xD8}));
        add.findViewById(R.id.view_attach).performClick();
        idle();
        add.pickerBottomSheetView.findViewById(R.id.btn_document).performClick();
        Intent pick = nextStarted(add);
        // The attach sheet may start other intents before the file chooser, so started intents are
        // taken one by one until ACTION_GET_CONTENT.
        while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction())) {
            pick = nextStarted(add);
        }
        // The chooser's result is delivered with the uri as its data, as if the user had picked
        // that file.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        add.findViewById(R.id.btn_add_family).performClick();
        idle();
        // The new kid is appended after the one member left, so it sits at index 1.
        State.Family kid = server.state().employee("1001").family.get(1);
        assertEquals("Ayu Santoso", kid.nama);
        assertTrue(kid.urlFile, kid.urlFile.endsWith("/birth.jpg"));

        // the marital status is picked on its sheet and saved
        screen.findViewById(R.id.txt_marital_status).findViewById(R.id.edit_text).performClick();
        ((RadioGroup) screen.detailFamilyBottomView.findViewById(R.id.rg_martial)).check(R.id.rb_not_married);
        screen.detailFamilyBottomView.findViewById(R.id.btn_save_martial).performClick();
        idle();
        // The "not married" radio button is saved on the server as "0".
        assertEquals("0", server.state().employee("1001").maritalStatus);
    }
}
