/*
 * Keyboard action listener for the search field that hides the soft keyboard when the done action
 * fires.
 */
package testing.listjadwal.presenter;

import android.view.KeyEvent;
import android.widget.TextView;

import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener {
  public final TestingActivity activity;

  public SearchEditorActionListener(TestingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // 6 is EditorInfo.IME_ACTION_DONE
    boolean searchAction = actionId == 6;
    if (searchAction) {
      activity.hideKeyboard2();
    }

    // Returning true consumes done, so default handling is skipped; other actions return false and
    // keep their default handling.
    return searchAction;
  }
}
