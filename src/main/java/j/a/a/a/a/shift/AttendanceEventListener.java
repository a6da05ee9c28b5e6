/*
 * Supplies a listener for attendance rows that ignores every item action it receives, whatever the
 * action code, item or position.
 */
package j.a.a.a.a.shift;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

import app.common.adapter.OnItemActionListener;

public final class AttendanceEventListener  implements OnItemActionListener<AttendanceDto>{

    @Override
    public void onItemAction(int action, AttendanceDto item, int position, View sharedView, String listStyle, boolean isDoctorAvailableDays) {
        // Item events are ignored.
    }
}
