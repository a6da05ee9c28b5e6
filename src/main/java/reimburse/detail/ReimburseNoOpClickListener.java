package reimburse.detail;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

/**
 * Item click listener that does nothing on any reimburse item action.
 **/
public final class ReimburseNoOpClickListener implements OnItemActionListener {

    /**
     * The cast throws ClassCastException if the adapter passes an item that is not a ReimburseDto;
     * nothing else runs.
     */
    @Override
    public void onItemAction(int position, Object item, int code, View view, String type, boolean isSelected) {
        ReimburseDto dto = (ReimburseDto) item;
    }
}
