/*
 * Keeps the message label in step with the message field as the user types, and restores the
 * default label text when the field is cleared.
 */
package app.message.create;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;

public final class MessageTextWatcher implements TextWatcher {

    public final CreateMessageActivity activity;

    public MessageTextWatcher(CreateMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does any work; the before and after hooks stay empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    // Mirrors the typed message into the label, falling back to the default label when empty
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the field's whole current text, not just the change, so the label always shows
        // the full message, and a cleared field takes the first branch.
        if (s == null || s.length() == 0) {
            AppCompatTextView messageLabel = (AppCompatTextView) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.lbl_pesan);
            messageLabel.setText(activity.getString(R.string.label_message));
        } else {
            AppCompatTextView messageLabel = (AppCompatTextView) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.lbl_pesan);
            messageLabel.setText(s);
        }
    }
}
