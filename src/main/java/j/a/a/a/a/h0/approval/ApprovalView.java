package j.a.a.a.a.h0.approval;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View the approval presenter drives: list contents, empty state, progress, the load-more listener,
 * messages, and no-connection state.
 */
public interface ApprovalView extends MvpView {
    void clearList();

    void hideEmptyState();

    void clearScrollListeners();

    void hideProgress();

    void showEmptyState();

    void addLoadMoreListener();

    void showMessage(String str);

    void showNoConnection();

    void showProgress();

    void showStatuses(ArrayList<String> arrayList);

    void showSubmissions(ArrayList<SubmissionDto> arrayList);
}
