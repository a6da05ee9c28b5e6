/*
 * Puts storage permission in front of pay-slip form validation. On click it requests read and
 * write external storage through Dexter, and it runs the activity's validator only when every
 * requested permission is granted.
 */
package app.payslip;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity;

import app.util.FormValidator;

import java.util.List;

public final class StoragePermissionListener implements View.OnClickListener {
	public final PaySlipActivity activity;

	@Override
	public final void onClick(View it) {
		Dexter.withActivity(this.activity)
				.withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
			@Override
			public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
					PermissionToken token) {
				if (token != null) {
					// Continuing the token lets the system permission dialog appear without a
					// rationale being shown first.
					token.continuePermissionRequest();
				}
			}

			@Override
			public void onPermissionsChecked(MultiplePermissionsReport report) {
				// If either permission is denied, or the report is null, validation is skipped
				// with no message.
				if (report != null && report.areAllPermissionsGranted()) {
					FormValidator validator = activity.validator;
					validator.validate();
				}
			}
		}).check();
	}

	public StoragePermissionListener(PaySlipActivity activity) {
		this.activity = activity;
	}
}
