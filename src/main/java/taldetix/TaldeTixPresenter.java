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

    void startSync(Context context);

    /**
     * Called on pull-to-refresh after the list is hidden.
     */
    void saveSyncState(Context context);

    /**
     * Returns the user stored for the given context.
     */
    UserDto getUser(Context context);

    void stopSync(Context context);
}
