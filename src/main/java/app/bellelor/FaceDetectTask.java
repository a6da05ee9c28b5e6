/*
 * Runs one ML Kit face detection on a single camera frame, off the main thread. The frame's bytes,
 * size, rotation and format are wrapped in an InputImage and passed to the activity's detector.
 * The result arrives asynchronously, either at a FaceDetectionSuccessListener that also receives
 * the frame or at a FaceDetectionFailureListener.
 */
package app.bellelor;

import android.os.SystemClock;


import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class FaceDetectTask implements Runnable {
    public final InOutActivity activity;
    public final husaynhakeem.io.facedetector.Frame frame;

    @Override
    public final void run() {
        InOutActivity activity = this.activity;
        husaynhakeem.io.facedetector.Frame frame = this.frame;
        InOutActivity.Companion companion = InOutActivity.Companion;
        Objects.requireNonNull(activity);
        byte[] data = frame.getData();
        // If the frame has no data or the activity has no detector, the task ends quietly and
        // neither listener is attached, so nothing reports back to the activity.
        if (data != null) {
            int height = frame.getSize().getHeight();
            int width = frame.getSize().getWidth();
            int rotation = frame.getRotation();
            int format = frame.getFormat();
            com.google.mlkit.vision.common.InputImage fVisionImg = com.google.mlkit.vision.common.InputImage.fromByteArray(data, width, height, rotation, format);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fVisionImg, "InputImage.fromByteArray\u2026height, rotation, format)");
            com.google.mlkit.vision.face.FaceDetector faceDetector = activity.faceDetector;
            if (faceDetector != null) {
                com.google.android.gms.tasks.Task task = faceDetector.process(fVisionImg);
                if (task != null) {
                    // addOnSuccessListener returns the same Task, so the failure listener is
                    // attached to the detection task itself.
                    com.google.android.gms.tasks.Task addOnSuccessListener = task.addOnSuccessListener(new FaceDetectionSuccessListener<>(activity, frame));
                    if (addOnSuccessListener != null) {
                        addOnSuccessListener.addOnFailureListener(new FaceDetectionFailureListener(activity));
                    }
                }
            }
        }
    }

    public FaceDetectTask(InOutActivity inOutActivity, husaynhakeem.io.facedetector.Frame frame) {
        this.activity = inOutActivity;
        this.frame = frame;
    }
}
