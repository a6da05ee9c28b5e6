/*
 * Declares what the screen asks of its presenter. The date listeners pass dates as yyyy-MM-dd
 * HH:mm:ss text, and the submit listener passes the title and message.
 */
package app.message.create;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface CreateMessagePresenter extends MvpPresenter<CreateMessageView> {
    String getUserName(Context context);
    void setTitle(String title);
    void showStartDate(String date);
    void setEndDate(String endDate);
    void submitMessage(Context context, String title, String message);
}
