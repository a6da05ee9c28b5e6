/*
 * Kotlin one-argument function that collapses the OTP screen's flag list. It clears the screen's
 * expanded state and hides the RecyclerView with View.GONE (8). The Boolean argument does not
 * affect the result: the list is hidden whatever its value.
 */
package app.login.otp;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import id.co.fenbetec.absenku.ui.login.otp.LoginOTPActivity;

public final class HideRecyclerLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LoginOTPActivity activity;

    public HideRecyclerLambda(LoginOTPActivity loginOTPActivity) {
        // The arity of 1 passed to Lambda matches the single parameter of Function1.
        super(1);
        this.activity = loginOTPActivity;
    }

    @Override
    public Unit invoke(Boolean value) {
        // Unboxing throws a NullPointerException for a null argument before any state changes.
        value.booleanValue();
        this.activity.expanded = false;
        ViewGroup recyclerView = (RecyclerView) this.activity.getCachedView(id.co.fenbetec.absenku.R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
