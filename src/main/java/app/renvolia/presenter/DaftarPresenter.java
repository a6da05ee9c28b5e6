/*
 * Presenter contract for the list screen, bound to a DaftarView: initial load, refresh and text
 * search.
 */
package app.renvolia.presenter;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface DaftarPresenter extends MvpPresenter<DaftarView> {
    void loadData(Context receiver);

    void refreshData(Context receiver);

    void search(String query);
}
