/*
 * Shows the clear button only while the watched text is non-empty. Only onTextChanged reacts; the
 * before and after hooks are empty, so this watcher starts no search by itself.
 */
package app.disposition.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity;

public final class DispositionSearchWatcher implements TextWatcher {
    public final DispositionListActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public DispositionSearchWatcher(DispositionListActivity dispositionListActivity) {
        this.activity = dispositionListActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null or empty text hides the button with GONE (8), and any other text makes it VISIBLE
        // (0). For example, deleting the last character gives length 0 and hides it, and typing
        // one character shows it again.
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
