/*
 * Tests the request form CreateSubmissionActivity against the stub server. The first test submits
 * an empty form and expects no server change and an error on the start date. It then picks a type
 * from the inline list, confirms today on both calendar fields, sends, checks the stored request,
 * and finds it in a fresh list with the waiting status. The second opens the overtime form as
 * Budi, picks Siti through DradabexActivity and feeds its result back by hand. The third changes
 * two of Siti's fields on the server, picks annual leave, and expects the remaining-leave label.
 * The helpers tap a field, confirm the open calendar sheet, and find a row showing exact text.
 */
package id.co.fenbetec.absenku.ui.submission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.calendar.CalendarPickerSheet;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J14: Siti opens her requests, adds one (type, start and end date from the calendar sheet, a
 * reason) and sends it; the server holds it waiting for her superior and her list shows it.
 */
public class SubmissionActivityTest extends AppTest {

    @Test
    public void sendsARequestThatShowsInMyList() {
        signIn(SITI, SITI_PASSWORD);
        SubmissionActivity list = start(SubmissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmissionActivity.class));

        list.findViewById(R.id.img_menu_add).performClick();
        CreateSubmissionActivity form = start(CreateSubmissionActivity.class, nextStarted(list));

        // Nothing filled: the form refuses to send and nothing reaches the server.
        int before = server.state().submissions.size();
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals(before, server.state().submissions.size());
        // The refusal shows as an error on the start date's text input layout.
        assertTrue(((InputEditText) form.findViewById(R.id.txt_start_date)).getTextInputLayout().getError() != null);

