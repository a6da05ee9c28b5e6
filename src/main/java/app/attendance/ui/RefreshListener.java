/*
 * Handles swipe-to-refresh on the attendance screen by hiding the list and asking the presenter to
 * sync offline data for the current activity. The list view must exist, because a null lookup
 * throws before the sync starts.
 */
package app.attendance.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AttendanceFragment fragment;

    public final void onRefresh() {
        RecyclerView recyclerView = (RecyclerView)this.fragment._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(View.GONE);
        this.fragment.getPresenter().syncOfflineData(this.fragment.getBaseActivity2());
    }

    public RefreshListener(AttendanceFragment fragment) {
        this.fragment = fragment;
    }
}
