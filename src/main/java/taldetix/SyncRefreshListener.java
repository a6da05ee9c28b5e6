/*
 * Handles a swipe-to-refresh on the attendance sync screen. It hides the list, then asks the
 * presenter to save the sync state, passing the activity as the Context.
 */
package taldetix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.taldetix.TaldeTixActivity;

public final class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TaldeTixActivity activity;

    public SyncRefreshListener(TaldeTixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        RecyclerView recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_view);
        // Nothing in this listener makes the list visible again.
        recyclerView.setVisibility(View.GONE);
        activity.getPresenter().saveSyncState(activity);
    }
}
