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
 * push notification), sees the asked days marked on the calendar and decides it.
 */
public class ScheduleDetailActivityTest extends AppTest {

    @Test
    public void superiorSeesTheDaysAndRejectsTheRequest() {
        State state = server.state();
        State.Employee siti = state.employees.stream().filter(e -> SITI.equals(e.email)).findFirst().get();
        // Siti's earlier request for two days in December 2026, waiting for Budi.
        State.Submission wfh = new State.Submission();
        wfh.id = "wfh-siti-1";
        wfh.kind = "WFH";
        wfh.code = "WFH";
        wfh.idPegawai = siti.id;
        wfh.approverId = siti.superiorId;
        wfh.startDate = "2026-12-21";
        wfh.endDate = "2026-12-22";
        wfh.created = "2026-12-10 08:00:00";
        wfh.extra.put("days", "2026-12-21,2026-12-22");
        state.submissions.add(wfh);

        signIn(BUDI, BUDI_PASSWORD);
        ScheduleDetailActivity detail = start(ScheduleDetailActivity.class,
                ScheduleDetailActivity.companion.createIntent(RuntimeEnvironment.getApplication(), wfh.id, true));

        MaterialCalendarView calendar = detail.findViewById(R.id.calender_view);
        assertEquals(Arrays.asList(CalendarDay.from(2026, 12, 21), CalendarDay.from(2026, 12, 22)),
                calendar.getSelectedDates());
        assertEquals("2", ((TextView) detail.findViewById(R.id.lbl_wfh_schedule)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_approver).getVisibility());

        detail.findViewById(R.id.btn_reject).performClick();
        idle();

        assertEquals("2", wfh.status);
        assertEquals(siti.superiorId, wfh.approverId);
    }
}
