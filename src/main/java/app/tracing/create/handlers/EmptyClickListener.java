/*
 * Shared stateless click handler that does nothing, so its single INSTANCE can be reused for any
 * view.
 */
package app.tracing.create.handlers;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
        // intentionally left blank
    }
}
