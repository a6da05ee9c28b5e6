/*
 * Scans a QR code with the device camera and returns an outcome to the screen that started it.
 * onCreate adds a ZXing scanner view to the camera frame and sets this activity as its result
 * handler, and the camera runs only between onResume and onPause. A decoded code triggers a
 * permission request for camera and location, then a second one that adds storage, and the scan
 * result is handed to a LocationPermissionListener. The presenter answers through showMessage or
 * showError. Each sets RESULT_OK with the message under "data" and a flag under "is_success", then
 * finishes the activity.
 */
package id.co.fenbetec.absenku.ui.scanqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.zxing.Result;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import id.co.fenbetec.absenku.R;

import app.ui.base.BaseActivity;
import app.scanqrcode.LocationPermissionListener;
import app.scanqrcode.ScanQrcodePresenter;
import app.scanqrcode.ScanQrcodeView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class ScanQrcodeActivity extends BaseActivity implements ScanQrcodeView, ZXingScannerView.ResultHandler {
    public static final Companion Companion = new Companion();

    @Inject
    public ScanQrcodePresenter presenter;

    /**
     * Created in onCreate; onResume and onPause call it directly, so they rely on onCreate having
     * run first.
     */
    public ZXingScannerView mScannerView;
    public FusedLocationProviderClient fusedLocationClient;
    public HashMap<Integer, View> viewCache;

    /**
     * Lets other classes read this activity's location client; it returns null until onCreate has
     * assigned it.
     */
    public static final FusedLocationProviderClient getFusedLocationClient(ScanQrcodeActivity activity) {
        return activity.fusedLocationClient;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));
        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_scan_qr_code));
        presenter.attachView(this);
        MediaSessionCompat.B(this);

        // The scanner view is built here and not in the layout, so it exists before onResume starts
        // the camera.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mScannerView = new ZXingScannerView(this);
        // Registering this activity routes each decoded code into handleResult.
        mScannerView.setResultHandler(this);
        ((FrameLayout) findCachedViewById(R.id.frame_layout_camera)).addView(mScannerView);
    }

    @Override
    public void handleResult(Result request) {
        // The first request covers the camera and both location permissions; the scan result is
        // used only inside its callback.
        XXPermissions permissions = XXPermissions.with(this);
        permissions.permission("android.permission.CAMERA");
        permissions.permission("android.permission.ACCESS_FINE_LOCATION");
        permissions.permission("android.permission.ACCESS_COARSE_LOCATION");
        permissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // Only a full grant moves on. If any of the three is refused without being
                // permanently denied, nothing further happens and the scanned result is not used.
                if (all) {
                    XXPermissions locationPermissions = XXPermissions.with(ScanQrcodeActivity.this);
                    locationPermissions.permission("android.permission.CAMERA");
                    locationPermissions.permission("android.permission.READ_EXTERNAL_STORAGE");
                    locationPermissions.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                    locationPermissions.permission("android.permission.ACCESS_FINE_LOCATION");
                    locationPermissions.permission("android.permission.ACCESS_COARSE_LOCATION");
                    // The second request repeats camera and location and adds storage read and
                    // write. It passes this activity and the scan result to
                    // LocationPermissionListener as its callback.
                    locationPermissions.request(new LocationPermissionListener(ScanQrcodeActivity.this, request));
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // Permanently denied: send the user to the permission settings
                if (never) {
                    XXPermissions.startPermissionActivity(ScanQrcodeActivity.this, denied);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Returns with is_success false; showError uses the same RESULT_OK code, so the caller
        // must read the is_success extra to tell the two apart.
        Intent intent = new Intent();
        intent.putExtra("data", message);
        intent.putExtra("is_success", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String message) {
        // The dialog cannot be cancelled, so the only way out is the OK button, which returns the
        // message with is_success true and closes the screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.label_info)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        getString(R.string.action_ok).toUpperCase(),
                        (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.putExtra("data", message);
                            intent.putExtra("is_success", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        })
                .show();
    }

    @Override
    public void onStart() {
        // The camera starts in onResume and stops in onPause, so every resume turns it back on.
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        // The camera is stopped before the superclass pause runs, the reverse of onResume, where
        // the superclass runs first.
        mScannerView.stopCamera();
        super.onPause();
    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedViewById(int id) {
        // Created on first lookup; entries are keyed by resource id, and a null result is looked
        // up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Holds the static newIntent factory that callers use to open the scanner.
     */
    public static final class Companion {
        private Companion() {
        }

        /** The scanner for the schedule id, under the key "ID" as the digital-id screen puts it. */
        public static Intent newIntent(Context context, String id) {
            Intent intent = new Intent(context, ScanQrcodeActivity.class);
            intent.putExtra("ID", id);
            return intent;
        }
    }
}
