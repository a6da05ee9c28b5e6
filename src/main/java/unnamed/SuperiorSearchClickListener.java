/*
 * Handles clicks on the superior search screen, working on the SuperiorSearchActivity in target.
 * Mode 0 clears the query, hides the clear button and results, and empties the employee adapter.
 * Mode 1 checks the query length and starts a search. Views are looked up with findViewById on
 * every click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;

import superior.search.SuperiorSearchPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SuperiorSearchClickListener implements View.OnClickListener {
  public final int mode;

  public final Object target;

  @Override
  public final void onClick(View it) {
    switch (mode) {
      case 0:
        ((AppCompatEditText) ((SuperiorSearchActivity) target).findViewById(R.id.txt_query)).setText("");
        AppCompatImageView btn_clear = (AppCompatImageView) ((SuperiorSearchActivity) target).findViewById(R.id.btn_clear);
        Intrinsics.checkExpressionValueIsNotNull(btn_clear, "btn_clear");
        btn_clear.setVisibility(View.GONE);
        RecyclerView recycler_view = (RecyclerView) ((SuperiorSearchActivity) target).findViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        recycler_view.setVisibility(View.GONE);
        ((SuperiorSearchActivity) target).getAdapterPegawai().clearItems();
        break;
      case 1:
        ((SuperiorSearchActivity) target).hideKeyboard2();
        AppCompatEditText txt_query = (AppCompatEditText) ((SuperiorSearchActivity) target).findViewById(R.id.txt_query);
        Intrinsics.checkExpressionValueIsNotNull(txt_query, "txt_query");
        // The keyboard is hidden before this check. Queries shorter than three characters, such as
        // "ab", only show the minimum-length warning, while "abc" proceeds.
        if (String.valueOf(txt_query.getText()).length() < 3) {
          ((SuperiorSearchActivity) target).showWarningMessage(((SuperiorSearchActivity) target).getString(R.string.label_search_minimal));
        } else {
          RecyclerView resultList = (RecyclerView) ((SuperiorSearchActivity) target).findViewById(R.id.recycler_view);
          Intrinsics.checkExpressionValueIsNotNull(resultList, "recycler_view");
          // The old results are hidden before the new load starts.
          resultList.setVisibility(View.GONE);
          SuperiorSearchPresenter presenter = ((SuperiorSearchActivity) target).getPresenter();
          AppCompatEditText queryField = (AppCompatEditText) ((SuperiorSearchActivity) target).findViewById(R.id.txt_query);
          Intrinsics.checkExpressionValueIsNotNull(queryField, "txt_query");
          // The query is handed to the presenter before loadSuperiors is called, so the load
          // follows the newly set query.
          presenter.search(String.valueOf(queryField.getText()));
          ((SuperiorSearchActivity) target).getPresenter().loadSuperiors(((SuperiorSearchActivity) target));
        };
        break;
      default:
        // Modes other than 0 and 1 throw a NullPointerException.
        throw null;
    }
  }

  public SuperiorSearchClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
