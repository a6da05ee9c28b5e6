/*
 * Forwards clicks on the view it is attached to into AttendanceManualActivity.handleButtonClick,
 * passing the activity captured at construction so the static handler acts on that screen.
 */
package app.ui.attendance.submit;

import android.view.View;

import id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualActivity;

public final class AttendanceManualClickListener implements View.OnClickListener {
    public final AttendanceManualActivity activity;

    public AttendanceManualClickListener(AttendanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AttendanceManualActivity.handleButtonClick(this.activity);
    }
}
