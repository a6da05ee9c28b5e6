package reimburse.detail;

import app.ui.base.MvpPresenter;

/**
 * Presenter of the reimburse detail screen.
 **/
public interface ReimbursePresenter extends MvpPresenter<ReimburseView> {

    /**
     * Reads the reimburse with this unix id and shows it.
     */
    void loadDetail(String unix);

    /**
     * Sends the user's comment for the reimburse shown on this screen.
     */
    void submitComment(String comment);
}
