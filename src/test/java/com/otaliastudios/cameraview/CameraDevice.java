package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

/**
 * Test stand-in for the camera device behind a CameraView: there is no camera hardware under
 * Robolectric, so the picture the device would take is handed to the view's own dispatch, which
 * calls the app's CameraListeners as after a real shot.
 */
public final class CameraDevice {
    private CameraDevice() {
    }

    /** A 640x480 JPEG selfie: a face-coloured oval on a grey background. */
    public static byte[] selfie() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GRAY);
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 105));
        // The oval spans x 220 to 420 and y 100 to 380, so its centre (320, 240) is the picture's
        // centre.
        canvas.drawOval(220f, 100f, 420f, 380f, skin);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 90 out of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The device takes a front-camera picture with these JPEG bytes. */
    public static void takePicture(CameraView view, byte[] jpeg) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.FRONT;
        // This size matches what selfie() draws. For any other bytes the size is still reported as
        // 640x480.
        stub.size = new Size(640, 480);
        // mCameraCallbacks is reached from within the same package, which is why this class sits
        // in com.otaliastudios.cameraview.
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
