/*
 * Callbacks the create-reimbursement presenter uses to drive the screen: progress, errors,
 * messages, the family list and upload results.
 */
package reimburse.create;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.FamilyDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import java.util.ArrayList;

public interface CreateReimburseView extends MvpView {
    void showProgress();

    void hideProgress();

    void showError(String errorMessage);

    void showMessage(String message);

    void showFamilyList(ArrayList<FamilyDto> familyList);

    /**
     * Reports an upload attempt with its success flag and the current list of uploaded files.
     */
    void showUploadedFiles(boolean success, ArrayList<UploadFileDto> list);
}
