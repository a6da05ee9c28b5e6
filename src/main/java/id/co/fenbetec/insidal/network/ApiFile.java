package id.co.fenbetec.insidal.network;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Multipart uploads, relative to the base URL bound in NetworkModule
 * (https://service.example/cdn/). Each file goes as the part named "file".
 */
public interface ApiFile {

    /**
     * An attachment (submission, reimbursement, family document, photo, report, PCR result).
     * The answer carries the stored file's name, type and URL.
     */
    @Multipart
    @POST("upload/file")
    Observable<BaseResponse<UploadFileDto>> uploadFile(
            @Part MultipartBody.Part file,
            @Part("keterangan") RequestBody keterangan,
            @Part("idPegawai") RequestBody idPegawai,
            @Part("tanggal") RequestBody tanggal,
            @Part("organisasi") RequestBody organisasi,
            @Part("lvl") RequestBody lvl);

    /**
     * The photo of a manual check-in.
     */
    @Multipart
    @POST("upload/absensi")
    Observable<BaseResponse<DashboardDto>> uploadFile(
            @Part MultipartBody.Part file,
            @Part("appVersion") RequestBody appVersion,
            @Part("deviceType") RequestBody deviceType,
            @Part("size") RequestBody size,
            @Part("height") RequestBody height,
            @Part("width") RequestBody width,
            @Part("inOut") RequestBody inOut,
            @Part("idPegawai") RequestBody idPegawai,
            @Part("tanggal") RequestBody tanggal,
            @Part("organisasi") RequestBody organisasi,
            @Part("lvl") RequestBody lvl);

    /**
     * A check-in or check-out with its selfie.
     */
    @Multipart
    @POST("upload/presensi/v2")
    Observable<BaseResponse<DashboardDto>> uploadFileV2(
            @Part MultipartBody.Part file,
            @Part("appVersion") RequestBody appVersion,
            @Part("deviceType") RequestBody deviceType,
            @Part("size") RequestBody size,
            @Part("height") RequestBody height,
            @Part("width") RequestBody width,
            @Part("idPegawai") RequestBody idPegawai,
            @Part("inOut") RequestBody inOut,
            @Part("kantorId") RequestBody kantorId,
            @Part("keterangan") RequestBody keterangan,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("lvl") RequestBody lvl,
            @Part("organisasi") RequestBody organisasi,
            @Part("tanggal") RequestBody tanggal,
            @Part("waktu") RequestBody waktu,
            @Part("wfhWfo") RequestBody wfhWfo,
            @Part("zona") RequestBody zona,
            @Part("deviceId") RequestBody deviceId,
            @Part("statusLocation") RequestBody statusLocation,
            @Part("accuracyLocation") RequestBody accuracyLocation);

    /**
     * A check-in or check-out queued while offline, sent later with its selfie.
     */
    @Multipart
    @POST("upload/presensi/offline")
    Observable<BaseResponse<DashboardDto>> uploadPresensi(
            @Part MultipartBody.Part file,
            @Part("appVersion") RequestBody appVersion,
            @Part("deviceType") RequestBody deviceType,
            @Part("size") RequestBody size,
            @Part("height") RequestBody height,
            @Part("width") RequestBody width,
            @Part("idPegawai") RequestBody idPegawai,
            @Part("inOut") RequestBody inOut,
            @Part("kantorId") RequestBody kantorId,
            @Part("keterangan") RequestBody keterangan,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("lvl") RequestBody lvl,
            @Part("organisasi") RequestBody organisasi,
            @Part("tanggal") RequestBody tanggal,
            @Part("waktu") RequestBody waktu,
            @Part("wfhWfo") RequestBody wfhWfo,
            @Part("zona") RequestBody zona,
            @Part("deviceId") RequestBody deviceId,
            @Part("statusLocation") RequestBody statusLocation,
            @Part("accuracyLocation") RequestBody accuracyLocation);
}
