/*
 * Hides the soft keyboard when the search field reports the Done IME action and marks that event
 * as handled. Every other action returns false, so the default handling still runs.
 */
package superior.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SuperiorSearchActivity searchActivity;

    public SearchEditorActionListener(SuperiorSearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId,
    KeyEvent keyEvent) {
        boolean handled = false;
        // Only IME_ACTION_DONE matches; actions such as Search or Go fall through unhandled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.searchActivity.hideKeyboard2();
            handled = true;
        }
        return handled;
    }
}
