/*
 * Shared click listener whose onClick ignores the event, so the click has no effect.
 */
package j.a.a.a.a.register;

import android.view.View;

public final class IdleClickListener implements View.OnClickListener {
    public static final IdleClickListener INSTANCE = new IdleClickListener();

    @Override
    public final void onClick(View view) {
    }
}
