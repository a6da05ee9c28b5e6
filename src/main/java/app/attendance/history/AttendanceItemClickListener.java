/*
 * Click handler for attendance history rows that opens the daily detail screen for the tapped day.
 * It is built with the hosting activity, reads the presenter's selected id from it, and passes
 * that id with the row's date and WFH/WFO value into DailyDetailActivity's intent factory.
 */
package app.attendance.history;

import android.content.Intent;
import android.view.View;

import app.common.adapter.OnItemActionListener;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;

public final class AttendanceItemClickListener implements OnItemActionListener {

    public final AttendanceHistoryActivity activity;

    public AttendanceItemClickListener(AttendanceHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * The item is cast to AttendanceDto without a type check, so any other non-null type throws
     * ClassCastException.
     */
    @Override
    public void onItemAction(int position, Object item, int action, View view, String text, boolean checked) {
        AttendanceDto attendanceDto = (AttendanceDto) item;

        // Only action code 1 opens the detail screen; any other code is ignored.
        if (action == 1) {
            DailyDetailActivity.IntentFactory intentFactory = DailyDetailActivity.companion;
            AttendanceHistoryActivity attendanceHistoryActivity = this.activity;
            String selectedId = attendanceHistoryActivity.getPresenter().getSelectedId();
            // A null selected id throws NullPointerException before any intent is built, so the
            // detail screen is never opened without an id.
            if (selectedId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // When the item itself is null, the date and WFH/WFO arguments are passed as null.
            Intent createIntent = intentFactory.createIntent(attendanceHistoryActivity, selectedId, attendanceDto != null ? attendanceDto.getTanggalAbsensi() : null, attendanceDto != null ? attendanceDto.getWfh_wfo() : null);
            attendanceHistoryActivity.startActivity(createIntent);
        }
    }
}
