/*
 * Listener for spouse list items whose single method does nothing, so every action on a spouse row
 * is dropped.
 */
package app.profile;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.SpouseDto;

public final class SpouseItemListener implements OnItemActionListener<SpouseDto> {
    @Override
    public void onItemAction(int i, SpouseDto spouseDto, int i2, View view, String str, boolean z) {
        // Item actions are ignored.
    }
}
