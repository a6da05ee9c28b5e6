package app.myteams;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract of the My team tab: the paged team list with its load-more row and endless
 * scroll, the pull-to-refresh state, the shimmer placeholder and an information text.
 */
public interface MyTeamsView extends MvpView {

    void showTeams(ArrayList<TeamsDto> data, String present);

    /**
     * showContent and showShimmer switch between the team list and its loading placeholder.
     */
    void showContent();

    void showShimmer();

    void showInformation(String message);

    void onEmpty();

    void clearItems();

    void hideRefreshing();

    void refreshAdapter();

    void scrollAdapterToEnd();

    void setupPagination();

    /**
     * Ends the endless scroll that setupPagination starts.
     */
    void stopScrolling();

    void releaseResources();
}
