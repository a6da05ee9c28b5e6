/*
 * Keeps the sentbox search field's clear button in step with its text: the button is hidden while
 * the text is null or empty and shown as soon as there is at least one character. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package app.sentbox.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final SentboxActivity activity;

    public SearchTextWatcher(SentboxActivity sentboxActivity) {
        this.activity = sentboxActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // z starts as true and becomes false only for text that is non-null and non-empty, so a
        // null sequence counts as empty.
        boolean z = true;
        if (charSequence != null && charSequence.length() != 0) {
            z = false;
        }
        if (z) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.activity._$_findCachedViewById(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
            // 8 is View.GONE, so an empty field shows no clear button.
            appCompatImageView.setVisibility(8);
            return;
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.activity._$_findCachedViewById(R.id.btn_clear);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "btn_clear");
        // 0 is View.VISIBLE; every non-empty change shows the button again, even if it is already
        // visible.
        appCompatImageView2.setVisibility(0);
    }
}
