/*
 * Receives the face list for one frame, converts each face box into overlay coordinates and hands
 * the whole list to the UI thread through FaceBoundsUpdater. For every face in the list it also
 * asks the camera view to take a picture, reporting any exception as an error message. The
 * cameraReady flag is cleared under the shared lock before processing, as in the failure handler.
 */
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
    /**
     * The frame the faces were detected in. Its size, rotation and lens facing drive the
     * coordinate mapping.
     */
    public final husaynhakeem.io.facedetector.Frame frame;

    @Override
    public void onSuccess(Object obj) {
        List faces = (List) obj;
        synchronized (activity.lock) {
            activity.cameraReady = false;
        }
        Intrinsics.checkExpressionValueIsNotNull(faces, "faces");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(faces, 10));
        Iterator iterator = faces.iterator();
        while (iterator.hasNext()) {
            com.google.mlkit.vision.face.Face face = (com.google.mlkit.vision.face.Face) iterator.next();
            InOutActivity inOutActivity = activity;
            Intrinsics.checkExpressionValueIsNotNull(face, "face");
            husaynhakeem.io.facedetector.Frame currentFrame = frame;
            Objects.requireNonNull(inOutActivity);
            int rotation = currentFrame.getRotation();
            // At 90 or 270 degrees the frame's width and height swap, so a 640x480 frame at 90
            // degrees is treated as 480 wide and 640 high.
            boolean isRotated = rotation == 90 || rotation == 270;
            int frameWidth;
            if (isRotated) {
                frameWidth = currentFrame.getSize().getHeight();
            } else {
                frameWidth = currentFrame.getSize().getWidth();
            }
            int frameHeight;
            if (isRotated) {
                frameHeight = currentFrame.getSize().getWidth();
            } else {
                frameHeight = currentFrame.getSize().getHeight();
            }
            Integer boxedValue;
            View dimasOverlay = inOutActivity.findViewCached(R.id.face_bound_overlay);
            if (dimasOverlay != null) {
                boxedValue = Integer.valueOf(dimasOverlay.getWidth());
            } else {
                boxedValue = null;
            }
            // If the overlay is absent, an NPE is thrown, and it is not caught in this method.
            if (boxedValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Scale factor from frame to overlay: a 1080 px wide overlay on a 480 px wide frame
            // gives 2.25.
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
            boolean isFront = currentFrame.getLensFacing() == husaynhakeem.io.facedetector.LensFacing.FRONT;
            // For the front lens the box is mirrored horizontally, so left and right swap roles.
            // On a 480 px wide frame, left 100 and right 200 become 280 and 380.
            float left = (float) (isFront ? frameWidth - face.getBoundingBox().right : face.getBoundingBox().left);
            float right = (float) (isFront ? frameWidth - face.getBoundingBox().left : face.getBoundingBox().right);
            float scaledLeft = left * scaleX;
            float scaledTop = ((float) face.getBoundingBox().top) * scaleY;
            float scaledBottom = scaleY * ((float) face.getBoundingBox().bottom);
            RectF rectF = new RectF(scaledLeft, scaledTop, right * scaleX, scaledBottom);
            // takePicture is called once per detected face, so two faces request two pictures and
            // an empty list requests none.
            try {
                CameraView cameraView = (CameraView) inOutActivity.findViewCached(R.id.camera_view);
                Objects.requireNonNull(cameraView);
                cameraView.takePicture();
            } catch (Exception e) {
                inOutActivity.showErrorMessage(CommonHelpers.startBuilder("Taken Picture: ").append(String.valueOf(e.getMessage())).toString());
            }
            // A missing tracking id is stored as null; an id that really equals -1 also ends up as
            // null.
            int trackingId = face.getTrackingId() != null ? face.getTrackingId() : -1;
            if (trackingId != -1) {
                boxedValue = Integer.valueOf(trackingId);
            } else {
                boxedValue = null;
            }
            arrayList.add(new husaynhakeem.io.facedetector.FaceBounds(boxedValue, rectF));
        }
        // The finished list, possibly empty, is posted to the main handler because views may only
        // be touched on the UI thread. An empty list clears the overlay.
        this.activity.mainHandler.post(new FaceBoundsUpdater(this, arrayList));
    }

    public FaceDetectionSuccessListener(InOutActivity inOutActivity, husaynhakeem.io.facedetector.Frame currentFrame) {
        this.activity = inOutActivity;
        this.frame = currentFrame;
    }
}
