/*
 * Synchronises attendance records kept on the device with the server one at a time and shows the
 * pending ones on a TaldeTixView. syncAttendance takes the first unsynced record into
 * currentPresensi and uploads it with its photo and device details. On an accepted reply it marks
 * the record through updatePresensiSync, reloads the list with saveSyncState and calls itself for
 * the next record. The loop ends with finishWithResult when no unsynced record is left, or stops
 * at the first failure, which is shown as a message.
 */
package id.co.fenbetec.absenku.ui.taldetix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import taldetix.TaldeTixPresenter;
import taldetix.TaldeTixView;
import app.rx.scheduler.SchedulerProvider;
import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class TaldeTixPresenterImp extends BasePresenterImp<TaldeTixView> implements TaldeTixPresenter {
    public final UserRepository userRepository;
    public final PresensiRepository referenceRepository;
    public final SchedulerProvider provider;
    /**
     * Holds the list last handed to the view; saveSyncState clears it and needs it non-null, so
     * the constructor starts it empty.
     */
    public ArrayList<PresensiV1Dto> pendingList;
    /**
     * Record being uploaded; the success callback reads its tanggal and inOut, so it must not be
     * replaced while an upload is in flight.
     */
    public PresensiV1Dto currentPresensi;

    /**
     * The repository result is cast to ArrayList, so any other List type throws
     * ClassCastException; the view receives the same object that pendingList keeps.
     */
    @Override
    public void loadAttendance(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pendingList = (ArrayList)this.referenceRepository.getUnsyncedPresensiList();
        getViewHelper().showAttendanceList(this.pendingList);
    }

    @Override
    public void syncAttendance(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Fetched again on every call, so each recursive call moves on only if the previous
        // updatePresensiSync changed what this query returns.
        this.currentPresensi = this.referenceRepository.getFirstUnsyncedPresensi();
        if (this.currentPresensi != null) {
            TaldeTixView view = getViewHelper();
            PresensiV1Dto presensi = this.currentPresensi;
            // The view builds the photo file from the record and its date; a null file throws
            // NullPointerException just below.
            File photo = view.createAttendanceFile(presensi, presensi.getTanggal());

            String photoName = photo != null ? photo.getName() : null;
            MediaType photoType = MediaType.parse("application/octet-stream");
            if (photo == null) {
                Intrinsics.throwNpe();
            }
            MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", photoName, RequestBody.create(photoType, photo));

            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (NameNotFoundException e) {
                throw sneakyThrow(e);
            }
            Intrinsics.checkExpressionValueIsNotNull(packageInfo, "context.packageManager.g…o(context.packageName, 0)");
            String versionName = packageInfo.versionName;
            Intrinsics.checkExpressionValueIsNotNull(versionName, "packageInfo.versionName");
            RequestBody requestAppVersion = RequestBody.create(MediaType.parse("text/plain"), versionName);
            RequestBody requestDeviceType = RequestBody.create(MediaType.parse("text/plain"), "ANDROID-" + Build.MODEL);
            MediaType sizeType = MediaType.parse("text/plain");
            // Each record field copied from here on (size, height, width, inOut, keterangan,
            // tanggal, waktu, wfhWfo, accuracyLocation) and the user's id, level and organisation
            // must be non-null; the first null throws NullPointerException and no upload starts.
            String size = this.currentPresensi.getSize();
            if (size == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestFileSize = RequestBody.create(sizeType, size);
            MediaType heightType = MediaType.parse("text/plain");
            String height = this.currentPresensi.getHeight();
            if (height == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestHeight = RequestBody.create(heightType, height);
            MediaType widthType = MediaType.parse("text/plain");
            String width = this.currentPresensi.getWidth();
            if (width == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestWidth = RequestBody.create(widthType, width);
            MediaType idType = MediaType.parse("text/plain");
            UserDto user = this.userRepository.getUser();
            String userId = user != null ? user.getId() : null;
            if (userId == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestId = RequestBody.create(idType, userId);
            MediaType inOutType = MediaType.parse("text/plain");
            String inOut = this.currentPresensi.getInOut();
            if (inOut == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestInOut = RequestBody.create(inOutType, inOut);
            // An empty text part fills the slot after inOut, which keeps the positional layout of
            // the upload call.
            RequestBody requestEmpty = RequestBody.create(MediaType.parse("text/plain"), "");
            MediaType keteranganType = MediaType.parse("text/plain");
            String keterangan = this.currentPresensi.getKeterangan();
            if (keterangan == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestKeterangan = RequestBody.create(keteranganType, keterangan);
            RequestBody requestLatitude = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.currentPresensi.getLatitude()));
            RequestBody requestLongitude = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.currentPresensi.getLongitude()));
            MediaType lvlType = MediaType.parse("text/plain");
            user = this.userRepository.getUser();
            String lvl = user != null ? user.getLvl() : null;
            if (lvl == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestLvl = RequestBody.create(lvlType, lvl);
            MediaType tanggalType = MediaType.parse("text/plain");
            String tanggal = this.currentPresensi.getTanggal();
            if (tanggal == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestTanggal = RequestBody.create(tanggalType, tanggal);
            MediaType organisasiType = MediaType.parse("text/plain");
            user = this.userRepository.getUser();
            String organisasi = user != null ? user.getOrganisasi() : null;
            if (organisasi == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestOrganisasi = RequestBody.create(organisasiType, organisasi);
            MediaType waktuType = MediaType.parse("text/plain");
            String waktu = this.currentPresensi.getWaktu();
            if (waktu == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestWaktu = RequestBody.create(waktuType, waktu);
            MediaType wfhWfoType = MediaType.parse("text/plain");
            String wfhWfo = this.currentPresensi.getWfhWfo();
            if (wfhWfo == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestWfhWfo = RequestBody.create(wfhWfoType, wfhWfo);
            RequestBody requestSeven = RequestBody.create(MediaType.parse("text/plain"), "7");
            MediaType androidIdType = MediaType.parse("text/plain");
            // The device's Android ID is read from secure settings under "android_id" and must be
            // non-null, or the expression check throws.
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.checkExpressionValueIsNotNull(androidId, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
            RequestBody requestAndroidId = RequestBody.create(androidIdType, androidId);
            RequestBody requestStatusLocation = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.currentPresensi.getStatusLocation()));
            MediaType accuracyType = MediaType.parse("text/plain");
            String accuracyLocation = this.currentPresensi.getAccuracyLocation();
            if (accuracyLocation == null) {
                Intrinsics.throwNpe();
            }

            RequestBody requestAccuracyLocation = RequestBody.create(accuracyType, accuracyLocation);

            // Arguments are positional and must match uploadPresensi's parameter order, 21 parts
            // in all. With no subscribeOn, subscription runs on the calling thread unless the
            // returned stream moves it; showLoading runs on subscribe and hideLoading once the
            // stream ends.
            this.disposables.add(this.referenceRepository.uploadPresensi(photoPart, requestAppVersion, requestDeviceType, requestFileSize, requestHeight, requestWidth, requestId, requestInOut, requestEmpty, requestKeterangan, requestLatitude, requestLongitude, requestLvl, requestOrganisasi, requestTanggal, requestWaktu, requestWfhWfo, requestSeven, requestAndroidId, requestStatusLocation, requestAccuracyLocation).observeOn(this.schedulerProvider.mainThread()).doOnSubscribe((Consumer)(new Consumer() {
                public final void accept(Object it) {
                    TaldeTixPresenterImp.this.getViewHelper().showLoading();
                }
            })).doFinally((Action)(new Action() {
                public final void run() {
                    TaldeTixPresenterImp.this.getViewHelper().hideLoading();
                }
            })).subscribe((Consumer)(new Consumer() {
                public final void accept(Object it) {
                    BaseResponse response = (BaseResponse) it;
                    if (response.getSuccess()) {
                        // On success the reply data is cast to DashboardDto, and its data1 text is
                        // passed with "@@" to MediaSessionCompat.Y and turned into a mutable list;
                        // a non-empty first element counts as the record being accepted.
                        List parts = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto)response.getData()).getData1(), "@@"));
                        if (!Intrinsics.areEqual((String) CollectionsKt.first(parts), "")) {
                            TaldeTixPresenterImp.this.getViewHelper().showWarningMessage("Sync data success");
                            TaldeTixPresenterImp presenter = TaldeTixPresenterImp.this;
                            // Order matters: the record is marked with false for its tanggal and
                            // inOut, the list is reloaded, and only then does syncAttendance look
                            // up the next record; calling it earlier would run the lookup before
                            // the mark is written.
                            presenter.referenceRepository.updatePresensiSync(false, presenter.currentPresensi.getTanggal(), TaldeTixPresenterImp.this.currentPresensi.getInOut());
                            TaldeTixPresenterImp.this.saveSyncState(context);
                            TaldeTixPresenterImp.this.syncAttendance(context);
                        } else {
                            // An empty first element means the second element holds the message,
                            // so the list needs at least two elements or get(1) throws
                            // IndexOutOfBoundsException; for example ["", "msg"] shows "msg" and
                            // stops the loop.
                            TaldeTixPresenterImp.this.getViewHelper().hideLoading();
                            TaldeTixPresenterImp.this.getViewHelper().showErrorMessage(((String) ((ArrayList) parts).get(1)).toString());
                        }
                    } else if (response.getStatus() != 401){
                        TaldeTixPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        TaldeTixPresenterImp.this.getViewHelper().showEmptyState();
                    }



                }
            }), (Consumer)(new Consumer() {
                public final void accept(Object it) {
                    Throwable error = (Throwable) it;
                    TaldeTixPresenterImp.this.getViewHelper().hideLoading();
                    UserDto user = TaldeTixPresenterImp.this.userRepository.getUser();
                    // The text joins the user id and the throwable's toString, for example "Sync
                    // Checkin/out: 42, java.net.SocketTimeoutException"; a missing user appears as
                    // "null".
                    Exception exception = new Exception("Sync Checkin/out: " + (user != null ? user.getId() : null) + ", " + error);
                    com.google.firebase.ktx.Firebase firebase = com.google.firebase.ktx.Firebase.INSTANCE;
                    com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = d1.a.a.a.a.d(firebase, exception, firebase);
                    UserDto currentUser = TaldeTixPresenterImp.this.userRepository.getUser();
                    // The log line uses only the throwable's message, and String.valueOf turns a
                    // null message into "null".
                    crashlytics.log("Sync Checkin/out: " + (currentUser != null ? currentUser.getId() : null) + ", " + String.valueOf(error.getMessage()));
                    BasePresenterImp presenter = TaldeTixPresenterImp.this;
                    Intrinsics.checkExpressionValueIsNotNull(error, "");
                    presenter.handleError(error);
                }
            })));
        } else {
            // No unsynced record is left, including when the very first call finds none, so the
            // view finishes with a result.
            getViewHelper().finishWithResult();
        }

    }

    @Override
    public void loadMore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void setYear(String _year) {
        Intrinsics.checkParameterIsNotNull(_year, "_year");
    }

    @Override
    public void setMonth(String _month) {
        Intrinsics.checkParameterIsNotNull(_month, "_month");
    }

    @Override
    public void saveSyncState(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pendingList.clear();
        // The scroll listener is removed and added again around hiding the shimmer.
        getViewHelper().removeScrollListener();
        getViewHelper().hideShimmer();
        getViewHelper().addScrollListener();
        this.loadAttendance(context);
    }

    @Override
    public void showErrorMessage(String message) {
        getViewHelper().showErrorMessage(message);
    }

    @Override
    public void showSuccessMessage(String message) {
        getViewHelper().showSuccessMessage(message);
    }

    @Override
    public UserDto getUser(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.userRepository.getUser();
    }

    /**
     * Every dependency must be non-null; currentPresensi is filled from the repository here,
     * though syncAttendance fetches it again before any use.
     */
    @Inject
    public TaldeTixPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        this.provider = provider;
        this.pendingList = new ArrayList();
        OfficeLocationDto serverLocDto = new OfficeLocationDto();
        List newList = (List)(new ArrayList());
        LocationDto dto = new LocationDto();
        this.currentPresensi = referenceRepository.getFirstUnsyncedPresensi();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original exception unchanged, letting the checked
        // NameNotFoundException leave syncAttendance undeclared.
        throw (T) thrown;
    }
}
