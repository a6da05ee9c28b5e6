/*
 * Runs the attendance tab as the view side of AttendancePresenter: onViewCreated attaches the
 * presenter, wires the list, buttons and map transition, and loads the month. A check-in or
 * check-out button records pendingWfhWfo and pendingCheckout and asks for permissions through
 * XXPermissions. The callback classes carry on from there until the presenter calls
 * showAttendanceStatus, which reads those two fields to choose between a message and starting
 * InOutActivity. The presenter's list callback also refreshes the count of check-ins still to
 * sync, and restarts position tracking when today is checked in but not out. A result with
 * REQUEST_CODE_SYNC reloads the month.
 */
package id.co.fenbetec.absenku.ui.master.attendance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.hjq.permissions.XXPermissions;

import app.attendance.ui.AttendanceCheckInPermissionCallback;
import app.attendance.ui.AttendanceCheckOutPermissionCallback;
import app.attendance.ui.AttendanceItemClickListener;
import app.attendance.ui.AttendancePresenter;
import app.attendance.ui.AttendanceView;
import app.attendance.ui.MapTransitionListener;
import app.attendance.ui.MediaScanListener;
import app.attendance.ui.NewLocationPermissionHandler;
import app.attendance.ui.OldLocationPermissionHandler;
import app.attendance.ui.PermissionSheetClickListener;
import app.attendance.ui.RefreshListener;
import app.attendance.ui.adapter.AttendanceAdapter;
import app.dialog.permission.PermissionBottomSheet;
import app.notify.AlarmHelper;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.service.WorkerServices;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import unnamed.AttendanceClickListener;
import unnamed.ClickListenerWithIndex;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * The attendance tab: WFO/WFH check-in, check-out, the month's list, the shift roster, the
 * submissions and the offline check-ins still to sync.
 */
public final class AttendanceFragment extends BaseFragment implements AttendanceView {
    /**
     * Request codes for started screens; onActivityResult acts only on REQUEST_CODE_SYNC, and
     * DEFAULT_REQUEST_CODE has no branch here.
     */
    public static final int DEFAULT_REQUEST_CODE = 1;
    public static final int REQUEST_CODE_SYNC = 2;

    @Inject
    public AttendancePresenter presenter;
    @Inject
    public AttendanceAdapter adapterAttendance;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public PermissionBottomSheet attendanceHelper;
    @Inject
    public View rootView;
    public FormValidator validator;

    public GoogleMap googleMap;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Offices last handed over by the presenter; showAttendanceStatus always replaces the list,
     * while showAttendanceList replaces it only with a non-empty one.
     */
    public ArrayList<ArrOfficeLocationDto> officeLocations;
    public long userId;
    /**
     * attendanceNote picks the note argument for the camera screen: exactly "2" passes "2", and
     * anything else, null included, passes "1"; attendanceRemark is passed through as it is.
     */
    public String attendanceNote;
    public String attendanceRemark;
    /**
     * Set by saveAttendancePhoto to the date, "_" and the in/out value, before its null check, so
     * it changes even when that call then throws.
     */
    public String timeStampKey;
    // The WFH/WFO choice of the button that started the location request, or for a check-out
    // the mode of today's check-in (null before one).
    public Integer pendingWfhWfo;
    /**
     * True for a check-out started by requestCheckInPermissions and false for a check-in from
     * processAttendanceAction; showAttendanceStatus reads it later, so the last button pressed
     * decides.
     */
    public boolean pendingCheckout;

    public final AttendancePresenter getPresenter() {
        return presenter;
    }

    public final BaseActivity getBaseActivity2() {
        return getBaseActivity();
    }

    /**
     * Looks the view up through getView() on every call and keeps nothing; it returns null before
     * the view exists or after it is destroyed, which is why the callbacks below check for null.
     */
    public final View _$_findCachedViewById(int id) {
        View view = getView();
        return view != null ? view.findViewById(id) : null;
    }

