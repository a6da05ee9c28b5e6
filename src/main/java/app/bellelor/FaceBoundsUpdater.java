/*
 * Runs on the main thread, posted by the face-detection success handler, to push a fresh list of
 * face bounds into the overlay view and redraw it. Nothing happens when the overlay is not in the
 * layout.
 */
package app.bellelor;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.util.DimasOverlay;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FaceBoundsUpdater implements Runnable {
    public final FaceDetectionSuccessListener owner;
    public final List faces;

    @Override
    public final void run() {
        DimasOverlay overlay = (DimasOverlay) owner.activity.findViewCached(R.id.face_bound_overlay);
        if (overlay != null) {
            List bounds = faces;
            Intrinsics.checkParameterIsNotNull(bounds, "bounds");
            // Clearing first means faces that have disappeared stop being drawn.
            overlay.overlays.clear();
            overlay.overlays.addAll(bounds);
            overlay.invalidate();
        }
    }

    public FaceBoundsUpdater(FaceDetectionSuccessListener faceDetectionSuccessListener, List list) {
        this.owner = faceDetectionSuccessListener;
        this.faces = list;
    }
}
