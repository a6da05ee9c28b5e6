/*
 * Signs in, opens the monthly shift roster and checks its rows against the signed-in employee's
 * shift in the stub server. The list is measured and laid out by hand so its rows exist as child
 * views. The first row's date and each shown row's check-in time are then read.
 */
package id.co.fenbetec.absenku.ui.shiftschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

public class ShiftActivityTest extends AppTest {

    /** J20: the monthly roster lists the signed-in employee's shift from the server. */
    @Test
    public void rosterShowsTheShiftOfEachDay() {
        signIn(BUDI, BUDI_PASSWORD);
        State.Employee budi = server.state().employeeByEmail(BUDI);

        ShiftActivity activity = start(ShiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShiftActivity.class));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An exact 1080 by 1920 measure and layout creates the visible rows, so getChildAt can
        // return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue("the roster has rows", list.getAdapter().getItemCount() > 0);
        View first = list.getChildAt(0);
        // The first row is the first day of the month shown with two digits, so it must read "01".
        assertEquals(String.format("%02d", LocalDate.now().withDayOfMonth(1).getDayOfMonth()),
                ((TextView) first.findViewById(R.id.lbl_date)).getText().toString());
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            String in = ((TextView) list.getChildAt(i).findViewById(R.id.lbl_checkin)).getText().toString();
            // A row counts when its text is a leading part of the shift start, e.g. "08:00" of
            // "08:00:00"; the non-empty check is needed because an empty text is a prefix of every
            // string.
            shown |= budi.shift.jamMasuk.startsWith(in) && !in.isEmpty();
        }
        assertTrue("a work day shows the shift's start " + budi.shift.jamMasuk, shown);
    }
}
