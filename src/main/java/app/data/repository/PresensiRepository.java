package app.data.repository;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.remote.ApiService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * File uploads (through ApiFile, and ApiFileSppd for travel attachments) and the local tables:
 * offline check-ins in presensiV1 and the My-team cache in teamsearch.
 */
public final class PresensiRepository {
    public final ApiService remoteDataSource;
    public final AppDatabaseSource database;

    @Inject
    public PresensiRepository(ApiService remoteDataSource, AppDatabaseSource database) {
        // These throw at construction, so a missing service or database fails when the repository
        // is built, not at first use.
        Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
        Intrinsics.checkParameterIsNotNull(database, "database");
        this.remoteDataSource = remoteDataSource;
        this.database = database;
    }

    /**
     * An attachment; the five text parts are the ones each screen fills in its own way.
     */
    public final Observable<BaseResponse<UploadFileDto>> uploadFile(MultipartBody.Part file, RequestBody keterangan, RequestBody idPegawai, RequestBody tanggal, RequestBody organisasi, RequestBody lvl) {
        // Only the file is checked; the text parts go to the service as given, null included.
        Intrinsics.checkParameterIsNotNull(file, "file");
        ApiService apiService = this.remoteDataSource;
        Objects.requireNonNull(apiService);
        return apiService.apiFile.uploadFile(file, keterangan, idPegawai, tanggal, organisasi, lvl);
    }

    /**
     * The photo of a manual check-in.
     */
    public final Observable<BaseResponse<DashboardDto>> uploadFile(MultipartBody.Part file, RequestBody appVersion, RequestBody deviceType, RequestBody size, RequestBody height, RequestBody width, RequestBody inOut, RequestBody idPegawai, RequestBody tanggal, RequestBody organisasi, RequestBody lvl) {
        // Same rule as the overload above: only the file is null-checked.
        Intrinsics.checkParameterIsNotNull(file, "file");
        ApiService apiService = this.remoteDataSource;
        Objects.requireNonNull(apiService);
        return apiService.apiFile.uploadFile(file, appVersion, deviceType, size, height, width, inOut, idPegawai, tanggal, organisasi, lvl);
    }

    /**
     * A check-in kept offline, sent with its selfie.
     */
    public final Observable<BaseResponse<DashboardDto>> uploadPresensi(MultipartBody.Part file, RequestBody appVersion, RequestBody deviceType, RequestBody size, RequestBody height, RequestBody width, RequestBody idPegawai, RequestBody inOut, RequestBody kantorId, RequestBody keterangan, RequestBody latitude, RequestBody longitude, RequestBody lvl, RequestBody organisasi, RequestBody tanggal, RequestBody waktu, RequestBody wfhWfo, RequestBody zona, RequestBody deviceId, RequestBody statusLocation, RequestBody accuracyLocation) {
        // Arguments reach the service in this exact order; idPegawai comes before inOut here,
        // unlike the photo overload.
        Intrinsics.checkParameterIsNotNull(file, "file");
        ApiService apiService = this.remoteDataSource;
        Objects.requireNonNull(apiService);
        return apiService.apiFile.uploadPresensi(file, appVersion, deviceType, size, height, width, idPegawai, inOut, kantorId, keterangan, latitude, longitude, lvl, organisasi, tanggal, waktu, wfhWfo, zona, deviceId, statusLocation, accuracyLocation);
    }

    /**
     * A travel (SPPD) attachment, stored by the SPPD file service under the "sppd" folder; the
     * answer lists the stored file ids.
     */
    public final Observable<BaseResponse<ArrayList<String>>> upload(MultipartBody.Part file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        ApiService apiService = this.remoteDataSource;
        Objects.requireNonNull(apiService);
        // The folder name travels as its own text/plain part, so callers pass only the file.
        return apiService.apiFileSppd.uploadFile(file, RequestBody.create(MediaType.parse("text/plain"), "sppd"));
    }

    /**
     * Writes on the calling thread, unlike the uploads, which return an Observable to be
     * subscribed.
     */
    public final void savePresensi(PresensiV1Dto presensi) {
        Intrinsics.checkParameterIsNotNull(presensi, "presensi");
        this.database.tertiaryDao().insert(presensi);
    }

    /**
     * The offline check-ins not sent yet, oldest first.
     */
    public final List<PresensiV1Dto> getUnsyncedPresensiList() {
        return this.database.tertiaryDao().getUnsyncedPresensiList();
    }

    /**
     * Returns null when every check-in has been sent.
     */
    public final PresensiV1Dto getFirstUnsyncedPresensi() {
        return this.database.tertiaryDao().getFirstUnsyncedPresensi();
    }

    /**
     * Marks as sent the check-ins of that day and direction whose sync flag equals isSync.
     */
    public final void updatePresensiSync(boolean isSync, String tanggal, String inOut) {
        this.database.tertiaryDao().updatePresensiSync(isSync, tanggal, inOut);
    }

    /**
     * Reads only the local teamsearch cache; no request is sent, so results are as fresh as the
     * last refill.
     */
    public final List<TeamsDto> searchTeams(String search, int page) {
        return this.database.quaternaryDao().searchTeams(search, page);
    }

    /**
     * Removes every cached team row; searchTeams finds nothing until the cache is filled again.
     */
    public final void clearTeams() {
        this.database.quaternaryDao().deleteAll();
    }

    /**
     * Stores the next-page token on the last cached team row ("" once the last page is cached).
     */
    public final void deleteTeams(String nextToken) {
        // No rows are removed here despite the name; only the token on the last row changes.
        this.database.quaternaryDao().updateLastPage(nextToken);
    }
}
