/*
 * Callbacks the attachment presenter calls on its screen: show the loaded list, show an error
 * text, stop the refresh spinner, and show one attachment's details from three strings.
 */
package app.attachment.list;

import id.co.fenbetec.absenku.data.model.local.LampiranDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface AttachmentView extends MvpView {
    void showAttachments(ArrayList<LampiranDto> arrayList);

    void showError(String str);

    void stopRefreshing();

    void showAttachmentInfo(String str, String str2, String str3);
}
