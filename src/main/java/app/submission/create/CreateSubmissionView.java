/*
 * Lists the callbacks that drive the create-submission screen: loading indicators for submit and
 * for the leave quota; success, failure and info messages; session expiry; confirmation dialogs;
 * and display of submission types, uploaded files and the remaining leave against the quota.
 */
package app.submission.create;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import java.util.ArrayList;

public interface CreateSubmissionView extends MvpView {
    void onSubmitFailed(String message);

    void showLeaveQuotaError(String message);

    void showQuotaLoading();

    void hideQuotaLoading();

    void onSessionExpired();

    void hideSubmitLoading();

    void showSubmissionList(ArrayList<SubmissionDto> submissions);

    void showSubmitLoading();

    void onSubmitSuccess(String message);

    void showLeaveQuota(String remaining, String quota);

    void showConfirmDialog(String message);

    void showUploadedFiles(boolean isPhoto, ArrayList<UploadFileDto> uploadFile);

    void showInfoMessage(String message);
}
