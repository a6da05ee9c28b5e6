/*
 * Presenter contract for the notification list: it toggles the empty and refreshing states, shows
 * messages and errors, and sets up the adapter and layout manager from a Context.
 */
package app.notification;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface NotificationView extends MvpPresenter<NotificationPresenter> {
    void setEmptyVisible(boolean visible);

    void setAdapter(Context context);

    void showError(String message);

    /**
     * The swipe-to-refresh listener calls this, passing the activity, after the activity rebuilds
     * its list.
     */
    void setLayoutManager(Context context);

    void setRefreshing(boolean refreshing);

    void showMessage(String message);

}
