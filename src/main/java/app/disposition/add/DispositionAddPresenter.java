/*
 * Presenter contract for adding to a disposition: it loads actions and teams, including a load on
 * start, and searches teams by a query string.
 */
package app.disposition.add;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface DispositionAddPresenter extends MvpPresenter<DispositionAddView> {
    void loadActionList(Context context);
    void loadTeamList(Context context);
    void loadTeamsOnStart(Context context);
    void searchTeam(String query);
}
