/*
 * Applies a pick from the marital status list on the activity's own layout. On action code 1 it
 * turns the field's arrow back to the down icon, hides the list and writes the chosen string into
 * the field.
 */
package app.editfamily.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class MaritalStatusSelectListener implements OnItemActionListener {
    public final EditFamilyDataActivity activity;

    public MaritalStatusSelectListener(EditFamilyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object any, int i, View view, String s, boolean flag) {
        // The cast comes before the action check, so any must be a String or null for every code.
        String status = (String) any;
        if (i == 1) {
            ((InputEditText) activity._$_findCachedViewById(R.id.txt_marital_status))
                    .setDrawableRight(activity.getDrawable(R.drawable.ic_icon_down));
            RecyclerView recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_view_marital_status);
            recyclerView.setVisibility(View.GONE);
            ((InputEditText) activity._$_findCachedViewById(R.id.txt_marital_status)).setText(status);
        }
    }
}
