/*
 * Opens one of four screens from the MoreFragment passed as target: code 0 the about screen, 1 the
 * profile, 2 support and 3 settings, each through an intent built on the fragment's base activity.
 * Any other code throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.ui.about.AboutActivity;
import id.co.fenbetec.absenku.ui.master.more.MoreFragment;
import id.co.fenbetec.absenku.ui.profile.ProfileActivity;
import id.co.fenbetec.absenku.ui.settings.SettingsActivity;
import id.co.fenbetec.absenku.ui.support.SupportActivity;

public final class MoreMenuClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int type;
    /**
     * Cast to MoreFragment on each click, so a target of another type fails only when the view is
     * clicked.
     */
    public final Object target;

    public MoreMenuClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after starting its activity, so none falls through to the next.
        switch (this.type) {
            case 0:
                ((MoreFragment) this.target).startActivity(new Intent(((MoreFragment) this.target).getBaseActivity(), AboutActivity.class));
                return;
            case 1:
                ((MoreFragment) this.target).startActivity(new Intent(((MoreFragment) this.target).getBaseActivity(), ProfileActivity.class));
                return;
            case 2:
                ((MoreFragment) this.target).startActivity(new Intent(((MoreFragment) this.target).getBaseActivity(), SupportActivity.class));
                return;
            case 3:
                ((MoreFragment) this.target).startActivity(new Intent(((MoreFragment) this.target).getBaseActivity(), SettingsActivity.class));
                return;
            default:
                throw null;
        }
    }
}
