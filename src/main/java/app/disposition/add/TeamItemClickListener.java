/*
 * Item-action listener for team rows: it casts each clicked element to TeamsDto and takes no other
 * step, so the cast is its only effect.
 */
package app.disposition.add;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.common.adapter.OnItemActionListener;

public final class TeamItemClickListener implements OnItemActionListener {
    @Override
    public void onItemAction(int position, Object element, int action, View actionView, String tag, boolean longClick) {
        TeamsDto teamsDto = (TeamsDto) element;
    }
}
