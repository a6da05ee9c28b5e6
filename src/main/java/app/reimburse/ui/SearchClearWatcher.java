/*
 * Keeps the btn_clear view's visibility in step with the search text. On every text change it
 * shows the button when there is at least one character and hides it otherwise. The before and
 * after callbacks do nothing.
 */
package app.reimburse.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;

/** Shows the clear button only while the search field has text. */
public final class SearchClearWatcher implements TextWatcher {

  public final ReimburseActivity activity;

  public SearchClearWatcher(ReimburseActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

  @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // A null sequence is treated like an empty one. Example: typing "a" gives length 1 and shows
    // the button; deleting that character gives length 0 and hides it again.
    if (charSequence != null && charSequence.length() != 0) {
      ImageView btn_clear = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
      // Throws if the layout has no btn_clear view; the same check guards the hiding branch.
      Intrinsics.checkExpressionValueIsNotNull(btn_clear, "btn_clear");
      btn_clear.setVisibility(View.VISIBLE);
    } else {
      ImageView btn_clear = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
      Intrinsics.checkExpressionValueIsNotNull(btn_clear, "btn_clear");
      btn_clear.setVisibility(View.GONE);
    }
  }

  @Override public void afterTextChanged(Editable editable) { }
}
