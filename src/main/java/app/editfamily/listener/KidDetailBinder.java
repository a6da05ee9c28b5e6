/*
 * Handles actions on a kid list item. It switches the shared family bottom sheet to its kid
 * section, fills the name, birth date and card number fields from the item, and shows the sheet.
 * New save and delete listeners bound to that item replace the previous ones, so the sheet's
 * buttons act on the last kid opened. SaveKidClickListener and DeleteKidClickListener reach the
 * activity and its presenter through this binder's activity field.
 */
package app.editfamily.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.KidDto;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

public final class KidDetailBinder implements OnItemActionListener {
    public final EditFamilyDataActivity activity;

    public KidDetailBinder(EditFamilyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object any, int i, View view, String s, boolean flag) {
        // The cast runs before the action check, so any must be a KidDto or null for every action
        // code. A null kid passes null to each field.
        KidDto any1 = (KidDto) any;
        // Only action code 1 opens the sheet; every other code is ignored.
        if (i == 1) {
            activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_kid)
                    .setVisibility(View.VISIBLE);
            activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_spouse)
                    .setVisibility(View.GONE);
            activity.getDetailFamilyBottomView().<LinearLayoutCompat>findViewById(R.id.view_martial)
                    .setVisibility(View.GONE);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_name)
                    .setText(any1 != null ? any1.getName() : null);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_birth_date)
                    .setText(any1 != null ? any1.getBirthDate() : null);
            activity.getDetailFamilyBottomView().<InputEditText>findViewById(R.id.txt_kartu_peserta)
                    .setText(any1 != null ? any1.getNoKartuPeserta() : null);
            activity.getDetailFamilyBottomView().<ButtonLoading>findViewById(R.id.btn_save)
                    .setOnClickListener(new SaveKidClickListener(this, any1));
            activity.getDetailFamilyBottomView().<AppCompatImageView>findViewById(R.id.img_delete)
                    .setOnClickListener(new DeleteKidClickListener(this, any1));
            activity.getDetailFamilyBottomSheet().show();
        }
    }
}
