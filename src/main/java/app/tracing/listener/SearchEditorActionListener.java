/*
 * Starts the tracing search when the keyboard's Done action fires on the search field and reports
 * that action as consumed. Any other action id returns false, so the editor's default handling
 * still runs.
 */
package app.tracing.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final TracingActivity activity;

    public SearchEditorActionListener(TracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.performSearch();
            handled = true;
        }
        return handled;
    }
}
