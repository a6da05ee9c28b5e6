package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity;

/**
 * The search buttons of the business-trip (SPPD) approval list (ApprovalSppdActivity): 0 clears
 * the query and lists everything again, 1 searches for the query.
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final ApprovalSppdActivity activity;

    public ClickListener(int index, ApprovalSppdActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Index 0 empties the field before it is read below, so that button searches with an empty
        // query and lists everything.
        AppCompatEditText query = (AppCompatEditText) activity.findViewCached(R.id.txt_query);
        if (index == 0) {
            query.setText("");
        }
        // Both buttons clear the list before the search is started.
        activity.getAdapter().clear();
        // getText() may be null; that is sent as the empty query, the same as a cleared field.
        activity.getPresenter().search(query.getText() == null ? "" : query.getText().toString());
        activity.hideKeyboard();
    }
}
