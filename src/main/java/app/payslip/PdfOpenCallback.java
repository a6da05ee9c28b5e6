/*
 * Runs after the pay-slip form passes validation. It builds the expected local PDF path for the
 * employee and period. If that file exists, it opens the file through a chooser; otherwise it asks
 * the presenter to download it. The same checkbox marker goes into the file name and into the
 * download call.
 */
package app.payslip;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity;

import app.util.FormValidator;

import java.io.File;

public final class PdfOpenCallback implements FormValidator.ValidationCallback {
	public final PaySlipActivity activity;

	@Override
	public final void onValidated() {
		AppCompatCheckBox chk = (AppCompatCheckBox) this.activity.findViewCached(R.id.chk);
		String isPassword = chk.isChecked() ? "x" : "";

		File mFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "iOffice");

		// The name is the NIK, an underscore, the month number and year joined, another
		// underscore, then the marker. For example, NIK 123, month 05 and year 2024 with the box
		// checked give 123_052024_x.pdf under Documents/iOffice.
		File mFile = new File(mFolder, this.activity.getPresenter().getEmployeeNik(activity) + "_" + this.activity.getPresenter().getMonthNumber() + this.activity.getPresenter().getPayYear() + "_" + isPassword + ".pdf");
		if (mFile.exists()) {
			Intent intent = new Intent("android.intent.action.VIEW");
			// FileProvider needs an authority that matches a provider declared in the manifest;
			// here that authority is the package name plus ".provider".
			Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", new File(mFolder, this.activity.getPresenter().getEmployeeNik(activity) + "_" + this.activity.getPresenter().getMonthNumber() + this.activity.getPresenter().getPayYear() + "_" + isPassword + ".pdf"));
			intent.setDataAndType(uri, "application/pdf");
			intent.setFlags(1073741824);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Intent intent1 = Intent.createChooser(intent, "Open File");
			try {
				this.activity.startActivity(intent1);
			} catch (ActivityNotFoundException e) {
			    // no app can open the PDF; nothing is done
			}
		} else {
				this.activity.getPresenter().downloadPdf(activity, isPassword);
		}
	}

	public PdfOpenCallback(PaySlipActivity activity) {
		this.activity = activity;
	}
}
