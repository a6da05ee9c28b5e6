/*
 * Swipe-to-refresh handler for My Teams: it hides the normal content and asks the presenter to
 * reload teams with refresh set to true.
 */
package app.myteams;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;

public final class MyTeamsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyTeamsFragment fragment;

    public MyTeamsRefreshListener(MyTeamsFragment myTeamsFragment) {
        this.fragment = myTeamsFragment;
    }

    @Override
    public final void onRefresh() {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.fragment.findCachedViewById(R.id.view_normal);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_normal");
        // 8 is View.GONE. The search path calls loadTeams with false, so the true passed below is
        // what marks a load as coming from a pull to refresh.
        linearLayoutCompat.setVisibility(8);
        MyTeamsPresenter presenter = this.fragment.getPresenter();
        presenter.loadTeams(this.fragment.getBaseActivity2(), true);
    }
}
