/*
 * Forwards each focus change of a View to a Kotlin Function1 callback, boxing the hasFocus flag as
 * a Boolean.
 */
package app.ui.text.watch;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    
    public final Function1 callback;

    public FocusChangeListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.callback.invoke(Boolean.valueOf(hasFocus));
    }
}
