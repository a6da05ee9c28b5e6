/*
 * Starts a search when the keyboard's Done action fires in the search field. Any other editor
 * action is left to the default handling.
 */
package app.renvolia.presenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DaftarActivity activity;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.performSearch();
            // Returning true consumes the event, so the field does not also run its default Done
            // behaviour.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public SearchEditorActionListener(DaftarActivity activity) {
        this.activity = activity;
    }
}
