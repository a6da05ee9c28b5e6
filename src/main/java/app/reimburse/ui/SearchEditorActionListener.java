/*
 * Lets the keyboard's done action trigger the activity's submitSearch.
 */
package app.reimburse.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity;

/** Submits the search when the keyboard's done action is pressed. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

  public final ReimburseActivity activity;

  public SearchEditorActionListener(ReimburseActivity activity) {
    this.activity = activity;
  }

  @Override public final boolean onEditorAction(TextView text, int actionId, KeyEvent keyEvent) {
    // Returning true consumes the done action. Other action ids, including IME_NULL from a
    // hardware Enter key, return false and keep the default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      activity.submitSearch();
      return true;
    }
    return false;
  }
}
