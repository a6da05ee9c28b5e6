/*
 * Screen callbacks the sentbox presenter drives: show or hide progress, the refresh spinner, the
 * empty state, the keyboard and the dialog; show the submission list, a search error, a success
 * message, and one submission's detail with its IBCDto; and clear the search.
 */
package app.sentbox.ui;

import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface SentboxView extends MvpView {
    void clearSearch();

    void hideDialog();

    void hideEmptyState();

    void hideKeyboard();

    void hideProgress();

    void hideRefresh();

    void showEmptyState();

    void showProgress();

    void showSearchError(String str);

    void showSubmissionDetail(String str, SubmissionDto submissionDto, IBCDto iBCDto);

    void showSubmissions(ArrayList<SubmissionDto> arrayList);

    void showSuccess();
}
