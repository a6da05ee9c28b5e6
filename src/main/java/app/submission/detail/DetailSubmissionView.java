package app.submission.detail;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract the submission detail presenter drives. It shows a submission with its uploaded
 * files, toggles a loading indicator, and reports error, success, plain and load-error messages
 * through separate callbacks.
 */
public interface DetailSubmissionView extends MvpView {
    void showSubmissionDetail(SubmissionDto submission, ArrayList<UploadFileDto> uploads);
    void showLoading();
    void hideLoading();
    void showErrorMessage(String message);
    void showSuccessMessage(String message);
    void showMessage(String message);
    void showLoadError(String message);
}
