/*
 * Checks the main screen after Budi signs in. The first destination shown is the dashboard, filled
 * with the user's name, today's status and one slider from the seeded data. Tapping that slider
 * starts no activity because its link is empty. Both tests reach the shown fragment through the
 * nav host's child fragment manager, whose primary navigation fragment is the current destination.
 */
package id.co.fenbetec.absenku.ui.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J07/J08: after sign-in the main screen opens on the home tab with the user's own dashboard. */
public class MasterActivityTest extends AppTest {
    @Test
    public void homeTabShowsSignedInUser() {
        signIn(BUDI, BUDI_PASSWORD);
        MasterActivity master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));

        // The nav host is found by id in the activity's support fragment manager, while the tab's
        // fragment lives in the host's child manager.
        NavHostFragment host = (NavHostFragment) master.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("home tab shown", shown instanceof DashboardFragment);
        assertEquals("Budi Santoso", ((TextView) shown.requireView().findViewById(R.id.lbl_name)).getText().toString());
        assertEquals("Not checked in today", ((TextView) shown.requireView().findViewById(R.id.lbl_status)).getText().toString());
        // the seed's broadcast message is the one news slider
        RecyclerView sliders = shown.requireView().findViewById(R.id.recycler_slider);
        // The count comes from the adapter, not from laid-out children, so this check needs no
        // manual layout.
        assertEquals(1, sliders.getAdapter().getItemCount());
    }

    @Test
    public void tappingSliderWithoutLinkStartsNothing() {
        signIn(BUDI, BUDI_PASSWORD);
        MasterActivity master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        NavHostFragment host = (NavHostFragment) master.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Clears the starts recorded while the main screen opened, so the final null check sees
        // only what the tap started.
        shadowOf(master).clearNextStartedActivities();

        // the server's sliders carry an empty link: a tap on one has nothing to open
        RecyclerView sliders = shown.requireView().findViewById(R.id.recycler_slider);
        row(sliders, 0).findViewById(R.id.view_root).performClick();
        idle();

        assertNull(shadowOf(master).getNextStartedActivity());
    }
}
