package taldetix;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;

/**
 * Item click listener that does nothing on any attendance item action.
 **/
public final class PresensiItemClickListener implements OnItemActionListener {

    /**
     * The cast fails for items that are not PresensiV1Dto; otherwise nothing happens.
     */
    @Override
    public void onItemAction(int position, Object item, int code, View view, String type, boolean isSelected) {
        PresensiV1Dto dto = (PresensiV1Dto) item;
    }
}
