package app.dashboard;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import i1.q.b.u;

/**
 * Adapts the launcher interface to a seven-argument function, forwarding the request code and the
 * three flag values.
 */
public final class IntentSenderLauncher implements d1.e.a.d.a.c.a {
    public final u callback;

    public IntentSenderLauncher(u callback) {
        this.callback = callback;
    }

    @Override
    public final void a(IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle)
            throws IntentSender.SendIntentException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intentSender, "p0");
        // The fill-in intent and the options are always passed on as null
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.callback.a(intentSender, Integer.valueOf(requestCode), null, Integer.valueOf(flagsMask), Integer.valueOf(flagsValues), Integer.valueOf(extraFlags), null), "invoke(...)");
    }
}
