/*
 * Bound function reference to DashboardFragment.startIntentSenderForResult, used as the callback
 * given to IntentSenderLauncher. getName, getOwner and getSignature describe the target for Kotlin
 * reflection. invoke casts each of its seven object arguments to the declared type and forwards
 * the call to the receiver fragment.
 */
package app.dashboard;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Reflection;

import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;

public final class StartIntentSenderFunction extends kotlin.jvm.internal.FunctionReference implements Function7 {
    public StartIntentSenderFunction(DashboardFragment dashboardFragment) {
        // 7 is the function's arity, and the fragment becomes the receiver that invoke casts and
        // calls.
        super(7, dashboardFragment);
    }

    @Override
    public final String getName() {
        return "startIntentSenderForResult";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DashboardFragment.class);
    }

    @Override
    public final String getSignature() {
        return "startIntentSenderForResult(Landroid/content/IntentSender;ILandroid/content/Intent;IIILandroid/os/Bundle;)V";
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        try {
        ((DashboardFragment) this.receiver).startIntentSenderForResult((IntentSender) p1, ((Number) p2).intValue(), (Intent) p3, ((Number) p4).intValue(), ((Number) p5).intValue(), ((Number) p6).intValue(), (Bundle) p7);
        } catch (IntentSender.SendIntentException e) {
            // Passed on unchecked, as the Kotlin reference does; IntentSenderLauncher declares it.
            throw StartIntentSenderFunction.<RuntimeException>sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
