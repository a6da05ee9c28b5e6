package id.co.fenbetec.absenku.ui.schedule.Detail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J19: the superior opens an employee's work-from-home request (as from the request list or its
 * push notification), sees the asked days marked on the calendar and decides it: reject turns the
 * request down, approve grants it.
 */
public class ScheduleDetailActivityTest extends AppTest {

    @Test
    public void superiorSeesTheDaysAndRejectsTheRequest() {
        State.Employee siti = employee(SITI);
        // Siti's earlier request for two days in December 2026, waiting for Budi.
        State.Submission wfh = waitingRequest(siti, "wfh-siti-1", "2026-12-21", "2026-12-22");

        signIn(BUDI, BUDI_PASSWORD);
        ScheduleDetailActivity detail = open(wfh);

        MaterialCalendarView calendar = detail.findViewById(R.id.calender_view);
        // Exact list equality: both asked days, in order, and nothing else selected. CalendarDay
        // months here count from 1.
        assertEquals(Arrays.asList(CalendarDay.from(2026, 12, 21), CalendarDay.from(2026, 12, 22)),
                calendar.getSelectedDates());
        // The label holds the number of asked days, 2 for this two-day request.
        assertEquals("2", ((TextView) detail.findViewById(R.id.lbl_wfh_schedule)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_approver).getVisibility());

        detail.findViewById(R.id.btn_reject).performClick();
        idle();

        assertEquals("2", wfh.status);
        // The decision must not move the request to another approver.
        assertEquals(siti.superiorId, wfh.approverId);

        // Andi's request is approved with the other button.
        State.Submission andis = waitingRequest(employee("andi.wijaya@absenku.example"), "wfh-andi-1", "2026-12-23", "2026-12-23");
        open(andis).findViewById(R.id.btn_approve).performClick();
        idle();

        assertEquals("1", andis.status);
    }

    private State.Employee employee(String email) {
        return server.state().employees.stream().filter(e -> email.equals(e.email)).findFirst().get();
    }

    private State.Submission waitingRequest(State.Employee who, String id, String from, String to) {
        State.Submission wfh = new State.Submission();
        // Ids are fixed strings. Each request needs its own id, because open() passes only the id
        // to the detail screen.
        wfh.id = id;
        wfh.kind = "WFH";
        wfh.code = "WFH";
        wfh.idPegawai = who.id;
        wfh.approverId = who.superiorId;
        wfh.startDate = from;
        wfh.endDate = to;
        wfh.created = "2026-12-10 08:00:00";
        // One date alone for a one-day request, otherwise only start and end joined by a comma,
        // e.g. "a,b". A range longer than two days would not list its middle days.
        wfh.extra.put("days", from.equals(to) ? from : from + "," + to);
        server.state().submissions.add(wfh);
        return wfh;
    }

    private ScheduleDetailActivity open(State.Submission wfh) {
        return start(ScheduleDetailActivity.class,
                ScheduleDetailActivity.companion.createIntent(RuntimeEnvironment.getApplication(), wfh.id, true));
    }
}
