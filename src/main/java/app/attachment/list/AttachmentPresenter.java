/*
 * Presenter contract for the attachment list: loadAttachments receives a Context plus the id and
 * tenant flag from the launch intent, and openAttachment opens one attachment.
 */
package app.attachment.list;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface AttachmentPresenter extends MvpPresenter<AttachmentView> {
    void loadAttachments(Context context, String str, Boolean bool);

    void openAttachment(Context context, String str, String str2);
}
