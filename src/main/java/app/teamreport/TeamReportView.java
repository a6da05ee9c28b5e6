/*
 * Display contract the team report presenter drives: paired toggles for error, empty and loading
 * states, lists of report events and team reports, short messages, and load-more setup with a
 * load-started hook.
 */
package app.teamreport;

import id.co.fenbetec.absenku.data.model.local.ReportEventDto;
import id.co.fenbetec.absenku.data.model.local.TeamReportDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface TeamReportView extends MvpView  {

  public void hideError();

  public void showError();

  public void hideEmpty();

  public void showEmpty();

  public void hideLoading();

  public void showLoading();

  public void showEvents(ArrayList<ReportEventDto> data);

  public void showReports(ArrayList<TeamReportDto> data);

  public void showMessage(String msg);

  public void setupLoadMore();

  public void onLoadStarted();

}
