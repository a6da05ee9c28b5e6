/*
 * Presenter contract for My Teams, bound to MyTeamsView. It returns the user, loads the user's
 * teams, loads teams with a refresh flag, and stores a search query that is used before a load.
 */
package app.myteams;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

public interface MyTeamsPresenter extends MvpPresenter<MyTeamsView> {
    UserDto getUser();

    void loadMyTeams(Context context);

    void loadTeams(Context context, boolean refresh);

    void search(String query);
}
