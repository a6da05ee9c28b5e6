/*
 * Presenter contract for the message screen: refresh or load the list, and set a message's display
 * flag.
 */
package app.message;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface MessagePresenter extends MvpPresenter<MessageView> {

    void refreshMessages(Context context);

    void loadMessages(Context context);

    /**
     * The click listener passes "Y" or "N" as showMessage.
     */
    void updateMessageStatus(Context context, String idMessage, String showMessage);
}
