/*
 * Adapts a seven-argument function to Play Core's IntentSenderForResultStarter, so that a function
 * such as StartIntentSenderFunction can be handed to the library where it expects a starter
 * object.
 */
package app.dashboard;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import kotlin.jvm.functions.Function7;

public final class IntentSenderLauncher implements com.google.android.play.core.common.IntentSenderForResultStarter {
    public final Function7 callback;

    public IntentSenderLauncher(Function7 callback) {
        this.callback = callback;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle)
            throws IntentSender.SendIntentException {
        // Throws if the library passes a null intent sender; the name p0 appears in the exception
        // message.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intentSender, "p0");
        // The fill-in intent and the options are always passed on as null
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(intentSender, Integer.valueOf(requestCode), null, Integer.valueOf(flagsMask), Integer.valueOf(flagsValues), Integer.valueOf(extraFlags), null), "invoke(...)");
    }
}
