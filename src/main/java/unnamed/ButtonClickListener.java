package unnamed;

import android.view.View;

import id.co.fenbetec.absenku.ui.sppd.detail.DetailSppdActivity;

/**
 * The approve buttons of a business-trip (SPPD) request (DetailSppdActivity): 0 is the cancel
 * button, which rejects it; 1 is the accept button, which approves it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final DetailSppdActivity activity;

    public ButtonClickListener(int index, DetailSppdActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only index 0 rejects; every other index, not just 1, approves.
        if (index == 0) {
            activity.presenter.reject();
        } else {
            activity.presenter.approve();
        }
    }
}
