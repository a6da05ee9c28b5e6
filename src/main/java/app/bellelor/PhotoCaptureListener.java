/*
 * Handles a taken picture: it closes the camera, swaps the face view for the photo view, and has
 * Glide decode the picture bytes into a fit-centred bitmap. The bitmap goes to a PhotoLoadTarget
 * together with two empty string holders. The target fills these holders with a formatted time and
 * a code, which later listeners read.
 */
package app.bellelor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

import kotlin.jvm.internal.Ref.ObjectRef;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ImageDto;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;

import java.util.Objects;

public final class PhotoCaptureListener extends com.otaliastudios.cameraview.CameraListener {
    public final InOutActivity activity;

    public PhotoCaptureListener(InOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(com.otaliastudios.cameraview.PictureResult result) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
        try {
            ImageDto imageDto = new ImageDto();
            ((CameraView) activity.findViewCached(R.id.camera_view)).close();
            ConstraintLayout view_face = (ConstraintLayout) activity.findViewCached(R.id.view_face);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view_face, "view_face");
            view_face.setVisibility(View.GONE);
            ConstraintLayout view_photo = (ConstraintLayout) activity.findViewCached(R.id.view_photo);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view_photo, "view_photo");
            view_photo.setVisibility(View.VISIBLE);
            // The holders start as null and are written only in PhotoLoadTarget.onResourceReady,
            // so anything that reads them before the bitmap is ready sees null.
            final ObjectRef<String> timeRef = new ObjectRef<>();
            timeRef.element = null;
            final ObjectRef<String> codeRef = new ObjectRef<>();
            codeRef.element = null;
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(activity).asBitmap().load(result.getData());
            Objects.requireNonNull(requestBuilder);
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder2 = requestBuilder.fitCenter();
            requestBuilder2.into(new PhotoLoadTarget(this, result, timeRef, codeRef));
        } catch (Exception e) {
            InOutActivity inOutActivity = activity;
            inOutActivity.showErrorMessage("Face Detected: " + ((Object) e.getMessage()));
        }
    }
}
