/*
 * Screen callbacks for the schedule list: clear search, hide the empty state, open the form or
 * picker, refresh, report errors and show schedules.
 */
package testing.listjadwal.presenter;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface TestingView extends MvpView {
  void clearSearch();
  void hideEmptyState();
  void openAddForm();
  void openPicker();
  void refreshList();
  void showError(String message);
  void showSchedules(ArrayList<JadwalRtaDto> items);
}
