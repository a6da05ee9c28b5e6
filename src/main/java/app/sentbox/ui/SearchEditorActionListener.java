/*
 * Hides the keyboard through the sentbox activity when the search field sends the done action.
 */
package app.sentbox.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SentboxActivity activity;

    public SearchEditorActionListener(SentboxActivity sentboxActivity) {
        this.activity = sentboxActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the "done" IME action
        if (i != 6) {
            // Returning false leaves every other action to the default handling; returning true
            // below marks the done action as consumed.
            return false;
        }
        this.activity.hideKeyboard2();
        return true;
    }
}
