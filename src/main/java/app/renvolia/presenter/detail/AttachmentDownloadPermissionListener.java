/*
 * Acts on the Dexter report for the storage permissions. When all are granted, it hands
 * DownloadManager one request for the document's attachment URL, titled with the attachment name.
 * The system download service then does the transfer and shows a completion notification, so
 * nothing here waits for the file.
 */
package app.renvolia.presenter.detail;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.co.fenbetec.absenku.data.model.local.LampiranDto;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;

import java.util.List;

/**
 * Once both storage permissions are granted, downloads the test result file at the document's url
 * into Documents/iOffice under the given name (the folder the base64 results are saved to).
 */
public final class AttachmentDownloadPermissionListener implements MultiplePermissionsListener {
    public final DetailDaftarActivity activity;
    public final String fileName;
    public final LampiranDto document;

    public AttachmentDownloadPermissionListener(DetailDaftarActivity activity, String fileName, LampiranDto document) {
        this.activity = activity;
        this.fileName = fileName;
        this.document = document;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report or any denied permission ends here: nothing is downloaded and no message
        // is shown.
        if (report == null || !report.areAllPermissionsGranted()) {
            return;
        }
        try {
            // String.valueOf turns a null URL into the text "null". DownloadManager.Request throws
            // for any URI that is not http or https, and the catch below reports that.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(String.valueOf(document.getAttachment_url())));
            request.setTitle(document.getAttachment_name());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // For example, fileName "hasil.pdf" is saved as Documents/iOffice/hasil.pdf on shared
            // storage.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, "/iOffice/" + fileName);
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (Exception e) {
            // A failure without a message shows the text "null".
            activity.showErrorMessage(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Goes straight on to the system prompt without showing any rationale. With a null token,
        // the request is left waiting.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
