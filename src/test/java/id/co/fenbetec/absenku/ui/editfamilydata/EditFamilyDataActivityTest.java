package id.co.fenbetec.absenku.ui.editfamilydata;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J30: family data; the user opens a kid's details and deletes the kid. */
public class EditFamilyDataActivityTest extends AppTest {

    @Test
    public void deletesKid() {
        signIn(BUDI, BUDI_PASSWORD);
        assertEquals(2, server.state().employee("1001").family.size());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFamilyDataActivity.class);
        intent.putExtra(ProfileDto.class.getSimpleName(), new ProfileDto());
        EditFamilyDataActivity screen = start(EditFamilyDataActivity.class, intent);

        RecyclerView kids = screen.findViewById(R.id.recycler_view_kids);
        kids.measure(0, 0);
        kids.layout(0, 0, 1000, 2000);
        kids.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        screen.detailFamilyBottomView.findViewById(R.id.img_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, server.state().employee("1001").family.size());
        assertEquals("1", server.state().employee("1001").family.get(0).type);
    }
}
