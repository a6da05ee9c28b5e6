/*
 * Keeps the title label in step with the title field as it changes, and puts back the default
 * title label when the field is emptied.
 */
package app.message.create;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;

public final class TitleTextWatcher implements TextWatcher {

    public final CreateMessageActivity activity;

    public TitleTextWatcher(CreateMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is needed before or after a change; the label is set from onTextChanged alone.
     */
    @Override
    public final void afterTextChanged(Editable editable) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    // Mirrors the typed title into the label, falling back to the default label when empty
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the field's full text after the edit, so the label shows the whole title, and an
        // empty field takes the first branch.
        if (s == null || s.length() == 0) {
            AppCompatTextView titleLabel = (AppCompatTextView) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.lbl_title);
            titleLabel.setText(activity.getString(R.string.label_title));
        } else {
            AppCompatTextView titleLabel = (AppCompatTextView) activity._$_findCachedViewById(id.co.fenbetec.absenku.R.id.lbl_title);
            titleLabel.setText(s);
        }
    }
}
