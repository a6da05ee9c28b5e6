/*
 * A single shared key listener whose result leaves Enter and every other key to the view's own
 * handling.
 */
package app.message.create;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {

    /**
     * Holds no state, so one instance can serve any number of views.
     */
    public static final EnterKeyListener instance = new EnterKeyListener();

    // Key events are never consumed
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            event.getAction();
        }

        return false;
    }
}
