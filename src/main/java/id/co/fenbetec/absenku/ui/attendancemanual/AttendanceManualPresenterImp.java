/*
 * Sends a manual attendance entry and uploads an attendance photo for the signed-in user,
 * reporting results to an AttendanceManualView. setCoordinates stores the position that
 * submitAttendance later reads, so it should run first; otherwise both coordinates are sent as the
 * text "null". submitAttendance posts a PresensiRequest through userRepository.checkPresensi, and
 * uploadPhoto wraps a file and text fields into multipart parts for
 * referenceRepository.uploadFile. Both streams go into the inherited disposables, send throwables
 * to handleError and turn a 401 reply into an empty state.
 */
package id.co.fenbetec.absenku.ui.attendancemanual;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.attendance.submit.AttendanceManualPresenter;
import app.ui.attendance.submit.AttendanceManualView;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.DetailAbsensiRequest;
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.PresensiDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class AttendanceManualPresenterImp extends BasePresenterImp<AttendanceManualView> implements AttendanceManualPresenter {
    /**
     * Source of the signed-in user; each method asks it for the user again instead of caching the
     * result.
     */
    public final UserRepository userRepository;
    public final PresensiRepository referenceRepository;
    /**
     * Kept from injection; the streams below use the inherited schedulerProvider instead.
     */
    public final SchedulerProvider provider;

    public DetailAbsensiRequest detailRequest;

    /**
     * Boxed and null until setCoordinates runs; String.valueOf then writes "null" into the
     * request.
     */
    public Double latitude;

    public Double longitude;

    /**
     * All five dependencies must be non-null, or checkParameterIsNotNull throws before any field
     * is set.
     */
    @Inject
    public AttendanceManualPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, AppRepository informasiRepository,
                                 LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        this.provider = provider;
        new OfficeLocationDto();
        this.detailRequest = new DetailAbsensiRequest();
    }

    /**
     * No range check is made, so a later submit sends whatever was stored last; for example -6.2
     * and 106.8 are sent as "-6.2" and "106.8".
     */
    @Override
    public void setCoordinates(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The context is only checked for null; the user comes straight from the repository and may be
     * null, as the null checks in the other methods allow.
     */
    @Override
    public UserDto getUser(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.userRepository.getUser();
    }

    /**
     * radius goes into the zona field while radiusPegawai is fixed at "0"; the other arguments are
     * copied as given, and a null user leaves idPegawai and organisasi null instead of failing.
     */
    @Override
    public void submitAttendance(String waktu, String inOut, String zonaWfhWfo, String zonaKantorId, String keterangan, String radius) {
        PresensiRequest request = new PresensiRequest();

        UserDto user = this.userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setRadiusPegawai("0");
        request.setLatitude(String.valueOf(this.latitude));
        request.setLongitude(String.valueOf(this.longitude));
        request.setWaktu(waktu);
        request.setInOut(inOut);
        request.setWfhWfo(zonaWfhWfo);
        request.setKeterangan(keterangan);
        request.setZona(radius);
        user = this.userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        request.setKantorId(zonaKantorId);


        // The same values are also copied into a PresensiDto with the id parsed to a Long; a
        // non-numeric user id makes Long.parseLong throw NumberFormatException here, before
        // anything is sent.
        PresensiDto presensi = new PresensiDto();

        user = this.userRepository.getUser();

        String userId;
        Long idPegawai = null;
        if (user != null && (userId = user.getId()) != null) {
            idPegawai = Long.parseLong(userId);
        }

        presensi.setIdPegawai(idPegawai);
        presensi.setRadiusPegawai("0");
        presensi.setLatitude(String.valueOf(this.latitude));
        presensi.setLongitude(String.valueOf(this.longitude));
        presensi.setWaktu(waktu);
        presensi.setInOut(inOut);
        presensi.setWfhWfo(zonaWfhWfo);
        presensi.setKeterangan(keterangan);
        presensi.setZona(radius);
        user = this.userRepository.getUser();
        presensi.setOrganisasi(user != null ? user.getOrganisasi() : null);
        presensi.setKantorId(zonaKantorId);
        // subscribeOn moves the request to the io scheduler and observeOn brings results back to
        // the main thread for the view calls; doFinally hides the loading indicator after success,
        // error or disposal alike.
        this.disposables.add(this.userRepository.checkPresensi(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.mainThread()).doOnSubscribe((Consumer) (new Consumer() {
            public final void accept(Object it) {
                AttendanceManualPresenterImp.this.getViewHelper().showLoading2();
            }
        })).doFinally((Action) (new Action() {
            public final void run() {
                AttendanceManualPresenterImp.this.getViewHelper().hideLoading2();
            }
        })).subscribe((Consumer) (new Consumer() {
            public final void accept(Object it) {
                    BaseResponse response = (BaseResponse) it;
                    // Success closes the screen; a failed reply with status 401 shows the empty
                    // state and any other status shows the server message.
                    if (response.getSuccess()) {
                        AttendanceManualPresenterImp.this.getViewHelper().finishView();
                    } else {
                        if (response.getStatus() != 401) {
                            AttendanceManualPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            AttendanceManualPresenterImp.this.getViewHelper().showEmptyState();
                        }

                    }

            }
        }), (Consumer) (new Consumer() {
            public final void accept(Object it) {
                Throwable error = (Throwable) it;
                BasePresenterImp presenter = AttendanceManualPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(error, "");
                presenter.handleError(error);
            }
        })));
    }

    /**
     * file must be non-null: throwNpe raises a NullPointerException right after the null-safe name
     * lookup, so that lookup only delays the failure.
     */
    @Override
    public void uploadPhoto(Context context, File file, String inOut, String fotoTime) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        String fileName = file != null ? file.getName() : null;
        MediaType fileType = MediaType.parse("application/octet-stream");
        if (file == null) {
            Intrinsics.throwNpe();
        }
        // The photo goes out as the multipart part "file" under the file's own name with a generic
        // binary content type.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(fileType, file));

        PackageInfo pInfo;
        try {
            // Flag 0 requests no extra package details, since only the version name is read.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (NameNotFoundException e) {
            // NameNotFoundException is checked, so it is rethrown unchecked; writing throw here
            // lets the compiler treat pInfo as assigned after the try.
            throw sneakyThrow(e);
        }
        Intrinsics.checkExpressionValueIsNotNull(pInfo, "context.packageManager.g…o(context.packageName, 0)");
        String versionName = pInfo.versionName;
        Intrinsics.checkExpressionValueIsNotNull(versionName, "packageInfo.versionName");
        RequestBody requestAppVersion = RequestBody.create(MediaType.parse("text/plain"), versionName);
        // The device type is "ANDROID-" followed by the model, so a model X1 gives "ANDROID-X1".
        RequestBody requestDeviceType = RequestBody.create(MediaType.parse("text/plain"), "ANDROID-" + Build.MODEL);
        // Size, height and width go out as empty text parts rather than being left out, so each
        // part is still present in the request.
        RequestBody requestFileSize = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody requestHeight = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody requestWidth = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody requestInOut = RequestBody.create(MediaType.parse("text/plain"), inOut);
        MediaType idType = MediaType.parse("text/plain");
        // User id, organisation and level are each required; a missing user or any null value
        // throws NullPointerException before a request is made.
        UserDto user = this.userRepository.getUser();
        String userId = user != null ? user.getId() : null;
        if (userId == null) {
            Intrinsics.throwNpe();
        }

        RequestBody requestId = RequestBody.create(idType, userId);
        RequestBody requestTanggal = RequestBody.create(MediaType.parse("text/plain"), fotoTime);
        MediaType organisasiType = MediaType.parse("text/plain");
        user = this.userRepository.getUser();
        String organisasi = user != null ? user.getOrganisasi() : null;
        if (organisasi == null) {
            Intrinsics.throwNpe();
        }

        RequestBody requestPerusahaan = RequestBody.create(organisasiType, organisasi);
        MediaType lvlType = MediaType.parse("text/plain");
        user = this.userRepository.getUser();
        String lvl = user != null ? user.getLvl() : null;
        if (lvl == null) {
            Intrinsics.throwNpe();
        }

        RequestBody requestLvl = RequestBody.create(lvlType, lvl);

        // Arguments are positional and must match uploadFile's parameter order. With no
        // subscribeOn, subscription runs on the calling thread unless the returned stream sets its
        // own scheduler, and the shared no-op hooks mean no loading indicator appears.
        this.disposables.add(this.referenceRepository.uploadFile(photo, requestAppVersion, requestDeviceType, requestFileSize, requestHeight, requestWidth, requestInOut, requestId,
                requestTanggal, requestPerusahaan, requestLvl).observeOn(this.schedulerProvider.mainThread()).doOnSubscribe((Consumer) SubscribeStartConsumer.instance)
                .doFinally((Action) FinallyNoOpAction.INSTANCE).subscribe((Consumer) (new Consumer() {
            public final void accept(Object it) {
                BaseResponse response = (BaseResponse) it;
                if (response.getSuccess()) {
                    DetailAbsensiRequest request = AttendanceManualPresenterImp.this.detailRequest;
                } else {
                    // As in submitAttendance, status 401 shows the empty state and any other
                    // failure shows the server message.
                    if (response.getStatus() != 401) {
                        AttendanceManualPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        AttendanceManualPresenterImp.this.getViewHelper().showEmptyState();
                    }

                }

            }
        }), (Consumer) (new Consumer() {
            public final void accept(Object it) {
                Throwable error = (Throwable) it;
                BasePresenterImp presenter = AttendanceManualPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(error, "");
                presenter.handleError(error);
            }
        })));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
