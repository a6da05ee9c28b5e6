/*
 * Opens the ViewFileActivity's PDF when the view this listener is set on is clicked. A click
 * requests storage write permission, and only when all of it is granted does it look for a file
 * named after unixTime with a .pdf extension under a subfolder of the public Documents directory.
 * A file that exists is shown through a FileProvider content URI in a chooser; a file that does
 * not exist is passed to the presenter to download. A denial does nothing.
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

public final class PdfOpenFallbackClickListener implements View.OnClickListener {
    public final ViewFileActivity activity;

    public PdfOpenFallbackClickListener(ViewFileActivity viewFileActivity) {
        this.activity = viewFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // check() starts the request asynchronously; the outcome is delivered to
        // onPermissionsChecked, not returned from this call.
        Dexter.withActivity(this.activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continuing the token goes on to the system prompt without a rationale; a null
                // token leaves the request unresolved.
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                }
            }

            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // A null report or any permission that was not granted skips everything below,
                // with no feedback to the user.
                if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
                    StringBuilder sb = new StringBuilder();
                    // The directory is the public Documents directory joined with a fixed
                    // subfolder. The file is unixTime plus ".pdf", so a unixTime of "98765" is
                    // looked up as 98765.pdf there.
                    String appendPublicDirectory = CommonHelpers.appendPublicDirectory(Environment.DIRECTORY_DOCUMENTS, sb, "/iOffice");
                    File file2 = new File(appendPublicDirectory);
                    File file3 = new File(file2, CommonHelpers.appendTwoStrings(new StringBuilder(), PdfOpenFallbackClickListener.this.activity.unixTime, ".pdf"));
                    // An existing file is opened locally; if the file is absent, the download is
                    // requested instead.
                    if (file3.exists()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        ViewFileActivity viewFileActivity = PdfOpenFallbackClickListener.this.activity;
                        Context applicationContext = PdfOpenFallbackClickListener.this.activity.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                        // The package name plus ".provider" must name a FileProvider registered
                        // for the app whose paths include this folder; otherwise getUriForFile
                        // throws IllegalArgumentException.
                        String c = applicationContext.getPackageName() + ".provider";
                        // The name is built again with the same parts, so the URI refers to the
                        // same file tested for existence above.
                        String appendTwoStrings = CommonHelpers.appendTwoStrings(new StringBuilder(), PdfOpenFallbackClickListener.this.activity.unixTime, ".pdf");
                        Uri b = FileProvider.getUriForFile(viewFileActivity, c, new File(file2, appendTwoStrings));
                        Intrinsics.checkExpressionValueIsNotNull(b, "FileProvider.getUriForFi…                        )");
                        // Sharing a content URI typed as PDF lets a PDF viewer open the file
                        // through the provider instead of a direct path.
                        intent.setDataAndType(b, "application/pdf");
                        intent.setFlags(1073741824);
                        // 1 is the read-grant flag, which gives the receiving viewer read access
                        // to the content URI.
                        intent.setFlags(1);
                        // The chooser shows the apps that can open the intent, with "Open File" as
                        // its title.
                        Intent createChooser = Intent.createChooser(intent, "Open File");
                        // If no app accepts the intent, the ActivityNotFoundException is caught
                        // and ignored, so nothing visible happens.
                        try {
                            PdfOpenFallbackClickListener.this.activity.startActivity(createChooser);
                        } catch (ActivityNotFoundException unused) {
                        }
                    } else {
                        ViewFileActivity viewFileActivity2 = PdfOpenFallbackClickListener.this.activity;
                        ViewFilePresenter presenter = viewFileActivity2.presenter;
                        // If the presenter is unassigned, UninitializedPropertyAccessException is
                        // thrown and no download is requested.
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        // The presenter receives only unixTime, the same key the expected file
                        // name is built from.
                        presenter.downloadPdf(viewFileActivity2.unixTime);
                    }
                }
            }
        }).check();
    }
}
