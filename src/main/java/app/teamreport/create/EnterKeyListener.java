/*
 * Key listener that checks for Enter and, when it sees Enter, null-checks the event; it keeps no
 * state and changes nothing.
 */
package app.teamreport.create;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnterKeyListener implements View.OnKeyListener {
  /**
   * Holds no fields, so this one shared instance can be set on any number of views.
   */
  public static final EnterKeyListener INSTANCE = new EnterKeyListener();

  // Never consumes the key event; it is always passed on.
  @Override public final boolean onKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      Intrinsics.checkNotNullExpressionValue(event, "event");
      event.getAction();
    }
    return false;
  }

  public EnterKeyListener() {
  }
}
