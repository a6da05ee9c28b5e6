/*
 * Pull-to-refresh handler for the schedule list that hides the information panel, empties the
 * adapter and asks the presenter to load schedules again, using the activity as Context.
 */
package testing.listjadwal.presenter;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;

public final class TestingRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener {
  public final TestingActivity activity;

  public TestingRefreshListener(TestingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    LinearLayoutCompat viewInformation = (LinearLayoutCompat)activity._$_findCachedViewById(R.id.view_information);
    Intrinsics.checkExpressionValueIsNotNull(viewInformation, "view_information");
    viewInformation.setVisibility(View.GONE);
    // The adapter is emptied before the reload starts, so stale rows are gone while the request is
    // pending.
    activity.getAdapter().clearItems();
    activity.getPresenter().loadSchedule(activity);
  }
}
