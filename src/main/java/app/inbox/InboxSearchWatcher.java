/*
 * Keeps the inbox clear button visible only while the watched text is non-empty. Only
 * onTextChanged acts, and the before and after hooks do nothing.
 */
package app.inbox;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;

public final class InboxSearchWatcher implements TextWatcher {
    public final InboxActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public InboxSearchWatcher(InboxActivity inboxActivity) {
        this.activity = inboxActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null or zero-length text hides the button (GONE, 8), and anything else shows it
        // (VISIBLE, 0). For example, typing "a" shows it and deleting that character hides it.
        if (charSequence == null || charSequence.length() == 0) {
            ImageView btnClear = (AppCompatImageView) this.activity.findCachedView(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(btnClear, "btn_clear");
            btnClear.setVisibility(8);
        } else {
            ImageView btnClear = (AppCompatImageView) this.activity.findCachedView(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(btnClear, "btn_clear");
            btnClear.setVisibility(0);
        }
    }
}
