/*
 * Resets the inbox screen on swipe-to-refresh. It hides the list and information panel with GONE,
 * clears the query in both the presenter and the text field, and hides the clear button. It then
 * empties the adapter and finally asks the presenter to reload the inbox.
 */
package app.inbox;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;

public final class InboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InboxActivity activity;

    public InboxRefreshListener(InboxActivity inboxActivity) {
        this.activity = inboxActivity;
    }

    @Override
    public void onRefresh() {
        ViewGroup recyclerView = (RecyclerView) this.activity.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(8);
        ViewGroup informationView = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(informationView, "view_information");
        informationView.setVisibility(8);
        // The presenter and the field are both cleared so that the search state on each side
        // matches.
        this.activity.getPresenter().search("");
        ((AppCompatEditText) this.activity.findCachedView(R.id.txt_query)).setText("");
        ImageView view = (AppCompatImageView) this.activity.findCachedView(R.id.btn_clear);
        Intrinsics.checkExpressionValueIsNotNull(view, "btn_clear");
        view.setVisibility(8);
        // Old items are removed before the reload; the reload call stays last so it runs against
        // the reset state.
        this.activity.getAdapter().clearItems();
        this.activity.getPresenter().loadInbox(this.activity);
    }
}
