/*
 * Submission presenter contract: it loads the submission list and shows the filter.
 */
package submission;

import app.ui.base.MvpPresenter;

public interface SubmissionPresenter extends MvpPresenter<SubmissionView> {

    void loadSubmissions();

    void showFilter();
}
