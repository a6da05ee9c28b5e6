/*
 * Handles the swipe-to-refresh gesture on the approval screen by hiding the information panel,
 * emptying the list adapter and asking the presenter to load submissions again.
 */
package j.a.a.a.a.h0.approval;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;

public final class ApprovalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ApprovalActivity activity;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The view is looked up through the activity's cache. The check that follows throws if it
        // is absent.
        LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findViewCached(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
        // The value 8 is View.GONE, so the panel also gives up its layout space.
        view_information.setVisibility(8);
        // The adapter is cleared before the reload starts, so the load begins from an empty list.
        this.activity.getAdapter().clearItems();
        this.activity.getPresenter().loadSubmissions(this.activity);
    }

    public ApprovalRefreshListener(ApprovalActivity approvalActivity) {
        this.activity = approvalActivity;
    }
}
