/*
 * Tests, under Robolectric against the stub server, the team report list and the form that creates
 * a report. The create flow goes from the list to CreateTeamReportActivity through the intent the
 * list started. It opens DispositionAddActivity for a participant, passes that screen's result
 * back to the form, submits, then checks the stored report and reopens the list. Other tests seed
 * reports straight into server.state() with addReport before signing in. They then check each
 * row's participant grid, paging after today's day is picked again, and that the date sheet
 * survives the screen being recreated. The helpers find the shown sheet, tap a field's inner edit
 * text, set a time and lay out a list.
 */
package id.co.fenbetec.absenku.ui.teamreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.calendar.CalendarPickerSheet;
import app.timepicker.TimePickerSheet;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.widget.GridViewMenu;
import id.co.fenbetec.absenku.widget.InputEditText;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

/**
 * J24: Budi opens the team reports, writes a new one (title, today's date, the latest the picker
 * offers, 09:00 to 11:00, description, Siti as participant picked on the participant screen) and
 * saves it; the server holds it and the report list shows it.
 */
public class TeamReportActivityTest extends AppTest {

    @Test
    public void writeATeamReportAndSeeItListed() {
        signIn(BUDI, BUDI_PASSWORD);
        TeamReportActivity reports = start(TeamReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamReportActivity.class));

        reports.findViewById(R.id.img_menu_add).performClick();
        // Takes the intent the list started and passes it to start, so the form receives the same
        // extras.
        Intent createIntent = nextStarted(reports);
        assertEquals(CreateTeamReportActivity.class.getName(), createIntent.getComponent().getClassName());
        CreateTeamReportActivity create = start(CreateTeamReportActivity.class, createIntent);
        ((InputEditText) create.findViewById(R.id.txt_title)).setText("Weekly sync");
        tap(create, R.id.txt_date);
        Dialog dates = ((DialogFragment) shown(create, CalendarPickerSheet.class)).getDialog();
        // Converts the calendar's max date in milliseconds into a local date in the system zone,
        // then compares it with today.
        long latest = ((CalendarView) dates.findViewById(R.id.calendr_view)).getMaxDate();
        assertEquals("the picker stops at today", LocalDate.now(), Instant.ofEpochMilli(latest).atZone(ZoneId.systemDefault()).toLocalDate());
        // No day is tapped, so the sheet submits whatever the calendar holds. The stored tglReport
        // being today is checked further down.
        dates.findViewById(R.id.btn_select).performClick();
        idle();
        // Hours 9 and 11 must show as "09:00" and "11:00"; pickTime asserts this for each field.
        pickTime(create, R.id.txt_start_time, 9);
        pickTime(create, R.id.txt_end_time, 11);
        ((EditText) create.findViewById(R.id.txt_desc)).setText("Plans for the next sprint.");

        create.findViewById(R.id.btn_add_participant).performClick();
        // The participant screen is started for a result. The same intent is passed back to
        // receiveResult below, so the form matches the answer to its request.
        Intent pickIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        DispositionAddActivity pick = start(DispositionAddActivity.class, pickIntent);
        ((EditText) pick.findViewById(R.id.txt_query)).setText("Siti");
        pick.findViewById(R.id.view_btn_search).performClick();
        idle();
        // Tapping the first search hit and then checking the first row of the second list is how a
        // participant gets chosen here.
        firstRow(pick.findViewById(R.id.recycler_view_pegawai)).findViewById(R.id.view_root).performClick();
        idle();
        ((CheckBox) firstRow(pick.findViewById(R.id.recycler_view)).findViewById(R.id.chk)).setChecked(true);
        pick.findViewById(R.id.btn_select).performClick();
        // Passes the picker's result intent to the form as an OK answer to pickIntent.
        shadowOf(create).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        idle();

        create.findViewById(R.id.btn_submit).performClick();
        idle();
        State.Report saved = server.state().reports.stream()
                .filter(r -> "Weekly sync".equals(r.judul)).findFirst().orElse(null);
        assertTrue("the server holds the report", saved != null);
        // "1001" is the signed-in author's id. peserta holds the chosen participant's id, "1002".
        assertEquals("1001", saved.idPegawai);
        assertEquals(LocalDate.now().toString(), saved.tglReport);
        assertEquals("09:00", saved.jamMulai);
        assertEquals("11:00", saved.jamSelesai);
        assertEquals("1002", saved.peserta);
        assertTrue("the form closes", create.isFinishing());

