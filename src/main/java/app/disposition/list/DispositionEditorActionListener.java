/*
 * Handles a text field's editor action on the disposition list screen. Only the done action is
 * consumed, and it hides the keyboard through the activity; any other action is passed on.
 */
package app.disposition.list;

import android.view.KeyEvent;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;

public final class DispositionEditorActionListener implements TextView.OnEditorActionListener {
    public final DispositionListActivity activity;

    public DispositionEditorActionListener(DispositionListActivity dispositionListActivity) {
        this.activity = dispositionListActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            // Returning false lets the text view run its default handling for this action.
            return false;
        }
        this.activity.hideKeyboard2();
        return true;
    }
}
