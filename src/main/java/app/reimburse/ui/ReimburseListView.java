package app.reimburse.ui;

import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

import java.util.ArrayList;

import app.ui.base.MvpView;

/**
 * This [ReimburseListView] declare the reimburse screen state methods.
 * - Base contract: @see [MvpView].
 */
public interface ReimburseListView extends MvpView {

  /**
   * Display reimburse list.
   */
  void showReimburseList(ArrayList<ReimburseDto> reimburse);

  /**
   * Display reimburse empty state.
   */
  void showEmptyState();

  /**
   * Error, success and plain messages each have their own method, so implementations can present
   * them differently.
   */
  void showErrorMessage(String message);

  void hideEmptyState();

  void showNoData();

  void clearList();

  /**
   * Refresh and loading are separate pairs, and each show is expected to be matched by its hide.
   */
  void hideRefresh();

  void showRefresh();

  void showSuccessMessage(String message);

  void showDialogPicker();

  void showMessage(String message);

  void showLoading();

  void hideLoading();

  void hideProgress();

  /**
   * A refused request: its message.
   */
  void showError(String message);

  /**
   * The session is no longer valid.
   */
  void onUnauthorized();
}
