package j.a.a.a.a.h0.approval;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View the approval presenter drives: list contents, empty state, progress and refresh spinners,
 * messages, and no-connection state.
 */
public interface ApprovalView extends MvpView {
    void clearList();

    void hideEmptyState();

    void hideRefreshing();

    void hideProgress();

    void showEmptyState();

    void showRefreshing();

    void showMessage(String str);

    void showNoConnection();

    void showProgress();

    void showStatuses(ArrayList<String> arrayList);

    void showSubmissions(ArrayList<SubmissionDto> arrayList);
}
