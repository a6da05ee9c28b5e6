/*
 * Loads the signed-in employee's profile from the server, uploads a picked file, and saves profile
 * changes with a new nickname, reporting each outcome to the view through getViewHelper(). The
 * profile field is shared state: showPickerChooser fills it from the server reply, showName
 * overwrites its photo, and saveNickName reads it to build the update request. If saveNickName
 * runs before a load, it sends the values of a freshly constructed ProfileDto. Each network call
 * is an Rx chain whose subscription is added to the inherited disposables. Each chain shows
 * loading on subscribe and hides it in doFinally.
 */
package id.co.fenbetec.absenku.ui.editphoto;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.editphoto.EditPhotoPresenter;
import app.editphoto.EditPhotoView;
import app.rx.scheduler.SchedulerProvider;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class EditPhotoPresenterImp extends BasePresenterImp<EditPhotoView> implements EditPhotoPresenter {

    /**
     * Supplies the current UserDto, whose id, organisation and level go into every request, and
     * runs the detail and update calls.
     */
    public final UserRepository userRepository;

    /**
     * Used only for the multipart file upload in uploadPhoto.
     */
    public final PresensiRepository referenceRepository;

    /**
     * Cached profile shared by the load, photo and save paths; it is reassigned only by each field
     * assignment, not copied.
     */
    public ProfileDto profile;

    @Inject
    public EditPhotoPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository,
            SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkNotNullParams(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        // Starting with an empty ProfileDto gives showName and saveNickName an object to work on
        // before any profile has been loaded.
        profile = new ProfileDto();
    }

    @Override
    public void showPickerChooser() {
        // Identifies the employee by organisation and id; when no user is stored both stay null
        // and the request is still sent.
        PegawaiLihatRequest pegawaiLihatRequest = new PegawaiLihatRequest();
        UserDto user = userRepository.getUser();
        pegawaiLihatRequest.setOrganisasi(user != null ? user.getOrganisasi() : null);
        UserDto user1 = userRepository.getUser();
        pegawaiLihatRequest.setPegawaiId(user1 != null ? user1.getId() : null);
        // The request runs on the io scheduler and results arrive on the ui scheduler; doFinally
        // hides the loading indicator after success, after an error, or when the subscription is
        // disposed.
        disposables.add(userRepository.fetchPegawaiDetail(pegawaiLihatRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // The list is built from data1 and the "##" separator; the branch keys on
                        // its first element, so a non-empty first entry is read as profile data
                        // and an empty one sends element 1 to showError.
                        List<String> lstResultDateFirst = CollectionsKt.toMutableList(
                                MediaSessionCompat.Y(response.getData().getData1(), "##"));
                        // An empty last field means the server sent an error message at index 1
                        if (!Intrinsics.areEqual((String) CollectionsKt.first(lstResultDateFirst), "")) {
                            // Positions 0 to 14 map in fixed order to nama, nik, email, bidang,
                            // jabatan, phone, photo, alamat, nationality, kelamin, whatsapp,
                            // martial status, birth date, birth place and nickname; for example,
                            // entry 6 becomes the photo URL. Fewer than 15 entries throws
                            // IndexOutOfBoundsException at the first missing index.
                            ProfileDto profile = this.profile;
                            if (profile != null) {
                                profile.setNama(lstResultDateFirst.get(0));
                            }
                            ProfileDto profile2 = this.profile;
                            if (profile2 != null) {
                                profile2.setNik(lstResultDateFirst.get(1));
                            }
                            ProfileDto profile3 = this.profile;
                            if (profile3 != null) {
                                profile3.setEmail(lstResultDateFirst.get(2));
                            }
                            ProfileDto profile4 = this.profile;
                            if (profile4 != null) {
                                profile4.setBidang(lstResultDateFirst.get(3));
                            }
                            ProfileDto profile5 = this.profile;
                            if (profile5 != null) {
                                profile5.setJabatan(lstResultDateFirst.get(4));
                            }
                            ProfileDto profile6 = this.profile;
                            if (profile6 != null) {
                                profile6.setPhone(lstResultDateFirst.get(5));
                            }
                            ProfileDto profile7 = this.profile;
                            if (profile7 != null) {
                                profile7.setPhoto(lstResultDateFirst.get(6));
                            }
                            ProfileDto profile8 = this.profile;
                            if (profile8 != null) {
                                profile8.setAlamat(lstResultDateFirst.get(7));
                            }
                            ProfileDto profile12 = this.profile;
                            if (profile12 != null) {
                                profile12.setNationality(lstResultDateFirst.get(8));
                            }
                            ProfileDto profile13 = this.profile;
                            if (profile13 != null) {
                                profile13.setKelamin(lstResultDateFirst.get(9));
                            }
                            ProfileDto profile14 = this.profile;
                            if (profile14 != null) {
                                profile14.setWhatsapp(lstResultDateFirst.get(10));
                            }
                            ProfileDto profile15 = this.profile;
                            if (profile15 != null) {
                                profile15.setMartialStatus(lstResultDateFirst.get(11));
                            }
                            ProfileDto profile16 = this.profile;
                            if (profile16 != null) {
                                profile16.setTanggalLahir(lstResultDateFirst.get(12));
                            }
                            ProfileDto profile17 = this.profile;
                            if (profile17 != null) {
                                profile17.setTempatLahir(lstResultDateFirst.get(13));
                            }
                            ProfileDto profile18 = this.profile;
                            if (profile18 != null) {
                                profile18.setNamaPanggilan(lstResultDateFirst.get(14));
                            }
                            // The view gets the same instance that saveNickName later reads, so
                            // edits made through it carry into the save.
                            getViewHelper().showProfile(this.profile);
                        } else {
                            getViewHelper().showError(lstResultDateFirst.get(1));
                        }
                    } else if (response.getStatus() != 401) {
                        // Any unsuccessful reply other than status 401 shows the server's message.
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        // Status 401 switches the view to its empty state instead of showing an
                        // error.
                        getViewHelper().showEmptyState();
                    }
                }, throwable -> {
                    BasePresenterImp presenter = EditPhotoPresenterImp.this;
                    // The Kotlin intrinsic throws if the throwable is null; otherwise the shared
                    // handleError decides how the failure is shown.
                    Intrinsics.checkExpressionValueIsNotNull(throwable, "");
                    presenter.handleError(throwable);
                }));
    }

    @Override
    public UserDto getUser(Context context) {
        // The context is only null-checked; the user comes straight from the repository.
        Intrinsics.checkParameterIsNotNull(context, "context");
        return userRepository.getUser();
    }

    @Override
    public void uploadPhoto(Context context, File file, String location) {
        String str;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The file goes in a form part named "file" under its own file name, typed
        // application/octet-stream.
        MultipartBody.Part imageFile = MultipartBody.Part.Companion.createFormData("file", file.getName(),
                RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), file));
        // The videoName part always carries the fixed text "kosong".
        RequestBody videoName = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), "kosong");
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType.Companion companion2 = MediaType.Companion;
        UserDto user = userRepository.getUser();
        if (user != null) {
            str = user.getId();
        } else {
            str = null;
        }
        // User id, organisation and level are each required; if any is missing,
        // Intrinsics.throwNpe throws a NullPointerException before any request is made.
        if (str != null) {
            RequestBody idPegawai = companion.create(companion2.parse("text/plain"), str);
            // The location argument is sent as a plain-text part in the image64Data slot.
            RequestBody image64Data = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), location);
            RequestBody.Companion companion3 = RequestBody.Companion;
            MediaType.Companion companion4 = MediaType.Companion;
            UserDto user2 = userRepository.getUser();
            String organisasi = user2 != null ? user2.getOrganisasi() : null;
            if (organisasi != null) {
                RequestBody fromArea = companion3.create(companion4.parse("text/plain"), organisasi);
                RequestBody.Companion companion5 = RequestBody.Companion;
                MediaType parse = MediaType.Companion.parse("text/plain");
                UserDto user3 = userRepository.getUser();
                String lvl = user3 != null ? user3.getLvl() : null;
                if (lvl != null) {
                    // Parts are passed in the order file, videoName, employee id, location,
                    // organisation, level. Replies are observed on the ui scheduler, with the same
                    // loading show and hide pattern as the other calls.
                    disposables.add(referenceRepository.uploadFile(imageFile, videoName, idPegawai, image64Data, fromArea, companion5.create(parse, lvl))
                            .observeOn(this.schedulerProvider.ui())
                            .doOnSubscribe(disposable -> getViewHelper().showLoading())
                            .doFinally(() -> getViewHelper().hideLoading())
                            .subscribe(response -> {
                                if (response.getSuccess()) {
                                    // On success the filename, URL path and type from the reply
                                    // are copied into a new UploadFileDto for the view.
                                    UploadFileDto uploadFileDto = new UploadFileDto();
                                    uploadFileDto.setFilename(response.getData().getFilename());
                                    uploadFileDto.setUrlPath(response.getData().getUrlPath());
                                    uploadFileDto.setType(response.getData().getType());
                                    getViewHelper().showUploadResult(uploadFileDto);
                                } else if (response.getStatus() != 401) {
                                    getViewHelper().showErrorMessage(response.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }
                            }, throwable -> {
                                BasePresenterImp presenter = EditPhotoPresenterImp.this;
                                Intrinsics.checkExpressionValueIsNotNull(throwable, "");
                                presenter.handleError(throwable);
                            }));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void showName(String nickname) {
        // Stores the given string as the profile photo; saveNickName sends that photo as urlFoto,
        // so the value set here goes out with the next save.
        profile.setPhoto(nickname);
    }

    @Override
    public void saveNickName(Context context, String nickname) {
        String str;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Only the nickname comes from the parameter; the other fields come from the cached
        // profile and stored user. Name, NIK, email, division, position and nationality are not
        // part of the request.
        PegawaiUpdateRequest pegawaiUpdateRequest = new PegawaiUpdateRequest();
        pegawaiUpdateRequest.setAlamat(profile.getAlamat());
        UserDto user = userRepository.getUser();
        pegawaiUpdateRequest.setIdPegawai(user != null ? user.getId() : null);
        // Gender is sent as "1" for Male and "0" for Female
        String kelamin = profile.getKelamin();
        // A null kelamin, or any value not matched by the equals checks below, is sent as an empty
        // string.
        if (kelamin != null) {
            if (kelamin.hashCode() != 2390573) {
                if (kelamin.hashCode() == 2100660076 && kelamin.equals("Female")) {
                    str = "0";
                } else {
                    str = "";
                }
            } else {
                if (kelamin.equals("Male")) {
                    str = "1";
                } else {
                    str = "";
                }
            }
        } else {
            str = "";
        }
        pegawaiUpdateRequest.setKelamin(str);
        ProfileDto profile = this.profile;
        pegawaiUpdateRequest.setMartialStatus(profile != null ? profile.getMartialStatus() : null);
        UserDto user2 = userRepository.getUser();
        pegawaiUpdateRequest.setOrganisasi(user2 != null ? user2.getOrganisasi() : null);
        // This profile is the local alias of this.profile and is dereferenced without a check, so
        // this.profile must be non-null here.
        pegawaiUpdateRequest.setPhoneNumber(profile.getPhone());
        ProfileDto profile2 = this.profile;
        pegawaiUpdateRequest.setTanggalLahir(profile2 != null ? profile2.getTanggalLahir() : null);
        ProfileDto profile3 = this.profile;
        pegawaiUpdateRequest.setTempatLahir(profile3 != null ? profile3.getTempatLahir() : null);
        ProfileDto profile4 = this.profile;
        pegawaiUpdateRequest.setUrlFoto(profile4 != null ? profile4.getPhoto() : null);
        pegawaiUpdateRequest.setWhatsapp(profile.getWhatsapp());
        pegawaiUpdateRequest.setNamaPanggilan(nickname);
        // Both the save-specific and the general loading indicators are shown on subscribe, and
        // both are hidden together in doFinally.
        disposables.add(userRepository.updatePegawai(pegawaiUpdateRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> {
                    getViewHelper().showSaveLoading();
                    getViewHelper().showLoading();
                })
                .doFinally(() -> {
                    getViewHelper().hideSaveLoading();
                    getViewHelper().hideLoading();
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // This reply uses the "@@" separator, and success is an empty first
                        // element, the reverse of the load check. For example, a first element of
                        // "" shows the saved profile, and anything else shows element 1 as an
                        // error.
                        List<String> lstResultDateFirst = CollectionsKt.toMutableList(
                                MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                        if (Intrinsics.areEqual((String) lstResultDateFirst.get(0), "")) {
                            // The cached profile is passed on as it stands; the new nickname is in
                            // the request only and is not written back into it.
                            getViewHelper().showSavedProfile(this.profile);
                        } else {
                            getViewHelper().showError(lstResultDateFirst.get(1));
                        }
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, throwable -> {
                    // Failures take the same path as the other calls: a null check, then the
                    // shared handleError.
                    BasePresenterImp presenter = EditPhotoPresenterImp.this;
                    Intrinsics.checkExpressionValueIsNotNull(throwable, "");
                    presenter.handleError(throwable);
                }));
    }
}
