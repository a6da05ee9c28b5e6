/*
 * Presenter contract for the Dradabex list screen: list and search setup, loading by a MenuType
 * filter, and text filtering.
 */
package app.dradabex;

import android.content.Context;

import app.ui.base.MvpPresenter;
import app.util.MenuType;

public interface DradabexPresenter extends MvpPresenter<DradabexView> {
  void setupRecyclerView(Context context);

  void showDradabexList(MenuType filters);

  void setupSearchView(Context context);

  void filterDradabex(String query);

  void showErrorMessage(String error);
}
