/*
 * Editor-action listener for the search field that reacts only to the Done action: it hides the
 * keyboard and the employee results list and reports the action as handled.
 */
package app.disposition.add;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DispositionAddActivity activity;

    public SearchEditorActionListener(DispositionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false for any other action leaves it to
        // default handling.
        if (actionId != 6) {
            return false;
        }
        activity.hideKeyboard();
        RecyclerView recycler_view_pegawai = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_view_pegawai);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view_pegawai, "recycler_view_pegawai");
        recycler_view_pegawai.setVisibility(8);
        // Returning true consumes the Done action, so the default editor behaviour does not also
        // run.
        return true;
    }
}
