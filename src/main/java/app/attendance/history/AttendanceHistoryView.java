package app.attendance.history;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Screen states the history presenter switches between: loading, content, empty, error and retry.
 */
public interface AttendanceHistoryView extends MvpView {
    void hideProgress();

    void hideRefresh();

    void hideContent();

    void hideLoading();

    void showEmpty();

    void showAttendanceHistory(ArrayList<AttendanceDto> arrayList);

    void showError();

    void showRetry();

    void showContent();

    void showLoading();

    void showShimmer();

    /** Drops the end-of-list listener before the first page of another month loads. */
    void clearScrollListeners();
}
