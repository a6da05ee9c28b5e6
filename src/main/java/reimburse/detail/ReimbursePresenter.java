package reimburse.detail;

import app.ui.base.MvpPresenter;

/**
 * Presenter of the reimburse detail screen.
 **/
public interface ReimbursePresenter extends MvpPresenter<ReimburseView> {

    /**
     * Sends the user's comment for the reimburse shown on this screen.
     */
    void submitComment(String comment);
}
