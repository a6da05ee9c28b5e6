package id.co.fenbetec.absenku.ui.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import id.co.fenbetec.absenku.ui.editprofile.EditProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J27: my profile from the server, then its edit menu opens a section with that profile. */
public class ProfileActivityTest extends AppTest {

    @Test
    public void showsProfileAndOpensPersonalData() {
        signIn(SITI, SITI_PASSWORD);
        ProfileActivity profile = start(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        assertEquals(server.state().employee("1002").nama,
                ((TextView) profile.findViewById(R.id.lbl_name)).getText().toString());

        profile.findViewById(R.id.img_menu_message).performClick();
        Intent edit = nextStarted(profile);
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        EditProfileActivity menu = start(EditProfileActivity.class, edit);
        menu.findViewById(R.id.view_personal_data).performClick();
        Intent personal = nextStarted(menu);

        assertEquals(GarbeNixActivity.class.getName(), personal.getComponent().getClassName());
    }
}
