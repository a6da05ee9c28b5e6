/*
 * View contract for the add-disposition screen: it covers loading, empty, no-data and failure
 * states, endless scrolling, keyboard hiding, and showing team lists or search results with the
 * keyword that produced them.
 */
package app.disposition.add;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface DispositionAddView extends MvpView {
    void hideLoading();
    void hideNoData();
    void showEmpty();
    void showEmptyList();
    void showFailed();
    void showLoading();
    void showNoData();
    void hideKeyboard();
    void setupEndlessScroll();
    void showLoadingMore();
    void showTeams(ArrayList<TeamsDto> teams);
    void showSearchResult(ArrayList<TeamsDto> teams, String keyword);
}
