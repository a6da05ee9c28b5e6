/*
 * Handles keyboard actions in the My Teams search box. Done only hides the keyboard. Search hides
 * it, then either warns that the query is too short, or hides the list, stores the query with the
 * presenter and loads teams without refresh. Any other action returns false so that default
 * handling applies.
 */
package app.myteams;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MyTeamsFragment fragment;

    public SearchEditorActionListener(MyTeamsFragment myTeamsFragment) {
        this.fragment = myTeamsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE and 3 is IME_ACTION_SEARCH; returning true for these
        // marks the action as consumed.
        if (actionId == 6) {
            this.fragment.getBaseActivity2().hideKeyboard2();
        } else if (actionId == 3) {
            this.fragment.getBaseActivity2().hideKeyboard2();
            AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findCachedViewById(R.id.txt_query);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "txt_query");
            // A search needs at least three characters
            if (String.valueOf(appCompatEditText.getText()).length() < 3) {
                // For example, "ab" (length 2) gets the warning while "abc" starts a search.
                // Spaces count toward the length.
                this.fragment.showWarningMessage(this.fragment.getString(R.string.label_search_minimal));
            } else {
                RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedViewById(R.id.recycler_view);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                // The list is hidden with View.GONE before new results load.
                recyclerView.setVisibility(8);
                MyTeamsPresenter presenter = this.fragment.getPresenter();
                AppCompatEditText appCompatEditText3 = (AppCompatEditText) this.fragment.findCachedViewById(R.id.txt_query);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText3, "txt_query");
                // search runs before loadTeams, so the presenter already holds the new query when
                // the load starts.
                presenter.search(String.valueOf(appCompatEditText3.getText()));
                this.fragment.getPresenter().loadTeams(this.fragment.getBaseActivity2(), false);
            }
        } else {
            return false;
        }
        return true;
    }
}
