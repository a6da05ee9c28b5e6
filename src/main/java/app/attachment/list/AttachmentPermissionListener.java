/*
 * Each instance is built for one tapped attachment, holding its activity, display name and data.
 * It is handed to a Dexter multi-permission request, which reports back through the two callbacks
 * below.
 */
package app.attachment.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.co.fenbetec.absenku.data.model.local.LampiranDto;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;

import java.util.List;

/**
 * Opens the tapped attachment once both storage permissions are granted: a letter service
 * attachment is downloaded through the presenter (getDownloadLampiran), a tenant attachment is
 * opened at its url.
 */
public final class AttachmentPermissionListener implements MultiplePermissionsListener {
    public final ListAttachmentActivity activity;
    public final String attachmentName;
    public final LampiranDto lampiranDto;

    public AttachmentPermissionListener(ListAttachmentActivity activity, String attachmentName, LampiranDto lampiranDto) {
        this.activity = activity;
        this.attachmentName = attachmentName;
        this.lampiranDto = lampiranDto;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A missing report, any denied permission or a missing attachment ends the call without a
        // message.
        if (report == null || !report.areAllPermissionsGranted() || lampiranDto == null) {
            return;
        }
        // Tenant attachments are opened from their url by whichever app handles it; all others go
        // through the presenter using the attachment's id.
        if (lampiranDto.isTenant()) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(lampiranDto.getAttachment_url()))));
            } catch (ActivityNotFoundException e) {
                // When no app can view the url, the exception's text is shown as an error.
                activity.showErrorMessage(String.valueOf(e.getMessage()));
            }
        } else {
            activity.presenter.openAttachment(activity, String.valueOf(lampiranDto.getAttachment_id()), attachmentName);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        if (token != null) {
            // Continuing lets the system ask for the permissions again without showing an
            // explanation first.
            token.continuePermissionRequest();
        }
    }
}
