/*
 * Dispatches clicks on an attendance fragment's buttons, with the constructor's int selecting the
 * branch and the Object cast to AttendanceFragment. Codes 0 and 1 open SubmissionActivity and
 * ShiftActivity with a plain Intent built from the fragment's base activity. Codes 2 (btn_wfo,
 * mode 1) and 3 (btn_wfh, mode 0) look up the current user through the presenter. Depending on
 * that user's isWajibGPS value, they either go through checkLocationAndAttend or call
 * processAttendanceAction directly. Code 4 requests check-in permissions for the checkout button,
 * using the presenter's getTodayWfhWfo value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;
import id.co.fenbetec.absenku.ui.shiftschedule.ShiftActivity;
import id.co.fenbetec.absenku.ui.submission.SubmissionActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import app.ui.base.BaseActivity;

import java.util.Objects;

public final class AttendanceClickListener implements View.OnClickListener {
    /**
     * Branch selector; codes 0 to 4 are handled, and anything else throws NullPointerException.
     */
    public final int action;
    /**
     * Host fragment; every branch casts it to AttendanceFragment, so another type fails with
     * ClassCastException on click.
     */
    public final Object target;

    public AttendanceClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                // Stays null, so a missing user gives null for the comparisons below. A null never
                // equals the non-null literal, so that case always takes the direct
                // processAttendanceAction path.
                String str = null;
                if (i != 2) {
                    if (i == 3) {
                        UserDto findUser = ((AttendanceFragment) this.target).getPresenter().getUser(((AttendanceFragment) this.target).getBaseActivity());
                        // On a match, attendance goes through the static checkLocationAndAttend
                        // with the base activity, mode 0 and the btn_wfh button. Otherwise
                        // processAttendanceAction is called at once with the same mode and button
                        // and false.
                        if (Intrinsics.areEqual(findUser != null ? findUser.isWajibGPS() : str, "")) {
                            AttendanceFragment attendanceFragment = (AttendanceFragment) this.target;
                            AttendanceFragment attendanceFragment2 = (AttendanceFragment) this.target;
                            BaseActivity baseActivity = attendanceFragment2.getBaseActivity();
                            ButtonLoading e = (ButtonLoading) attendanceFragment2.findCachedView(R.id.btn_wfh);
                            Intrinsics.checkExpressionValueIsNotNull(e, "");
                            AttendanceFragment.checkLocationAndAttend(attendanceFragment, baseActivity, 0, e);
                            return;
                        }
                        AttendanceFragment attendanceFragment3 = (AttendanceFragment) this.target;
                        ButtonLoading e2 = (ButtonLoading) attendanceFragment3.findCachedView(R.id.btn_wfh);
                        Intrinsics.checkExpressionValueIsNotNull(e2, "");
                        attendanceFragment3.processAttendanceAction(0, e2, false);
                        return;
                    } else if (i != 4) {
                        // Unknown action codes end here with a NullPointerException.
                        throw null;
                    } else {
                        AttendanceFragment attendanceFragment4 = (AttendanceFragment) this.target;
                        ButtonLoading e3 = (ButtonLoading) attendanceFragment4.findCachedView(R.id.btn_checkout);
                        Intrinsics.checkExpressionValueIsNotNull(e3, "btn_checkout");
                        // Code 4 passes the checkout button and the presenter's getTodayWfhWfo()
                        // result to requestCheckInPermissions.
                        attendanceFragment4.requestCheckInPermissions(e3, attendanceFragment4.getPresenter().getTodayWfhWfo());
                        return;
                    }
                }
                UserDto findUser2 = ((AttendanceFragment) this.target).getPresenter().getUser(((AttendanceFragment) this.target).getBaseActivity());
                // Same decision as code 3, but for btn_wfo and mode 1; the two branches differ
                // only in the button and the mode number.
                if (Intrinsics.areEqual(findUser2 != null ? findUser2.isWajibGPS() : str, "")) {
                    AttendanceFragment attendanceFragment5 = (AttendanceFragment) this.target;
                    AttendanceFragment attendanceFragment6 = (AttendanceFragment) this.target;
                    BaseActivity baseActivity2 = attendanceFragment6.getBaseActivity();
                    ButtonLoading e4 = (ButtonLoading) attendanceFragment6.findCachedView(R.id.btn_wfo);
                    Intrinsics.checkExpressionValueIsNotNull(e4, "");
                    AttendanceFragment.checkLocationAndAttend(attendanceFragment5, baseActivity2, 1, e4);
                    return;
                }
                AttendanceFragment attendanceFragment7 = (AttendanceFragment) this.target;
                ButtonLoading e5 = (ButtonLoading) attendanceFragment7.findCachedView(R.id.btn_wfo);
                Intrinsics.checkExpressionValueIsNotNull(e5, "");
                attendanceFragment7.processAttendanceAction(1, e5, false);
                return;
            }
            AttendanceFragment attendanceFragment8 = (AttendanceFragment) this.target;
            ShiftActivity.Companion companion = ShiftActivity.Companion;
            int i2 = AttendanceFragment.DEFAULT_REQUEST_CODE;
            BaseActivity baseActivity3 = attendanceFragment8.getBaseActivity();
            // The companion null check and the Kotlin parameter check throw before any Intent is
            // built if either value is null.
            Objects.requireNonNull(companion);
            Intrinsics.checkParameterIsNotNull(baseActivity3, "context");
            // Code 1 opens ShiftActivity as a normal start, not for a result.
            attendanceFragment8.startActivity(new Intent(baseActivity3, ShiftActivity.class));
            return;
        }
        AttendanceFragment attendanceFragment9 = (AttendanceFragment) this.target;
        SubmissionActivity.Companion companion2 = SubmissionActivity.companion;
        int i3 = AttendanceFragment.DEFAULT_REQUEST_CODE;
        BaseActivity baseActivity4 = attendanceFragment9.getBaseActivity();
        Objects.requireNonNull(companion2);
        Intrinsics.checkParameterIsNotNull(baseActivity4, "context");
        // Code 0 opens SubmissionActivity the same way.
        attendanceFragment9.startActivity(new Intent(baseActivity4, SubmissionActivity.class));
    }
}
