/*
 * Shows the search screen's clear button while the query field holds text and hides it when the
 * field is empty, checking after every text change. Only onTextChanged does any work; the before
 * and after hooks are empty.
 */
package superior.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final SuperiorSearchActivity activity;

    public SearchTextWatcher(SuperiorSearchActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean empty = true;
        // Null and zero-length text both count as empty. Example: deleting the last character
        // gives length 0, so the button becomes GONE and also gives up its layout space.
        if ((s != null) && (s.length() != 0)) {
            empty = false;
        }
        if (empty) {
            ImageView btn_clear = (AppCompatImageView) this.activity._$_findCachedViewById(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(btn_clear, "btn_clear");
            btn_clear.setVisibility(View.GONE);
        } else {
            ImageView btn_clear2 = (AppCompatImageView) this.activity._$_findCachedViewById(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(btn_clear2, "btn_clear");
            btn_clear2.setVisibility(View.VISIBLE);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
