/*
 * Listener for kid list items whose single method does nothing, so every action on a kid row is
 * dropped.
 */
package app.profile;

import android.view.View;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.KidDto;

public final class KidItemListener implements OnItemActionListener<KidDto> {
    @Override
    public void onItemAction(int i, KidDto kidDto, int i2, View view, String str, boolean z) {
        // Item actions are ignored.
    }
}
