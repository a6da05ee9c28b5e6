/*
 * Applies a status chosen from the request screen's filter list. It turns the label into a
 * one-letter code, or into the empty string for "All", and passes it to the presenter. It then
 * hides the information panel, clears the adapter and requests submissions again. All four
 * branches run the same reset and reload in the same order.
 */
package j.a.a.a.a.h0.request;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity;

public final class RequestStatusFilter implements OnItemActionListener {
    /**
     * The owning activity provides the presenter, the adapter and the cached information view that
     * every branch uses.
     */
    public final RequestActivity activity;

    public RequestStatusFilter(RequestActivity requestActivity) {
        this.activity = requestActivity;
    }

    @Override // app.common.adapter.OnItemActionListener
    public void onItemAction(int position, Object item, int action, View view, String text, boolean checked) {
        // The cast throws ClassCastException if the item is neither a String nor null.
        String status = (String) item;
        // The null guard prevents the NullPointerException that a switch on a null String would
        // throw. Actions other than 1 are ignored.
        if (action == 1 && status != null) {
            switch (status) {
                case "Waiting": {
                    // The filter is set before the reload, so loadSubmissions runs with the new
                    // code in place. "Waiting" becomes "W".
                    this.activity.getPresenter().setStatusFilter("W");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                case "Rejected": {
                    // "Rejected" becomes "R". The remaining steps match the "Waiting" branch
                    // exactly.
                    this.activity.getPresenter().setStatusFilter("R");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                case "All": {
                    // "All" sends the empty string rather than a letter code.
                    this.activity.getPresenter().setStatusFilter("");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                case "Approved": {
                    // "Approved" becomes "A".
                    this.activity.getPresenter().setStatusFilter("A");
                    LinearLayoutCompat view_information = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
                    Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                    view_information.setVisibility(8);
                    this.activity.getAdapter().clearItems();
                    this.activity.getPresenter().loadSubmissions(this.activity);
                    break;
                }
                // Any other label changes nothing: the filter and the list stay as they were.
                default:
                    break;
            }
        }
    }
}
