/*
 * Handles a pick from the gender list on the edit screen. On action code 1 it leaves edit mode,
 * puts the down-arrow icon back on the gender field, hides the list and writes the chosen value
 * into the field.
 */
package garbenix.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.common.adapter.OnItemActionListener;

public final class GenderSelectListener implements OnItemActionListener<String> {
    public final GarbeNixActivity activity;

    public GenderSelectListener(GarbeNixActivity garbeNixActivity) {
        this.activity = garbeNixActivity;
    }

    @Override
    public void onItemAction(int position, String item, int action, View view, String text, boolean checked) {
        String gender = item;
        // Action 1 is the code GenderClickListener sends on a row tap, and any other code leaves
        // the screen unchanged.
        if (action == 1) {
            this.activity.editMode = false;
            ((InputEditText) this.activity.findCachedView(R.id.txt_gender)).setDrawableRight(this.activity.getDrawable(R.drawable.ic_icon_down));
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.recycler_view_gender);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_gender");
            // 8 is View.GONE, so the list also stops taking layout space until it is shown again.
            recyclerView.setVisibility(8);
            ((InputEditText) this.activity.findCachedView(R.id.txt_gender)).setText(gender);
        }
    }
}
