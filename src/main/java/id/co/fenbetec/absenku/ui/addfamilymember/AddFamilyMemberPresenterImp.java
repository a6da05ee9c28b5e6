/*
 * Sends the add-family screen's two network requests: a multipart file upload and a family-member
 * save. Both report progress and results to the attached FamilyMemberView on the ui scheduler. The
 * two requests share state through urlFile: uploadFile stores the returned URL path there, and
 * saveSpouse copies it into the save request. A file is therefore attached to a member only when
 * its upload succeeded before the save. Replies with status 401 go to showEmptyState, other failed
 * replies show the server message, and thrown errors go to the inherited handleError.
 */
package id.co.fenbetec.absenku.ui.addfamilymember;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.PegawaiFamilySimpanRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import family.member.FamilyMemberPresenter;
import family.member.FamilyMemberView;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class AddFamilyMemberPresenterImp extends BasePresenterImp<FamilyMemberView> implements FamilyMemberPresenter {
    /**
     * Holds the URL path of the latest successful upload. A second upload overwrites the first,
     * and a save before any upload sends the value set in the constructor.
     */
    public String urlFile;
    public final UserRepository userRepository;
    /**
     * Used only for the file upload; the save goes through userRepository's API service.
     */
    public final PresensiRepository referenceRepository;

    @Inject
    public AddFamilyMemberPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        this.urlFile = "";
    }

    @Override
    public void saveSpouse(Context context, final SpouseDto spouseDto) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(spouseDto, "spouseDto");
        PegawaiFamilySimpanRequest pegawaiFamilySimpanRequest = new PegawaiFamilySimpanRequest();
        pegawaiFamilySimpanRequest.setBirthDate(spouseDto.getBirthDate());
        pegawaiFamilySimpanRequest.setFamilyType(spouseDto.getType());
        UserDto userDto = this.userRepository.getUser();
        pegawaiFamilySimpanRequest.setIdPegawai(userDto != null ? userDto.getId() : null);
        pegawaiFamilySimpanRequest.setMarriedDate(spouseDto.getSince());
        pegawaiFamilySimpanRequest.setNama(spouseDto.getName());
        UserDto userDto2 = this.userRepository.getUser();
        pegawaiFamilySimpanRequest.setOrganisasi(userDto2 != null ? userDto2.getOrganisasi() : null);
        pegawaiFamilySimpanRequest.setType("");
        pegawaiFamilySimpanRequest.setUnix(spouseDto.getUnix());
        pegawaiFamilySimpanRequest.setUrlFile(this.urlFile);
        pegawaiFamilySimpanRequest.setNoKartuPeserta(spouseDto.getNoKartuPeserta());

        // Runs on the io scheduler and delivers on ui. The button spinner is shown at subscribe
        // time and hidden by doFinally on success, error or disposal. The subscription goes into
        // disposables with the presenter's others.
        this.disposables.add(this.userRepository.remoteDataSource.apiService.pegawaiFamilySimpan(pegawaiFamilySimpanRequest).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object disposable) {
                getViewHelper().showProgress();
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                getViewHelper().hideProgress();
            }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object result) {
                BaseResponse response = (BaseResponse) result;
                if (response.getSuccess()) {
                    // data1 is "<status>@@<message>"; an empty status means the save succeeded
                    ArrayList parts = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                    // Any status other than the empty one shows the second part. So a reply with a
                    // non-empty status must also carry a message after the separator, or get(1)
                    // throws IndexOutOfBoundsException.
                    if (Intrinsics.areEqual((String) parts.get(0), "")) {
                        getViewHelper().showSpouseSaved();
                    } else {
                        getViewHelper().showErrorMessage2((String) parts.get(1));
                    }
                } else if (response.getStatus() != 401) {
                    getViewHelper().showErrorMessage(response.getMessage());
                } else {
                    getViewHelper().showEmptyState();
                }
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object error) {
                // Transport or parsing failures are handed to the inherited handleError.
                Throwable it = (Throwable) error;
                AddFamilyMemberPresenterImp presenterImp = AddFamilyMemberPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "");
                presenterImp.handleError(it);
            }
        }));
    }

    @Override
    public UserDto getCurrentUser(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.userRepository.getUser();
    }

    @Override
    public void uploadFile(Context context, File file, String note, String uploadDate, boolean attach) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        MultipartBody.Part createFormData = MultipartBody.Part.Companion.createFormData("file", file.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), file));
        RequestBody create = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), "kosong");
        MediaType parse = MediaType.Companion.parse("text/plain");
        UserDto userDto = this.userRepository.getUser();
        String id = userDto != null ? userDto.getId() : null;
        if (id != null) {
            RequestBody create2 = RequestBody.Companion.create(parse, id);
            RequestBody create3 = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), uploadDate);
            MediaType parse2 = MediaType.Companion.parse("text/plain");
            UserDto userDto2 = this.userRepository.getUser();
            String organisasi = userDto2 != null ? userDto2.getOrganisasi() : null;
            if (organisasi != null) {
                RequestBody create4 = RequestBody.Companion.create(parse2, organisasi);
                MediaType parse3 = MediaType.Companion.parse("text/plain");
                UserDto userDto3 = this.userRepository.getUser();
                String lvl = userDto3 != null ? userDto3.getLvl() : null;
                if (lvl != null) {
                    RequestBody create5 = RequestBody.Companion.create(parse3, lvl);
                    // Uses showLoading and hideLoading around the request, so the add button's
                    // spinner is not involved in uploads.
                    this.disposables.add(this.referenceRepository.uploadFile(createFormData, create, create2, create3, create4, create5).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object disposable) {
                            getViewHelper().showLoading();
                        }
                    }).doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            getViewHelper().hideLoading();
                        }
                    }).subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object result) {
                            BaseResponse response = (BaseResponse) result;
                            if (response.getSuccess()) {
                                // The reply becomes a one-element list holding the filename, type
                                // and urlPath. The other constructor slots get null, false or the
                                // empty literal.
                                ArrayList<UploadFileDto> uploadedFiles = new ArrayList<>();
                                String filename = ((UploadFileDto) response.getData()).getFilename();
                                String urlPath = ((UploadFileDto) response.getData()).getUrlPath();
                                // the saved member carries the uploaded document, as the submission form's upload does
                                urlFile = urlPath;
                                String type = ((UploadFileDto) response.getData()).getType();
                                uploadedFiles.add(new UploadFileDto(filename, null, null, type, null, null, null, urlPath, false, false, ""));

                                ((FamilyMemberView) getViewHelper()).showUploadedFiles(true, uploadedFiles);
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object error) {
                            Throwable it = (Throwable) error;
                            AddFamilyMemberPresenterImp presenterImp = AddFamilyMemberPresenterImp.this;
                            Intrinsics.checkExpressionValueIsNotNull(it, "");
                            presenterImp.handleError(it);
                        }
                    }));
                    return;
                }
                // Reached when the stored user has no lvl.
                Intrinsics.throwNpe();
                throw null;
            }
            // Reached when the stored user has no organisation.
            Intrinsics.throwNpe();
            throw null;
        }
        // Reached when there is no stored user or it has no id.
        Intrinsics.throwNpe();
        throw null;
    }
}
