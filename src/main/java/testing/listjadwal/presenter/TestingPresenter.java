/*
 * Presenter contract for TestingView: it takes a Context, loads schedules, and searches them with
 * a query text.
 */
package testing.listjadwal.presenter;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface TestingPresenter extends MvpPresenter<TestingView> {
  void attachContext(Context context);
  void loadSchedule(Context context);
  void searchSchedule(String query);
}
