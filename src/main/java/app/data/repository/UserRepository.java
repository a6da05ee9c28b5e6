package app.data.repository;

import d1.l.a.g;

import h1.d.o;

import i1.q.c.i;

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
import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import app.data.sources.PrefHelper;
import app.remote.ApiService;

/**
 * Wraps remote API calls and preference storage; db is checked non-null but never kept.
 */
public final class UserRepository {
    public final ApiService api;
    public final PrefHelper pref;
    /** The same ApiService under the other names callers read it by. */
    public final ApiService apiService;
    public final ApiService remoteDataSource;
    public final ApiService apiHelper;
    public final ApiService apiClient;
    public final ApiService remoteSource;
    public final ApiService apiDataSource;

    @Inject
    public UserRepository(ApiService api, PrefHelper pref, AppDatabaseSource db) {
        this(api, pref);
        i.f(db, "db");
    }

    public UserRepository(ApiService api, PrefHelper pref) {
        i.f(api, "api");
        i.f(pref, "pref");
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
     * Each API method checks its request for null, then returns the service's observable
     * unsubscribed; nothing is sent until a caller subscribes.
     */
    public final o<BaseResponse<DashboardDto>> fetchApprovalList(NotificationRequest notificationRequest) {
        i.f(notificationRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        i.f(notificationRequest, "request");
        return apiService.service.approvalList(notificationRequest);
    }

    /**
     * Clears the whole preference store, including the token and the saved user.
     */
    public final void clearCache() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        g.b();
    }

    /**
     * The user is saved under the simple class name of UserDto, so renaming that class orphans any
     * data already stored.
     */
    public final boolean isUserSaved() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.a(UserDto.class.getSimpleName());
    }

    /**
     * Returns null when no offline preferences are stored.
     */
    public final OfflinePrefDto getOfflinePref() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.c(OfflinePrefDto.class.getSimpleName(), null);
    }

    /**
     * Returns null when no token has been saved.
     */
    public final String getToken() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.c("token", null);
    }

    /**
     * Returns null when no user is saved; the key matches isUserSaved and saveUser.
     */
    public final UserDto getUser() {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.c(UserDto.class.getSimpleName(), null);
    }

    /**
     * The only API method here that takes no request and does no null check.
     */
    public final o<BaseResponse<DashboardDto>> fetchMenu() {
        return this.api.service.menu();
    }

    public final o<BaseResponse<DashboardDto>> saveFcmDevice(FcmSaveMultiDeviceRequest fcmSaveMultiDeviceRequest) {
        i.f(fcmSaveMultiDeviceRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        i.f(fcmSaveMultiDeviceRequest, "request");
        return apiService.service.notifSaveMultiDevice(fcmSaveMultiDeviceRequest);
    }

    public final o<BaseResponse<DashboardDto>> fetchPegawaiDetail(PegawaiLihatRequest pegawaiLihatRequest) {
        i.f(pegawaiLihatRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        i.f(pegawaiLihatRequest, "request");
        return apiService.service.pegawaiDetailLihat(pegawaiLihatRequest);
    }

    public final o<BaseResponse<DashboardDto>> updatePegawai(PegawaiUpdateRequest pegawaiUpdateRequest) {
        i.f(pegawaiUpdateRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        i.f(pegawaiUpdateRequest, "request");
        return apiService.service.pegawaiUpdate(pegawaiUpdateRequest);
    }

    public final o<BaseResponse<DashboardDto>> sendPresensi(PresensiRequest presensiRequest) {
        i.f(presensiRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        i.f(presensiRequest, "request");
        return apiService.service.sendCoordinat(presensiRequest);
    }

    /**
     * The boolean result comes straight from the storage call; a null bool is passed through
     * unchanged.
     */
    public final boolean setFcmSaved(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.d("is_save_fcm", bool);
    }

    public final boolean setPhotoSaved(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.d("is_save_photo", bool);
    }

    public final boolean setWelcomeShown(Boolean bool) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.d("welcome", bool);
    }

    /**
     * Stores under the same "token" key that getToken reads.
     */
    public final boolean saveToken(String str) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.d("token", str);
    }

    public final boolean saveUser(UserDto userDto) {
        PrefHelper prefHelper = this.pref;
        Objects.requireNonNull(prefHelper);
        return g.d(UserDto.class.getSimpleName(), userDto);
    }

    /**
     * Only the letter id from the request is sent, not the whole request body.
     */
    public final o<BaseResponseIBC<ArrayList<IBCDto>>> fetchIbcFile(DispositionRequest dispositionRequest) {
        i.f(dispositionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        i.f(dispositionRequest, "request");
        return apiService.service.viewFileIbcHtml(dispositionRequest.getIdSurat());
    }

    /**
     * Tenant variant; it returns a BaseResponse rather than the IBC response type.
     */
    public final o<BaseResponse<DashboardDto>> fetchIbcFileTenant(DispositionRequest dispositionRequest) {
        i.f(dispositionRequest, "request");
        ApiService apiService = this.api;
        Objects.requireNonNull(apiService);
        i.f(dispositionRequest, "request");
        return apiService.service.viewFileIbcHtmlTenant(dispositionRequest.getIdSurat());
    }
}
