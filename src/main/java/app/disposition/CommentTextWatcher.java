/*
 * Text watcher for the disposition comment field. On each edit it clears and turns off the comment
 * layout's error, then restyles the save button according to whether any text remains. It reads
 * every view through the activity's cached view lookup, so it must only run while that activity's
 * views exist.
 */
package app.disposition;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

public final class CommentTextWatcher implements TextWatcher {
    public final DispositionActivity activity;

    public CommentTextWatcher(DispositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((TextInputLayout) activity._$_findCachedViewById(R.id.text_input_layout_comment)).setError(null);
        // Clearing the message on the line above is not enough on its own; turning error mode off
        // as well removes the error area left by a failed submit.
        TextInputLayout text_input_layout_comment = (TextInputLayout) activity._$_findCachedViewById(R.id.text_input_layout_comment);
        Intrinsics.checkExpressionValueIsNotNull(text_input_layout_comment, "text_input_layout_comment");
        text_input_layout_comment.setErrorEnabled(false);
        // Starts as true so that null text is handled the same as an empty field.
        boolean isEmpty = true;
        if (charSequence != null) {
            if (charSequence.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        }
        // Empty or null text picks style 5 and any other text picks style 1; for example, typing
        // "a" gives length 1, so isEmpty is false and the button gets style 1.
        if (isEmpty) {
            ((ButtonLoading) activity._$_findCachedViewById(R.id.btn_save)).setStyle(5);
        } else {
            ((ButtonLoading) activity._$_findCachedViewById(R.id.btn_save)).setStyle(1);
        }
    }
}
