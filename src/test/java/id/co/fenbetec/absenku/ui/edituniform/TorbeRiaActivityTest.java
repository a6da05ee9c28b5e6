/*
 * Walks the uniform screen in order. It checks the size field's starting value, opens the sleeve
 * type list and picks its second entry, then checks the type field shows that pick. It saves and
 * reads both type and size back from the server's state. The size is never edited, so finding it
 * on the server shows the untouched field is sent with the save.
 */
package id.co.fenbetec.absenku.ui.edituniform;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J31: the uniform section of the profile menu; the user picks a sleeve type and saves it. */
public class TorbeRiaActivityTest extends AppTest {

    @Test
    public void picksSleeveTypeAndSaves() {
        signIn(SITI, SITI_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorbeRiaActivity.class);
        intent.putExtra(ProfileDto.class.getSimpleName(), new ProfileDto());
        TorbeRiaActivity screen = start(TorbeRiaActivity.class, intent);

        // The size field starts as "M" before any input, and the final check expects that same
        // value on the server.
        assertEquals("M", ((InputEditText) screen.findViewById(R.id.txt_first_uniform_size)).getText());
        screen.findViewById(R.id.txt_first_uniform_type).performClick();
        idle();
        RecyclerView types = screen.findViewById(R.id.recycler_view_first_uniform_type);
        // Robolectric does no layout on its own, so the list is measured and laid out by hand.
        // Without this step, findViewHolderForAdapterPosition would find no holder at position 1.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("Long", ((InputEditText) screen.findViewById(R.id.txt_first_uniform_type)).getText());
        screen.findViewById(R.id.btn_save_change).performClick();
        idle();

        assertEquals("Long", server.state().employee("1002").uniform.firstType);
        assertEquals("M", server.state().employee("1002").uniform.firstSize);
    }
}
