/*
 * Runs the clear and search buttons of the disposition list, chosen by mode 0 and 1. Both paths
 * hide the list and pass the query to the host's presenter through search(...). Only after that do
 * they call loadSubmissions(...) with the host, so the query is always set before the reload is
 * requested.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.disposition.list.DispositionListPresenter;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DispositionSearchClickListener implements View.OnClickListener {
    /**
     * Cast to DispositionListActivity on every click.
     */
    public final Object host;
    /**
     * 0 clears and 1 searches; any other value reaches throw null.
     */
    public final int mode;

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                // Search: the query needs at least three characters
                DispositionListActivity dispositionListActivity3 = (DispositionListActivity) this.host;
                // The keyboard is hidden before the length check, so it closes even when the query
                // is rejected.
                dispositionListActivity3.hideKeyboard2();
                String query = String.valueOf(((AppCompatEditText) dispositionListActivity3.findCachedView(R.id.txt_query)).getText());

                // For example, "ab" (length 2) shows the label_search_minimal warning, while "abc"
                // (length 3) searches.
                if(query.length()>2){
                    RecyclerView recycler_view2 = ((RecyclerView) dispositionListActivity3.findCachedView(R.id.recycler_view));
                    Intrinsics.checkNotNullExpressionValue(recycler_view2, "recycler_view");
                    // The list is only hidden here; nothing in this listener shows it again.
                    recycler_view2.setVisibility(View.GONE);

                    DispositionListPresenter dispositionListPresenter = dispositionListActivity3.getPresenter();
                    query = String.valueOf(((AppCompatEditText) dispositionListActivity3.findCachedView(R.id.txt_query)).getText());
                    dispositionListPresenter.search(query);
                    dispositionListActivity3.getPresenter().loadSubmissions(dispositionListActivity3);
                }else{
                    dispositionListActivity3.showWarningMessage(dispositionListActivity3.getString(R.string.label_search_minimal));
                }
                // Returns so the search path never falls through to the throw null below.
                return;
            }
            throw null;
        } else {
            // Clear: reset the query and reload the full list
            DispositionListActivity dispositionListActivity2 = (DispositionListActivity) this.host;
            ((RecyclerView) dispositionListActivity2.findCachedView(R.id.recycler_view)).setVisibility(View.GONE);
            // Clearing also hides view_information, which the search path leaves as it is.
            dispositionListActivity2.findCachedView(R.id.view_information).setVisibility(View.GONE);
            ((AppCompatEditText) dispositionListActivity2.findCachedView(R.id.txt_query)).setText("");
            AppCompatImageView btn_clear = (AppCompatImageView) (dispositionListActivity2).findCachedView(R.id.btn_clear);
            Intrinsics.checkNotNullExpressionValue(btn_clear, "btn_clear");
            btn_clear.setVisibility(View.GONE);
            // An empty query goes to the presenter before the reload.
            dispositionListActivity2.getPresenter().search("");
            // Adapter rows are removed before loadSubmissions, so the old results are gone before
            // new ones are requested.
            dispositionListActivity2.getAdapter().clearItems();
            dispositionListActivity2.getPresenter().loadSubmissions(dispositionListActivity2);
        }

    }

    public DispositionSearchClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;

    }
}
