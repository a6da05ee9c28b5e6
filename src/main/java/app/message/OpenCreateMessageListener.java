/*
 * Click handler that opens the create-message screen, using the held message activity as both the
 * launching context and the Intent's package context.
 */
package app.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.message.MessageActivity;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;

public final class OpenCreateMessageListener implements View.OnClickListener {
    public final MessageActivity activity;

    public OpenCreateMessageListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity context = this.activity;
        // A null activity throws here, before any Intent is built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(new Intent(context, CreateMessageActivity.class));
    }
}
