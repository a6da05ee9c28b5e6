/*
 * Stateless listener, shared through INSTANCE, whose onClick leaves every click unhandled.
 */
package j.a.a.a.a.register;

import android.view.View;

public final class SilentClickListener implements View.OnClickListener {
    public static final SilentClickListener INSTANCE = new SilentClickListener();

    @Override
    public final void onClick(View view) {
    }
}
