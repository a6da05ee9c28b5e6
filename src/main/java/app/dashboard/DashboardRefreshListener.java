/*
 * Swipe-to-refresh handler for the dashboard fragment: it hides the normal content view and then
 * asks the fragment to reload its data.
 */
package app.dashboard;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DashboardFragment fragment;

    public DashboardRefreshListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onRefresh() {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.fragment.findCachedViewById(R.id.view_normal);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_normal");
        // 8 is View.GONE, so the content takes no space while the reload runs. The not-null check
        // above throws if findCachedViewById returns null.
        linearLayoutCompat.setVisibility(8);
        this.fragment.reloadData();
    }
}
