/*
 * Retrofit calls to a file service: a multipart upload that sends one file part with a path text
 * part and returns a list of strings, and a GET that loads a report record by numeric id for a
 * given user.
 */
package id.co.fenbetec.absenku.data.source.remote;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.SppdLoadFile;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface ApiFileSppd {

    /**
     * Both endpoints give absolute URLs, which Retrofit uses in place of its configured base URL.
     */
    @Multipart
    @POST("https://files.example/isppd-cdn/api/uploadMultiFile")
    Observable<BaseResponse<ArrayList<String>>> uploadFile(
            @Part MultipartBody.Part image, @Part("path")RequestBody path);

    /**
     * The id fills the path segment and iOfficeUser is sent as a query parameter.
     */
    @GET("https://files.example/isppd-cdn/api/lastReportGenerate/{id}")
    Observable<SppdLoadFile> loadFile(
            @Path("id") int id,
            @Query("iofficeUser") String iOfficeUser);
}
