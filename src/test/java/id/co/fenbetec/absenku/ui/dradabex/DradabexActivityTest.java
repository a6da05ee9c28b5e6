/*
 * Tests the superior's screens for a subordinate's data against the stub server, signed in as
 * Budi. One test walks from the subordinate list to Siti's detail, then to her device list,
 * confirms the reset dialog, and checks that the server's record for her holds no device. The
 * other two type "Siti" into a search, once on the reset-device search screen and once on the list
 * itself, and expect her row. rowWithText lays a RecyclerView out at a fixed size so its rows
 * exist as child views, then uses contains to search each row's views for the text.
 */
package id.co.fenbetec.absenku.ui.dradabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MenuType;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.dradabex.detail.DradabexDetailActivity;
import id.co.fenbetec.absenku.ui.dradabex.device.DeviceListActivity;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/**
 * J22: Budi opens his subordinates, picks Siti, opens her registered devices and resets (removes)
 * her phone after confirming; the server no longer holds the device.
 */
public class DradabexActivityTest extends AppTest {

    @Test
    public void superiorResetsASubordinatesDevice() {
        // Siti is read from the server state before anything runs, so the count of one below is
        // the seeded precondition that makes the final isEmpty check mean a removal.
        State.Employee siti = server.state().employees.stream().filter(e -> SITI.equals(e.email)).findFirst().get();
        assertEquals(1, siti.devices.size());
        signIn(BUDI, BUDI_PASSWORD);

        DradabexActivity list = start(DradabexActivity.class,
                DradabexActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MenuType.APPLICATION, null));
        // The click goes to the row's view_normal child, not to the row itself, because that child
        // is the clickable part of the row.
        rowWithText(list.findViewById(R.id.recycler_view), siti.nama).findViewById(R.id.view_normal).performClick();

        // nextStarted(list) gives the intent the row click started, and start brings that screen
        // up so the test can go on inside it.
        DradabexDetailActivity detail = start(DradabexDetailActivity.class, nextStarted(list));
        assertEquals(siti.nama, String.valueOf(((InputEditText) detail.findViewById(R.id.txt_name)).getText()).trim());
        detail.findViewById(R.id.btn_device).performClick();

        DeviceListActivity devices = start(DeviceListActivity.class, nextStarted(detail));
        rowWithText(devices.findViewById(R.id.recycler_view), "Android-sm-a525f").findViewById(R.id.view_normal).performClick();
        // The confirmation dialog is read only after idle(), so the device click has been handled
        // and the dialog exists.
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, idle() lets the removal reach the server before the check.
        idle();

        // This reads the same State.Employee object fetched at the start, so it relies on the
        // server emptying that object's device list in place.
        assertTrue(siti.devices.isEmpty());
    }

    /** The reset-device item of the application tab searches only his subordinates. */
    @Test
    public void resetDeviceSearchFindsASubordinate() {
        signIn(BUDI, BUDI_PASSWORD);
        // The RESETDEVICE menu type passed in the intent is what limits the search to his
        // subordinates.
        SuperiorSearchActivity search = start(SuperiorSearchActivity.class, SuperiorSearchActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), "Search", MenuType.RESETDEVICE));
        ((EditText) search.findViewById(R.id.txt_query)).setText("Siti");
        search.findViewById(R.id.view_btn_search).performClick();
        idle();
        // The returned row is unused: rowWithText throws AssertionError when no row matches, so
        // the call itself is the check.
        rowWithText(search.findViewById(R.id.recycler_view), "Siti Rahma");
    }

    /** Searching his subordinates lists the match and leaves no progress dialog over the list. */
    @Test
    public void searchingTheSubordinatesLeavesTheListUsable() {
        signIn(BUDI, BUDI_PASSWORD);
        DradabexActivity list = start(DradabexActivity.class,
                DradabexActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MenuType.APPLICATION, null));
        ((EditText) list.findViewById(R.id.txt_query)).setText("Siti");
        list.findViewById(R.id.view_btn_search).performClick();
        idle();
        rowWithText(list.findViewById(R.id.recycler_view), "Siti Rahma");
        // A null latest dialog passes too: the assertion fails only for a dialog that exists and
        // is still showing.
        assertFalse("a progress dialog stays", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list row showing the text, after the list is laid out as on screen. */
    private static View rowWithText(RecyclerView list, String text) {
        // Without an explicit measure and layout no rows are bound in a test, so getChildCount
        // would be 0; EXACTLY 480 by 1600 gives the list real bounds, and rows below 1600 pixels
        // stay unsearchable.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row whose view tree holds the text is returned, even when later rows match
            // too.
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean contains(View view, String text) {
        // This is a substring match, so "Siti" also finds a row showing "Siti Rahma"; an EditText
        // is a TextView and counts as well.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // The search goes depth-first through every child and returns at the first match.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
