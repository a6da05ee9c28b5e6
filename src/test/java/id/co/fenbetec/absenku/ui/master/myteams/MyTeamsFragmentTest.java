/*
 * Tests the my-teams tab and the team schedule, signed in as Budi. The main test picks the tab in
 * MasterActivity's bottom navigation, gets the shown fragment from the NavHostFragment, and reads
 * the row texts. It then runs a keyboard search and follows the intents to DailyDetailActivity,
 * TeamActivity and TeamMemberActivity, starting each screen from the intent before. The other two
 * tests cover the legend sheet, a RecyclerPickerSheet: two quick taps add it once, and recreating
 * the activity keeps it with its rows. The helpers lay a list out at 480 by 1600 and gather the
 * text of visible TextViews.
 */
package id.co.fenbetec.absenku.ui.master.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.sheet.RecyclerPickerSheet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.team.TeamActivity;
import id.co.fenbetec.absenku.ui.teammember.TeamMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J23: Budi opens the my-teams tab (Siti and Andi listed), searches for Siti and taps her (her
 * daily detail opens); from the tab's menu he opens the team schedule, taps Siti there, and her
 * member screen shows her details from the server.
 */
public class MyTeamsFragmentTest extends AppTest {

    @Test
    public void findAMemberAndOpenHerFromTheTeamSchedule() {
        signIn(BUDI, BUDI_PASSWORD);
        MasterActivity master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        ((BottomNavigationView) master.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_my_teams);
        // Tab selection runs through the navigation controller, so the fragment is looked up only
        // after idle().
        idle();
        NavHostFragment host = (NavHostFragment) master.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The tab is the nav host's primary navigation fragment, held in the host's child fragment
        // manager and not in the activity's.
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("my-teams tab shown", tab instanceof MyTeamsFragment);
        View view = tab.requireView();
        String listed = rowTexts(view.findViewById(R.id.recycler_view));
        // The joined text puts a newline after each TextView, so both names can be checked with
        // contains on one string.
        assertTrue("the team is listed: " + listed, listed.contains("Siti Rahma") && listed.contains("Andi Wijaya"));

        EditText query = view.findViewById(R.id.txt_query);
        query.setText("Siti");
        // The search runs through the keyboard's search action, not through a button.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        listed = rowTexts(view.findViewById(R.id.recycler_view));
        // The missing "Andi Wijaya" shows that the list was filtered, not just reloaded.
        assertTrue("the search finds Siti only: " + listed, listed.contains("Siti Rahma") && !listed.contains("Andi Wijaya"));
        // After the filter Siti's row is the only one, so the first row is hers.
        firstRow(view.findViewById(R.id.recycler_view)).performClick();
        Intent detail = nextStarted(master);
        assertEquals(DailyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The "ID" extra must carry the employee id the test expects for Siti.
        assertEquals("1002", detail.getStringExtra("ID"));

        view.findViewById(R.id.img_menu_team).performClick();
        Intent teamIntent = nextStarted(master);
        assertEquals(TeamActivity.class.getName(), teamIntent.getComponent().getClassName());
        TeamActivity team = start(TeamActivity.class, teamIntent);
        // The team schedule's first row is taken to be Siti's.
        firstRow(team.findViewById(R.id.recycler_view)).performClick();
        Intent memberIntent = nextStarted(team);
        assertEquals(TeamMemberActivity.class.getName(), memberIntent.getComponent().getClassName());
        TeamMemberActivity member = start(TeamMemberActivity.class, memberIntent);
        // Reading the whole decor view gathers every visible TextView on the member screen,
        // wherever the layout puts them.
        String shown = texts(member.getWindow().getDecorView());
        assertTrue("her member screen shows her: " + shown, shown.contains("Siti Rahma") && shown.contains("19900202"));
    }

    /** A quick double tap on the legend shows its sheet once. */
    @Test
    public void aQuickDoubleTapOnTheLegendShowsItOnce() {
        signIn(BUDI, BUDI_PASSWORD);
        TeamActivity team = start(TeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class));
        // the second tap comes before the main looper has run the first one's show
        team.findViewById(R.id.view_legends).performClick();
        team.findViewById(R.id.view_legends).performClick();
        idle();
        // A second RecyclerPickerSheet in the fragment manager would mean the sheet was added
        // twice.
        assertEquals("one legend sheet", 1, team.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecyclerPickerSheet).count());
    }

    /** The legend sheet is still open, with its legends, after the screen is turned. */
    @Test
    public void theLegendSheetStaysOpenWhenTheScreenTurns() {
        signIn(BUDI, BUDI_PASSWORD);
        // setup() takes the activity through create, start, resume and a visible state; the
        // controller is kept because recreate is called on it.
        ActivityController<TeamActivity> team = Robolectric.buildActivity(TeamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class)).setup();
        idle();
        team.get().findViewById(R.id.view_legends).performClick();
        idle();

        // recreate() destroys the activity and builds a new one, as a screen turn does; team.get()
        // then returns the new instance, and the sheet must come back through the fragment
        // manager's restore.
        team.recreate();
        idle();
        Fragment sheet = team.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecyclerPickerSheet).findFirst().get();
        // A restored sheet with an empty adapter would fail here, so the legends must be rebuilt
        // after the restore.
        assertTrue("it lists the legends", ((RecyclerView) sheet.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }

    /** The first row of a list, laid out on screen. */
    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Without this assertion an empty list would make getChildAt(0) return null and fail later
        // with a less clear error.
        assertTrue("the list has rows", list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static String rowTexts(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(texts(list.getChildAt(i)));
        }
        return text.toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Only the TextView's own visibility is checked, so a visible TextView inside a GONE
            // parent still counts; INVISIBLE and GONE TextViews give "".
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        // Views that are neither TextView nor ViewGroup add nothing.
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