    /**
     * Both of these names only forward to _$_findCachedViewById.
     */
    public final View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    public final View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    /**
     * Null until onViewCreated has run.
     */
    public static FusedLocationProviderClient getFusedLocationClient(AttendanceFragment fragment) {
        return fragment.fusedLocationClient;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_attendance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached first so that any callback from the load started at the end of
        // this method finds a view; the location client exists before any button can start a
        // location request.
        presenter.attachView(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getBaseActivity());

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterAttendance);
        adapterAttendance.setListener(new AttendanceItemClickListener(this));

        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_layout)).setOnRefreshListener(new RefreshListener(this));
        ((MotionLayout) view.findViewById(R.id.motionLayout)).setTransitionListener(new MapTransitionListener(this));

        // Indexes 0 to 4 tell AttendanceClickListener which button was tapped: submission, shift,
        // WFO, WFH and check-out; the sync button uses its own listener with index 0.
        view.findViewById(R.id.btn_submission).setOnClickListener(new AttendanceClickListener(0, this));
        view.findViewById(R.id.btn_shift).setOnClickListener(new AttendanceClickListener(1, this));
        view.findViewById(R.id.btn_wfo).setOnClickListener(new AttendanceClickListener(2, this));
        view.findViewById(R.id.btn_wfh).setOnClickListener(new AttendanceClickListener(3, this));
        view.findViewById(R.id.btn_checkout).setOnClickListener(new AttendanceClickListener(4, this));
        view.findViewById(R.id.btn_sync).setOnClickListener(new ClickListenerWithIndex(0, this));
        ((ButtonLoading) view.findViewById(R.id.btn_wfo)).setText(getString(R.string.label_check_in_wfo));
        ((ButtonLoading) view.findViewById(R.id.btn_wfh)).setText(getString(R.string.label_check_in_wfh));
        ((ButtonLoading) view.findViewById(R.id.btn_checkout)).setText(getString(R.string.label_checkout));

        // Loads the month; the presenter answers through showAttendanceList, which also refreshes
        // the pending sync count.
        presenter.syncOfflineData(getBaseActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sync screen's result reloads; the result code is not looked at, so a cancelled
        // sync reloads as well.
        if (requestCode == REQUEST_CODE_SYNC) {
            presenter.syncOfflineData(getBaseActivity());
        }
    }

    /**
     * WFO (1) or WFH (0): asks the location disclosure once, then the camera, storage and
     * location permissions; AttendanceCheckInPermissionCallback goes on from there.
     */
    public final void processAttendanceAction(int wfhWfo, ButtonLoading loading, boolean disclosed) {
        // Both pending fields are set before any prompt, so the permission callbacks and
        // showAttendanceStatus see this request's mode even after the disclosure detour.
        pendingWfhWfo = wfhWfo;
        pendingCheckout = false;
        // The disclosure appears only while fine location is not yet granted and the caller passed
        // disclosed as false; once the permission is granted it is skipped.
        if (!disclosed && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog dialog = new AlertDialog.Builder(getBaseActivity())
                    .setMessage(R.string.label_location_disclosure)
                    .setCancelable(true)
                    .create();
            // The empty listener makes the dialog create its positive button. getButton returns
            // that button only after show(), and the click listener set on it then replaces the
            // dialog's own handler, so a tap does not dismiss by itself and
            // PermissionSheetClickListener takes over.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.action_ok), (d, which) -> { });
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PermissionSheetClickListener(this, dialog, wfhWfo, loading));
            return;
        }
        // The spinner starts before the request, and the button is handed to the callback along
        // with the result.
        loading.setLoading(true);
        // Camera, both storage and both location permissions are asked in one request;
        // AttendanceCheckInPermissionCallback gets the outcome.
        XXPermissions.with(getBaseActivity())
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new AttendanceCheckInPermissionCallback(this, loading));
    }

    /** Check-out (from the button or a list row, with that day's WFH/WFO). */
    public final void requestCheckInPermissions(ButtonLoading loading, Integer wfhWfo) {
        // No disclosure step here; wfhWfo may be null, which showAttendanceStatus turns into 0.
        pendingWfhWfo = wfhWfo;
        pendingCheckout = true;
        loading.setLoading(true);
        XXPermissions.with(getBaseActivity())
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new AttendanceCheckOutPermissionCallback(this, loading));
    }

    /** For employees who must have GPS on: offers the location settings when it is off. */
    public static void checkLocationAndAttend(AttendanceFragment fragment, BaseActivity activity, int wfhWfo, ButtonLoading loading) {
        // With location services off, the spinner stops and the settings for this app's package
        // open; nothing further happens until the user taps again.
        if (!activity.isLocationEnabled()) {
            loading.setLoading(false);
            fragment.openPackageSettings(activity.getPackageName());
            return;
        }
        // disclosed is false, so the disclosure dialog can still appear when fine location is
        // missing.
        fragment.processAttendanceAction(wfhWfo, loading, false);
    }

    /**
     * Both of these ask only for the two location permissions and pass the start and end times on;
     * they differ only in the handler that receives the result.
     */
    public static void requestLocationWithGetLocation(AttendanceFragment fragment, ButtonLoading loading, String startTime, String endTime) {
        XXPermissions.with(fragment.getBaseActivity())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new NewLocationPermissionHandler(fragment, loading, startTime, endTime));
    }

    public static void requestLocationWithoutGetLocation(AttendanceFragment fragment, ButtonLoading loading, String startTime, String endTime) {
        XXPermissions.with(fragment.getBaseActivity())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OldLocationPermissionHandler(fragment, loading, startTime, endTime));
    }

    public final void moveMapCamera(double latitude, double longitude, boolean animate) {
        // Without a map yet the call does nothing; zoom 16 is used for both the animated and the
        // direct move.
        if (googleMap != null) {
            if (animate) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16.0f));
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16.0f));
            }
        }
    }

    public static void moveMapCamera$default(AttendanceFragment fragment, double latitude, double longitude, boolean animate, int mask) {
        // Bit 4 of the mask forces an animated move, and with it clear the given flag stands; for
        // example, mask 4 with animate false still animates.
        fragment.moveMapCamera(latitude, longitude, (mask & 4) != 0 || animate);
    }

    /** Saves the photo of an offline check-in into the pictures folder. */
    public final void saveAttendancePhoto(PresensiV1Dto presensi, String date) throws Exception {
        timeStampKey = date + "_" + (presensi != null ? presensi.getInOut() : null);
        // A missing record or photo throws before any folder or file is touched.
        if (presensi == null || presensi.getFile() == null) {
            throw new IllegalStateException("no photo");
        }
        // If the folder cannot be made, the FileOutputStream below throws.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/iOffice/Images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The listed characters, among them colon, pipe, space and slash, are removed from the key
        // to make the file name; for example, key "a b:c_1" becomes "abc_1.jpg". Saving the same
        // key again overwrites the earlier file.
        File image = new File(dir, timeStampKey.replaceAll("[:|!@()+' /]", "") + ".jpg");
        // try-with-resources closes the stream even when write throws.
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(presensi.getFile());
        }
        // Scanning registers the new file with the media store so gallery apps can list it;
        // MediaScanListener receives the completion.
        MediaScannerConnection.scanFile(getBaseActivity(), new String[]{image.toString()}, null, MediaScanListener.INSTANCE);
        showSuccessMessage(image.getName());
    }

    @Override
    public void showAttendanceLoading() {
        // The null check covers calls that arrive after the view is gone.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout);
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void hideAttendanceLoading() {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showEmpty() {
        View list = _$_findCachedViewById(R.id.recycler_view);
        if (list != null) {
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Today's status once a location is known: opens the camera screen for the check-in or
     * check-out the user asked for.
     */
    @Override
    public void showAttendanceStatus(boolean isWorkingDay, String checkIn, String checkOut, OfficeLocationDto officeLocation, ArrayList<ArrOfficeLocationDto> offices, LocationDto locationDto, boolean isOffline) {
        officeLocations = offices;
        if (!isWorkingDay) {
            showHoliday();
            return;
        }
        // A check-out needs a known check-in, except offline, where today's row may be unknown and
        // the check-out goes on.
        if (pendingCheckout && (checkIn == null || checkIn.isEmpty()) && !isOffline) {
            showWarningMessage(getString(R.string.label_not_checked_in));
            return;
        }
        // A check-in when today already has one shows the already-checked-in message instead of a
        // second check-in.
        if (!pendingCheckout && checkIn != null && !checkIn.isEmpty()) {
            showCheckOutDialog();
            return;
        }
        // Arguments in order: the pending mode or 0 when null, 1 for check-in and 0 for check-out,
        // the nearest office, every office, the user id, the position with its time, the offline
        // flag, the note and the remark.
        Intent intent = InOutActivity.Companion.createIntent(getBaseActivity(), pendingWfhWfo != null ? pendingWfhWfo : 0,
                pendingCheckout ? 0 : 1, officeLocation, offices, userId, locationDto, isOffline,
                "2".equals(attendanceNote) ? "2" : "1", attendanceRemark);
        startActivity(intent);
    }

    @Override
    public void showHoliday() {
        showMessage(getString(R.string.label_holiday), true);
    }

    @Override
    public void showCheckOutDialog() {
        showMessage(getString(R.string.label_already_checked_in), true);
    }

    /** After a check-in the position tracking starts: the worker and the first tracking alarm. */
    @Override
    public void onCheckInSuccess() {
        // KEEP leaves an already queued or running "tracking" work in place, so repeated calls,
        // including those from showAttendanceList, do not start a second worker.
        WorkManager.getInstance(getBaseActivity()).enqueueUniqueWork("tracking", ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(WorkerServices.class).build());
        UserDto user = presenter.getUser(getBaseActivity());
        Calendar delayCall = Calendar.getInstance();
        // The alarm time is now plus the user's GPS interval in minutes: "15" schedules it 15
        // minutes ahead, and a missing or empty interval schedules it for now. A non-numeric
        // interval makes parseInt throw NumberFormatException.
        String interval = user != null ? user.getIntervalGps() : null;
        if (interval != null && !interval.isEmpty()) {
            delayCall.add(Calendar.MINUTE, Integer.parseInt(interval));
        }
        AlarmHelper.Companion.scheduleAlarm(getBaseActivity(),
                AlarmHelper.Companion.getSyncTrackingPendingIntent(getBaseActivity(), 2, "SYNCLOCATION"), delayCall);
    }

    @Override
    public void onCheckOutSuccess() {
        // Drops the presenter's row for today and stores the check-out flag as false.
        presenter.resetAttendance(getBaseActivity());
    }

    @Override
    public void showAttendanceList(ArrayList<AttendanceDto> items, Integer page, ArrayList<ArrOfficeLocationDto> offices) {
        View list = _$_findCachedViewById(R.id.recycler_view);
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
        // Cleared first, so each call replaces the rows instead of appending to them.
        adapterAttendance.clearItems();
        showAttendancePage(items, page);
        // An empty office list keeps the offices from the last status.
        if (offices != null && !offices.isEmpty()) {
            officeLocations = offices;
        }
        TextView pending = (TextView) _$_findCachedViewById(R.id.btn_sync);
        if (pending != null) {
            // With three unsynced check-ins, for example, the button shows the label followed by "
            // (3)".
            pending.setText(getString(R.string.label_sync_attendance) + " (" + presenter.getPendingCount() + ")");
        }
        // Checked in today but not yet out: tracking is started again on each list load, and KEEP
        // above prevents duplicates.
        if (presenter.isOfficeHour(getBaseActivity())) {
            onCheckInSuccess();
        }
    }

    @Override
    public void showAttendancePage(ArrayList<AttendanceDto> items, Integer page) {
        // Adds to the adapter without clearing it.
        adapterAttendance.addItems(items);
    }

    @Override
    public void showError() {
        // An error only stops the refresh spinner; the list keeps its rows.
        hideAttendanceLoading();
    }

    @Override
    public void showSuccess() {
        // Reloads the month so the list shows what was just sent.
        presenter.syncOfflineData(getBaseActivity());
    }
}
