/*
 * Swipe-to-refresh handler for the overtime screen. It hides the information view, empties the
 * activity's adapter and asks the activity's presenter to reload. It reads both fields straight
 * from the activity, so they must be set before the first refresh.
 */
package overtime;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity;

import app.common.adapter.BaseListAdapter;

public final class OvertimeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final OvertimeActivity activity;

  public OvertimeRefreshListener(OvertimeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    LinearLayoutCompat viewInformation = (LinearLayoutCompat) activity.findCachedView(R.id.view_information);
    Intrinsics.checkExpressionValueIsNotNull(viewInformation, "view_information");
    // The information view is hidden before reloading, so it does not sit over the emptied list.
    viewInformation.setVisibility(View.GONE);
    BaseListAdapter adapter = activity.adapter;
    if (adapter != null) {
      // Items are cleared before reloadData is called, so the list stays empty until the presenter
      // delivers new data.
      adapter.clearItems();
      OvertimePresenter presenter = activity.presenter;
      if (presenter != null) {
        presenter.reloadData();
      } else {
        // An unset presenter or adapter throws UninitializedPropertyAccessException naming the
        // property; the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }
}
