package app.submission.detail;

import app.ui.base.MvpPresenter;

/**
 * Presenter contract for updating a submission's status with a reason, and for downloading and
 * checking its attached files.
 */
public interface DetailSubmissionPresenter extends MvpPresenter<DetailSubmissionView> {
    void submitDetail(String submissionId, String status, String reason, String reasonId);
    void downloadFile(String url);
    boolean isFileExists(String filename);
}
