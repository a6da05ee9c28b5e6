/*
 * Presenter contract for the team member screen: load initial data, or load team members for a
 * given date string.
 */
package app.teammember;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface TeamMemberPresenter extends MvpPresenter<TeamMemberView> {
  public void loadData(Context context);

  public void loadTeamMembers(Context context, String date);

}
