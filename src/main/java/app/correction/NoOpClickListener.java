/*
 * Click listener that does nothing; its single stateless INSTANCE can be shared by every caller.
 */
package app.correction;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
