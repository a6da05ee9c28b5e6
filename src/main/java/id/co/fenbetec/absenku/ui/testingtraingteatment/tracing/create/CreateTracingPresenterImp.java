/*
 * Sends a tracing form in two server steps that share one field. uploadFile posts a file as a
 * multipart form with fields taken from the stored user. On success it shows the returned file to
 * the view and, when upload is true, keeps the file's URL path in uploadedUrl. submitTracing then
 * builds a PCRRequest from the form strings plus that URL and shows the server's reply as a
 * message or an error. Calling submitTracing before a successful upload with upload true sends the
 * empty URL set in the constructor.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.tracing.create.handlers.CreateTracingPresenter;
import app.tracing.create.handlers.CreateTracingView;

import id.co.fenbetec.absenku.data.model.api.request.PCRRequest;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.rx.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CreateTracingPresenterImp extends BasePresenterImp<CreateTracingView> implements CreateTracingPresenter {

    private final UserRepository userRepository;
    private final PresensiRepository referenceRepository;
    /**
     * Holds the URL path of the last upload made with upload true. It starts empty and only
     * submitTracing reads it.
     */
    private String uploadedUrl;


    @Inject
    public CreateTracingPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        this.uploadedUrl = "";

    }

    @Override
    public void loadTypeDetail(String _idJenis) {

    }

    @Override
    public void loadReasonDetail(String _idHasil) {

    }

    @Override
    public UserDto getUser(Context context) {

        return userRepository.getUser();
    }

    @Override
    public void uploadFile(Context context, File file, String status, String lokasi, boolean upload) {

        // The file goes under the form field "file" as octet-stream. The text parts below carry
        // the stored user's id, organisation and level, read from userRepository on each call.
        // They also carry a fixed value for pack and the lokasi argument in the part held by
        // status1.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        RequestBody pack = RequestBody.create(MediaType.parse("text/plain"), "kosong");
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), userRepository.getUser().getId());
        RequestBody status1 = RequestBody.create(MediaType.parse("text/plain"), lokasi);
        RequestBody organisasi = RequestBody.create(MediaType.parse("text/plain"), userRepository.getUser().getOrganisasi());
        RequestBody hierarki = RequestBody.create(MediaType.parse("text/plain"), userRepository.getUser().getLvl());

        disposables.add(referenceRepository.uploadFile(filePart, pack, user, status1, organisasi, hierarki)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {

                        // Only with upload true is the URL kept for a later submitTracing, and a
                        // second such upload overwrites it.
                        if (upload) this.uploadedUrl = response.getData().getUrlPath();
                        else this.deleteImages(response.getData().getUrlPath());

                        // The view receives a one-item list describing the uploaded file, built
                        // from the response's filename, type and URL path; the remaining fields
                        // are left null, false or empty.
                        ArrayList<UploadFileDto> arrayList = new ArrayList<>();
                        arrayList.add(new UploadFileDto(response.getData().getFilename(), null, null,
                                response.getData().getType(), null, null,
                                null, response.getData().getUrlPath(), false, false, ""));
                        getViewHelper().showFiles(true, arrayList);
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();

                    }
                }, throwable -> {
                    handleError(throwable);
                })

        );

    }

    private void deleteImages(String fileName) {
    }


    @Override
    public void submitTracing(Context context, String state, String place, String location, String message) {

        // The request starts with all five constructor values null and is then filled by setters.
        // The location argument is stored through setTanggal and state through setUnix.
        PCRRequest pcrRequest = new PCRRequest(null, null, null, null, null);
        pcrRequest.setKeluhan(message);
        pcrRequest.setTanggal(location);
        pcrRequest.setLokasi(place);
        pcrRequest.setUnix(state);
        // This is whatever the last upload with upload true left, or empty if none succeeded.
        pcrRequest.setUrl(uploadedUrl);

        disposables.add(userRepository.apiService.api.pcrRequestSimpan(pcrRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // On success, MediaSessionCompat.Y turns the reply text in data1 into a
                        // list using "@@". An empty first element shows the second element as a
                        // message; otherwise the second element is shown as an error. A list with
                        // fewer than two elements throws IndexOutOfBoundsException here.
                        List<String> list = MediaSessionCompat.Y(response.getData().getData1(), "@@");
                        if (Intrinsics.areEqual(list.get(0), "")) {
                            getViewHelper().showMessage(list.get(1));
                        } else {
                            getViewHelper().showErrorMessage(list.get(1));
                        }

                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, throwable -> {
                    handleError(throwable);
                })

        );

    }


}
