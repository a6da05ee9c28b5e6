/*
 * Presenter contract for the team report screen: load, refresh, search by key, and open a report
 * given as a string.
 */
package app.teamreport;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface TeamReportPresenter extends MvpPresenter<TeamReportView> {
  public void loadReports(Context context);

  public void setRefreshing(Context context, boolean isRefresh);

  public void openReport(String data);

  public void searchReports(String key);
}
