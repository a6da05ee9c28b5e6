/*
 * Item-action listener for action rows: it casts each clicked element to ActionDto and takes no
 * other step, so the cast is its only effect.
 */
package app.disposition;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ActionDto;

import app.common.adapter.OnItemActionListener;

public final class ActionItemClickListener implements OnItemActionListener {
    @Override
    public void onItemAction(int position, Object element, int action, View actionView, String tag, boolean longClick) {
        ActionDto actionDto = (ActionDto) element;
    }
}
