/*
 * Keeps an action row's ActionDto in step with its checkbox: each toggle stores the new value in
 * the dto, then passes it on with the row's adapter position, read at toggle time.
 */
package app.ui.adapter;

import android.support.v4.media.session.MediaSessionCompat;
import android.widget.CompoundButton;

import id.co.fenbetec.absenku.data.model.local.ActionDto;

public final class ActionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActionDto dto;
    public final ActionListAdapter.ActionViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compd, boolean c) {
        // Done first, so the dto handed on below already holds c.
        this.dto.setCheck(c);
        // forwards the new check state to the holder's item listener
        MediaSessionCompat.A(this.holder.listener, this.holder.getAdapterPosition(), this.dto, 1, null, null, c, 24, null);
    }

    public ActionCheckListener(ActionDto actionDto, ActionListAdapter.ActionViewHolder holder, ActionDto action) {
        this.dto = actionDto;
        this.holder = holder;
    }
}
