/*
 * Connects one row's checkbox to the adapter's item listener. Each toggle is reported as action 1,
 * with the bound message and the row's current position.
 */
package app.message.adapter;

import android.widget.CompoundButton;

import id.co.fenbetec.absenku.data.model.local.MessageDto;

public final class MessageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MessageDto message;
    public final MessageListAdapter.MessageViewHolder holder;

    /**
     * The third argument is ignored; only the first message is stored.
     */
    public MessageCheckListener(MessageDto messageDto, MessageListAdapter.MessageViewHolder messageViewHolder, MessageDto messageDto2) {
        this.message = messageDto;
        this.holder = messageViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The position is read when the toggle happens, not when the row was bound, so it still
        // matches if rows have moved since then.
        MessageListAdapter.MessageViewHolder messageViewHolder = this.holder;
        // Action 1 reports a toggled checkbox for this message.
        messageViewHolder.listener.onItemAction(messageViewHolder.getAdapterPosition(), this.message, 1, null, null, checked);
    }
}
