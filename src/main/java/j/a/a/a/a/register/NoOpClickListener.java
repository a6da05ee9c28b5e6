/*
 * Single shared listener; clicks reach onClick and nothing happens.
 */
package j.a.a.a.a.register;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
