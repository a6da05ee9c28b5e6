package app.bellelor;

import android.graphics.RectF;
import android.view.View;

import com.otaliastudios.cameraview.CameraView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;

import app.util.helpers.CommonHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Maps each detected face from frame coordinates to overlay coordinates, mirrored for the
 * front camera, and posts the resulting bounds to the overlay.
 */
public final class FaceDetectionSuccessListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener {
    public final InOutActivity activity;
    public final f1.a.a.b frame;

    @Override
    public void e(Object obj) {
        List faces = (List) obj;
        // Set under the activity lock so a new frame can be accepted while this one is mapped.
        synchronized (activity.lock) {
            activity.cameraReady = false;
        }
        Intrinsics.checkExpressionValueIsNotNull(faces, "faces");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(faces, 10));
        Iterator iterator = faces.iterator();
        while (iterator.hasNext()) {
            d1.e.g.b.b.a face = (d1.e.g.b.b.a) iterator.next();
            InOutActivity inOutActivity = activity;
            Intrinsics.checkExpressionValueIsNotNull(face, "face");
            f1.a.a.b currentFrame = frame;
            Objects.requireNonNull(inOutActivity);
            int rotation = currentFrame.b;
            // At 90 or 270 degrees the frame's width and height swap to match the upright image.
            boolean isRotated = rotation == 90 || rotation == 270;
            int frameWidth;
            if (isRotated) {
                frameWidth = currentFrame.c.getHeight();
            } else {
                frameWidth = currentFrame.c.getWidth();
            }
            int frameHeight;
            if (isRotated) {
                frameHeight = currentFrame.c.getWidth();
            } else {
                frameHeight = currentFrame.c.getHeight();
            }
            Integer boxedValue;
            View dimasOverlay = inOutActivity.findViewCached(R.id.face_bound_overlay);
            if (dimasOverlay != null) {
                boxedValue = Integer.valueOf(dimasOverlay.getWidth());
            } else {
                boxedValue = null;
            }
            if (boxedValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Example: a 1080 px overlay over a 480 px wide frame gives scaleX 2.25; an overlay
            // that has not been laid out gives 0.
            float scaleX = ((float) boxedValue.intValue()) / ((float) frameWidth);
            dimasOverlay = inOutActivity.findViewCached(R.id.face_bound_overlay);
            if (dimasOverlay != null) {
                boxedValue = Integer.valueOf(dimasOverlay.getHeight());
            } else {
                boxedValue = null;
            }
            if (boxedValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            float scaleY = ((float) boxedValue.intValue()) / ((float) frameHeight);
            boolean isFront = currentFrame.e == f1.a.a.c.FRONT;
            // For the front camera x is mirrored; left 100 and right 200 in a 480 px frame become
            // 280 and 380.
            float left = (float) (isFront ? frameWidth - face.a_4.right : face.a_4.left);
            float right = (float) (isFront ? frameWidth - face.a_4.left : face.a_4.right);
            float scaledLeft = left * scaleX;
            float scaledTop = ((float) face.a_4.top) * scaleY;
            float scaledBottom = scaleY * ((float) face.a_4.bottom);
            RectF rectF = new RectF(scaledLeft, scaledTop, right * scaleX, scaledBottom);
            try {
                CameraView cameraView = (CameraView) inOutActivity.findViewCached(R.id.camera_view);
                Objects.requireNonNull(cameraView);
                // Asks the camera to take a picture for every face found; errors are shown and
                // mapping goes on.
                cameraView.B.O0(new d1.m.a.i.a());
            } catch (Exception e) {
                inOutActivity.showErrorMessage(CommonHelpers.startBuilder("Taken Picture: ").append(String.valueOf(e.getMessage())).toString());
            }
            int trackingId = face.b;
            // A tracking id of -1 is stored as null.
            if (trackingId != -1) {
                boxedValue = Integer.valueOf(trackingId);
            } else {
                boxedValue = null;
            }
            arrayList.add(new f1.a.a.a(boxedValue, rectF));
        }
        // The overlay update is posted to the main thread.
        this.activity.mainHandler.o.post(new FaceBoundsUpdater(this, arrayList));
    }

    public FaceDetectionSuccessListener(InOutActivity inOutActivity, f1.a.a.b currentFrame) {
        this.activity = inOutActivity;
        this.frame = currentFrame;
    }
}
