/*
 * Handles three clicks on the reimbursement screen, all against a ReimburseActivity target: code 0
 * opens the create form, code 1 clears the search and resets the list, and code 2 runs a search on
 * the query text. Codes 1 and 2 both hide the result list and then have the presenter show the
 * detail and the add form, so the presenter decides what appears next. Any other code throws
 * NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.reimburse.ui.ReimburseView;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReimburseClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int type;
    /**
     * Cast to ReimburseActivity at each use, so a wrong target only fails on click.
     */
    public final Object target;

    public ReimburseClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            ReimburseActivity reimburseActivity = (ReimburseActivity) this.target;
            String title = reimburseActivity.getString(R.string.label_create_reimburse);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.label_create_reimburse)");
            Intent intent = new Intent(reimburseActivity, CreateReimburseActivity.class);
            // The create screen receives its title through the "title" extra, taken from the
            // create-reimburse label.
            intent.putExtra("title", title);
            reimburseActivity.startActivity(intent);
        } else if (i == 1) {
            // Reset order: hide the list and the information panel, empty the query and hide its
            // clear button, then ask the presenter for an empty detail and clear the adapter
            // before showing the add form again.
            RecyclerView recyclerView = (RecyclerView) ((ReimburseActivity) this.target).findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            recyclerView.setVisibility(8);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ((ReimburseActivity) this.target).findCachedViewById(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(8);
            ((AppCompatEditText) ((ReimburseActivity) this.target).findCachedViewById(R.id.txt_query)).setText("");
            AppCompatImageView appCompatImageView = (AppCompatImageView) ((ReimburseActivity) this.target).findCachedViewById(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
            appCompatImageView.setVisibility(8);
            ((ReimburseActivity) this.target).getPresenter().showDetail("");
            ((ReimburseActivity) this.target).getAdapter().clearItems();
            ((ReimburseActivity) this.target).getPresenter().showAddForm((ReimburseActivity) this.target);
        } else if (i == 2) {
            ((ReimburseActivity) this.target).hideKeyboard();
            // The keyboard is hidden before the query is checked, so it closes even when the query
            // is rejected.
            AppCompatEditText queryField = (AppCompatEditText) ((ReimburseActivity) this.target).findCachedViewById(R.id.txt_query);
            Intrinsics.checkExpressionValueIsNotNull(queryField, "txt_query");
            // Queries shorter than three characters stop here with the minimum-search warning:
            // "ab" is rejected, "abc" goes on to the search.
            if (String.valueOf(queryField.getText()).length() < 3) {
                ReimburseActivity activity = (ReimburseActivity) this.target;
                activity.showWarningMessage(activity.getString(R.string.label_search_minimal));
                return;
            }
            RecyclerView recyclerView = (RecyclerView) ((ReimburseActivity) this.target).findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            // The list is hidden before the presenter is asked for the detail matching the query
            // text.
            recyclerView.setVisibility(8);
            ReimburseView presenter = ((ReimburseActivity) this.target).getPresenter();
            AppCompatEditText queryView = (AppCompatEditText) ((ReimburseActivity) this.target).findCachedViewById(R.id.txt_query);
            Intrinsics.checkExpressionValueIsNotNull(queryView, "txt_query");
            presenter.showDetail(String.valueOf(queryView.getText()));
            ((ReimburseActivity) this.target).getPresenter().showAddForm((ReimburseActivity) this.target);
        } else {
            // Any code other than 0, 1 or 2 throws NullPointerException.
            throw null;
        }
    }
}
