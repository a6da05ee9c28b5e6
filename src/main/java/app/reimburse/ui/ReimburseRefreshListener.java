/*
 * Resets the reimburse screen on pull-to-refresh. It hides the view_information panel, empties the
 * list adapter, and then calls the presenter's showAddForm with the activity.
 */
package app.reimburse.ui;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;

/** Pull-to-refresh handler of the reimburse screen. */
public final class ReimburseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final ReimburseActivity activity;

  public ReimburseRefreshListener(ReimburseActivity activity) {
    this.activity = activity;
  }

  @Override public final void onRefresh() {
    LinearLayoutCompat view_information =
        (LinearLayoutCompat) activity._$_findCachedViewById(R.id.view_information);
    // Fails fast if the layout has no view_information view.
    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
    view_information.setVisibility(View.GONE);
    // Clearing before the presenter call means rows from before the refresh do not stay alongside
    // whatever is added afterwards.
    activity.getAdapter().clearItems();
    activity.getPresenter().showAddForm(activity);
  }
}
