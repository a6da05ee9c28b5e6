package absen.app.shared.core.ui.sppd.approval;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.SppdDto;

import java.util.ArrayList;

/**
 * The superior's list of business-trip (SPPD) requests to approve (ApprovalSppdActivity).
 */
public interface ScheduleView extends MvpView {
    void showMessage(String message);

    void onUnauthorized();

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
