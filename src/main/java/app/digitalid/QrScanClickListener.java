/*
 * On click, requests the CAMERA permission through Dexter and, once it is granted, opens
 * ScanQrcodeActivity. Calling check() starts the request. The listener then gets the rationale
 * callback, if the system calls for one, and the final report.
 */
package app.digitalid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;
import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity;

import java.util.List;

public final class QrScanClickListener implements View.OnClickListener {
    public final DigitalIdActivity activity;

    public QrScanClickListener(DigitalIdActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dexter.withActivity(this.activity).withPermissions(Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing at once skips any rationale UI and goes straight to the system
                // permission prompt; a null token is ignored.
                if (token != null) {
                    token.continuePermissionRequest();
                }

            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A null report or any denial does nothing. The scanner starts only when every
                // requested permission, here just CAMERA, is granted.
                if (report != null && report.areAllPermissionsGranted()) {
                    // The activity serves both as the Intent's Context and as the caller of
                    // startActivity.
                    Activity context = activity;
                    String idJadwal = "1";
                    Intent intent = new Intent(context, ScanQrcodeActivity.class);
                    intent.putExtra("ID", idJadwal);
                    context.startActivity(intent);
                }

            }
        }).check();
    }
}
