/*
 * Handles pull-to-refresh on the list screen by hiding the information panel, emptying the adapter
 * and asking the presenter to reload, with the activity as context.
 */
package app.renvolia.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;

public final class DaftarRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DaftarActivity activity;

    @Override
    public final void onRefresh() {
        ViewGroup viewInformation = (LinearLayoutCompat) activity._$_findCachedViewById(R.id.view_information);
        viewInformation.setVisibility(View.GONE);
        // Clearing before the reload keeps stale rows off screen while the presenter fetches
        // again.
        activity.getAdapter().clearItems();
        activity.getPresenter().refreshData(activity);
    }

    public DaftarRefreshListener(DaftarActivity activity) {
        this.activity = activity;
    }
}
