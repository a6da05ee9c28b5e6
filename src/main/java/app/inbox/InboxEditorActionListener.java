/*
 * Handles a text field's editor action on the inbox screen. Only the done action is consumed, and
 * it hides the keyboard through the activity.
 */
package app.inbox;

import android.view.KeyEvent;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;

public final class InboxEditorActionListener implements TextView.OnEditorActionListener {
    public final InboxActivity activity;

    public InboxEditorActionListener(InboxActivity inboxActivity) {
        this.activity = inboxActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            // False leaves every other action to the text view's default handling.
            return false;
        }
        this.activity.hideKeyboard2();
        return true;
    }
}
