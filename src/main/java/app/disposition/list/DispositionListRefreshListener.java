/*
 * Resets the disposition list screen on swipe-to-refresh, in order. It hides the list and the
 * information panel, then clears the search in the presenter and in the query field. It then hides
 * the clear button, empties the adapter and finally asks the presenter to reload submissions.
 */
package app.disposition.list;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;

public final class DispositionListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DispositionListActivity activity;

    public DispositionListRefreshListener(DispositionListActivity dispositionListActivity) {
        this.activity = dispositionListActivity;
    }

    @Override
    public void onRefresh() {
        ViewGroup recyclerView = (RecyclerView) this.activity.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        // Visibility 8 is View.GONE, so the hidden views take no layout space.
        recyclerView.setVisibility(8);
        ViewGroup informationView = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(informationView, "view_information");
        informationView.setVisibility(8);
        // The query is cleared in both the presenter and the text field so that the two agree.
        this.activity.getPresenter().search("");
        ((AppCompatEditText) this.activity.findCachedView(R.id.txt_query)).setText("");
        ImageView view = (AppCompatImageView) this.activity.findCachedView(R.id.btn_clear);
        Intrinsics.checkExpressionValueIsNotNull(view, "btn_clear");
        view.setVisibility(8);
        // Old items are dropped before the reload is requested. The reload comes last so that it
        // starts from this reset state.
        this.activity.getAdapter().clearItems();
        this.activity.getPresenter().loadSubmissions(this.activity);
    }
}
