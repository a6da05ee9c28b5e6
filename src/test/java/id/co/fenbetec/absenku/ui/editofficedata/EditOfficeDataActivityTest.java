package id.co.fenbetec.absenku.ui.editofficedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J32: office locations; the user adds the warehouse office found by name. */
public class EditOfficeDataActivityTest extends AppTest {

    @Test
    public void addsOfficeFoundByName() {
        signIn(SITI, SITI_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOfficeDataActivity.class);
        intent.putExtra(ProfileDto.class.getSimpleName(), new ProfileDto());
        EditOfficeDataActivity offices = start(EditOfficeDataActivity.class, intent);

        offices.findViewById(R.id.img_menu_add).performClick();
        Intent add = nextStarted(offices);
        assertEquals(AddMoreLocationActivity.class.getName(), add.getComponent().getClassName());
        AddMoreLocationActivity search = start(AddMoreLocationActivity.class, add);
        ((android.widget.EditText) search.findViewById(R.id.txt_query)).setText("Warehouse");
        search.findViewById(R.id.view_btn_search).performClick();
        idle();
        RecyclerView found = search.findViewById(R.id.recycler_view_office);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_root).performClick();
        assertEquals("Warehouse Cikarang", ((InputEditText) search.findViewById(R.id.txt_location)).getText());
        search.findViewById(R.id.btn_save).performClick();
        idle();

        assertTrue(server.state().employee("1002").officeIds.contains("K03"));
    }
}
