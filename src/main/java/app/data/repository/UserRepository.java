/*
 * Gathers remote calls and locally saved session data behind one injectable class. Each remote
 * method that takes a request object rejects a null one, then passes the request, or only its
 * getIdSurat value, to an endpoint on api.service and returns that Observable unchanged. Most
 * local methods read and write Hawk's static key-value store directly and only null-check pref.
 * getFcmToken, clearUser, clearSession, setLoggedIn and setLoggedOut go through PrefHelper
 * instead. Keys such as "token", "welcome" and the UserDto class's simple name are shared by
 * setters, getters and clear methods, so a key changed in one place must change in all.
 */
package app.data.repository;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DispositionRequest;
import id.co.fenbetec.absenku.data.model.api.request.FcmSaveMultiDeviceRequest;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponseIBC;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.OfflinePrefDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.util.TypeMasterSppd;
import id.co.fenbetec.absenku.data.model.api.request.CheckPasswordRequest;
import id.co.fenbetec.absenku.data.model.api.request.DailyDetailRequest;
import id.co.fenbetec.absenku.data.model.api.request.LampiranRequest;
import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiSearchRequest;
import id.co.fenbetec.absenku.data.model.api.request.QrCodeRequest;
import id.co.fenbetec.absenku.data.model.api.request.ReimburseRequest;
import id.co.fenbetec.absenku.data.model.api.request.SAPKuotaCutiRequest;
import id.co.fenbetec.absenku.data.model.api.request.SubmissionRequest;
import id.co.fenbetec.absenku.data.model.api.request.TidakMasukLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.WfhRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseIBCDownloadLampiranResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseIBCLampiranResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseSapLeaveResponse;
import id.co.fenbetec.absenku.data.model.local.CutiDetailDto;
import id.co.fenbetec.absenku.data.model.local.LampiranDto;
import id.co.fenbetec.absenku.data.model.local.LoginDto;
import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import app.data.sources.PrefHelper;
import app.remote.ApiService;

public final class UserRepository {
    /**
     * The only ApiService field that the methods below read.
     */
    public final ApiService api;
    /**
     * Most local methods only null-check it and call Hawk directly. getFcmToken, clearUser,
     * clearSession, setLoggedIn and setLoggedOut call through it.
     */
    public final PrefHelper pref;
    /** The same ApiService under the other names callers read it by. */
    public final ApiService apiService;
    public final ApiService remoteDataSource;
    public final ApiService apiHelper;
    public final ApiService apiClient;
    public final ApiService remoteSource;
    public final ApiService apiDataSource;

    /**
     * Constructor used by Dagger. The delegate constructor runs first, so a null api or pref is
     * reported before a null db. The AppDatabaseSource is only checked, never stored.
     */
    @Inject
    public UserRepository(ApiService api, PrefHelper pref, AppDatabaseSource db) {
        this(api, pref);
        Intrinsics.checkParameterIsNotNull(db, "db");
    }

