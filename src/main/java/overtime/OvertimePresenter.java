/*
 * Presenter contract bound to OvertimeView; reloadData is called by the swipe-refresh handler
 * after the list is cleared.
 */
package overtime;

import app.ui.base.MvpPresenter;

public interface OvertimePresenter extends MvpPresenter<OvertimeView> {
  void reloadData();
}
