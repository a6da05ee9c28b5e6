/*
 * View contract the Dradabex presenter drives. It covers loading and refresh indicators, an empty
 * state, messages, and a ProfileDto list that can be cleared, appended to and extended by
 * load-more scrolling.
 */
package app.dradabex;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface DradabexView extends MvpView {
    void showLoading();
    void hideLoading();
    void clearDradabexList();
    void appendDradabexList(ArrayList<ProfileDto> data);
    void showEmptyState();
    void hideEmptyState();
    void hideRefreshing();
    void showRefreshing();
    void showErrorMessage(String error);
    void setupLoadMore();
    void clearScrollListeners();
    void clearList();
    void showInformation(String message);
}