        TeamReportActivity again = start(TeamReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamReportActivity.class));
        String listed = texts(firstRow(again.findViewById(R.id.recycler_view)));
        // The title is saved as "Weekly sync" but listed as "Weekly Sync". The times are joined as
        // "start - end".
        assertTrue("the report is listed: " + listed, listed.contains("Weekly Sync") && listed.contains("09:00 - 11:00"));
    }

    /** The date sheet is still open, with its title, after the screen is turned. */
    @Test
    public void theDateSheetKeepsItsTitleWhenTheScreenTurns() {
        signIn(BUDI, BUDI_PASSWORD);
        TeamReportActivity reports = start(TeamReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamReportActivity.class));
        reports.findViewById(R.id.img_menu_add).performClick();
        // Builds the activity with a controller instead of start, so the test can recreate it
        // later.
        ActivityController<CreateTeamReportActivity> screen =
                Robolectric.buildActivity(CreateTeamReportActivity.class, nextStarted(reports)).setup();
        idle();
        tap(screen.get(), R.id.txt_date);
        // Reads the title before the turn, so it can be compared with the rebuilt sheet's title.
        String title = titleOf(shown(screen.get(), CalendarPickerSheet.class));

        // recreate destroys and rebuilds the activity as a rotation would. shown then searches the
        // new activity's fragment manager.
        screen.recreate();
        idle();
        assertEquals("Tanggal Mulai", title);
        assertEquals(title, titleOf(shown(screen.get(), CalendarPickerSheet.class)));
    }

    /**
     * Two reports with their own participants: each row's grid shows its own report's, and each
     * row switches to its names on its own tap, also after another row was tapped.
     */
    @Test
    public void eachReportShowsItsOwnParticipants() {
        // peserta is a comma-separated id list: one participant for "Kick-off" and two for
        // "Review", which the grid counts below must match.
        addReport("Kick-off", "1002");
        addReport("Review", "1002,1003");
        signIn(BUDI, BUDI_PASSWORD);
        TeamReportActivity reports = start(TeamReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamReportActivity.class));

        RecyclerView list = reports.findViewById(R.id.recycler_view);
        // Called only to lay the list out, so getChildCount counts the attached rows.
        firstRow(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int shown = ((GridViewMenu) row.findViewById(R.id.grid_view_participant)).getAdapter().getCount();
            // Uses the row's text as the failure message. Rows are told apart by whether their
            // text contains "Review".
            assertEquals(texts(row), texts(row).contains("Review") ? 2 : 1, shown);
        }
        // Row 0 is tapped first, so its tap must not disturb row 1. Row 1 must then show its names
        // group and hide its detail group.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.view_group_name).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.view_group_detail).getVisibility());
    }

    /**
     * The day is picked again and the next page holds only an older report: the day's reports
     * stay listed, and the list is told of the rows they take and of no others.
     */
    @Test
    public void aLaterPageWithoutTheDaysReportsKeepsTheList() {
        // The first report is moved eight days back, leaving 15 reports dated today and one older
        // report.
        addReport("Last week", "1002");
        server.state().reports.get(0).tglReport = LocalDate.now().minusDays(8).toString();
        for (int i = 1; i <= 15; i++) {
            addReport("Daily " + i, "1002");
        }
        signIn(BUDI, BUDI_PASSWORD);
        TeamReportActivity reports = start(TeamReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamReportActivity.class));
        RecyclerView list = reports.findViewById(R.id.recycler_view);
        int[] told = {0};
        // onChanged resets the count, so after a full refresh only the inserts that follow it are
        // counted. Removals are not counted at all.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = 0;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });

        // today's day in the strip loads the list again from its first page
        GridViewMenu days = reports.findViewById(R.id.grid_view);
        // Builds today's cell, the last in the strip, with getView and clicks its root.
        days.getAdapter().getView(days.getAdapter().getCount() - 1, null, days).findViewById(R.id.view_root).performClick();
        idle();
        // Lays the list out and idles again, so any later page that the layout triggers is
        // answered before counting.
        firstRow(list);
        idle();
        assertEquals(15, list.getAdapter().getItemCount());
        // Fifteen means the adapter announced each of the day's rows once after its last full
        // change, and announced no others.
        assertEquals("rows the list was told of", 15, told[0]);
        assertTrue("the list is shown", list.isShown());
        // A hidden information view means no empty-state message is shown over the list.
        assertEquals(View.GONE, reports.findViewById(R.id.view_information).getVisibility());
    }

    /** The day is picked again and the list scrolled down to its end: each report is listed once. */
    @Test
    public void scrollingAfterPickingTheDayAgainListsEachReportOnce() {
        // Forty-six reports are more than the first load returns, so the list has to fetch further
        // pages as it scrolls.
        for (int i = 1; i <= 46; i++) {
            addReport("Daily " + i, "1002");
        }
        signIn(BUDI, BUDI_PASSWORD);
        // answers reach the screen through the main looper, as on a phone
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        TeamReportActivity reports = start(TeamReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamReportActivity.class));
        RecyclerView list = reports.findViewById(R.id.recycler_view);
        GridViewMenu days = reports.findViewById(R.id.grid_view);
        days.getAdapter().getView(days.getAdapter().getCount() - 1, null, days).findViewById(R.id.view_root).performClick();
        idle();
        for (int i = 0; i < 3; i++) {
            // Each scroll of 100000 pixels goes well past the end and is followed by idle(). Three
            // rounds give every later page time to arrive, and the count of 46 means no report was
            // lost or repeated.
            list.scrollBy(0, 100000);
            idle();
        }
        assertEquals(46, list.getAdapter().getItemCount());
    }

    /**
     * Writes a report straight into the stub server's state. It belongs to "1001", is dated today,
     * runs 09:00 to 10:00 and gets a fresh id from newId.
     */
    private void addReport(String title, String participants) {
        State.Report report = new State.Report();
        report.id = server.state().newId();
        report.idPegawai = "1001";
        report.judul = title;
        report.keterangan = "Notes";
        report.tglReport = LocalDate.now().toString();
        report.jamMulai = "09:00";
        report.jamSelesai = "10:00";
        report.peserta = participants;
        server.state().reports.add(report);
    }

    private static String titleOf(Fragment sheet) {
        // String.valueOf turns a null title into the text "null", so the assertion fails with a
        // readable value.
        return String.valueOf(((TextView) ((DialogFragment) sheet).getDialog().findViewById(R.id.txt_title)).getText());
    }

    /** Taps the text inside a form field, as a user does. */
    private static void tap(Activity activity, int field) {
        // Form fields wrap an inner edit_text, and the click has to reach that inner view to open
        // the field's sheet.
        activity.findViewById(field).findViewById(R.id.edit_text).performClick();
        idle();
    }

    /** Opens the time sheet of a field, sets the hour on its clock and takes it. */
    private static void pickTime(FragmentActivity activity, int field, int hour) {
        tap(activity, field);
        DialogFragment sheet = (DialogFragment) shown(activity, TimePickerSheet.class);
        TimePicker clock = sheet.getDialog().findViewById(R.id.time_picker);
        clock.setHour(hour);
        // The minute is forced to 0, and %02d pads the hour, so 9 becomes "09:00".
        clock.setMinute(0);
        sheet.getDialog().findViewById(R.id.btn_select).performClick();
        idle();
        assertEquals(String.format("%02d:00", hour), String.valueOf(((InputEditText) activity.findViewById(field)).getText()));
    }

    /**
     * Returns the last added fragment of the given type, and fails with the type's simple name if
     * none is added.
     */
    private static Fragment shown(FragmentActivity activity, Class<?> type) {
        Fragment found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                found = fragment;
            }
        }
        assertTrue(type.getSimpleName() + " is shown", found != null);
        return found;
    }

    /** The first row of a list, laid out on screen. */
    private static View firstRow(RecyclerView list) {
        // measure(0, 0) passes an unspecified spec of size 0. The layout then gives the list 480
        // by 1600 pixels, so its rows attach as children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue("the list has rows", list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * Unlike the check on the sync screen, this collects text from hidden TextViews too.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
