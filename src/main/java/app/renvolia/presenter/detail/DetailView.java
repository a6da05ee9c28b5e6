/*
 * Callbacks the detail presenter uses: showing the record with its approval history and member
 * list, a status with its "by" value, plain messages and errors.
 */
package app.renvolia.presenter.detail;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import java.util.ArrayList;

public interface DetailView extends MvpView {
    void showDetail(JadwalRtaDto dto, ArrayList<ApprovalHistoryDto> approvalHistoryList, ArrayList<TeamsDto> memberList);

    void showStatus(String status, String by);

    void showMessage(String title);

    void showError(String message);
}
