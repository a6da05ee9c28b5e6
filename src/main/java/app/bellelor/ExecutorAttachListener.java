/*
 * Ties the activity's single-thread executor to a view's window attachment. Each attach creates a
 * new executor and stores it in the activity's shared executor field, and each detach shuts down
 * whatever executor is stored there. An attach must come before a detach for there to be anything
 * to shut down.
 */
package app.bellelor;

import android.view.View;

import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorAttachListener implements View.OnAttachStateChangeListener {
    public final InOutActivity activity;

    public ExecutorAttachListener(InOutActivity inOutActivity) {
        this.activity = inOutActivity;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkExpressionValueIsNotNull(newSingleThreadExecutor, "Executors.newSingleThreadExecutor()");
        activity.executor = newSingleThreadExecutor;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (activity.executor != null) {
            ExecutorService faceDetectionExecutor = activity.executor;
            if (faceDetectionExecutor != null) {
                // shutdown lets tasks already queued finish but rejects new ones.
                faceDetectionExecutor.shutdown();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("faceDetectionExecutor");
                throw null;
            }
        }
    }
}
