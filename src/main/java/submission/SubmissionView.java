/*
 * Submission screen contract. It shows filter options, the submission list, a message or an empty
 * state, and turns the refresh indicator on or off.
 */
package submission;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface SubmissionView extends MvpView {
    void showFilterOptions(ArrayList<String> options);
    void showSubmissions(ArrayList<SubmissionDto> submissions);
    void showMessage(String message);
    void showEmptyState();
    void hideRefreshing();
    void showRefreshing();
}
