package app.bellelor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

import d1.b.a.k.s.c.p;

import kotlin.jvm.internal.Ref.ObjectRef;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ImageDto;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;

import java.util.Objects;

/**
 * Handles the result of a camera picture: closes the camera, swaps the face view for the photo
 * view and loads the picture into a bitmap for PhotoLoadTarget.
 */
public final class PhotoCaptureListener extends d1.m.a.a {
    public final InOutActivity activity;

    public PhotoCaptureListener(InOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(d1.m.a.i result) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
        try {
            ImageDto imageDto = new ImageDto(null, null, null, null, 15, null);
            ((CameraView) activity.findViewCached(R.id.camera_view)).close();
            ConstraintLayout view_face = (ConstraintLayout) activity.findViewCached(R.id.view_face);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view_face, "view_face");
            view_face.setVisibility(View.GONE);
            ConstraintLayout view_photo = (ConstraintLayout) activity.findViewCached(R.id.view_photo);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view_photo, "view_photo");
            view_photo.setVisibility(View.VISIBLE);
            // Both holders start null and are filled by PhotoLoadTarget once the bitmap loads, so
            // nothing should read them before that callback runs.
            final ObjectRef<String> timeRef = new ObjectRef<>();
            timeRef.element = null;
            final ObjectRef<String> codeRef = new ObjectRef<>();
            codeRef.element = null;
            d1.b.a.o.a requestBuilder = com.bumptech.glide.Glide.with(activity).i().z(result.a);
            Objects.requireNonNull(requestBuilder);
            d1.b.a.o.a requestBuilder2 = requestBuilder.r(d1.b.a.k.s.c.k.a, new p());
            // The request is configured fully before the target is attached, because attaching it
            // starts the load.
            requestBuilder2.M = true;
            ((com.bumptech.glide.RequestBuilder) requestBuilder2).w(new PhotoLoadTarget(this, result, timeRef, codeRef));
        } catch (Exception e) {
            // Any failure while swapping views or starting the load is shown to the user with a
            // "Face Detected:" prefix instead of being rethrown.
            InOutActivity inOutActivity = activity;
            inOutActivity.showErrorMessage("Face Detected: " + ((Object) e.getMessage()));
        }
    }
}
