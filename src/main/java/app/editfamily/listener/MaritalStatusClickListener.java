/*
 * Switches the shared family bottom sheet to its marital section and wires its radio group and
 * save button for one round of editing. A holder created per click records the tag of whichever
 * radio button becomes checked. The save button passes that tag to the presenter's removeKid. Each
 * click replaces both listeners with ones tied to a new holder, so a choice made before the sheet
 * was reopened is not carried over.
 */
package app.editfamily.listener;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import kotlin.jvm.internal.Ref;

public final class MaritalStatusClickListener implements View.OnClickListener {
    public final EditFamilyDataActivity activity;

    public MaritalStatusClickListener(EditFamilyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Holds the tag of the checked radio button until save is pressed
        Ref.ObjectRef<String> selected = new Ref.ObjectRef<>();
        // The holder stays null, and save sends null, until the check changes after this click,
        // even if a button was already checked.
        selected.element = null;
        activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_kid)
                .setVisibility(View.GONE);
        activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_spouse)
                .setVisibility(View.GONE);
        activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_martial)
                .setVisibility(View.VISIBLE);
        activity.getDetailFamilyBottomView().<RadioGroup>findViewById(R.id.rg_martial)
                .setOnCheckedChangeListener((group, checkedId) -> {
                    AppCompatRadioButton rb = activity.getDetailFamilyBottomView().findViewById(checkedId);
                    // Every radio button in the group needs a tag, because the tag's string form
                    // is the value save sends.
                    selected.element = rb.getTag().toString();
                });
        activity.getDetailFamilyBottomView().<ButtonLoading>findViewById(R.id.btn_save_martial)
                .setOnClickListener(view -> activity.getPresenter().removeKid(activity, selected.element));
        activity.getDetailFamilyBottomSheet().show();
    }
}
