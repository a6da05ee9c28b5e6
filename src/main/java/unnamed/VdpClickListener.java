/*
 * Drives the search on the VDP screen. Code 0 resets it: hide recycler_view and view_information,
 * empty txt_query, hide btn_clear, then clear the presenter's query and the adapter's items and
 * reload the submissions. Code 1 hides the keyboard and, for a query of at least three characters,
 * hides recycler_view and runs searchVdp followed by loadSubmissions. Every view is looked up
 * through the activity's findViewCached.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.vdp.VdpActivity;
import app.vdp.handlers.VdpPresenter;

public final class VdpClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to VdpActivity on every click, so any other type throws
     * ClassCastException at the first click.
     */
    public final Object activity;

    public VdpClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        if (action != 0) {
            // Codes other than 0 and 1 raise NullPointerException through throw null.
            if (action != 1) {
                throw null;
            }
            ((VdpActivity) this.activity).hideKeyboard2();
            AppCompatEditText appCompatEditText = (AppCompatEditText)
                    ((VdpActivity) this.activity).findViewCached(R.id.txt_query);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "txt_query");
            // Fewer than three characters, for example "ab", only shows the label_search_minimal
            // warning. The keyboard is already hidden by this point, and spaces count toward the
            // length.
            if (String.valueOf(appCompatEditText.getText()).length() < 3) {
                VdpActivity vdpActivity = (VdpActivity) this.activity;
                vdpActivity.showWarningMessage(vdpActivity.getString(R.string.label_search_minimal));
            } else {
                RecyclerView recyclerView = (RecyclerView) ((VdpActivity) this
                        .activity).findViewCached(R.id.recycler_view);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                // The list is hidden before the reload. This search path keeps the adapter's
                // existing items, while the code-0 reset clears them.
                recyclerView.setVisibility(8);
                VdpPresenter presenter = ((VdpActivity) this.activity).getPresenter();
                AppCompatEditText appCompatEditText2 = (AppCompatEditText)
                        ((VdpActivity) this.activity)
                        .findViewCached(R.id.txt_query);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "txt_query");
                presenter.searchVdp(String.valueOf(appCompatEditText2.getText()));
                ((VdpActivity) this.activity).getPresenter().loadSubmissions((VdpActivity) this.activity);
            }
        } else {
            // Reset path: after the views are reset, the presenter's query becomes "", the adapter
            // is emptied, and loadSubmissions runs in that order, so the reload uses an empty
            // search.
            RecyclerView recyclerView2 = (RecyclerView) ((VdpActivity) this.activity)
                    .findViewCached(R.id.recycler_view);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
            recyclerView2.setVisibility(8);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)
                    ((VdpActivity) this.activity)
                    .findViewCached(R.id.view_information);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(8);
            ((AppCompatEditText) ((VdpActivity) this.activity).findViewCached(R.id.txt_query)).setText("");
            AppCompatImageView appCompatImageView = (AppCompatImageView)
                    ((VdpActivity) this.activity)
                    .findViewCached(R.id.btn_clear);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
            appCompatImageView.setVisibility(8);
            ((VdpActivity) this.activity).getPresenter().searchVdp("");
            ((VdpActivity) this.activity).getAdapter().clearItems();
            ((VdpActivity) this.activity).getPresenter().loadSubmissions((VdpActivity) this.activity);
        }
    }

}
