/*
 * Swipe-to-refresh handler for the notification screen, bound to the activity it is built with: it
 * hides the view_normal container, has the activity set up its list again, then asks the presenter
 * to set the layout manager with the activity as Context.
 */
package app.notification;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.notification.NotificationActivity;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NotificationActivity activity;

    @Override
    public final void onRefresh() {
        // The cast requires view_normal to be a RelativeLayout in the activity's layout; once GONE
        // it stays hidden until something makes it visible again.
        RelativeLayout viewNormal = (RelativeLayout) this.activity.findCachedViewById(R.id.view_normal);
        viewNormal.setVisibility(View.GONE);

        this.activity.initRecyclerView();
        this.activity.getPresenter().setLayoutManager(this.activity);
    }

    public NotificationRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }
}
