/*
 * Starts the VDP search when the keyboard's Done action is pressed in the search field.
 */
package app.vdp.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.vdp.VdpActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final VdpActivity activity;

    public SearchEditorActionListener(VdpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.performSearch();
            // Returning true marks Done as consumed, while returning false for other actions
            // leaves them to the default editor handling.
            return true;
        }
        return false;
    }
}
