/*
 * Screen callbacks for the add-testing presenter: show a schedule with its approval history,
 * toggle form loading, report an error or success message, and display a file name.
 */
package testing.listjadwal.addjadwal;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface AddTestingView extends MvpView {
  void showApprovalHistory(JadwalRtaDto item, ArrayList<ApprovalHistoryDto> items);
  void showFormLoading();
  void hideFormLoading();
  void showFormError(String message);
  void showFormSuccess(String message);
  void showFileName(String fileName);
}
