/*
 * Handles actions on a spouse list item. It switches the shared family bottom sheet to its spouse
 * section, fills the name, birth date, since and card number fields from the item, and shows the
 * sheet. New save and delete listeners tied to that item replace whatever the spouse buttons held
 * before, so they always act on the last spouse opened. SaveSpouseClickListener and
 * DeleteSpouseClickListener reach the activity and its presenter back through this binder's
 * activity field.
 */
package app.editfamily.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class SpouseDetailBinder implements OnItemActionListener {
    public final EditFamilyDataActivity activity;

    public SpouseDetailBinder(EditFamilyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object any, int i, View view, String s, boolean flag) {
        // The cast runs before the action check, so any must be a SpouseDto or null whatever the
        // action code. A null spouse passes null to every field.
        SpouseDto any1 = (SpouseDto) any;
        // Only action code 1 opens the sheet; other codes do nothing.
        if (i == 1) {
            activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_kid)
                    .setVisibility(View.GONE);
            activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_spouse)
                    .setVisibility(View.VISIBLE);
            activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_martial)
                    .setVisibility(View.GONE);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_name_spouse)
                    .setText(any1 != null ? any1.getName() : null);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date_spouse)
                    .setText(any1 != null ? any1.getBirthDate() : null);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_since_spouse)
                    .setText(any1 != null ? any1.getSince() : null);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_kartu_peserta_spouse)
                    .setText(any1 != null ? any1.getNoKartuPeserta() : null);
            // The spouse section has its own save button and delete icon, separate from the kid
            // section's, so wiring these leaves the kid listeners untouched.
            activity.getDetailFamilyBottomView().<ButtonLoading>findViewById(R.id.btn_save_spouse)
                    .setOnClickListener(new SaveSpouseClickListener(this, any1));
            activity.getDetailFamilyBottomView().<AppCompatImageView>findViewById(R.id.img_delete_spouse)
                    .setOnClickListener(new DeleteSpouseClickListener(this, any1));
            activity.getDetailFamilyBottomSheet().show();
        }
    }
}
