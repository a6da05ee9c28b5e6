/*
 * Handles swipe-to-refresh on the request screen by hiding the information panel, clearing the
 * adapter and reloading submissions through the presenter.
 */
package j.a.a.a.a.h0.request;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;

public final class RequestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RequestActivity activity;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The lookup goes through the activity's view cache. The following check throws if the
        // view is missing.
        LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
        // 8 is View.GONE, so the panel is hidden and takes no layout space.
        view_information.setVisibility(8);
        // The adapter is emptied before loadSubmissions runs, so the reload begins from an empty
        // list.
        this.activity.getAdapter().clearItems();
        this.activity.getPresenter().loadSubmissions(this.activity);
    }

    public RequestRefreshListener(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }
}
