/*
 * Handles pull-to-refresh on the tracing list. It hides the information panel, empties the adapter
 * and asks the presenter to reload the list.
 */
package app.tracing.listener;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;

public final class TracingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TracingActivity activity;

    public TracingRefreshListener(TracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        LinearLayoutCompat view_information = (LinearLayoutCompat) activity.findCachedView(R.id.view_information);
        view_information.setVisibility(View.GONE);
        // The adapter is emptied first, so the old rows are gone before the reload begins.
        activity.getAdapter().clearItems();
        activity.getPresenter().refreshTracingList(activity);
    }
}
