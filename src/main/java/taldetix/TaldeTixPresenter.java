package taldetix;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

/**
 * Presenter of the attendance sync screen.
 **/
public interface TaldeTixPresenter extends MvpPresenter<TaldeTixView> {
    void showErrorMessage(String message);

    void showSuccessMessage(String message);

    void syncAttendance(Context context);

    void setMonth(String month);

    void setYear(String year);

    /**
     * The queue is read from Room in full, so there is no further page to load.
     */
    void loadMore(Context context);

    /**
     * Called on pull-to-refresh after the list is hidden.
     */
    void saveSyncState(Context context);

    /**
     * Returns the user stored for the given context.
     */
    UserDto getUser(Context context);

    void loadAttendance(Context context);
}
