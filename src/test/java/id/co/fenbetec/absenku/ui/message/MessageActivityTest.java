/*
 * Tests the broadcast messages end to end, signed in as Budi. The main test checks that the seeded
 * message is listed and unticks its check box, which sets its tampilkan to "N" on the server. It
 * then writes a message in CreateMessageActivity, taking today from the calendar sheet for both
 * dates, and checks the server's copy. Finally it follows the intent to MasterActivity to find the
 * message in the home slider, and reopens the list. pickDate drives one calendar field; rowTexts
 * and collect join the text of every TextView in the laid-out rows.
 */
package id.co.fenbetec.absenku.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.calendar.CalendarPickerSheet;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/**
 * J25: Budi opens the broadcast messages (the seed's safety briefing is listed), writes a new one
 * (title, start and end date from the calendar sheet, text) and sends it; the server holds it and
 * the list shows it when opened again.
 */
public class MessageActivityTest extends AppTest {

    @Test
    public void writeABroadcastMessageAndSeeItListed() {
        signIn(BUDI, BUDI_PASSWORD);
        MessageActivity messages = start(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        // Lower-casing makes the match ignore the case of the seeded title.
        assertTrue("the seed message is listed", rowTexts(messages).toLowerCase().contains("safety briefing"));
        // The latest dialog is dereferenced without a null check, so this relies on loading the
        // list having shown one.
        assertFalse("the loading dialog is gone once the list is in", ShadowDialog.getLatestDialog().isShowing());
        // its check box shows it on the dashboards; unticking hides it
        CheckBox shown = ((RecyclerView) messages.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.chk_message);
        // The seeded message starts ticked, so the click below unticks it.
        assertTrue(shown.isChecked());
        shown.performClick();
        idle();
        // The first server message is taken to be the one in the first row.
        assertEquals("N", server.state().messages.get(0).tampilkan);

        messages.findViewById(R.id.img_menu_message).performClick();
        Intent createIntent = nextStarted(messages);
        assertEquals(CreateMessageActivity.class.getName(), createIntent.getComponent().getClassName());
        CreateMessageActivity create = start(CreateMessageActivity.class, createIntent);
        ((InputEditText) create.findViewById(R.id.txt_title)).setText("Townhall");
        pickDate(create, R.id.txt_start_date);
        pickDate(create, R.id.txt_end_date);
        ((TextView) create.findViewById(R.id.txt_message)).setText("Townhall on Friday 10:00 in the main hall.");
        create.findViewById(R.id.btn_submit).performClick();
        idle();

        // orElse(null) turns a missing message into the assertion failure below rather than an
        // exception.
        State.Message sent = server.state().messages.stream()
                .filter(m -> "Townhall".equals(m.header)).findFirst().orElse(null);
        assertTrue("the server holds the new message", sent != null);
        // The sender recorded is the signed-in employee's id, "1001".
        assertEquals("1001", sent.idPegawai);
        assertEquals("Townhall on Friday 10:00 in the main hall.", sent.pesan);
        Intent home = nextStarted(create);
        assertEquals(MasterActivity.class.getName(), home.getComponent().getClassName());
        // it starts today, so the home screen shows it today
        MasterActivity master = start(MasterActivity.class, home);
        NavHostFragment host = (NavHostFragment) master.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        RecyclerView sliders = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.recycler_slider);
        // The new message is expected at the end of the slider: with three items, last is 2.
        int last = sliders.getAdapter().getItemCount() - 1;
        // Scrolling brings the last item on screen so a view for it exists when row reads it.
        sliders.scrollToPosition(last);
        assertTrue("the home screen shows the new message", shows(row(sliders, last), "Townhall"));

        // A new MessageActivity loads the list again, so the check sees the server's data, not the
        // earlier screen's state.
        MessageActivity again = start(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        assertTrue("the new message is listed", rowTexts(again).toLowerCase().contains("townhall"));
    }

    /** Opens the calendar sheet of a date field and takes the day it offers (today). */
    private static void pickDate(CreateMessageActivity activity, int field) {
        // The user taps the text field inside the date input.
        activity.findViewById(field).findViewById(R.id.edit_text).performClick();
        // The sheet is added through the fragment manager, so it is looked for only after idle().
        idle();
        CalendarPickerSheet sheet = null;
        // The loop keeps the last added CalendarPickerSheet, and isAdded skips a sheet that is
        // already removed, such as the one from the first date field.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalendarPickerSheet && fragment.isAdded()) {
                sheet = (CalendarPickerSheet) fragment;
            }
        }
        assertTrue("a calendar sheet is shown", sheet != null);
        // The select button takes the day the sheet offers without changing it, which is today.
        sheet.getDialog().findViewById(R.id.btn_select).performClick();
        idle();
        // A filled field shows the sheet's choice reached the input.
        assertTrue("the date is filled", String.valueOf(((InputEditText) activity.findViewById(field)).getText()).length() > 0);
    }

    /** The texts of the list rows laid out on screen. */
    private static String rowTexts(MessageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // measure(0, 0) measures without limits and layout gives 480 by 1600, so the rows exist as
        // children to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), text);
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Unlike a visibility check, every TextView counts here, hidden or not, each followed by a
        // newline.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
