/*
 * Handles confirming a captured photo on the check-in screen. The bitmap is scaled so its longer
 * side is 1080 px, compressed to JPEG and written to a new image file. It is then submitted
 * through the activity's presenter with formatted timestamps and the device's hour offset. Offline
 * mode uses a fixed quality and sends the raw bytes, while online mode asks the presenter for the
 * quality and sends the photo file. Any failure turns off the button's loading state, is logged
 * through Firebase Crashlytics and is shown to the user.
 */
package app.bellelor;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.util.DateUtils;
import app.util.helpers.CommonHelpers;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CaptureConfirmListener implements View.OnClickListener {
    /**
     * Gives access to the activity through its listener, and to the shared time and offset holders
     * filled in below.
     */
    public final PhotoLoadTarget holder;
    /**
     * Full-size captured image. It is only read here; only its scaled copy is recycled.
     */
    public final Bitmap bitmap;

    @Override
    public final void onClick(View view) {


        ((ButtonLoading) holder.listener.activity.findViewCached(R.id.btn_ok)).setLoading(true);
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int scaledHeight = 1080;
            // Scales so the longer side becomes 1080 and keeps the aspect ratio with integer
            // division. 4000x3000 gives 1080x810, 3000x4000 gives 810x1080, and a square goes
            // through the else branch to 1080x1080. Smaller images are scaled up the same way.
            if (width > height) {
                scaledHeight = (height * 1080) / width;
                width = 1080;
            } else {
                width = (width * 1080) / height;
            }
            // The final false turns off filtering for the resize.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, scaledHeight, false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG quality is fixed when offline, otherwise it is supplied by the presenter
            int quality;
            if (holder.listener.activity.isOffline()) {
                quality = 75;
            } else {
                InOutPresenter presenter = holder.listener.activity.getPresenter();
                OfficeLocationDto officeLocation = holder.listener.activity.officeLocation;
                if (officeLocation == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The presenter turns an allocation-size figure into the quality text. An
                // allocation of 3,499,200 bytes passes (3499200 - 3036300) / 10000 = 46. A null
                // result throws below, and text that is not an integer throws
                // NumberFormatException; both land in the catch block.
                String qualityText = presenter.getDistanceText(officeLocation, String.valueOf((scaledBitmap.getAllocationByteCount() - 3036300) / 10000));
                Integer parsedQuality = qualityText != null ? Integer.valueOf(Integer.parseInt(qualityText)) : null;
                if (parsedQuality == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                quality = parsedQuality;
            }
            // The compressed bytes are kept in memory so the same array can be written to disk
            // and, when offline, sent directly.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            scaledBitmap.recycle();
            // Writes the JPEG to a fresh file from createImageFile. The stream is closed only on
            // success, because a write failure jumps to the catch.
            FileOutputStream fileOutputStream = new FileOutputStream(InOutActivity.createImageFile(holder.listener.activity));
            fileOutputStream.write(byteArray);
            fileOutputStream.close();
            ObjectRef timeRef = holder.timeRef;
            DateUtils dateUtils = DateUtils.instance;
            LocationDto locationDto = holder.listener.activity.location;
            // Submission needs both a location and its zone. If either is null, the code falls
            // through to the NPE below, which the catch reports like any other failure.
            if (locationDto != null) {
                Long zone = locationDto.getZona();
                if (zone != null) {
                    // Stores the zone, formatted with the date pattern, in the holder's shared
                    // time reference.
                    timeRef.element = dateUtils.formatMillis(zone, "yyyy-MM-dd HH:mm:ss&&ZZZZZ");
                    TimeZone timeZone =  new GregorianCalendar().getTimeZone();
                    Intrinsics.checkExpressionValueIsNotNull(timeZone, "mCalendar.timeZone");
                    int rawOffset = timeZone.getRawOffset();
                    // Converts the default zone's raw offset, which excludes daylight saving, to
                    // whole hours by truncating. 25,200,000 ms gives 7, and 19,800,000 ms gives 5.
                    long convert = TimeUnit.HOURS.convert((long) rawOffset, TimeUnit.MILLISECONDS);
                    ObjectRef offsetRef = holder.codeRef;
                    offsetRef.element = String.valueOf(convert);
                    Calendar instance = Calendar.getInstance();
                    if(holder.listener.activity.isOffline()){
                        Calendar currentDateTime = Calendar.getInstance();
                        InOutPresenter presenter = holder.listener.activity.getPresenter();
                        InOutActivity inOutActivity = holder.listener.activity;
                        // Size in thousands of bytes after removing 1000, truncated toward zero.
                        // 250,000 bytes gives 249, and anything below 2000 bytes gives 0.
                        String actualSize = String.valueOf((byteArray.length - 1000) / 1000);
                        String heightText = String.valueOf(scaledBitmap.getHeight());
                        String widthText = String.valueOf(scaledBitmap.getWidth());
                        String typeText = String.valueOf(holder.listener.activity.inOutType);
                        // Offline submission sends the in-memory bytes with the literal label
                        // Offline. statusLocation is parsed to an Integer here, so a non-numeric
                        // value throws into the catch.
                        presenter.submitCheckin(inOutActivity, byteArray, actualSize, heightText, widthText, typeText, "Offline",dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MM-dd-yyyy"),
                                dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss"), String.valueOf(holder.listener.activity.checkType), (String) offsetRef.element,
                                (holder.listener.activity.statusLocation != null) ? Integer.valueOf(Integer.parseInt(holder.listener.activity.statusLocation)) : null,holder.listener.activity.accuracyLocation);

                    }else {
                        InOutPresenter presenter = holder.listener.activity.getPresenter();
                        // Online submission sends the activity's photo file instead of bytes. It
                        // also passes the office id, or null when no office is set, an empty
                        // string in place of the offline label, and statusLocation as text.
                        presenter.submitCheckinFile(holder.listener.activity, holder.listener.activity.photoFile, String.valueOf((byteArray.length - 1000) / 1000),
                                String.valueOf(scaledBitmap.getHeight()), String.valueOf(scaledBitmap.getWidth()),
                                String.valueOf(holder.listener.activity.inOutType), (holder.listener.activity.officeLocation != null) ? holder.listener.activity.officeLocation.getKantorId() : null,
                                "",
                                dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MM-dd-yyyy"), dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss"),
                                String.valueOf(holder.listener.activity.checkType), (String) offsetRef.element, holder.listener.activity.statusLocation,holder.listener.activity.accuracyLocation);
                    }
                    // Returning here skips the NPE below.
                    return;
                }
            }
            Intrinsics.throwNpe();
           throw null;
        } catch (Exception e) {
            ((ButtonLoading) holder.listener.activity.findViewCached(R.id.btn_ok)).setLoading(false);
            UserDto user;
            // The message format is btn_ok_inner: <user id or null>, <activity timestamp>,
            // <exception message>.
            Exception reported = new Exception(CommonHelpers.startBuilder("btn_ok_inner: ")
                    .append((user = holder.listener.activity.getPresenter().getUser(holder.listener.activity)) != null ? user.getId() : null).append(", ")
                    .append(holder.listener.activity.timeStamp).append(", ").append(String.valueOf(e.getMessage())).toString());
            com.google.firebase.ktx.Firebase crashlytics = com.google.firebase.ktx.Firebase.INSTANCE;
            com.google.firebase.crashlytics.FirebaseCrashlytics report = d1.a.a.a.a.d(crashlytics, reported, crashlytics);
            StringBuilder builder = CommonHelpers.startBuilder("btn_ok_inner: ");
            UserDto currentUser = holder.listener.activity.getPresenter().getUser(holder.listener.activity);
            // The same text is also written to the Crashlytics log, with the user looked up again.
            report.log(builder.append(currentUser != null ? currentUser.getId() : null).append(", ")
                    .append(holder.listener.activity.timeStamp).append(", ").append(String.valueOf(e.getMessage())).toString());

            String.valueOf(e.getMessage());
            // Shows the user the timestamp and the raw exception message, separated by a
            // semicolon.
            holder.listener.activity.showErrorMessage(holder.listener.activity.timeStamp + "; " + e.getMessage());
        }

    }

    public CaptureConfirmListener(PhotoLoadTarget photoLoadTarget, Bitmap bitmap) {
        this.holder = photoLoadTarget;
        this.bitmap = bitmap;
    }
}
