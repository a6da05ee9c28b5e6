/*
 * Receives the decoded photo bitmap and prepares the confirmation screen. It shows the picture in
 * the photo image view and stores a formatted time and a fixed code in the shared holders. When
 * online, it fills the location label with either the office name and distance or a work-from-home
 * text. Last, it wires the map link and the OK button, whose listener gets this target and the
 * bitmap. Any failure clears the OK button's loading state and shows the message.
 */
package app.bellelor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.util.DateUtils;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;

public final class PhotoLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final PhotoCaptureListener listener;
    public final com.otaliastudios.cameraview.PictureResult result;
    /**
     * These untyped holders are shared with PhotoCaptureListener and carry the String values
     * written in onResourceReady.
     */
    public final ObjectRef timeRef;
    public final ObjectRef codeRef;


    public PhotoLoadTarget(PhotoCaptureListener listener, com.otaliastudios.cameraview.PictureResult result, ObjectRef<String> timeRef, ObjectRef<String> codeRef) {
        this.listener = listener;
        this.result = result;
        this.timeRef = timeRef;
        this.codeRef = codeRef;
    }

    /**
     * The bitmap is handed to the OK button's listener rather than displayed through this target,
     * so there is nothing to clear here.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bitmap, "resource");
        try {

            // The image view is filled from the picture bytes by a separate Glide request, not
            // from the bitmap passed in.
            com.bumptech.glide.Glide.with(this.listener.activity).asBitmap().load(this.result.getData())
                    .into((AppCompatImageView) this.listener.activity.findViewCached(R.id.img_photo));

            LocationDto location = this.listener.activity.location;
            Long zona = location != null ? location.getZona() : null;
            // A missing location or zona throws an NPE that is caught below. The time is then
            // never written, the OK button gets no listener, and an error is shown.
            if (zona == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // The pattern puts the date and time, then "&&", then the zone offset. The code is set
            // to "7" only after the time has been written.
            timeRef.element = DateUtils.instance.formatMillis(zona, "yyyy-MM-dd HH:mm:ss&&ZZZZZ");
            this.codeRef.element = "7";

            if (!listener.activity.isOffline()) {
                OfficeLocationDto officeLocation = listener.activity.officeLocation;
                String geo = officeLocation != null ? officeLocation.getDistance() : null;
                if (geo == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                String meters;
                // Distances above 999 are divided by 1000 as a float and shown in km: "1500" gives
                // "1.5km" and "1000" gives "1.0km". Other distances keep the raw string plus "m",
                // so "850" gives "850m". A non-numeric distance throws a NumberFormatException,
                // which is caught below.
                if (Float.parseFloat(geo) > (float) 999) {
                    OfficeLocationDto officeLocation2 = listener.activity.officeLocation;
                    String distance = officeLocation2 != null ? officeLocation2.getDistance() : null;
                    if (distance == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    meters = (Float.parseFloat(distance) / (float) 1000) + "km";
                } else {
                    OfficeLocationDto officeLocation2 = listener.activity.officeLocation;
                    meters = kotlin.jvm.internal.Intrinsics.stringPlus(officeLocation2 != null ? officeLocation2.getDistance() : null, "m");
                }
                Integer workFromHome = listener.activity.workFromHome;
                // A null or non-zero workFromHome shows the office name and distance along with
                // the map link. Only 0 shows the work-from-home text and hides the link.
                if (workFromHome == null || workFromHome.intValue() != 0) {
                    AppCompatTextView lbl_meter = (AppCompatTextView) listener.activity.findViewCached(R.id.lbl_meter);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lbl_meter, "lbl_meter");
                    OfficeLocationDto officeLocation3 = listener.activity.officeLocation;
                    lbl_meter.setText(listener.activity.getResources().getString(R.string.label_location_value, officeLocation3 != null ? officeLocation3.getName() : null, meters));
                    AppCompatTextView lbl_view_map = (AppCompatTextView) listener.activity.findViewCached(R.id.lbl_view_map);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lbl_view_map, "lbl_view_map");
                    lbl_view_map.setVisibility(View.VISIBLE);
                } else {
                    AppCompatTextView lbl_meter2 = (AppCompatTextView) listener.activity.findViewCached(R.id.lbl_meter);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lbl_meter2, "lbl_meter");
                    lbl_meter2.setText(listener.activity.getResources().getString(R.string.label_work_from_home));
                    AppCompatTextView lbl_view_map2 = (AppCompatTextView) listener.activity.findViewCached(R.id.lbl_view_map);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lbl_view_map2, "lbl_view_map");
                    lbl_view_map2.setVisibility(View.GONE);
                }

                AppCompatTextView lbl_view_map3 = (AppCompatTextView) listener.activity.findViewCached(R.id.lbl_view_map);
                // The click listener is set even when the link is hidden.
                lbl_view_map3.setOnClickListener(new ViewMapClickListener(this));

            }

            ((ButtonLoading) listener.activity.findViewCached(R.id.btn_ok)).setOnClickListener(new CaptureConfirmListener(this, bitmap));
        } catch (Exception e) {
            ((ButtonLoading) listener.activity.findViewCached(R.id.btn_ok)).setLoading(false);
            // String.valueOf turns a null message into the text "null".
            listener.activity.showErrorMessage(String.valueOf(e.getMessage()));
        }
    }
}
