package app.dradabex;

import android.content.Context;

import app.ui.base.MvpPresenter;
import app.util.MenuItem2;

/**
 * Presenter contract for loading, searching and filtering subordinates.
 */
public interface DradabexPresenter extends MvpPresenter<DradabexView> {
  void setupRecyclerView(Context context);

  void showDradabexList(MenuItem2 filters);

  void setupSearchView(Context context);

  void filterDradabex(String query);

  void showErrorMessage(String error);
}
