/*
 * Opens the ViewFileActivity's PDF when the view is clicked. A click first requests storage write
 * permission. When every requested permission is granted, it looks in a subfolder of the public
 * Documents directory for a file named after the activity's unixTime with a .pdf extension. An
 * existing file goes to an external viewer through a FileProvider content URI and a chooser; a
 * missing file makes the presenter download it instead. A denied permission does nothing.
 */
package app.viewfile.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import kotlin.jvm.internal.Intrinsics;

import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import java.io.File;
import java.util.List;

public final class PdfOpenClickListener implements View.OnClickListener {
    public final ViewFileActivity activity;

    public PdfOpenClickListener(ViewFileActivity viewFileActivity) {
        this.activity = viewFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // check() only starts the request; the result arrives later in onPermissionsChecked, so
        // nothing after this call can rely on the outcome.
        Dexter.withActivity(this.activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continuing the token shows no rationale and goes straight on to the system
                // permission prompt; a null token leaves the request pending.
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                }
            }

            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // A null report or any denied permission ends the click with no action and no
                // message.
                if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
                    StringBuilder sb = new StringBuilder();
                    // The folder is the public Documents directory plus a fixed subfolder, and the
                    // file name is unixTime followed by ".pdf", so a unixTime of "12345" looks for
                    // 12345.pdf in that folder.
                    String appendPublicDirectory = CommonHelpers.appendPublicDirectory(Environment.DIRECTORY_DOCUMENTS, sb, "/iOffice");
                    File file2 = new File(appendPublicDirectory);
                    File file3 = new File(file2, CommonHelpers.appendTwoStrings(new StringBuilder(), PdfOpenClickListener.this.activity.unixTime, ".pdf"));
                    // This existence check picks the branch: open the local copy, or ask the
                    // presenter to download it.
                    if (file3.exists()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        ViewFileActivity viewFileActivity = PdfOpenClickListener.this.activity;
                        Context applicationContext = PdfOpenClickListener.this.activity.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                        // The authority is the app's package name plus ".provider". It must match
                        // a FileProvider declared for the app whose paths cover this folder, or
                        // getUriForFile throws IllegalArgumentException.
                        String c = applicationContext.getPackageName() + ".provider";
                        // The name is rebuilt the same way, so the URI points at the same file
                        // whose existence was just checked.
                        String appendTwoStrings = CommonHelpers.appendTwoStrings(new StringBuilder(), PdfOpenClickListener.this.activity.unixTime, ".pdf");
                        Uri b = FileProvider.getUriForFile(viewFileActivity, c, new File(file2, appendTwoStrings));
                        Intrinsics.checkExpressionValueIsNotNull(b, "FileProvider.getUriForFi…                        )");
                        // A content URI with the PDF MIME type lets apps that view PDFs handle the
                        // intent without a raw file path.
                        intent.setDataAndType(b, "application/pdf");
                        intent.setFlags(1073741824);
                        // 1 is the read-grant flag, which lets the chosen viewer read the content
                        // URI.
                        intent.setFlags(1);
                        // The chooser asks the user to pick a viewer and shows "Open File" as its
                        // title.
                        Intent createChooser = Intent.createChooser(intent, "Open File");
                        // If no app can take the intent, the ActivityNotFoundException is
                        // swallowed and the click has no visible effect.
                        try {
                            PdfOpenClickListener.this.activity.startActivity(createChooser);
                        } catch (ActivityNotFoundException unused) {
                        }
                    } else {
                        ViewFileActivity viewFileActivity2 = PdfOpenClickListener.this.activity;
                        ViewFilePresenter presenter = viewFileActivity2.presenter;
                        // An unassigned presenter throws UninitializedPropertyAccessException, and
                        // no download starts.
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        // Only unixTime is passed, which is the same key the file name is built
                        // from.
                        presenter.downloadPdf(viewFileActivity2.unixTime);
                    }
                }
            }
        }).check();
    }
}
