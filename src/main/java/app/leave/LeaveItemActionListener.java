/*
 * Item-action callback that only casts the item to CutiDetailDto; an item of another type throws
 * ClassCastException.
 */
package app.leave;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.CutiDetailDto;

public final class LeaveItemActionListener implements OnItemActionListener {
    // Leave rows trigger no action.
    @Override
    public void onItemAction(int position, Object item, int type, View view, String action, boolean checked) {
        CutiDetailDto dto = (CutiDetailDto) item;
    }
}
