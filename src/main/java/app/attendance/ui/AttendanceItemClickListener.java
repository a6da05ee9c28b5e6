/*
 * Routes row actions from the attendance list, chosen by an integer action code, to one of three
 * flows that all run through the owning AttendanceFragment. Code 1 opens the daily detail screen
 * for the tapped record. Code 2 asks the permission library for camera, storage and location
 * access and passes the result to CheckoutPermissionCallback. Code 3 stores an attendance photo
 * built from the presenter's data for the record's date. Any other code does nothing. The item is
 * cast to AttendanceDto and may be null, in which case the date and work-mode values passed on are
 * null as well.
 */
package app.attendance.ui;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;

import app.ui.base.BaseActivity;
import app.common.adapter.OnItemActionListener;
import com.hjq.permissions.XXPermissions;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceItemClickListener implements OnItemActionListener {

    /**
     * Supplies the activity, presenter and intent launcher, and CheckoutPermissionCallback reads
     * it through this field to reach the fragment later.
     */
    public final AttendanceFragment fragment;

    public void onItemAction(int position, Object item, int action, View view, String text, boolean checked) {
        AttendanceDto dto = (AttendanceDto)item;
        switch(action) {
            case 1:
                AttendanceFragment attendanceFragment = this.fragment;
                DailyDetailActivity.IntentFactory intentFactory = DailyDetailActivity.companion;
                int requestCode = AttendanceFragment.DEFAULT_REQUEST_CODE;
                BaseActivity activity = attendanceFragment.getBaseActivity2();
                // A null token stops the tap with a NullPointerException before any screen opens,
                // while the date and work-mode values may be null and are passed on as they are.
                String token = this.fragment.getPresenter().getToken();
                if(token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    String date = dto != null ? dto.getTanggalAbsensi() : null;
                    String wfhWfo = dto != null ? dto.getWfh_wfo() : null;
                    attendanceFragment.startActivity(intentFactory.createIntent(activity, token, date, wfhWfo));
                }
                break;
            case 2:
                XXPermissions permissionBuilder = XXPermissions.with(this.fragment.getActivity());
                permissionBuilder.permission("android.permission.CAMERA");
                permissionBuilder.permission("android.permission.READ_EXTERNAL_STORAGE");
                permissionBuilder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionBuilder.permission("android.permission.ACCESS_FINE_LOCATION");
                permissionBuilder.permission("android.permission.ACCESS_COARSE_LOCATION");
                // The callback keeps this listener and the record so that, once all five
                // permissions are granted, it can start the checkout flow for this same record.
                permissionBuilder.request(new CheckoutPermissionCallback(this, dto));
                break;
            case 3:
                try {
                    attendanceFragment = this.fragment;
                    // The record date is used twice: once to look up the data from the presenter
                    // and once to label the saved photo.
                    attendanceFragment.saveAttendancePhoto(attendanceFragment.getPresenter()
                            .getPresensi(this.fragment.getBaseActivity2(), dto != null ? dto.getTanggalAbsensi() : null), dto != null ? dto.getTanggalAbsensi() : null);
                } catch (Exception error) {
                    // On failure the user id, the fragment's timestamp key and the error message
                    // are joined into one string, so one user's failed save can be told apart from
                    // another's.
                    UserDto user = this.fragment.getPresenter().getUser(this.fragment.getBaseActivity2());
                    Exception report = new Exception("sync_offline: " + (user != null ? user.getId() : null)
                            + ", " + this.fragment.timeStampKey + ", " + String.valueOf(error.getMessage()));
                    com.google.firebase.ktx.Firebase crashlytics = com.google.firebase.ktx.Firebase.INSTANCE;
                    // The report exception and the Crashlytics entry point go to the helper, and
                    // the returned logger then gets the same text as a log line, so the crash
                    // report and its log carry one message.
                    com.google.firebase.crashlytics.FirebaseCrashlytics logger = d1.a.a.a.a.d(crashlytics, report, crashlytics);
                    UserDto currentUser = this.fragment.getPresenter().getUser(this.fragment.getBaseActivity2());
                    String message = "sync_offline: " + (currentUser != null ? currentUser.getId() : null)
                            + ", " + this.fragment.timeStampKey + ", " + String.valueOf(error.getMessage());
                    logger.log(message);
                    // The user sees the timestamp key and the raw error text, separated by a
                    // semicolon.
                    this.fragment.getBaseActivity2().showErrorMessage(this.fragment.timeStampKey + "; " + error.getMessage());
                }
        }

    }

    public AttendanceItemClickListener(AttendanceFragment fragment) {

        this.fragment = fragment;
    }

}
