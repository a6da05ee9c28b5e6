package app.reimburse.ui;

import android.content.Context;

import app.ui.base.MvpPresenter;

/**
 * This is the [ReimburseView] declare the reimburse action methods.
 * - Base contract: @see [MvpPresenter].
 */
public interface ReimburseView extends MvpPresenter<ReimburseListView> {

  /**
   * unix identifies the reimburse. The delete dialog always sends type "C".
   */
  void deleteReimburse(Context context, String unix, String type);

  void showPicker(Context context);

  void showDetail(String unix);

  /**
   * Pull-to-refresh also calls this to reload the screen after clearing the list.
   */
  void showAddForm(Context context);
}
