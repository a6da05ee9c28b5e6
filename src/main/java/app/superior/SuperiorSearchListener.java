/*
 * Click handler that opens SuperiorSearchActivity from the given SuperiorActivity, passing the
 * label_add_superior string and MenuType.SUPERIOR to its createIntent.
 */
package app.superior;

import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.superior.SuperiorActivity;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;

import app.util.MenuType;

public final class SuperiorSearchListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The label is resolved from the activity on each click, so it follows the activity's
        // current configuration.
        activity.startActivity(SuperiorSearchActivity.Companion.createIntent(this.activity, this.activity.getString(R.string.label_add_superior), MenuType.SUPERIOR));
    }

    public SuperiorSearchListener(SuperiorActivity activity) {
        this.activity = activity;
    }

    public final SuperiorActivity activity;
}
