/*
 * Shared click listener that does nothing, used to give an image a click handler with no effect.
 */
package id.co.fenbetec.absenku.ui.dailydetail;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
