/*
 * Signs in, opens the photo and nickname screen, types a new nickname and saves, then checks the
 * server's stored state rather than the screen, so the save request must have reached the server.
 */
package id.co.fenbetec.absenku.ui.editphoto;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J29: photo and nickname; the user changes the nickname and saves. */
public class EditPhotoActivityTest extends AppTest {

    @Test
    public void savesNickname() {
        signIn(SITI, SITI_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class);
        // The extra is keyed by the DTO's simple class name. An empty profile is enough here
        // because only the nickname is filled in.
        intent.putExtra(ProfileDto.class.getSimpleName(), new ProfileDto());
        EditPhotoActivity screen = start(EditPhotoActivity.class, intent);

        ((InputEditText) screen.findViewById(R.id.txt_nick_name)).setText("Ira");
        screen.findViewById(R.id.btn_save_change).performClick();
        idle();

        assertEquals("Ira", server.state().employee("1002").namaPanggilan);
    }
}
