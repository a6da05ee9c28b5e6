/*
 * Opens the add-contact screen from the detail screen, titled with the add-contact label, and
 * waits for its result.
 */
package app.renvolia.presenter.detail;

import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;

public final class AddContactClickListener implements View.OnClickListener {
    public final DetailDaftarActivity activity;

    @Override
    public final void onClick(View v) {
        DetailDaftarActivity activity = this.activity;
        // Request code 2 is what the detail activity's onActivityResult sees when that screen
        // finishes. It keeps this result apart from the code 1 used when opening the detail
        // screen.
        activity.startActivityForResult(
                DispositionAddActivity.Companion.newIntent(activity, activity.getString(R.string.label_add_contact)),
                2
        );
    }

    public AddContactClickListener(DetailDaftarActivity activity) {
        this.activity = activity;
    }
}
