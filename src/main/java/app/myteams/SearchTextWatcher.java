/*
 * Shows the clear button in the My Teams search box while the text is non-empty and hides it when
 * the text is empty. Only onTextChanged does any work.
 */
package app.myteams;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.myteams.MyTeamsFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final MyTeamsFragment fragment;

    public SearchTextWatcher(MyTeamsFragment myTeamsFragment) {
        this.fragment = myTeamsFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence counts as empty, so the button is hidden in that case too.
        boolean isEmpty = true;
        if (charSequence != null) {
            if (charSequence.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.fragment.findCachedViewById(R.id.btn_clear);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
            // 8 is View.GONE, so the hidden button takes no layout space; the 0 used below is
            // View.VISIBLE. For example, typing "a" shows the button, and deleting back to length
            // 0 hides it again.
            appCompatImageView.setVisibility(8);
            return;
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.fragment.findCachedViewById(R.id.btn_clear);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "btn_clear");
        appCompatImageView2.setVisibility(0);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