    /**
     * Assigns api to all seven ApiService fields; they are final, so they can never differ.
     */
    public UserRepository(ApiService api, PrefHelper pref) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
        this.api = api;
        this.pref = pref;
        this.apiService = api;
        this.remoteDataSource = api;
        this.apiHelper = api;
        this.apiClient = api;
        this.remoteSource = api;
        this.apiDataSource = api;
    }

    /**
     * Pattern shared by the remote methods below: reject a null request, null-check the api field,
     * then return the endpoint's Observable with the request passed through as is. A null argument
     * fails here with an exception before api.service is touched. The response stays wrapped in
     * BaseResponse, so callers read its fields themselves.
     */
    public final Observable<BaseResponse<DashboardDto>> fetchApprovalList(NotificationRequest notificationRequest) {
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        return apiService.service.approvalList(notificationRequest);
    }

    /**
     * Wipes every Hawk entry, not only cached data. This includes the token, the saved user, the
     * welcome flag and the photo and Fcm flags written below.
     */
    public final void clearCache() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        // Hawk.deleteAll is static, so the PrefHelper reference is checked but not otherwise used.
        Hawk.deleteAll();
    }

    /**
     * True once saveUser has stored a value under the key "UserDto", the class's simple name.
     * After clearCache or clearData it is false again.
     */
    public final boolean isUserSaved() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.contains(UserDto.class.getSimpleName());
    }

    /**
     * Hawk.get with a null default returns null when the OfflinePrefDto key is missing, so callers
     * must handle null. Nothing in this class writes that key.
     */
    public final OfflinePrefDto getOfflinePref() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.get(OfflinePrefDto.class.getSimpleName(), null);
    }

    /**
     * Null until saveToken stores a value under "token", and null again after clearCache or
     * clearData.
     */
    public final String getToken() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.get("token", null);
    }

    /**
     * Uses the same UserDto key as saveUser and isUserSaved, and returns null when no user is
     * stored.
     */
    public final UserDto getUser() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.get(UserDto.class.getSimpleName(), null);
    }

    /**
     * Unlike the other remote methods, it takes no argument and calls the endpoint without any
     * null check.
     */
    public final Observable<BaseResponse<DashboardDto>> fetchMenu() {
        return this.api.service.menu();
    }

    /**
     * Sends the request to notifSaveMultiDevice, the same endpoint that saveFcmMultiDevice uses.
     */
    public final Observable<BaseResponse<DashboardDto>> saveFcmDevice(FcmSaveMultiDeviceRequest fcmSaveMultiDeviceRequest) {
        Intrinsics.checkParameterIsNotNull(fcmSaveMultiDeviceRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(fcmSaveMultiDeviceRequest, "request");
        return apiService.service.notifSaveMultiDevice(fcmSaveMultiDeviceRequest);
    }

    /**
     * Fetches through pegawaiDetailLihat, while getPegawai sends the same request type to
     * pegawaiLihat.
     */
    public final Observable<BaseResponse<DashboardDto>> fetchPegawaiDetail(PegawaiLihatRequest pegawaiLihatRequest) {
        Intrinsics.checkParameterIsNotNull(pegawaiLihatRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(pegawaiLihatRequest, "request");
        return apiService.service.pegawaiDetailLihat(pegawaiLihatRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> updatePegawai(PegawaiUpdateRequest pegawaiUpdateRequest) {
        Intrinsics.checkParameterIsNotNull(pegawaiUpdateRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(pegawaiUpdateRequest, "request");
        return apiService.service.pegawaiUpdate(pegawaiUpdateRequest);
    }

    /**
     * Goes to the sendCoordinat endpoint, while checkPresensi sends the same request type to
     * checkPresensi.
     */
    public final Observable<BaseResponse<DashboardDto>> sendPresensi(PresensiRequest presensiRequest) {
        Intrinsics.checkParameterIsNotNull(presensiRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(presensiRequest, "request");
        return apiService.service.sendCoordinat(presensiRequest);
    }

    /**
     * Stores the flag under "is_save_fcm". The return value is Hawk.put's result, true when the
     * write succeeded. No getter for this key exists in this class.
     */
    public final boolean setFcmSaved(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.put("is_save_fcm", bool);
    }

    /**
     * Stores under "is_save_photo"; clearCache and clearData remove it along with everything else.
     */
    public final boolean setPhotoSaved(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.put("is_save_photo", bool);
    }

    /**
     * Writes the "welcome" key that getWelcomeShown reads.
     */
    public final boolean setWelcomeShown(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.put("welcome", bool);
    }

    /**
     * Overwrites any earlier token under the same "token" key that getToken reads and that
     * clearSession passes to PrefHelper.delete.
     */
    public final boolean saveToken(String str) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.put("token", str);
    }

    /**
     * Stores the user under the key "UserDto", and a later call replaces it.
     */
    public final boolean saveUser(UserDto userDto) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.put(UserDto.class.getSimpleName(), userDto);
    }

    /**
     * Only getIdSurat from the request is sent, and its other fields are ignored. The result here
     * is a list of IBCDto, while viewPdfIbc returns a single one.
     */
    public final Observable<BaseResponseIBC<ArrayList<IBCDto>>> fetchIbcFile(DispositionRequest dispositionRequest) {
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        return apiService.service.viewFileIbcHtml(dispositionRequest.getIdSurat());
    }

    /**
     * Tenant variant: it also sends only getIdSurat, but the response is a plain BaseResponse of
     * DashboardDto.
     */
    public final Observable<BaseResponse<DashboardDto>> fetchIbcFileTenant(DispositionRequest dispositionRequest) {
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        return apiService.service.viewFileIbcHtmlTenant(dispositionRequest.getIdSurat());
    }

    /**
     * This method stores nothing; saveUser and saveToken are separate calls.
     */
    public final Observable<BaseResponse<UserDto>> login(LoginRequest loginRequest) {
        Intrinsics.checkParameterIsNotNull(loginRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(loginRequest, "request");
        return apiService.service.login(loginRequest);
    }

    /**
     * Answers with a LoginDto rather than the UserDto that login returns.
     */
    public final Observable<BaseResponse<LoginDto>> checkPassword(CheckPasswordRequest checkPasswordRequest) {
        Intrinsics.checkParameterIsNotNull(checkPasswordRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(checkPasswordRequest, "request");
        return apiService.service.checkPassword(checkPasswordRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> checkPresensi(PresensiRequest presensiRequest) {
        Intrinsics.checkParameterIsNotNull(presensiRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(presensiRequest, "request");
        return apiService.service.checkPresensi(presensiRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> saveFcmMultiDevice(FcmSaveMultiDeviceRequest fcmSaveMultiDeviceRequest) {
        Intrinsics.checkParameterIsNotNull(fcmSaveMultiDeviceRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(fcmSaveMultiDeviceRequest, "request");
        return apiService.service.notifSaveMultiDevice(fcmSaveMultiDeviceRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> getPegawai(PegawaiLihatRequest pegawaiLihatRequest) {
        Intrinsics.checkParameterIsNotNull(pegawaiLihatRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(pegawaiLihatRequest, "request");
        return apiService.service.pegawaiLihat(pegawaiLihatRequest);
    }

    /**
     * Takes the same PegawaiLihatRequest type as getPegawai but calls the pegawaiFamilyLihat
     * endpoint.
     */
    public final Observable<BaseResponse<DashboardDto>> pegawaiFamilyLihat(PegawaiLihatRequest pegawaiLihatRequest) {
        Intrinsics.checkParameterIsNotNull(pegawaiLihatRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(pegawaiLihatRequest, "request");
        return apiService.service.pegawaiFamilyLihat(pegawaiLihatRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> submitWfh(WfhRequest wfhRequest) {
        Intrinsics.checkParameterIsNotNull(wfhRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(wfhRequest, "request");
        return apiService.service.wfhMohon(wfhRequest);
    }

    /**
     * Its result uses BaseSapLeaveResponse of CutiDetailDto instead of the BaseResponse wrapper
     * most methods here return.
     */
    public final Observable<BaseSapLeaveResponse<CutiDetailDto>> sapKuotaCuti(SAPKuotaCutiRequest sAPKuotaCutiRequest) {
        Intrinsics.checkParameterIsNotNull(sAPKuotaCutiRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(sAPKuotaCutiRequest, "request");
        return apiService.service.sapKuotaCuti(sAPKuotaCutiRequest);
    }

    /**
     * checkInbox, checkSentbox, notifikasiByTipe and getTracingRta all take a NotificationRequest
     * and differ only in the endpoint they call.
     */
    public final Observable<BaseResponse<DashboardDto>> checkInbox(NotificationRequest notificationRequest) {
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        return apiService.service.checkInbox(notificationRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> checkSentbox(NotificationRequest notificationRequest) {
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        return apiService.service.checkSentbox(notificationRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> notifikasiByTipe(NotificationRequest notificationRequest) {
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        return apiService.service.notifikasi(notificationRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> getTracingRta(NotificationRequest notificationRequest) {
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(notificationRequest, "request");
        return apiService.service.getTracingRta(notificationRequest);
    }

    /**
     * The endpoint name differs from the method name: dailyDetail.
     */
    public final Observable<BaseResponse<DashboardDto>> getDailyDetail(DailyDetailRequest dailyDetailRequest) {
        Intrinsics.checkParameterIsNotNull(dailyDetailRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(dailyDetailRequest, "request");
        return apiService.service.dailyDetail(dailyDetailRequest);
    }

    /**
     * bawahanSearch and pegawaiLihatAll share PegawaiSearchRequest but call different endpoints.
     */
    public final Observable<BaseResponse<DashboardDto>> bawahanSearch(PegawaiSearchRequest pegawaiSearchRequest) {
        Intrinsics.checkParameterIsNotNull(pegawaiSearchRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(pegawaiSearchRequest, "request");
        return apiService.service.bawahanSearch(pegawaiSearchRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> pegawaiLihatAll(PegawaiSearchRequest pegawaiSearchRequest) {
        Intrinsics.checkParameterIsNotNull(pegawaiSearchRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(pegawaiSearchRequest, "request");
        return apiService.service.pegawaiLihatAll(pegawaiSearchRequest);
    }

    /**
     * qrCodeSimpan and reimburseSave forward their requests to endpoints of the same names.
     */
    public final Observable<BaseResponse<DashboardDto>> qrCodeSimpan(QrCodeRequest qrCodeRequest) {
        Intrinsics.checkParameterIsNotNull(qrCodeRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(qrCodeRequest, "request");
        return apiService.service.qrCodeSimpan(qrCodeRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> reimburseSave(ReimburseRequest reimburseRequest) {
        Intrinsics.checkParameterIsNotNull(reimburseRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(reimburseRequest, "request");
        return apiService.service.reimburseSave(reimburseRequest);
    }

    /**
     * Sends a TidakMasukLihatRequest to tidakMasukLihatV1 and, like most remote methods here,
     * returns a BaseResponse of DashboardDto.
     */
    public final Observable<BaseResponse<DashboardDto>> tidakMasukLihatV1(TidakMasukLihatRequest tidakMasukLihatRequest) {
        Intrinsics.checkParameterIsNotNull(tidakMasukLihatRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(tidakMasukLihatRequest, "request");
        return apiService.service.tidakMasukLihatV1(tidakMasukLihatRequest);
    }

    /**
     * tidakMasukSimpan, overtimeSimpan and overtimeSimpanCiptaKerja all send a SubmissionRequest;
     * only the endpoint tells them apart.
     */
    public final Observable<BaseResponse<DashboardDto>> tidakMasukSimpan(SubmissionRequest submissionRequest) {
        Intrinsics.checkParameterIsNotNull(submissionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(submissionRequest, "request");
        return apiService.service.tidakMasukSimpan(submissionRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> overtimeSimpan(SubmissionRequest submissionRequest) {
        Intrinsics.checkParameterIsNotNull(submissionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(submissionRequest, "request");
        return apiService.service.overtimeSimpan(submissionRequest);
    }

    public final Observable<BaseResponse<DashboardDto>> overtimeSimpanCiptaKerja(SubmissionRequest submissionRequest) {
        Intrinsics.checkParameterIsNotNull(submissionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(submissionRequest, "request");
        return apiService.service.overtimeSimpanCiptaKerja(submissionRequest);
    }

    /**
     * Sends the whole request and returns a BaseIBCLampiranResponse of LampiranDto, unlike
     * getListLampiranTenant.
     */
    public final Observable<BaseIBCLampiranResponse<LampiranDto>> getListLampiran(LampiranRequest lampiranRequest) {
        Intrinsics.checkParameterIsNotNull(lampiranRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(lampiranRequest, "request");
        return apiService.service.getListLampiran(lampiranRequest);
    }

    /**
     * The download result is typed as a String payload inside BaseIBCDownloadLampiranResponse.
     */
    public final Observable<BaseIBCDownloadLampiranResponse<String>> getDownloadLampiran(LampiranRequest lampiranRequest) {
        Intrinsics.checkParameterIsNotNull(lampiranRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(lampiranRequest, "request");
        return apiService.service.getDownloadLampiran(lampiranRequest);
    }

    /**
     * Sends only getIdSurat from the request, not the whole LampiranRequest.
     */
    public final Observable<BaseResponse<DashboardDto>> getListLampiranTenant(LampiranRequest lampiranRequest) {
        Intrinsics.checkParameterIsNotNull(lampiranRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(lampiranRequest, "request");
        return apiService.service.getListLampiranTenant(lampiranRequest.getIdSurat());
    }

    /**
     * Sends only getIdSurat; the PDF response is a single IBCDto, not a list.
     */
    public final Observable<BaseResponseIBC<IBCDto>> viewPdfIbc(DispositionRequest dispositionRequest) {
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        return apiService.service.viewFileIbcPdf(dispositionRequest.getIdSurat());
    }

    /**
     * Sends only getIdSurat to viewFileIbcHtmlTenant and returns its BaseResponse of DashboardDto.
     */
    public final Observable<BaseResponse<DashboardDto>> viewPdfIbcTenant(DispositionRequest dispositionRequest) {
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(dispositionRequest, "request");
        return apiService.service.viewFileIbcHtmlTenant(dispositionRequest.getIdSurat());
    }

    /**
     * Returns null when Firebase has not handed out a token yet.
     */
    public final String getFcmToken() {
        // Reads through PrefHelper rather than calling Hawk directly.
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return prefHelper.getFcmToken();
    }

    /**
     * Removes only the saved user; the token and the other flags stay.
     */
    public final boolean clearUser() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        // Deletes through PrefHelper with the same UserDto key that saveUser writes with Hawk.
        return prefHelper.delete(UserDto.class.getSimpleName());
    }

    /**
     * Removes the saved token and the saved user, so the next request goes out signed out.
     */
    public final boolean clearSession() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        // The token delete's result is ignored. Example: with both keys stored, the token is
        // removed first, then the user, and the return value is the user delete's result.
        prefHelper.delete("token");
        return prefHelper.delete(UserDto.class.getSimpleName());
    }

    /**
     * Clears the whole preference store, like clearCache.
     */
    public final void clearData() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        Hawk.deleteAll();
    }

    /**
     * Login state goes through PrefHelper; this class uses no Hawk key for it.
     */
    public final boolean setLoggedIn(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return prefHelper.setLoggedIn(bool);
    }

    /**
     * setLoggedOut is a separate PrefHelper setter, not setLoggedIn(false); how the two flags
     * relate is decided in PrefHelper.
     */
    public final boolean setLoggedOut(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return prefHelper.setLoggedOut(bool);
    }

    /**
     * Defaults to FALSE when the key is absent, so an empty or wiped store reads as not shown.
     */
    public final Boolean getWelcomeShown() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return Hawk.get("welcome", Boolean.FALSE);
    }

    /**
     * One page of a business-trip (SPPD) reference list, searched by name: the trip types,
     * transportations, companions, activities or cities, as type names.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Observable<BaseResponse<ArrayList<? extends SinglePickerListAbs>>> fetchReference(TypeMasterSppd type, String search, int page) {
        // Example: TYPE_TRANSPORTATION with search "bus" and page 2 calls
        // sppdTransportationList("bus", 2). Any constant without its own case falls to the default
        // and fetches cities. search and page are passed on without checks, so a null search is
        // forwarded as is.
        Intrinsics.checkParameterIsNotNull(type, "type");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        switch (type) {
            case TYPE_SPPD:
                return (Observable) apiService.service.sppdTypeList(search, page);
            case TYPE_TRANSPORTATION:
                return (Observable) apiService.service.sppdTransportationList(search, page);
            case TYPE_COMPANION:
                return (Observable) apiService.service.sppdCompanionList(search, page);
            case TYPE_ACTIVITY:
                return (Observable) apiService.service.sppdActivityList(search, page);
            default:
                // The raw cast lets getCities' typed Observable be returned under the method's
                // wildcard return type.
                return (Observable) getCities(search, page);
        }
    }

    /**
     * One page of the cities a business trip (SPPD) can start from or go to, searched by name.
     */
    public final Observable<BaseResponse<ArrayList<SppdLocationDto>>> getCities(String search, int page) {
        // There are no null checks on search or page; both go straight to sppdCityList, and
        // fetchReference reaches this through its default branch.
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        return apiService.service.sppdCityList(search, page);
    }
}
