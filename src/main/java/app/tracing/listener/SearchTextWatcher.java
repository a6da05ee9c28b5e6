/*
 * Watches the tracing search field and shows the clear button only while the field holds text.
 * Only onTextChanged does any work; the before and after callbacks are left empty.
 */
package app.tracing.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final TracingActivity activity;

    public SearchTextWatcher(TracingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence counts as empty. For example, deleting "ab" down to length 0 hides the
        // button, and typing one character shows it again.
        boolean isEditTextEmpty = s == null ||s.length() == 0;
        if (isEditTextEmpty) {
            AppCompatImageView btn_clear = (AppCompatImageView) activity.findCachedView(R.id.btn_clear);
            btn_clear.setVisibility(View.GONE);
        } else {
            AppCompatImageView btn_clear = (AppCompatImageView) activity.findCachedView(R.id.btn_clear);
            btn_clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
