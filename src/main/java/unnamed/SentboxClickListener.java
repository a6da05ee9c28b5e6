/*
 * Handles clicks on the sent-submissions search screen, acting on the SentboxActivity in target.
 * Modes 0 to 2 show or dismiss the picker bottom sheet. Mode 3 clears the search and reloads, and
 * mode 4 searches with a query of at least three characters. Both reload paths set the query
 * through the presenter's search before calling loadSubmissions.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sentbox.ui.SentboxPresenter;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SentboxClickListener implements View.OnClickListener {
  public final int mode;

  public final Object target;

  @Override
  public final void onClick(View it) {
    switch (mode) {
      case 0:
        ((SentboxActivity) target).getPickerBottomSheet().show();
        break;
      case 1:
        ((SentboxActivity) target).getPickerBottomSheet().dismiss();
        break;
      case 2:
        ((SentboxActivity) target).getPickerBottomSheet().dismiss();
        break;
      case 3:
        // The reset hides the results list and the information panel, empties the query box and
        // hides its clear button before reloading.
        RecyclerView recycler_view = (RecyclerView) ((SentboxActivity) target).findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        recycler_view.setVisibility(View.GONE);
        LinearLayoutCompat view_information = (LinearLayoutCompat) ((SentboxActivity) target).findCachedView(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
        view_information.setVisibility(View.GONE);
        ((AppCompatEditText) ((SentboxActivity) target).findCachedView(R.id.txt_query)).setText("");
        AppCompatImageView btn_clear = (AppCompatImageView) ((SentboxActivity) target).findCachedView(R.id.btn_clear);
        Intrinsics.checkExpressionValueIsNotNull(btn_clear, "btn_clear");
        btn_clear.setVisibility(View.GONE);
        ((SentboxActivity) target).getPresenter().search("");
        ((SentboxActivity) target).getAdapter().clearItems();
        ((SentboxActivity) target).getPresenter().loadSubmissions(((SentboxActivity) target));
        break;
      case 4:
        ((SentboxActivity) target).hideKeyboard2();
        AppCompatEditText txt_query = (AppCompatEditText) ((SentboxActivity) target).findCachedView(R.id.txt_query);
        Intrinsics.checkExpressionValueIsNotNull(txt_query, "txt_query");
        // The keyboard is hidden first either way. A query shorter than three characters only
        // shows the minimum-length warning: "ab" stops here, while "abc" goes on to search.
        if (String.valueOf(txt_query.getText()).length() < 3) {
          ((SentboxActivity) target).showWarningMessage(((SentboxActivity) target).getString(R.string.label_search_minimal));
        } else {
          RecyclerView resultList = (RecyclerView) ((SentboxActivity) target).findCachedView(R.id.recycler_view);
          Intrinsics.checkExpressionValueIsNotNull(resultList, "recycler_view");
          // The list is hidden before the new load. Unlike mode 3, the adapter's items are not
          // cleared here.
          resultList.setVisibility(View.GONE);
          SentboxPresenter presenter = ((SentboxActivity) target).getPresenter();
          AppCompatEditText queryField = (AppCompatEditText) ((SentboxActivity) target).findCachedView(R.id.txt_query);
          Intrinsics.checkExpressionValueIsNotNull(queryField, "txt_query");
          presenter.search(String.valueOf(queryField.getText()));
          ((SentboxActivity) target).getPresenter().loadSubmissions(((SentboxActivity) target));
        };
        break;
      default:
        // Modes outside 0 to 4 throw a NullPointerException.
        throw null;
    }
  }

  public SentboxClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
