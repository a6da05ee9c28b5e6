/*
 * Resets and reloads the sentbox when it is pulled to refresh. It hides the list and the
 * information panel, clears the search in both the presenter and the text field, hides the clear
 * button, empties the adapter, and asks the presenter to load the submissions again. The load
 * comes last, after every reset step.
 */
package app.sentbox.ui;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;

public final class SentboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SentboxActivity activity;

    public SentboxRefreshListener(SentboxActivity sentboxActivity) {
        this.activity = sentboxActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        RecyclerView recyclerView2 = (RecyclerView) this.activity._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
        // 8 is View.GONE; both views leave the layout while the reload runs.
        recyclerView2.setVisibility(8);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.activity._$_findCachedViewById(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
        linearLayoutCompat.setVisibility(8);
        // The presenter's search string is reset to empty before the text field and the adapter
        // are touched.
        this.activity.getPresenter().search("");
        ((AppCompatEditText) this.activity._$_findCachedViewById(R.id.txt_query)).setText("");
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.activity._$_findCachedViewById(R.id.btn_clear);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
        // The query field was just emptied, so the clear button is hidden to match.
        appCompatImageView.setVisibility(8);
        this.activity.getAdapter().clearItems();
        // loadSubmissions is called only after clearItems, so the adapter is empty when new
        // results arrive.
        this.activity.getPresenter().loadSubmissions(this.activity);
    }
}
