/*
 * Forwards row actions from the message list to the activity's presenter so a message's display
 * flag can be saved. Only action 1, a checkbox toggle, is handled: the checked state becomes "Y"
 * or "N" and is sent with the message id, and every other action is ignored.
 */
package app.message;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.OnItemActionListener;

import id.co.fenbetec.absenku.data.model.local.MessageDto;
import id.co.fenbetec.absenku.ui.message.MessageActivity;

public final class MessageItemClickListener implements OnItemActionListener {
    public final MessageActivity activity;

    public MessageItemClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemAction(int position, Object item, int action, View view, String text, boolean checked) {
        MessageDto messageDto = (MessageDto) item;
        // Action 1 is sent when a message's checkbox is toggled.
        if (action == 1) {
            MessageActivity messageActivity = this.activity;
            MessagePresenter messagePresenter = messageActivity.presenter;
            // The id stays null when the item is null, and the update is still sent with that null
            // id.
            String idPesan = null;
            if (messagePresenter != null) {
                if (messageDto != null) {
                    idPesan = messageDto.getIdPesan();
                }
                messagePresenter.updateMessageStatus(messageActivity, idPesan, checked ? "Y" : "N");
                return;
            }
            // A null presenter means the activity has not assigned it yet, so the toggle fails
            // here with an exception instead of being dropped.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
