package app.bellelor;

import android.os.SystemClock;

import app.data.immutable.h5;
import app.data.immutable.k5;
import app.data.immutable.l5;
import app.data.immutable.o3;
import app.data.immutable.q5;
import app.data.immutable.r3;
import app.data.immutable.r5;
import app.data.immutable.s3;
import app.data.immutable.s5;
import app.data.immutable.t3;
import app.data.immutable.x3;
import app.data.immutable.y3;

import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Runs face detection on one camera frame away from the main thread and attaches success and
 * failure listeners to the detector task.
 */
public final class FaceDetectTask implements Runnable {
    public final InOutActivity activity;
    public final f1.a.a.b frame;

    @Override
    public final void run() {
        InOutActivity activity = this.activity;
        f1.a.a.b frame = this.frame;
        InOutActivity.InOutCompanion companion = InOutActivity.companion;
        Objects.requireNonNull(activity);
        byte[] data = frame.a_4;
        // Frames without pixel data are skipped entirely.
        if (data != null) {
            int height = frame.c.getHeight();
            int width = frame.c.getWidth();
            int rotation = frame.b;
            int format = frame.d;
            long start = SystemClock.elapsedRealtime();
            d1.e.g.b.a.a fVisionImg = new d1.e.g.b.a.a(ByteBuffer.wrap(data), width, height, rotation, format);
            int length = data.length;
            l5 videoProcessor;
            // The shared processor is created lazily under a class lock, so concurrent tasks
            // create at most one.
            synchronized (r5.class) {
                if (r5.a == null) {
                    r5.a = new q5(null);
                }
                videoProcessor = (l5) r5.a.b("vision-common");
            }
            long m = SystemClock.elapsedRealtime() - start;
            s5 fmd = new s5(format, 2, length, height, width, m, rotation);
            x3 eventUtil = x3.INPUT_IMAGE_CONSTRUCTION;

            Objects.requireNonNull(videoProcessor);
            long now = SystemClock.elapsedRealtime();
            Long num = videoProcessor.g_3.get(eventUtil);
            // The construction log for the same event is sent at most once every 30 seconds; the
            // send time is stored before the log is posted.
            if (num == null || now - num.longValue() > TimeUnit.SECONDS.toMillis(30)) {
                // send log
                videoProcessor.g_3.put(eventUtil, Long.valueOf(now));
                int inImageFormat = fmd.a;
                int imageSource = fmd.b;
                int dataLength = fmd.c;
                int frameHeight = fmd.d;
                int frameWidth = fmd.e;
                long elapsed = fmd.f;
                int imageRotation = fmd.g;

                r3 i = new r3();
                // Format numbers other than the listed ones are logged as UNKNOWN_FORMAT.
                i.c = inImageFormat != -1 ? inImageFormat != 35 ? inImageFormat != 842094169 ? inImageFormat != 16 ? inImageFormat != 17 ? o3.UNKNOWN_FORMAT : o3.NV21 : o3.NV16 : o3.YV12 : o3.YUV_420_888 : o3.BITMAP;
                i.b = imageSource != 1 ? imageSource != 2 ? imageSource != 3 ? imageSource != 4 ? s3.ANDROID_MEDIA_IMAGE : s3.FILEPATH : s3.BYTEBUFFER : s3.BYTEARRAY : s3.BITMAP;
                i.d = dataLength;
                i.f = frameHeight;
                i.e = frameWidth;
                i.a = elapsed;
                i.g = imageRotation;

                t3 builder = new t3(i);
                y3 event = new y3();
                event.c = builder;

                h5 recordHolder = new h5(event);

                Object lock = d1.e.g.a.c.g.b;
                Runnable runnable = new k5(videoProcessor, recordHolder, eventUtil);
                d1.e.g.a.c.g.a().a.post(runnable);

            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fVisionImg, "InputImage.fromByteArray\u2026height, rotation, format)");
            d1.e.g.b.b.c faceDetector = activity.faceDetector;
            // With no detector, or a null task, the frame is dropped silently.
            if (faceDetector != null) {
                com.google.android.gms.tasks.Task task = faceDetector.T1(fVisionImg);
                if (task != null) {
                    com.google.android.gms.tasks.Task addOnSuccessListener = task.e(new FaceDetectionSuccessListener<>(activity, frame));
                    if (addOnSuccessListener != null) {
                        addOnSuccessListener.c(new FaceDetectionFailureListener(activity));
                    }
                }
            }
        }
    }

    public FaceDetectTask(InOutActivity inOutActivity, f1.a.a.b frame) {
        this.activity = inOutActivity;
        this.frame = frame;
    }
}
