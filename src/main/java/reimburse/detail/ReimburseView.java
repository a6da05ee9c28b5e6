/*
 * Callbacks the reimburse detail presenter uses to hand results to the screen.
 */
package reimburse.detail;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface ReimburseView extends MvpView {
    /**
     * One reimburse arrives together with its discount lines, uploaded files and approval history
     * in a single call.
     */
    void showReimburseDetail(ReimburseDto reimburseDto, ArrayList<ReimburseDto> listDiscount,
            ArrayList<UploadFileDto> listUploadFile, ArrayList<ApprovalHistoryDto> listApprovalHistory);

    void showMessage(String message);
}
