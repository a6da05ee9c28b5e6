/*
 * Text watcher for the Dradabex search field that shows the clear button only while the field
 * holds text. All the work happens in onTextChanged; the before and after hooks are empty.
 */
package app.dradabex;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;

public final class DradabexSearchWatcher implements TextWatcher {
    public final DradabexActivity activity;

    public DradabexSearchWatcher(DradabexActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // A flag: 1 for null or zero-length text, 0 otherwise. For example, typing "a" gives
        // length 1, so empty is 0 and the button appears.
        int empty;
        if(s != null && s.length() != 0) {
            empty = 0;
        } else {
            empty = 1;
        }

        // the clear button is shown only while there is text
        if(empty != 0) {
            AppCompatImageView btnClear = (AppCompatImageView) activity.findViewCached(R.id.btn_clear);
            // 8 is View.GONE, so the hidden button also takes no layout space.
            btnClear.setVisibility(8);
        } else {
            AppCompatImageView btnClear = (AppCompatImageView) activity.findViewCached(R.id.btn_clear);
            // 0 is View.VISIBLE.
            btnClear.setVisibility(0);
        }


    }
}
