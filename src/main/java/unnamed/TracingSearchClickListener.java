/*
 * Handles the clear and search buttons of the tracing list, modes 0 and 1. Both hide the list and
 * give the query to the host's presenter through searchTracing(...). Each then calls
 * refreshTracingList(...) with the host; clearing also empties the field and the adapter first.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.tracing.listener.TracingPresenter;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TracingSearchClickListener implements View.OnClickListener {
    /**
     * Cast to TracingActivity on each click.
     */
    public final Object host;
    public final int mode;

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                // Search: the query needs at least three characters
                TracingActivity tracingActivity3 = (TracingActivity) this.host;
                // The keyboard closes before the check, so it is hidden even when the query is
                // rejected.
                tracingActivity3.hideKeyboard2();
                AppCompatEditText txt_query3 = (AppCompatEditText) ((TracingActivity) this.host).findCachedView(R.id.txt_query);
                Intrinsics.checkNotNullExpressionValue(txt_query3, "txt_query");
                // This is the same three-character rule the other lists write as > 2: "ab" warns
                // with label_search_minimal, "abc" searches.
                if (String.valueOf(txt_query3.getText()).length() < 3) {
                    TracingActivity tracingActivity5 = (TracingActivity) this.host;
                    tracingActivity5.showWarningMessage(tracingActivity5.getString(R.string.label_search_minimal));
                } else {
                    RecyclerView recycler_view2 = (RecyclerView) ((TracingActivity) this.host).findCachedView(R.id.recycler_view);
                    Intrinsics.checkNotNullExpressionValue(recycler_view2, "recycler_view");
                    // The list is hidden before the refresh and not shown again in this listener.
                    recycler_view2.setVisibility(View.GONE);
                    TracingPresenter presenter = ((TracingActivity) this.host).getPresenter();
                    AppCompatEditText txt_query4 = (AppCompatEditText) ((TracingActivity) this.host).findCachedView(R.id.txt_query);
                    Intrinsics.checkNotNullExpressionValue(txt_query4, "txt_query");
                    presenter.searchTracing(String.valueOf(txt_query4.getText()));
                    TracingActivity tracingActivity4 = (TracingActivity) this.host;
                    tracingActivity4.getPresenter().refreshTracingList((TracingActivity) this.host);
                }
                // Returns so the search path does not reach the throw null below.
                return;
            }
            // Reached for any mode other than 0 and 1.
            throw null;
        } else {
            // Clear: reset the query and reload the full list
            RecyclerView recycler_view = (RecyclerView) ((TracingActivity) this.host).findCachedView(R.id.recycler_view);
            Intrinsics.checkNotNullExpressionValue(recycler_view, "recycler_view");
            recycler_view.setVisibility(View.GONE);
            LinearLayoutCompat view_information = (LinearLayoutCompat) ((TracingActivity) this.host).findCachedView(R.id.view_information);
            Intrinsics.checkNotNullExpressionValue(view_information, "view_information");
            // Clearing also hides view_information, which the search path leaves alone.
            view_information.setVisibility(View.GONE);
            ((AppCompatEditText) ((TracingActivity) this.host).findCachedView(R.id.txt_query)).setText("");
            AppCompatImageView btn_clear = (AppCompatImageView) ((TracingActivity) this.host).findCachedView(R.id.btn_clear);
            Intrinsics.checkNotNullExpressionValue(btn_clear, "btn_clear");
            // The clear button hides itself once the field is empty.
            btn_clear.setVisibility(View.GONE);
            ((TracingActivity) this.host).getPresenter().searchTracing("");
            ((TracingActivity) this.host).getAdapter().clearItems();
            // The adapter is emptied and an empty query set before this refresh, so the old
            // results are gone first.
            TracingActivity tracingActivity2 = (TracingActivity) this.host;
            tracingActivity2.getPresenter().refreshTracingList((TracingActivity) this.host);
        }
    }

    /**
     * Argument order is mode, then host.
     */
    public TracingSearchClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;

    }
}
