/*
 * Drives the schedule screen through one work-from-home request as a signed-in employee. It
 * selects today on the calendar, saves, and checks the new entry in the stub server's submissions.
 * It then restarts the screen twice to see how a pending day and then an approved day are shown.
 * The activity and the test share the server's state, so the test changes a status there in place
 * of a superior's action.
 */
package id.co.fenbetec.absenku.ui.schedule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;

import java.time.LocalDate;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J19: Siti marks a work-from-home day on her schedule and sends it; the server holds the request
 * for her superior, and her schedule then shows the day as asked, no longer editable, waiting, and
 * approved once her superior approves it.
 */
public class ScheduleActivityTest extends AppTest {

    @Test
    public void asksForAWorkFromHomeDay() {
        signIn(SITI, SITI_PASSWORD);
        // Counting first lets the test find the new request at index before, whatever the server
        // already held; with 3 entries held, the new one is at index 3.
        int before = server.state().submissions.size();
        ScheduleActivity schedule = start(ScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class));
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.view_submit).getVisibility());

        ((MaterialCalendarView) schedule.findViewById(R.id.calender_view)).setDateSelected(CalendarDay.today(), true);
        schedule.findViewById(R.id.btn_save).performClick();
        // Runs the queued main-looper work so the save request reaches the server before the count
        // is read.
        idle();

        assertEquals(before + 1, server.state().submissions.size());
        State.Submission wfh = server.state().submissions.get(before);
        assertEquals("WFH", wfh.kind);
        assertEquals(LocalDate.now().toString(), wfh.startDate);
        // "0" is the status the test expects for a request not yet answered; the restart below
        // maps it to the waiting label.
        assertEquals("0", wfh.status);

        // A fresh activity loads again from the server, so the asked day must come back from there
        // and not from the first screen.
        ScheduleActivity again = start(ScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class));
        MaterialCalendarView calendar = again.findViewById(R.id.calender_view);
        assertEquals(Collections.singletonList(CalendarDay.today()), calendar.getSelectedDates());
        // Selection mode none means the asked day can no longer be changed.
        assertEquals(MaterialCalendarView.SELECTION_MODE_NONE, calendar.getSelectionMode());
        assertEquals(again.getString(R.string.label_waiting), ((TextView) again.findViewById(R.id.lbl_status)).getText().toString());

        // wfh is the object held in the server's list, so setting its status changes what the next
        // load returns without any request.
        wfh.status = "1"; // her superior approves it
        again = start(ScheduleActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class));
        assertEquals(again.getString(R.string.label_approved), ((TextView) again.findViewById(R.id.lbl_status)).getText().toString());
    }
}
