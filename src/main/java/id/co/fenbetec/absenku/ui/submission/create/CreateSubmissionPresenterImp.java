/*
 * Presenter for the create-submission screen: it loads the day list and leave quota, keeps the
 * chosen date, absence codes and uploaded file URLs, and sends overtime or absence submissions
 * built from them. Each request is an RxJava chain observed on the ui scheduler, with its
 * subscription added to disposables so it can be cancelled as a group. setSubmissionDate,
 * setSubmissionType and uploadFile only store state, which submitForm reads later, so they must
 * run before it for their values to be sent. submitForm hands loading and response handling to the
 * small helper classes, passing an index and itself. A response status of 401 leads to
 * onSessionExpired; other failures show a message, and thrown errors go to handleError.
 */
package id.co.fenbetec.absenku.ui.submission.create;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.submission.create.CreateSubmissionPresenter;
import app.submission.create.CreateSubmissionView;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.FcmSaveMultiDeviceRequest;
import id.co.fenbetec.absenku.data.model.api.request.SAPKuotaCutiRequest;
import id.co.fenbetec.absenku.data.model.api.request.SubmissionRequest;
import id.co.fenbetec.absenku.data.model.api.request.TidakMasukLihatRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseSapLeaveResponse;
import id.co.fenbetec.absenku.data.model.local.CutiDetailDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CreateSubmissionPresenterImp extends BasePresenterImp<CreateSubmissionView> implements CreateSubmissionPresenter {

    /**
     * Supplies the stored user and most API calls.
     */
    public final UserRepository userRepository;
    /**
     * Used only by uploadFile.
     */
    public final PresensiRepository referenceRepository;
    /**
     * Set by uploadFile when isFile is true; sent as urlFoto by every submission and also as
     * urlFile by both overtime paths.
     */
    public String urlFoto;
    /**
     * Set by uploadFile when isFile is false; sent only by the two non-overtime paths.
     */
    public String urlFile;
    /**
     * Set by setSubmissionDate and joined with the start and end times on three of the four
     * submitForm paths.
     */
    public String tanggal;
    /**
     * Only added to, never cleared, so each resetForm success appends its rows after those already
     * present and shows the whole list.
     */
    public ArrayList<SubmissionDto> submissionList;
    /**
     * Both codes are set by setSubmissionType and read only on the isTidakMasuk path of
     * submitForm.
     */
    public String kodeTidakMasuk1;
    public String kodeTidakMasuk2;

    /**
     * Both URLs start non-null so a submission sent before any upload still carries string values.
     */
    @Inject
    public CreateSubmissionPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository,
                                        SchedulerProvider provider) {
        super(provider);

        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        submissionList = new ArrayList<>();
        urlFoto = "";
        urlFile = "";
    }

    /**
     * Returns true only when a stored user exists and both its tipePegawai and its organisasi
     * equal fixed values; no user gives false. The user is fetched again for the second test.
     */
    @Override
    public Boolean isLeaveEnabled() {
        UserDto userDto = userRepository.getUser();
        boolean isSapUser = false;
        if (userDto != null) {
            isSapUser = Objects.equals(userDto.getTipePegawai(), "");
        }
        if (isSapUser) {
            UserDto userDto1 = userRepository.getUser();
            if (userDto1 != null && Objects.equals(userDto1.getOrganisasi(), "")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getSubmissionDate() {
        return tanggal;
    }

    /**
     * Requests the day list for today's formatted date with access false, quota type "01" and the
     * user's organisation, or null when there is no user. Loading is shown on subscribe and hidden
     * in doFinally, which runs after success, error or disposal.
     */
    @Override
    public void resetForm() {
        TidakMasukLihatRequest request = new TidakMasukLihatRequest();
        DateUtils dateUtils = DateUtils.instance;
        request.setDate(dateUtils.formatDate(dateUtils.getCurrentDate(), ""));
        request.setAccess(false);
        request.setQuotaType("01");
        UserDto userDto = userRepository.getUser();
        request.setOrganisasi(userDto != null ? userDto.getOrganisasi() : null);

        disposables.add(userRepository.tidakMasukLihatV1(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseResponse baseResponse = (BaseResponse) o;
                        // On success data1 holds the rows; data3 and data4 hold the quota values
                        // shown only when statusSAP is 200.
                        if (baseResponse.getSuccess()) {
                            // The result is copied into a mutable list so its last entry can be
                            // removed; an empty result makes getLastIndex -1, and the remove then
                            // throws, which the subscriber routes to the error consumer.
                            List<String> dayList = CollectionsKt.toMutableList(MediaSessionCompat.Y(
                                    ((DashboardDto) baseResponse.getData()).getData1(), "@@"));
                            // The last entry of the split list is dropped
                            dayList.remove(CollectionsKt.getLastIndex(dayList));
                            String quotaUsed = ((DashboardDto) baseResponse.getData()).getData3();
                            String quotaTotal = ((DashboardDto) baseResponse.getData()).getData4();

                            // Each entry needs at least three elements from MediaSessionCompat.Y
                            // with "##", else get(2) throws and the error consumer runs; element 1
                            // becomes the first constructor argument and element 0 the second.
                            for (String str : dayList) {
                                List<String> subList = MediaSessionCompat.Y(str, "##");
                                submissionList.add(
                                        new SubmissionDto(subList.get(1), subList.get(0), null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null, null, null, subList.get(2), null, null, null, null, null, null, null, null, null, null, null));
                            }

                            // The list is shown whatever statusSAP is; 200 also shows the quota,
                            // 400 also shows the server message as a warning.
                            if (baseResponse.getStatusSAP() == 200) {
                                getViewHelper().showSubmissionList(submissionList);
                                getViewHelper().showLeaveQuota(quotaUsed, quotaTotal);
                            } else if (baseResponse.getStatusSAP() == 400) {
                                getViewHelper().showSubmissionList(submissionList);
                                getViewHelper().showWarningMessage(baseResponse.getMessage());
                            } else {
                                getViewHelper().showSubmissionList(submissionList);
                            }
                        } else {
                            // A failed response with status 401 means an expired session; any
                            // other status shows the server message.
                            if (baseResponse.getStatus() != 401) {
                                getViewHelper().showErrorMessage(baseResponse.getMessage());
                            } else {
                                getViewHelper().onSessionExpired();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }
                }));
    }

    @Override
    public void setSubmissionDate(String date) {
        tanggal = date;
    }

    /**
     * Call before submitForm when isTidakMasuk will be true, since that path sends these values as
     * they stand, null included.
     */
    @Override
    public void setSubmissionType(String kodeTidakMasuk1, String kodeTidakMasuk2) {
        this.kodeTidakMasuk1 = kodeTidakMasuk1;
        this.kodeTidakMasuk2 = kodeTidakMasuk2;
    }

    @Override
    public String getAppVersion(Context context) {
        // Returns the user's isNewOvertime value; null when the repository or user is missing. The
        // context is not used.
        String newOvertime = null;
        if (userRepository != null) {
            UserDto userDto = userRepository.getUser();
            if (userDto != null) {
                newOvertime = userDto.isNewOvertime();
            }
        }
        return newOvertime;
    }

    @Override
    public UserDto getCurrentUser(Context context) {
        // The context is not used.
        return userRepository.getUser();
    }

    /**
     * Asks for the quota of the given type, sending the user's nik as nip (null without a user)
     * and today's formatted date. It uses its own quota loading indicator, so it can run alongside
     * resetForm.
     */
    @Override
    public void loadRemainingLeave(String quotaType) {
        SAPKuotaCutiRequest request = new SAPKuotaCutiRequest();
        UserDto userDto = userRepository.getUser();
        request.setNip(userDto != null ? userDto.getNik() : null);
        DateUtils dateUtils = DateUtils.instance;
        request.setDate(dateUtils.formatDate(dateUtils.getCurrentDate(), ""));
        request.setQuotaType(quotaType);
        disposables.add(userRepository.sapKuotaCuti(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getViewHelper().showQuotaLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getViewHelper().hideQuotaLoading();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseSapLeaveResponse baseResponse = (BaseSapLeaveResponse) o;
                        String status = baseResponse.getStatus();
                        // Matching hash alone is not enough: the equals check guards the branch,
                        // and a status that fails it falls through into default. A null status
                        // throws on hashCode and goes to the error consumer.
                        switch (status.hashCode()) {
                            case -1867169789:
                                if (status.equals("success")) {
                                    CreateSubmissionView view = getViewHelper();
                                    ArrayList<CutiDetailDto> quotaList = baseResponse.getQuota();
                                    CutiDetailDto quota;
                                    String quotaUsed = null;
                                    String quotaTotal = null;

                                    // Only the first quota entry is used. A null list leaves both
                                    // values null and the view still receives them; an empty list
                                    // makes get(0) throw, which reaches the error consumer.
                                    if (quotaList != null && ((quota = quotaList.get(0)) != null)) {
                                        // Remaining is passed where the view expects the used
                                        // amount, next to the total.
                                        quotaUsed = quota.getRemaining();
                                    }
                                    ArrayList<CutiDetailDto> quotaList1 = baseResponse.getQuota();
                                    if (quotaList1 != null && ((quota = quotaList1.get(0)) != null)) {
                                        quotaTotal = quota.getTotal();
                                    }
                                    view.showLeaveQuota(quotaUsed, quotaTotal);
                                    return;
                                }
                            default:
                                // Any status other than the handled one is a warning unless code
                                // is 401, which ends the session instead.
                                if (baseResponse.getCode() != 401) {
                                    getViewHelper().showWarningMessage(baseResponse.getMessage());
                                    return;
                                } else {
                                    getViewHelper().onSessionExpired();
                                    return;
                                }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }
                }));
    }

    /**
     * Chooses one of four endpoints: isLemburBiasa wins over isTidakMasuk, and overtime splits
     * again on the user's isNewOvertime flag. Every path sends the user id and organisation (null
     * without a user), the description and urlFoto. The index passed to each helper differs per
     * path, but all four helpers act the same for indices 0 to 3, so the pairing has no effect.
     */
    @Override
    public void submitForm(Context contex, String keterangan, String jamMulai, String jamSelesai,
                           boolean isTidakMasuk, boolean isLemburBiasa, String listPegawai) {

        if (isLemburBiasa) {
            boolean isNewOvertime = false;
            UserDto currentUser = userRepository != null ? userRepository.getUser() : null;
            // A null repository, null user or null flag keeps isNewOvertime false and sends
            // regular overtime; only the exact value "Y" selects the new path.
            if (currentUser != null && currentUser.isNewOvertime() != null) {
                UserDto currentUser1 = userRepository != null ? userRepository.getUser() : null;
                isNewOvertime = Objects.equals(currentUser1 != null ? currentUser1.isNewOvertime() : null, "Y");
            }
            if (isNewOvertime) {
                SubmissionRequest request = new SubmissionRequest();
                UserDto userDto = userRepository.getUser();
                request.setIdPegawai(userDto != null ? userDto.getId() : null);
                request.setKeterangan(keterangan);
                UserDto userDto1 = userRepository.getUser();
                request.setOrganisasi(userDto1 != null ? userDto1.getOrganisasi() : null);
                // With tanggal T and jamMulai "08:00" the start becomes "T 08:00"; a null tanggal
                // yields "null 08:00" through string concatenation.
                request.setTanggalMulai(tanggal + " " + jamMulai);
                request.setTanggalSelesai(tanggal + " " + jamSelesai);
                request.setUrlFile(urlFoto);
                request.setUrlFoto(urlFoto);
                // Only the new-overtime request carries the employee list.
                request.setListPegawai(listPegawai);

                disposables.add(userRepository.overtimeSimpanCiptaKerja(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new ShowLoadingConsumer<>(1, this))
                        .doFinally(new HideLoadingAction(2, this))
                        .subscribe(new SubmissionResponseConsumer(2, this),
                                new ErrorConsumer(2, this)));
            } else {
                SubmissionRequest request = new SubmissionRequest();
                UserDto userDto2 = userRepository.getUser();
                request.setIdPegawai(userDto2 != null ? userDto2.getId() : null);
                request.setKeterangan(keterangan);
                UserDto userDto3 = userRepository.getUser();
                request.setOrganisasi(userDto3 != null ? userDto3.getOrganisasi() : null);
                request.setTanggalMulai(tanggal + " " + jamMulai);
                request.setTanggalSelesai(tanggal + " " + jamSelesai);
                request.setUrlFile(urlFoto);
                request.setUrlFoto(urlFoto);

                disposables.add(userRepository.overtimeSimpan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new ShowLoadingConsumer<>(2, this))
                        .doFinally(new HideLoadingAction(3, this))
                        .subscribe(new SubmissionResponseConsumer(3, this),
                                new ErrorConsumer(3, this)));
            }
        } else {
            if (isTidakMasuk) {
                // The absence path sends jamMulai and jamSelesai unchanged as the full start and
                // end, so tanggal is not used here.
                SubmissionRequest request = new SubmissionRequest();
                UserDto userDto = userRepository.getUser();
                request.setIdPegawai(userDto != null ? userDto.getId() : null);
                request.setKeterangan(keterangan);
                request.setKodeTidakMasuk(kodeTidakMasuk1);
                request.setKodeTidakMasuk2(kodeTidakMasuk2);
                UserDto userDto1 = userRepository.getUser();
                request.setOrganisasi(userDto1 != null ? userDto1.getOrganisasi() : null);
                request.setTanggalMulai(jamMulai);
                request.setTanggalSelesai(jamSelesai);
                request.setUrlFile(urlFile);
                request.setUrlFoto(urlFoto);

                disposables.add(userRepository.tidakMasukSimpan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new ShowLoadingConsumer<>(3, this))
                        .doFinally(new HideLoadingAction(0, this))
                        .subscribe(new SubmissionResponseConsumer(0, this),
                                new ErrorConsumer(0, this)));
            } else {
                // The remaining path reaches the same endpoint as the absence path, but with fixed
                // codes instead of the stored ones and with times joined to tanggal.
                SubmissionRequest request = new SubmissionRequest();
                UserDto userDto = userRepository.getUser();
                request.setIdPegawai(userDto != null ? userDto.getId() : null);
                request.setKeterangan(keterangan);
                request.setKodeTidakMasuk("");
                request.setKodeTidakMasuk2("");
                UserDto userDto1 = userRepository.getUser();
                request.setOrganisasi(userDto1 != null ? userDto1.getOrganisasi() : null);
                request.setTanggalMulai(tanggal + " " + jamMulai);
                request.setTanggalSelesai(tanggal + " " + jamSelesai);
                request.setUrlFile(urlFile);
                request.setUrlFoto(urlFoto);

                disposables.add(userRepository.tidakMasukSimpan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new ShowLoadingConsumer<>(0, this))
                        .doFinally(new HideLoadingAction(1, this))
                        .subscribe(new SubmissionResponseConsumer(1, this),
                                new ErrorConsumer(1, this)));
            }
        }
    }

    /**
     * Builds a multipart upload: the file goes in a part named "file" under its own name with an
     * octet-stream type, beside text fields for a fixed location value, fotoLokasi, and the user's
     * id, organisasi and lvl. The lokasi argument is not sent. getUser is dereferenced directly,
     * so without a user the call throws before any request starts.
     */
    @Override
    public void uploadFile(Context context, File file, String lokasi, String fotoLokasi, boolean isFile) {
        MultipartBody.Part body = MultipartBody.Part.Companion.createFormData("file", file.getName(),
                RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), file));

        RequestBody lokasi1 = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"),
                "kosong");

        RequestBody idPegawai = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"),
                userRepository.getUser().getId());

        RequestBody lokasi2 = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), fotoLokasi);
        RequestBody organisasi = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"),
                userRepository.getUser().getOrganisasi());
        RequestBody lvl = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"),
                userRepository.getUser().getLvl());

        disposables.add(referenceRepository.uploadFile(body, lokasi1, idPegawai, lokasi2, organisasi, lvl)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseResponse baseResponse = (BaseResponse) o;
                        // isFile picks which URL slot the returned path fills, replacing any
                        // earlier upload in that slot.
                        if (baseResponse.getSuccess()) {
                            if (isFile) {
                                urlFoto = ((UploadFileDto) baseResponse.getData()).getUrlPath();
                            } else {
                                urlFile = ((UploadFileDto) baseResponse.getData()).getUrlPath();
                            }
                            // The view receives a one-item list built from the returned filename,
                            // type and path, with both flags false.
                            ArrayList<UploadFileDto> itemList = new ArrayList<>();
                            String str1 = ((UploadFileDto) baseResponse.getData()).getFilename();
                            String str2 = ((UploadFileDto) baseResponse.getData()).getUrlPath();
                            String str3 = ((UploadFileDto) baseResponse.getData()).getType();
                            itemList.add(new UploadFileDto(str1, null, null, str3, null, null, null, str2, false, false, ""));
                            getViewHelper().showUploadedFiles(true, itemList);
                        } else {
                            // Status 401 ends the session; any other failure shows the server
                            // message.
                            if (baseResponse.getStatus() != 401) {
                                getViewHelper().showErrorMessage(baseResponse.getMessage());
                            } else {
                                getViewHelper().onSessionExpired();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }
                }));
    }

    /**
     * Registers this device for push messages: the request carries the user's token as bearer, the
     * ANDROID_ID setting, "ANDROID-" plus the device model, the SDK level as text, the stored FCM
     * token and the user id. No loading indicator is used; the subscribe and finally hooks are
     * no-ops.
     */
    @Override
    public void registerDevice(Context context) {
        FcmSaveMultiDeviceRequest request = new FcmSaveMultiDeviceRequest();
        UserDto userDto = userRepository.getUser();
        request.setBearer(userDto != null ? userDto.getToken() : null);
        request.setDeviceId(Settings.Secure.getString(context.getContentResolver(), "android_id"));
        request.setDeviceType("ANDROID-" + Build.MODEL);
        request.setDeviceVersion(String.valueOf(Build.VERSION.SDK_INT));
        request.setFcmToken(userRepository.getToken());
        UserDto userDto1 = userRepository.getUser();
        request.setIdPegawai(userDto1 != null ? userDto1.getId() : null);
        request.setLogin("");

        disposables.add(userRepository.saveFcmDevice(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(IgnoreSubscribeConsumer.INSTANCE)
                .doFinally(EmptyAction.INSTANCE)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseResponse baseResponse = (BaseResponse) o;
                        if (baseResponse.getSuccess()) {
                            // When data1 equals a fixed value, the stored user and cache are
                            // cleared and the flags reset before onSessionExpired, so the view
                            // reacts after local state is gone; any other value only shows
                            // "Failed".
                            if (Objects.equals(((DashboardDto) baseResponse.getData()).getData1(), "")) {
                                userRepository.clearUser();
                                userRepository.clearCache();
                                userRepository.setFcmSaved(Boolean.FALSE);
                                userRepository.setWelcomeShown(Boolean.TRUE);
                                getViewHelper().onSessionExpired();
                            } else {
                                getViewHelper().showInfoMessage("Failed");
                            }
                        } else {
                            // A failed response with status 401 ends the session; any other status
                            // shows the server message.
                            if (baseResponse.getStatus() != 401) {
                                getViewHelper().showErrorMessage(baseResponse.getMessage());
                            } else {
                                getViewHelper().onSessionExpired();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }
                }));
    }
}
