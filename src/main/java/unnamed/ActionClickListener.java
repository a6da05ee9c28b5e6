/*
 * Handles clicks for a search-and-list screen hosted by DaftarActivity, with one listener class
 * serving several buttons: the constructor's int picks the branch and the Object is cast to
 * DaftarActivity in every branch. Code 0 opens GalveRoActivity. Code 1 resets the search and
 * reloads. Code 2 checks the query length and runs a search through the activity's presenter.
 * Search and reset both hide the results list first and end with presenter.search followed by
 * loadData, so the query is set before data is loaded.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import app.renvolia.presenter.DaftarPresenter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; only 0, 1 and 2 are handled.
     */
    public final int action;
    /**
     * Host the listener acts on; every branch casts it to DaftarActivity without a check, so any
     * other type fails with ClassCastException on the first click.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((DaftarActivity) this.target).hideKeyboard();
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ((DaftarActivity) this.target).findCachedView(R.id.txt_query);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "txt_query");
                    // Queries shorter than three characters stop here with a warning and no
                    // search; for example "ab" (length 2) warns, while "abc" (length 3) searches.
                    if (String.valueOf(appCompatEditText.getText()).length() < 3) {
                        DaftarActivity daftarActivity = (DaftarActivity) this.target;
                        daftarActivity.showWarningMessage(daftarActivity.getString(R.string.label_search_minimal));
                        return;
                    }
                    RecyclerView recyclerView = (RecyclerView) ((DaftarActivity) this.target).findCachedView(R.id.recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                    // 8 is View.GONE; the list stays hidden until the presenter's reload
                    // repopulates it.
                    recyclerView.setVisibility(8);
                    DaftarPresenter presenter = ((DaftarActivity) this.target).getPresenter();
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) ((DaftarActivity) this.target).findCachedView(R.id.txt_query);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "txt_query");
                    // The query is handed to the presenter before loadData so that the reload uses
                    // it.
                    presenter.search(String.valueOf(appCompatEditText2.getText()));
                    ((DaftarActivity) this.target).getPresenter().loadData((DaftarActivity) this.target);
                    return;
                }
                // Any action code other than 0, 1 or 2 throws NullPointerException here.
                throw null;
            }
            RecyclerView recyclerView2 = (RecyclerView) ((DaftarActivity) this.target).findCachedView(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
            recyclerView2.setVisibility(8);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ((DaftarActivity) this.target).findCachedView(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(8);
            ((AppCompatEditText) ((DaftarActivity) this.target).findCachedView(R.id.txt_query)).setText("");
            AppCompatImageView appCompatImageView = (AppCompatImageView) ((DaftarActivity) this.target).findCachedView(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
            appCompatImageView.setVisibility(8);
            DaftarPresenter presenter3 = ((DaftarActivity) this.target).getPresenter();
            presenter3.search("");
            ((DaftarActivity) this.target).getAdapter().clearItems();
            DaftarPresenter presenter4 = ((DaftarActivity) this.target).getPresenter();
            presenter4.loadData((DaftarActivity) this.target);
            return;
        }
        DaftarActivity daftarActivity2 = (DaftarActivity) this.target;
        // Code 0 launches GalveRoActivity with FALSE, 0, the label_test_mandiri string and false
        // as the intent-builder arguments.
        daftarActivity2.startActivity(GalveRoActivity.Companion.newIntent(daftarActivity2, Boolean.FALSE, 0, daftarActivity2.getString(R.string.label_test_mandiri), false));
    }
}
