/*
 * Tests the profile screen, signed in as Budi. The first test compares the name label with server
 * employee "1001", checks the vaccination id and the first spouse and kid rows, and then follows
 * the edit menu to EditProfileActivity, whose personal-data item starts GarbeNixActivity. The
 * second counts ConnectivityReceiver registrations on the application before the activity opens
 * and after its full teardown.
 */
package id.co.fenbetec.absenku.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.service.ConnectivityReceiver;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import id.co.fenbetec.absenku.ui.editprofile.EditProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J27: my profile from the server (with my family), then its edit menu opens a section with that profile. */
public class ProfileActivityTest extends AppTest {

    @Test
    public void showsProfileAndOpensPersonalData() {
        signIn(BUDI, BUDI_PASSWORD);
        ProfileActivity profile = start(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        // The name label must equal the server's nama for employee "1001" exactly.
        assertEquals(server.state().employee("1001").nama,
                ((TextView) profile.findViewById(R.id.lbl_name)).getText().toString());
        // the whole profile is drawn: past the vaccinations, down to his spouse and kid
        assertTrue(shows(profile.findViewById(R.id.id_vaksin), "VKS-19800101-01"));
        // row(..., 0) takes the first row of each family list.
        assertTrue(shows(row(profile.findViewById(R.id.recycler_view_spouse), 0), "Sri Wahyuni"));
        assertTrue(shows(row(profile.findViewById(R.id.recycler_view_kid), 0), "Adi Santoso"));

        // On this screen the img_menu_message view is the one that opens the edit menu.
        profile.findViewById(R.id.img_menu_message).performClick();
        Intent edit = nextStarted(profile);
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        EditProfileActivity menu = start(EditProfileActivity.class, edit);
        menu.findViewById(R.id.view_personal_data).performClick();
        Intent personal = nextStarted(menu);

        assertEquals(GarbeNixActivity.class.getName(), personal.getComponent().getClassName());
    }

    /** Opened and closed again, the screen leaves no connectivity receiver of its own registered. */
    @Test
    public void closedProfileLeavesNoConnectivityReceiver() {
        signIn(BUDI, BUDI_PASSWORD);
        // The count is taken after signIn, so receivers registered elsewhere appear in both
        // numbers and only the difference matters.
        long before = connectivityReceivers();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup();
        idle();
        // pause, stop and destroy run the full teardown, which must unregister whatever the
        // activity registered.
        profile.pause().stop().destroy();
        assertEquals(before, connectivityReceivers());
    }

    private static long connectivityReceivers() {
        // instanceof also counts subclasses of ConnectivityReceiver.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getBroadcastReceiver() instanceof ConnectivityReceiver).count();
    }
}
