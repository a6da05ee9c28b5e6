/*
 * Text watcher for the team search field in the add-disposition screen. On every change it hides
 * the employee result list, then shows the clear button only when the field holds text.
 */
package app.disposition.add;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;

public final class AddSearchTextWatcher implements TextWatcher {
    public final DispositionAddActivity activity;

    public AddSearchTextWatcher(DispositionAddActivity activity) {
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
        RecyclerView recycler_view_pegawai = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_view_pegawai);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view_pegawai, "recycler_view_pegawai");
        // 8 is View.GONE, so each edit hides the results list; it stays hidden until other code
        // shows it again.
        recycler_view_pegawai.setVisibility(8);
        boolean isEmpty = false;
        // Null text counts as empty, the same as zero length.
        if (charSequence == null || charSequence.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            AppCompatImageView btn_clear = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
            Intrinsics.checkExpressionValueIsNotNull(btn_clear, "btn_clear");
            // With nothing to clear, the clear button is hidden and the method returns early.
            btn_clear.setVisibility(8);
            return;
        }
        AppCompatImageView clearButton = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
        Intrinsics.checkExpressionValueIsNotNull(clearButton, "btn_clear");
        // 0 is View.VISIBLE; any non-empty text, even one character, shows the clear button.
        clearButton.setVisibility(0);
    }
}
