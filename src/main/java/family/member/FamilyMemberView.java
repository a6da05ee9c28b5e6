/*
 * Callbacks the family-member presenter drives: progress on and off, the uploaded file list, a
 * spouse-saved confirmation, and two separate error-message paths.
 */
package family.member;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface FamilyMemberView extends MvpView {

    void showProgress();

    void hideProgress();

    void showUploadedFiles(boolean save, ArrayList<UploadFileDto> uploadFileDtoList);

    void showSpouseSaved();

    void showErrorMessage(String errorMessage);

    void showErrorMessage2(String message);
}
