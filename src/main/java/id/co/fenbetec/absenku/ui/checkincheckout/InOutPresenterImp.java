/*
 * Presenter for check-in and check-out. It keeps the last location passed to updateLocation, and
 * both submit paths read that location. submitCheckin saves the record to the local repository
 * synchronously. submitCheckinFile builds a multipart upload from the photo, the form values, the
 * stored user, the app version and the device, and sends it through the repository's API service;
 * the subscription is kept in the base class's container. The results are observed on the UI
 * scheduler, and loading stops after either outcome. Small values are exchanged through Hawk under
 * the keys "ischeckout", "percent" and "is_save_photo".
 */
package id.co.fenbetec.absenku.ui.checkincheckout;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import app.bellelor.InOutPresenter;
import app.bellelor.InOutView;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.util.CrashReporter;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;
import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class InOutPresenterImp extends BasePresenterImp<InOutView> implements InOutPresenter {
    
    public final UserRepository userRepository;
    /**
     * Serves both paths: the local save through savePresensi and the remote upload through its API
     * service.
     */
    public final PresensiRepository referenceRepository;
    /**
     * This is the same SchedulerProvider instance that the base class holds as schedulerProvider.
     */
    public final SchedulerProvider provider;
    /**
     * Null until updateLocation is called. Both submit methods read it as it is at call time, so
     * the location should be updated before submitting.
     */
    public Double latitude;
    public Double longitude;

    @Override
    public void updateLocation(Double latitude, Double longitude) {

        // Only stores the values, and null is accepted. No call is made and no validation is done.
        this.latitude = latitude;

        this.longitude = longitude;

    }

    /**
     * Saves a check-in/out record locally.
     *
     * @param tanggal format: MM-dd-yyyy
     */
    @Override
    public void submitCheckin(Context context, byte[] image, String size, String height, String width, String inOut, String keterangan, String tanggal, String waktu, String wfhWfo, String zona, Integer statusLocation, String accuracyLocation) {

        Intrinsics.checkParameterIsNotNull(context, "context");

        PresensiV1Dto post = new PresensiV1Dto();

        post.setFile(image);

        post.setHeight(height);

        post.setWidth(width);

        post.setSize(size);

        post.setInOut(inOut);

        post.setKeterangan(keterangan);

        post.setTanggal(tanggal);

        post.setWaktu(waktu);

        post.setWfhWfo(wfhWfo);

        post.setZona(zona);

        // The coordinates come from the last updateLocation call, not from the arguments, and may
        // be null.
        post.setLatitude(this.latitude);

        post.setLongitude(this.longitude);

        post.setStatusLocation(statusLocation);

        post.setAccuracyLocation(accuracyLocation);

        // The date conversions depend on tanggal matching the MM-dd-yyyy pattern given here.
        post.setMonth(DateUtils.instance.convertDate(tanggal, "MM-dd-yyyy", ""));

        // The "yyyy" output pattern keeps only the four-digit year of tanggal.
        post.setYear(DateUtils.instance.convertDate(tanggal, "MM-dd-yyyy", "yyyy"));

        post.setSync(false);

        try {

            // The save runs on the calling thread. onAttendanceSaved is called only if it returns
            // normally; any Exception is shown as an error message.
            referenceRepository.savePresensi(post);

            getViewHelper().onAttendanceSaved();

        } catch (Exception e) {

            getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));

        }

    }

    @Override
    public void submitCheckinFile(Context context, File pictureFile, String fileSize, String height, String width, String inOut, String kantorId, String keterangan, String tanggal, String waktu, String wfhWfo, String zona, String statusLocation, String accuracyLocation) {

        // The whole method sits in one try block so that checked exceptions, such as
        // NameNotFoundException from getPackageInfo, escape without a throws clause.
        try {

        Intrinsics.checkParameterIsNotNull(context, "context");

        // A null photo fails here with a NullPointerException, before any part is built.
        if (pictureFile == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The photo goes in the part named "file" as application/octet-stream, with the file's own
        // name as the filename.
        MultipartBody.Part file = MultipartBody.Part.Companion.createFormData("file", pictureFile != null ? pictureFile.getName() : null, RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), pictureFile));

        // The version name of the installed app is sent as one of the text parts.
        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        Intrinsics.checkExpressionValueIsNotNull(pInfo, "context.packageManager.g\u2026o(context.packageName, 0)");

        String version = pInfo.versionName;

        Intrinsics.checkExpressionValueIsNotNull(version, "packageInfo.versionName");

        RequestBody requestAppVersion = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), version);

        // The device part is built from the prefix "ANDROID-" followed by Build.MODEL.
        RequestBody deviceBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), CommonHelpers.startBuilder("ANDROID-").append(Build.MODEL).toString());

        // Each required value is null-checked before its part is built: fileSize, height, width,
        // user id, kantorId, lvl, organisasi, zona, statusLocation and accuracyLocation. A null
        // one aborts the upload with a NullPointerException before anything is sent.
        if (fileSize == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody fileSizeBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), fileSize);

        if (height == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody heightBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), height);

        if (width == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody widthBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), width);

        // The stored user is read anew for each of id, lvl and organisasi. A missing user or a
        // missing field throws a NullPointerException.
        UserDto user = userRepository.getUser();

        String userId = user != null ? user.getId() : null;

        if (userId == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody userBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), userId);

        RequestBody inoutBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), inOut);

        if (kantorId == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody kantorBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), kantorId);

        RequestBody eventBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), keterangan);

        // String.valueOf turns a null coordinate into the text "null" instead of failing.
        RequestBody latitudeBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), String.valueOf(latitude));

        RequestBody longitudeBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), String.valueOf(longitude));

        UserDto levelUser = userRepository.getUser();

        String lvl = levelUser != null ? levelUser.getLvl() : null;

        if (lvl == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // This part carries the user's lvl value. Its position among the upload arguments decides
        // which form field it fills.
        RequestBody emailBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), lvl);

        RequestBody monthBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), tanggal);

        UserDto organisasiUser = userRepository.getUser();

        String organisasi = organisasiUser != null ? organisasiUser.getOrganisasi() : null;

        if (organisasi == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody organisasiBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), organisasi);

        RequestBody selfieBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), waktu);

        RequestBody type1Body = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), wfhWfo);

        if (zona == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody uidBusinessBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), zona);

        // This reads Settings.Secure.ANDROID_ID for the current device.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");

        Intrinsics.checkExpressionValueIsNotNull(deviceId, "Settings.Secure.getStrin\u2026ttings.Secure.ANDROID_ID)");

            RequestBody snBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), deviceId);

        if (statusLocation == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody statusLocationBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), statusLocation);

        if (accuracyLocation == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        RequestBody accuracyLocationBody = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), accuracyLocation);

            // The parts are passed by position, so their order must match uploadFileV2's
            // parameters. Results arrive on the UI scheduler. doFinally stops loading after either
            // success or error. The subscription is added to the base container, so it is disposed
            // when the view is destroyed.
            disposables.add(referenceRepository.remoteDataSource.apiService.uploadFileV2(file, requestAppVersion, deviceBody, fileSizeBody, heightBody, widthBody, userBody, inoutBody, kantorBody, eventBody, latitudeBody, longitudeBody, emailBody, organisasiBody, monthBody, selfieBody, type1Body, uidBusinessBody, snBody, statusLocationBody, accuracyLocationBody).observeOn(schedulerProvider.ui()).doOnSubscribe(SubscribeConsumer.instance).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
            InOutPresenterImp.this.getViewHelper().stopLoading();
        }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                BaseResponse response = (BaseResponse)o;

            // When the response succeeds, data1 decides the outcome. A non-empty first element
            // saves the attendance and stores "ischeckout": false if inOut is empty, true
            // otherwise. An empty first element shows the second element as an error.
            if (response.getSuccess()) {
                // The server packs its answer into one "@@"-separated string.
                List temp = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));

                // first throws NoSuchElementException on an empty list. The else branch also needs
                // at least two elements for get(1).
                if (!Intrinsics.areEqual((CharSequence) CollectionsKt.first(temp), "")) {
                    InOutPresenterImp.this.getViewHelper().onAttendanceSaved();
                    if (Intrinsics.areEqual(inOut, "")) {
                        com.orhanobut.hawk.Hawk.put("ischeckout", Boolean.FALSE);
                    } else {
                        com.orhanobut.hawk.Hawk.put("ischeckout", Boolean.TRUE);
                    }
                } else {
                    InOutPresenterImp.this.getViewHelper().stopLoading();
                    InOutPresenterImp.this.getViewHelper().showErrorMessage(temp.get(1).toString());
                }
            } else if (response.getStatus() != 401) {
                // A failed response shows the server message, unless its status is 401, which
                // shows the empty state.
                InOutPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
            } else {
                InOutPresenterImp.this.getViewHelper().showEmptyState();
            }
        }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // On error the method stops loading, reports an exception to CrashReporter and
                // then passes the throwable to handleError. The report text combines the fixed
                // prefix, the user id (null if there is no user) and the throwable.
                Throwable it = (Throwable) o;
                InOutPresenterImp.this.getViewHelper().stopLoading();
                StringBuilder messageBuilder = CommonHelpers.startBuilder("Checkin/out: ");
                UserDto user = InOutPresenterImp.this.userRepository.getUser();
                Exception exception = new Exception(CommonHelpers.appendErrorMessage(messageBuilder, user != null ? user.getId() : null, ", ", it));
                CrashReporter crashReporter = new CrashReporter();
                StringBuilder logBuilder = CommonHelpers.startBuilder("Checkin/out: ");
                UserDto user1 = InOutPresenterImp.this.userRepository.getUser();

                crashReporter.logError(exception, CommonHelpers.appendErrorMessage(logBuilder, user1 != null ? user1.getId() : null, ", ", it));

                InOutPresenterImp presenter = InOutPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "");
                // handleError needs an attached view, and it calls hideLoading again.
                presenter.handleError(it);

            }
        }));

        } catch (Throwable thrown) {

            throw rethrow(thrown);

        }

    }

    /**
     * Returns the stored selfie count plus one, or 4 when there is no user or no count; for
     * example, a count of "2" gives 3. A count that is not numeric throws a NumberFormatException.
     */
    @Override
    public int getCheckType() {
        UserRepository userRepository = this.userRepository;
        UserDto user;
        String total;
        if (userRepository != null && (user = userRepository.getUser()) != null) {
            total = user.getSelfieCount();
        } else {
            total = null;
        }
        int n;
        if (total != null) {
            UserRepository userRepository2 = this.userRepository;
            UserDto user2;
            String count;
            if (userRepository2 != null && (user2 = userRepository2.getUser()) != null) {
                count = user2.getSelfieCount();
            } else {
                count = null;
            }
            if (count != null) {
                n = Integer.parseInt(count) + 1;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            n = 4;
        }
        return n;
    }

    @Override
    public UserDto getUser(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Returns whatever the repository holds, which may be null; the context is only
        // null-checked.
        return userRepository.getUser();
    }

    /**
     * When both height and isSesuai are non-empty, it stores sizeMax times 100, divided by size
     * with integer division, plus 50. For example, sizeMax "3" and size "4" give 300 / 4 + 50 =
     * 125. A null sizeMax stores "75", and an empty height also stores "75". When height is
     * non-empty but isSesuai is empty, nothing is written. A size of "0" throws an
     * ArithmeticException.
     */
    @Override
    public String getDistanceText(OfficeLocationDto officeLocationDto, String size) {
        Intrinsics.checkParameterIsNotNull(officeLocationDto, "officeLocationDto");
        Intrinsics.checkParameterIsNotNull(size, "size");
        Integer outOfOffice;
        if (!Intrinsics.areEqual(officeLocationDto.getHeight(), "")) {
        if (!Intrinsics.areEqual(officeLocationDto.isSesuai(), "")) {
            String sizeMax = officeLocationDto.getSizeMax();
            Integer scaledMax;
            if (sizeMax != null) {
                scaledMax = Integer.parseInt(sizeMax) * 100;
            } else {
                scaledMax = null;
            }

            Integer distance;
            if (scaledMax != null) {
                distance = scaledMax / Integer.parseInt(size) + 50;
            } else {
                distance = null;
            }

            outOfOffice = distance;

            String currentTokenT = outOfOffice != null ? String.valueOf(outOfOffice) : "75";
            com.orhanobut.hawk.Hawk.put("percent", currentTokenT);
        }
        } else {

            String currentTokenT = "75";

            com.orhanobut.hawk.Hawk.put("percent", currentTokenT);
        }

        // The result always comes from Hawk, so the case that writes nothing returns the last
        // stored value, or "75" if nothing was ever stored.
        return com.orhanobut.hawk.Hawk.get("percent", "75");
    }



    @Override
    public Boolean isLocationEnabled(Context context) {

        Intrinsics.checkParameterIsNotNull(context, "context");

        // Returns the Hawk flag "is_save_photo", or false when it was never stored.
        return com.orhanobut.hawk.Hawk.get("is_save_photo", Boolean.FALSE);

    }

    @Inject
    public InOutPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {

        // Only userRepository, referenceRepository and provider are kept; the other two
        // repositories are null-checked and dropped.
        super(provider);

        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");

        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");

        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");

        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");

        Intrinsics.checkParameterIsNotNull(provider, "provider");

        this.userRepository = userRepository;

        this.referenceRepository = referenceRepository;

        this.provider = provider;

        new ArrayList<>();

        new UserDto();

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {

        // Generic erasure means the original throwable is rethrown unchanged, with no run-time
        // cast.
        throw (T) thrown;

    }
}
