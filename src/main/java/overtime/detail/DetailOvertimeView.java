/*
 * Callbacks the overtime-detail presenter drives: progress, the loaded detail, success as message
 * or dialog, warnings, and separate general and detail-load errors.
 */
package overtime.detail;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.OvertimeDetailDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface DetailOvertimeView extends MvpView {

    void showProgress();

    void hideProgress();

    /**
     * The detail and its approval history arrive in one call, so both can be rendered together.
     */
    void showOvertimeDetail(OvertimeDetailDto overtimeDetailDto,
                            ArrayList<ApprovalHistoryDto> approvalHistoryDtos);

    void showSuccessMessage(String message);

    void showErrorMessage(String errorMessage);

    void showWarning(String warning);

    void showSuccessDialog(String message);

    void showDetailError(String message);
}
