/*
 * Reports text edits to a Kotlin callback as a String, only from onTextChanged. The before and
 * after hooks do nothing.
 */
package app.ui.text.watch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class TextChangeListener implements TextWatcher {
    
    public final EditText editText;
    public final Function1 callback;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public TextChangeListener(EditText editText, Function1 callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        if (s != null) {
            Function1 function = this.callback;
            Editable editableText = this.editText.getEditableText();
            // Sends the whole current text of the EditText, not s or the changed span, so the
            // callback always receives the full value.
            function.invoke(editableText.toString());
        }
    }
}
