/*
 * Keyboard action listener for a text field on the Dradabex screen. Pressing Done hides the soft
 * keyboard and returns true to consume the event. Every other action id returns false, so the
 * framework applies its default handling.
 */
package app.dradabex;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;

public final class DradabexEditorActionListener implements TextView.OnEditorActionListener {
    public final DradabexActivity activity;

    public DradabexEditorActionListener(DradabexActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideKeyboard();
            return true;
        } else {
            return false;
        }
    }
}
