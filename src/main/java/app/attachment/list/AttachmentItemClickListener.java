/*
 * Handles an action on one row of the attachment list. Action code 2 asks for storage read and
 * write permissions and passes the row's item and its name to an AttachmentPermissionListener,
 * which runs when the check finishes; every other code is ignored.
 */
package app.attachment.list;

import android.view.View;

import com.karumi.dexter.Dexter;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.LampiranDto;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;

public final class AttachmentItemClickListener implements OnItemActionListener {
    public final ListAttachmentActivity activity;

    public AttachmentItemClickListener(ListAttachmentActivity listAttachmentActivity) {
        this.activity = listAttachmentActivity;
    }

    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int i, Object obj, int i2, View view, String str, boolean z) {
        // The cast comes before the action check, so an item of any other type throws
        // ClassCastException even for codes that are ignored; a null item passes the cast.
        LampiranDto lampiranDto = (LampiranDto) obj;
        if (i2 != 2) {
            return;
        }
        ListAttachmentActivity listAttachmentActivity = this.activity;
        // A null item, or an item whose name is null, gives the literal text "null" here, because
        // String.valueOf turns a null reference into that string.
        String attachmentName = String.valueOf(lampiranDto != null ? lampiranDto.getAttachment_name() : null);
        Dexter.withActivity(listAttachmentActivity)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new AttachmentPermissionListener(listAttachmentActivity, attachmentName, lampiranDto)).check();
    }
}
