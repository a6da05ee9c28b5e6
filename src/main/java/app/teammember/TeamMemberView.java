/*
 * Display contract the team member presenter drives: an attendance list, a daily detail, a
 * separate no-data state, and paired show/hide toggles for connection error, empty state and
 * loading.
 */
package app.teammember;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface TeamMemberView extends MvpView {

  public void showAttendance(ArrayList<AttendanceDto> data);

  public void showDailyDetail(DailyDetailDto data);

  public void hideConnectionError();

  public void showConnectionError();

  public void showEmpty();

  public void hideEmpty();

  public void hideLoading();

  public void showLoading();

  public void showNoData();


}
