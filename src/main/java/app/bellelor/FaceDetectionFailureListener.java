package app.bellelor;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import i1.q.c.Intrinsics;

public final class FaceDetectionFailureListener implements d1.e.a.b.p.f {
    public final InOutActivity activity;

    @Override
    public final void b(Exception exc) {
        // Detection failed: frees the camera for the next frame and stops the OK button spinner.
        Intrinsics.f(exc, "exception");
        InOutActivity inOutActivity;
        synchronized (activity.lock) {
            inOutActivity = activity;
            inOutActivity.cameraReady = false;
            i1.k unit = i1.k.a;
        }

        ((ButtonLoading) inOutActivity.findViewCached(R.id.btn_ok)).setLoading(false);
    }

    public FaceDetectionFailureListener(InOutActivity inOutActivity) {
        this.activity = inOutActivity;
    }
}
