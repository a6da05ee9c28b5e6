/*
 * View contract the request presenter drives: list contents, empty state, progress, messages, the
 * no-connection state and the status choices.
 */
package j.a.a.a.a.h0.request;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface RequestView extends MvpView {
    void clearList();

    void hideEmptyState();

    void hideProgress();

    void showEmptyState();

    void showMessage(String str);

    void showNoConnection();

    void showProgress();

    void showStatuses(ArrayList<String> arrayList);

    void showSubmissions(ArrayList<SubmissionDto> arrayList);
}
