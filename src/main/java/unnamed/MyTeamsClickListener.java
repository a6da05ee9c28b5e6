/*
 * Handles clicks for a team list inside MyTeamsFragment, with the constructor's int picking the
 * branch and the Object cast to MyTeamsFragment. Code 0 opens TeamActivity. Code 1 resets the
 * search and reloads the teams. Code 2 checks the query length and searches. Both search and reset
 * hide the list first, then set the presenter's query with search, then call loadTeams, so each
 * reload runs with the current query.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;
import id.co.fenbetec.absenku.ui.team.TeamActivity;
import app.ui.base.BaseActivity;
import app.myteams.MyTeamsPresenter;

import java.util.Objects;

public final class MyTeamsClickListener implements View.OnClickListener {
    /**
     * Branch selector; only 0, 1 and 2 are handled.
     */
    public final int action;
    /**
     * Host fragment; every branch casts it to MyTeamsFragment without a check.
     */
    public final Object target;

    public MyTeamsClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                // Code 1 hides the list (8 is View.GONE) and the information view before resetting
                // the query.
                RecyclerView recyclerView = (RecyclerView) ((MyTeamsFragment) this.target).findCachedView(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                recyclerView.setVisibility(8);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ((MyTeamsFragment) this.target).findCachedView(R.id.view_information);
                Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
                linearLayoutCompat.setVisibility(8);
                ((AppCompatEditText) ((MyTeamsFragment) this.target).findCachedView(R.id.txt_query)).setText("");
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((MyTeamsFragment) this.target).findCachedView(R.id.btn_clear);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
                appCompatImageView.setVisibility(8);
                ((MyTeamsFragment) this.target).getPresenter().search("");
                ((MyTeamsFragment) this.target).getAdapter().clearItems();
                ((MyTeamsFragment) this.target).getPresenter().loadTeams(((MyTeamsFragment) this.target).getBaseActivity(), false);
                return;
            } else if (i == 2) {
                MyTeamsFragment myTeamsFragment = (MyTeamsFragment) this.target;
                int i2 = MyTeamsFragment.DEFAULT_INDEX;
                // The keyboard is hidden before validation, so it closes even when the query is
                // rejected.
                myTeamsFragment.getBaseActivity().hideKeyboard();
                AppCompatEditText appCompatEditText = (AppCompatEditText) ((MyTeamsFragment) this.target).findCachedView(R.id.txt_query);
                Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "txt_query");
                // Queries under three characters show a warning and stop; for example "ab" (length
                // 2) warns, while "abc" searches.
                if (String.valueOf(appCompatEditText.getText()).length() < 3) {
                    MyTeamsFragment myTeamsFragment2 = (MyTeamsFragment) this.target;
                    myTeamsFragment2.showWarningMessage(myTeamsFragment2.getString(R.string.label_search_minimal));
                    return;
                }
                RecyclerView recyclerView2 = (RecyclerView) ((MyTeamsFragment) this.target).findCachedView(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
                recyclerView2.setVisibility(8);
                MyTeamsPresenter presenter = ((MyTeamsFragment) this.target).getPresenter();
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) ((MyTeamsFragment) this.target).findCachedView(R.id.txt_query);
                Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "txt_query");
                // The query reaches the presenter before loadTeams, so the reload is filtered by
                // it.
                presenter.search(String.valueOf(appCompatEditText2.getText()));
                ((MyTeamsFragment) this.target).getPresenter().loadTeams(((MyTeamsFragment) this.target).getBaseActivity(), false);
                return;
            } else {
                // Action codes other than 0, 1 and 2 throw NullPointerException.
                throw null;
            }
        }
        MyTeamsFragment myTeamsFragment3 = (MyTeamsFragment) this.target;
        TeamActivity.Companion companion = TeamActivity.companion;
        int i3 = MyTeamsFragment.DEFAULT_INDEX;
        BaseActivity baseActivity = myTeamsFragment3.getBaseActivity();
        // The companion null check and the Kotlin parameter check throw before the Intent is built
        // if either value is null.
        Objects.requireNonNull(companion);
        Intrinsics.checkParameterIsNotNull(baseActivity, "context");
        // Code 0 opens TeamActivity as a normal start, using the base activity as the Intent
        // context.
        myTeamsFragment3.startActivity(new Intent(baseActivity, TeamActivity.class));
    }
}
