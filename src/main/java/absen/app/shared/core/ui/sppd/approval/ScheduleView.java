package absen.app.shared.core.ui.sppd.approval;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.SppdDto;

import java.util.ArrayList;

/**
 * The superior's list of business-trip (SPPD) requests to approve (ApprovalSppdActivity).
 */
public interface ScheduleView extends MvpView {
    /** A message from the server or about the data, shown as the screens show an error. */
    default void showMessage(String message) {
        // Implementations that need a different look override this default.
        showErrorMessage(message);
    }

    /** An answer the server refused for the signed-in user (401), shown as a 401 failure is. */
    default void onUnauthorized() {
        showNoInternet();
    }

    void showInformation(String message);

    void showSppdList(ArrayList<SppdDto> data);

    void showFilters(ArrayList<String> data);

    void resetAdapter();

    void refreshAdapterDelayed();

    void loadNextPageDelayed();

    void hideRefresh();

    void stopScroll();

    void setupScrollListener();
}
