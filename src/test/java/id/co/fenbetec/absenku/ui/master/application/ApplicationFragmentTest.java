/*
 * Exercises the application tab of the main screen. openHub signs Siti in, opens the main screen
 * and taps the tab. It then asserts the current destination is ApplicationFragment and clears
 * recorded starts. It keeps the activity in master so each test can read what its taps start. One
 * test checks the request grid's cells and first cell, and the other finds the CV entry in the ESS
 * grid, taps it and checks the saved PDF and the chooser intent.
 */
package id.co.fenbetec.absenku.ui.master.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.menu.GridMenuAdapter;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The application tab of the main screen: the menu hub. */
public class ApplicationFragmentTest extends AppTest {
    /**
     * Set by openHub, which each test must call before reading it.
     */
    private MasterActivity master;

    /** Signs Siti in, opens the main screen and taps the application tab. */
    private ApplicationFragment openHub() {
        signIn(SITI, SITI_PASSWORD);
        master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        master.findViewById(R.id.menu_application).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) master.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Object shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("application tab shown", shown instanceof ApplicationFragment);
        // Without this clear, nextStarted could return the start made while the main screen opened
        // instead of the one the grid tap makes.
        shadowOf(master).clearNextStartedActivities();
        return (ApplicationFragment) shown;
    }

    /**
     * J07: the hub shows the menus the server grants, each cell with its title; its first grid item
     * opens the requests.
     */
    @Test
    public void applicationTabOpensRequests() {
        ApplicationFragment hub = openHub();
        GridView grid = hub.requireView().findViewById(R.id.grid_view_req_approval);
        // Two cells: the request menus the server grants this user.
        assertEquals(2, grid.getAdapter().getCount());
        GridMenuAdapter cells = (GridMenuAdapter) grid.getAdapter();
        // Compares the adapter item's title with the text its own cell renders, so a cell that
        // fails to bind the title fails here. A null convertView makes getView build a fresh cell.
        assertEquals(cells.getItems().get(0).getTitle(),
                ((TextView) cells.getView(0, null, grid).findViewById(R.id.txt_title)).getText().toString());
        // performItemClick with a null view, position 0 and id 0 calls the grid's item click
        // listener directly, with no layout needed.
        grid.performItemClick(null, 0, 0);
        assertEquals(RequestActivity.class.getName(), nextStarted(master).getComponent().getClassName());
    }

    /** J37: the CV item of the ESS menu downloads the CV from the server and opens it as a PDF. */
    @Test
    public void cvDownloadOpensPdf() throws Exception {
        // Points the external storage root at the parent of the public Documents folder, so the
        // storage root and the Documents folder read below sit in one tree.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        ApplicationFragment hub = openHub();
        GridView ess = hub.requireView().findViewById(R.id.grid_view_ess);
        GridMenuAdapter items = (GridMenuAdapter) ess.getAdapter();
        // Searches the ESS items in order for the one titled with the CV label. If none matches,
        // get() runs past the list and throws IndexOutOfBoundsException.
        int cv = 0;
        while (!hub.getString(R.string.label_curriculum_vitae).equals(items.getItems().get(cv).getTitle())) {
            cv++;
        }
        ess.performItemClick(null, cv, cv);
        idle();

        // Only files named CV_*.pdf in the iOffice folder under Documents count, and exactly one
        // must exist.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "iOffice")
                .listFiles((dir, name) -> name.startsWith("CV_") && name.endsWith(".pdf"));
        assertTrue("the CV is saved", saved != null && saved.length == 1);
        // The first four bytes, read as ASCII, must be the PDF signature "%PDF".
        assertEquals("%PDF", new String(Files.readAllBytes(saved[0].toPath()), 0, 4, "US-ASCII"));
        Intent chooser = nextStarted(master);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real view intent in EXTRA_INTENT, and that inner intent carries
        // the action and MIME type.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }
}