        // Tapping the type field shows the types as a list in the form, not on a new screen.
        click(form, R.id.txt_submission_status);
        RecyclerView types = form.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, types.getVisibility());
        rowWithText(types, "Sick").performClick();
        assertEquals("Sick", ((InputEditText) form.findViewById(R.id.txt_submission_status)).getText());

        // The calendar sheet opens on today; Siti confirms it for both ends.
        click(form, R.id.txt_start_date);
        confirmCalendar(form);
        click(form, R.id.txt_end_date);
        confirmCalendar(form);
        // The form shows dates as a two-digit day, an English short month name and a four-digit
        // year.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
        assertEquals(today, ((InputEditText) form.findViewById(R.id.txt_start_date)).getText());
        assertEquals(today, ((InputEditText) form.findViewById(R.id.txt_end_date)).getText());
        ((InputEditText) form.findViewById(R.id.txt_reason)).setText("Fever since last night");

        form.findViewById(R.id.btn_submit).performClick();
        idle();

        State state = server.state();
        // The newest request is taken as the last in the server's list.
        State.Submission sent = state.submissions.get(state.submissions.size() - 1);
        State.Employee siti = state.employees.stream().filter(e -> SITI.equals(e.email)).findFirst().get();
        assertEquals(before + 1, state.submissions.size());
        assertEquals(siti.id, sent.idPegawai);
        // The type chosen as "Sick" reaches the server as code "SK".
        assertEquals("SK", sent.code);
        assertEquals("Fever since last night", sent.keterangan);
        // The server gets the start date as MM/dd/yyyy, not in the form's display format, so the
        // form converts it before sending.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), sent.startDate);
        // The approver must be Siti's superior from the server state.
        assertEquals(siti.superiorId, sent.approverId);
        // A request that was sent closes the form.
        assertTrue("the form closed", form.isFinishing());

        SubmissionActivity again = start(SubmissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmissionActivity.class));
        RecyclerView mine = again.findViewById(R.id.recycler_view);
        View row = rowWithText(mine, "Fever since last night");
        // The row must show the waiting label from the app's own resources.
        assertEquals(again.getString(R.string.label_waiting), text(row.findViewById(R.id.lbl_status)));
    }

    /** A superior's overtime form has the member section: Budi adds Siti and the server holds her. */
    @Test
    public void superiorAddsAMemberToAnOvertimeRequest() {
        signIn(BUDI, BUDI_PASSWORD);
        OvertimeActivity overtime = start(OvertimeActivity.class, OvertimeActivity.newIntent(RuntimeEnvironment.getApplication()));
        overtime.findViewById(R.id.img_menu_add).performClick();
        CreateSubmissionActivity form = start(CreateSubmissionActivity.class, nextStarted(overtime));
        // The member section is shown in this form only for a superior.
        assertEquals(View.VISIBLE, form.findViewById(R.id.view_subordinate).getVisibility());

        click(form, R.id.txt_date);
        confirmCalendar(form);
        form.findViewById(R.id.view_add).performClick();
        Intent pick = nextStarted(form);
        // The picker is started from the intent the add click fired.
        DradabexActivity members = start(DradabexActivity.class, pick);
        State.Employee siti = server.state().employeeByEmail(SITI);
        rowWithText(members.findViewById(R.id.recycler_view), siti.nama).findViewById(R.id.view_normal).performClick();
        // The two activities are started apart in the test, so the picker's result code and intent
        // are handed to the form by hand, as the system would do.
        shadowOf(form).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        ((InputEditText) form.findViewById(R.id.txt_start_date)).setText("17:00");
        ((InputEditText) form.findViewById(R.id.txt_end_date)).setText("20:00");
        ((InputEditText) form.findViewById(R.id.txt_reason)).setText("Month-end closing");
        form.findViewById(R.id.btn_submit).performClick();
        idle();

        State.Submission sent = server.state().submissions.get(server.state().submissions.size() - 1);
        // An overtime request reaches the server with kind "LMB".
        assertEquals("LMB", sent.kind);
        // With one member added, listPegawai holds just Siti's id.
        assertEquals(siti.id, sent.extra.get("listPegawai"));
    }

    /** With leave enabled for her, picking annual leave shows Siti how much of it she has left. */
    @Test
    public void annualLeaveShowsTheRemainingLeave() {
        State.Employee siti = server.state().employeeByEmail(SITI);
        // Both fields are changed on the server state before signIn and before the form opens.
        siti.tipePegawai = "";
        siti.organisasi = "";
        signIn(SITI, SITI_PASSWORD);
        SubmissionActivity list = start(SubmissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmissionActivity.class));
        list.findViewById(R.id.img_menu_add).performClick();
        CreateSubmissionActivity form = start(CreateSubmissionActivity.class, nextStarted(list));

        click(form, R.id.txt_submission_status);
        rowWithText(form.findViewById(R.id.recycler_view), "Annual leave").performClick();
        idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.view_remaining_leave).getVisibility());
        // The label is the app's own format string filled with "12" and "12".
        assertEquals(form.getString(R.string.label_remaining_leave_of, "12", "12"), text(form.findViewById(R.id.lbl_remaining_leave)));
    }

    private static void click(CreateSubmissionActivity form, int field) {
        // The tap goes to the inner edit_text of the compound input, the view that reacts to
        // clicks.
        form.findViewById(field).findViewById(R.id.edit_text).performClick();
        idle();
    }

    private static void confirmCalendar(CreateSubmissionActivity form) {
        CalendarPickerSheet sheet = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            // Only added sheets count, and the last one found wins, so an earlier sheet that was
            // already removed is skipped.
            if (f instanceof CalendarPickerSheet && f.isAdded()) {
                sheet = (CalendarPickerSheet) f;
            }
        }
        assertTrue("a calendar sheet is open", sheet != null);
        sheet.getDialog().findViewById(R.id.btn_select).performClick();
        idle();
    }

    private static View rowWithText(RecyclerView list, String wanted) {
        list.measure(0, 0);
        // A height of 2400, taller than the other lists' 1600, lays out more rows before the
        // search.
        list.layout(0, 0, 480, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), wanted)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + wanted);
    }

    private static boolean hasText(View view, String wanted) {
        // contentEquals needs the whole text to match, so "Sick" does not match a row showing
        // "Sick leave".
        if (view instanceof TextView && wanted.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View view) {
        // String.valueOf turns the CharSequence from getText into a String, so assertEquals
        // compares it with a String.
        return String.valueOf(((TextView) view).getText());
    }
}
