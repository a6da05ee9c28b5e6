// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by the Maven
// registry), with only the members this app calls. ML Kit is an on-device ML service; this plain
// stand-in detects faces with the Android framework's android.media.FaceDetector instead.
// The detector turns the camera bytes into an upright RGB_565 bitmap (YuvImage -> JPEG ->
// Bitmap, rotated by the image's rotation) and runs android.media.FaceDetector on it on a
// background thread. Each face's box is the square of twice the eye distance around the point
// between the eyes. With tracking on, a face gets the id of its index in the image. Where the
// framework has no face detector (no native code, e.g. under Robolectric) the task fails.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceDetection {
    private static final int MAX_FACES = 10;

    public static FaceDetector getClient() {
        return getClient(new FaceDetectorOptions.Builder().build());
    }

    public static FaceDetector getClient(final FaceDetectorOptions options) {
        return new FaceDetector() {
            private final ExecutorService executor = Executors.newSingleThreadExecutor();

            @Override
            public Task<List<Face>> process(final InputImage image) {
                return Tasks.call(executor, () -> detect(image, options));
            }

            @Override
            public void close() {
                executor.shutdown();
            }
        };
    }

    static List<Face> detect(InputImage image, FaceDetectorOptions options) {
        Bitmap bitmap = toUprightBitmap(image);
        // android.media.FaceDetector needs an even width
        int width = bitmap.getWidth() & ~1;
        if (width != bitmap.getWidth()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight());
        }
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, bitmap.getHeight(), MAX_FACES).findFaces(bitmap, found);
        List<Face> faces = new ArrayList<>();
        PointF middle = new PointF();
        for (int i = 0; i < count; i++) {
            float eyes = found[i].eyesDistance();
            // The box side is measured against the shorter image side, not against the width as in
            // ML Kit. For a 640x480 image at 0.1, the side must be at least 48.
            if (2f * eyes < options.minFaceSize * Math.min(width, bitmap.getHeight())) {
                continue;
            }
            found[i].getMidPoint(middle);
            Rect box = new Rect(Math.round(middle.x - eyes), Math.round(middle.y - eyes), Math.round(middle.x + eyes), Math.round(middle.y + eyes));
            // The id is the face's index in this frame, so it does not follow a face across frames
            // as ML Kit tracking ids do.
            faces.add(new Face(box, options.trackingEnabled ? faces.size() : -1));
        }
        return faces;
    }

    private static Bitmap toUprightBitmap(InputImage image) {
        byte[] nv21 = image.getFormat() == InputImage.IMAGE_FORMAT_YV12 ? yv12ToNv21(image.getByteArray(), image.getWidth(), image.getHeight()) : image.getByteArray();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null).compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
        if (image.getRotationDegrees() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap.getConfig() == Bitmap.Config.RGB_565 ? bitmap : bitmap.copy(Bitmap.Config.RGB_565, false);
    }

    private static byte[] yv12ToNv21(byte[] yv12, int width, int height) {
        int ySize = width * height;
        int chromaSize = ySize / 4;
        byte[] nv21 = new byte[ySize + 2 * chromaSize];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        // YV12 is Y, then V, then U planes; NV21 is Y, then interleaved V/U
        for (int i = 0; i < chromaSize; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + chromaSize + i];
        }
        return nv21;
    }
}
