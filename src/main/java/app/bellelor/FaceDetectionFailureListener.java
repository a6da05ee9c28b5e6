/*
 * Handles a failed face-detection task by clearing the activity's cameraReady flag and turning off
 * the confirm button's loading state.
 */
package app.bellelor;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import kotlin.jvm.internal.Intrinsics;

public final class FaceDetectionFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final InOutActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "exception");
        InOutActivity inOutActivity;
        // The flag is cleared under the activity's lock, the same lock the success handler uses.
        // The button update runs after the lock is released.
        synchronized (activity.lock) {
            inOutActivity = activity;
            inOutActivity.cameraReady = false;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }

        ((ButtonLoading) inOutActivity.findViewCached(R.id.btn_ok)).setLoading(false);
    }

    public FaceDetectionFailureListener(InOutActivity inOutActivity) {
        this.activity = inOutActivity;
    }
}
