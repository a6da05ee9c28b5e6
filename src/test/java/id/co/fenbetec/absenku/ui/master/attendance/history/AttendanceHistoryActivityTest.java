/*
 * Signs Budi in with a check-in recorded for today and opens the month's history. It lays the list
 * out by hand and checks the first row shows 07:45. It then taps that row, starts the day detail
 * screen from the intent the tap launched, and checks the check-in view and the user's name. texts
 * gathers every TextView string under a view, so the time can be matched anywhere in the check-in
 * block.
 */
package id.co.fenbetec.absenku.ui.master.attendance.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** J12: the month's history lists today's check-in with its time; its row opens the day with the in time. */
public class AttendanceHistoryActivityTest extends AppTest {
    @Test
    public void historyRowOpensDayDetail() {
        signIn(BUDI, BUDI_PASSWORD);
        checkedInToday(BUDI);

        AttendanceHistoryActivity history = start(AttendanceHistoryActivity.class,
                AttendanceHistoryActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Without a manual measure and layout, Robolectric creates no row views. The row check and
        // findViewHolderForAdapterPosition would then find nothing.
        list.layout(0, 0, 1080, 4000);
        assertTrue("rows shown", list.getAdapter().getItemCount() > 0);
        // a worked day shows its times, not a note
        assertTrue("today's row shows the check-in time", shows(row(list, 0), "07:45"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        DailyDetailActivity day = start(DailyDetailActivity.class, nextStarted(history));
        // Matched by suffix, so any text before the time in the same view does not break the
        // check.
        assertTrue("the day shows the check-in time", texts(day.findViewById(R.id.time_in)).stream().anyMatch(t -> t.endsWith("07:45AM")));
        // the rest of the day (no check-out yet) is filled in too
        assertEquals("Budi Santoso", ((TextView) day.findViewById(R.id.lbl_name)).getText().toString());
    }

    /**
     * Depth-first walk in child order: a TextView adds its text, a ViewGroup adds its children's
     * texts, and any other view adds nothing. The list is empty when no TextView is found.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
