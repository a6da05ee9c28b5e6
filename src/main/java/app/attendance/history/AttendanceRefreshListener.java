/*
 * Swipe-to-refresh handler for the attendance history screen that hides the list and asks the
 * presenter to reload data, using the activity as the Context.
 */
package app.attendance.history;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity;

public final class AttendanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AttendanceHistoryActivity activity;

    public AttendanceRefreshListener(AttendanceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        RecyclerView recycler_view = (RecyclerView) activity.getCachedView(R.id.recycler_view);
        // 8 is View.GONE, so the list leaves the layout before loadData starts.
        recycler_view.setVisibility(8);
        activity.getPresenter().loadData(activity);
    }
}
