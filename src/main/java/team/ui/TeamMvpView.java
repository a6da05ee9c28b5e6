/*
 * Contract the team presenter uses to drive the screen: shimmer, progress and pull-to-refresh
 * states, empty and error states, the legend list and the team list.
 */
package team.ui;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface TeamMvpView extends MvpView {

    void showShimmer();

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showError();

    void showRefresh();

    void hideRefresh();

    void hideTeamList();

    void showLegendList(ArrayList<String> legend);

    void showTeams(ArrayList<TeamsDto> dtos);

    void dismissDialog();
}
