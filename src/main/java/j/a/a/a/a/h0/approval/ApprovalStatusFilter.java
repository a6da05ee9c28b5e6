/*
 * Reacts to a choice in the approval screen's status filter list. It maps the chosen label to a
 * one-letter status code, or to the empty string for "All". It hands that code to the presenter,
 * then hides the information panel, clears the adapter and reloads submissions. Every branch runs
 * the same reset and reload steps in this order.
 */
package j.a.a.a.a.h0.approval;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity;

public final class ApprovalStatusFilter implements OnItemActionListener {
    /**
     * The owning activity supplies the presenter, the adapter and the cached information view used
     * by every branch.
     */
    public final ApprovalActivity activity;

    public ApprovalStatusFilter(ApprovalActivity approvalActivity) {
        this.activity = approvalActivity;
    }

    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int position, Object item, int action, View view, String text, boolean checked) {
        // The item must be a String or null. Any other type makes the cast throw
        // ClassCastException.
        String status = (String) item;
        // The null check matters because switching on a null String throws NullPointerException.
        // Actions other than 1 are ignored.
        if (action == 1 && status != null) {
            switch (status) {
                case "Waiting": {
                    // The filter is set before loadSubmissions is called, so the presenter already
                    // holds the new code when the load starts. "Waiting" maps to "W".
                    this.activity.getPresenter().setStatusFilter("W");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findViewCached(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                case "Rejected": {
                    // "Rejected" maps to "R". The rest of this branch matches the "Waiting" case
                    // step for step.
                    this.activity.getPresenter().setStatusFilter("R");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findViewCached(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                case "All": {
                    // "All" passes the empty string instead of a letter code.
                    this.activity.getPresenter().setStatusFilter("");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findViewCached(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                case "Approved": {
                    // "Approved" maps to "A".
                    this.activity.getPresenter().setStatusFilter("A");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findViewCached(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                // An unrecognised label leaves the current filter and the current list untouched.
                default:
                    break;
            }
        }
    }
}
