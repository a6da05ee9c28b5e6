/*
 * Text watcher that shows the search field's clear button while the query has text and hides it
 * when the query is empty; only onTextChanged does any work.
 */
package testing.listjadwal.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;

public final class SearchClearWatcher implements TextWatcher {
  public final TestingActivity activity;

  public SearchClearWatcher(TestingActivity activity) {
    this.activity = activity;
  }

  /**
   * Left empty because TextWatcher requires all three callbacks.
   */
  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This runs on every edit, so deleting the last character hides the button at once; GONE also
    // frees its layout space, unlike INVISIBLE.
    if ((s == null || s.length() == 0 ? true : false)) {
      AppCompatImageView btnClear = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
      Intrinsics.checkExpressionValueIsNotNull(btnClear, "btn_clear");
      btnClear.setVisibility(View.GONE);
    } else {
      AppCompatImageView btnClear = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
      Intrinsics.checkExpressionValueIsNotNull(btnClear, "btn_clear");
      btnClear.setVisibility(View.VISIBLE);
    }
  }
}
