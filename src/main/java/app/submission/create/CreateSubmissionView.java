package app.submission.create;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import java.util.ArrayList;

public interface CreateSubmissionView extends MvpView {
    void showErrorMessage6(String message);

    void showWarningMessage2(String message);

    void showLoading24();

    void hideLoading27();

    void showEmptyState12();

    void showSubmitSuccess();

    void showSubmissionList(ArrayList<SubmissionDto> submissions);

    void hideSubmissionList();

    void showSuccessMessage5(String message);

    void showSubmissionStatus(String name, String code);

    void showRemainingLeave(String remainingLeave);

    void showUploadedFiles(boolean isPhoto, ArrayList<UploadFileDto> uploadFile);

    void showInfoMessage(String message);
}
