/*
 * Handles a pick from the second uniform size dropdown list. On a pick, it records the list as
 * collapsed on the activity, turns the field's arrow icon down, hides the list and writes the
 * chosen value into the field.
 */
package app.torberia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.edituniform.TorbeRiaActivity;
import id.co.fenbetec.absenku.widget.InputEditText;
import kotlin.jvm.internal.Intrinsics;

public final class SecondUniformSizeListener implements OnItemActionListener {
  public final TorbeRiaActivity activity;

  @Override public void onItemAction(int position, Object item, int actionId, View view, String
      text, boolean isInit) {
    // Assumes the adapter holds Strings; any other item type makes this cast throw.
    String data = (String) item;
    // Action id 1 is the only selection case; all other ids are ignored.
    if (actionId == 1) {
      // Clearing the flag here keeps the activity's expanded state consistent with the list hidden
      // just below.
      activity.isSecondUniformSizeExpanded = false;
      ((InputEditText) activity._$_findCachedViewById(R.id.txt_second_uniform_size)).setDrawableRight(activity.getDrawable(R.drawable.ic_icon_down));
      RecyclerView recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_view_second_uniform_size);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_second_uniform_size");
      // GONE rather than INVISIBLE, so the closed list stops occupying layout space.
      recyclerView.setVisibility(View.GONE);
      ((InputEditText) activity._$_findCachedViewById(R.id.txt_second_uniform_size)).setText(data);
    }
  }

  public SecondUniformSizeListener(TorbeRiaActivity activity) {
    this.activity = activity;
  }
}
