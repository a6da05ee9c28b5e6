/*
 * Fetches the details of either a given employee or that employee's superior into a reused
 * ProfileDto, and saves a superior for the signed-in user. Both requests take values from
 * userRepository.getUser(), are subscribed on the io scheduler with view callbacks on the ui
 * scheduler, and are wrapped in show and hide loading calls, with doFinally hiding the indicator
 * after success, error or disposal. A successful response holds a delimited string from getData1
 * of a DashboardDto that is read by position. A failed response goes to showEmptyState for status
 * 401 and to showErrorMessage otherwise, while thrown errors go to the inherited handleError.
 */
package id.co.fenbetec.absenku.ui.superior;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.AtasanSimpanRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.superior.SuperiorPresenter;
import app.superior.SuperiorView;
import app.data.repository.UserRepository;
import app.data.repository.PresensiRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One ProfileDto lives in the profile field and is overwritten by each accepted setSuperiorData
 * response, so after a skipped response it still holds the last filled values.
 */
public final class SuperiorPresenterImp extends BasePresenterImp<SuperiorView> implements SuperiorPresenter {
    public final UserRepository userRepository;
    public ProfileDto profile;

    @Inject
    public SuperiorPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository,
            SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        new ArrayList<>();
        profile = new ProfileDto();
    }

    /**
     * The profile parameter only chooses which id is requested; the response is written into the
     * profile field, which the lambda reaches as this.profile because the parameter shadows it.
     */
    @Override
    public void setSuperiorData(Context context, ProfileDto profile, Boolean isSelf) {
        PegawaiLihatRequest request = new PegawaiLihatRequest();
        UserDto user = userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        String pegawaiId = null;
        // Only Boolean.TRUE asks for the profile itself; false and null both ask for its superior
        // through getIdPegawaiAtasan. A null profile leaves pegawaiId null in either case.
        if (Intrinsics.areEqual(isSelf, Boolean.TRUE)) {
            if (profile != null) {
                pegawaiId = profile.getId();
            }
        } else if (profile != null) {
            pegawaiId = profile.getIdPegawaiAtasan();
        }
        request.setPegawaiId(pegawaiId);
        disposables.add(
                userRepository.fetchPegawaiDetail(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> getViewHelper().showDataLoading())
                        .doFinally(() -> getViewHelper().hideDataLoading())
                        .subscribe(response -> {
                            if (response.getSuccess()) {
                                // Profile fields arrive joined with "##" in a fixed order
                                List<String> parsingData = CollectionsKt.toMutableList(
                                        MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "##"));
                                // Entries are read up to index 15, so the list needs at least
                                // sixteen entries; when the last entry is empty nothing is copied,
                                // and showSuperior receives the previously stored values.
                                if (!Intrinsics.areEqual(CollectionsKt.last(parsingData), "")) {
                                    ProfileDto superior = this.profile;
                                    if (superior != null) {
                                        superior.setNama(parsingData.get(0));
                                        superior.setNik(parsingData.get(1));
                                        superior.setEmail(parsingData.get(2));
                                        superior.setBidang(parsingData.get(3));
                                        superior.setJabatan(parsingData.get(4));
                                        superior.setPhone(parsingData.get(5));
                                        superior.setPhoto(parsingData.get(6));
                                        superior.setAlamat(parsingData.get(7));
                                        superior.setNationality(parsingData.get(8));
                                        superior.setKelamin(parsingData.get(9));
                                        superior.setWhatsapp(parsingData.get(10));
                                        String martialStatus;
                                        // Code "1" maps to the married label, "0" to the
                                        // not-married label, and any other value to an empty
                                        // status.
                                        switch (parsingData.get(11)) {
                                            case "1":
                                                martialStatus = context.getString(R.string.label_married);
                                                break;
                                            case "0":
                                                martialStatus = context.getString(R.string.label_not_married);
                                                break;
                                            default:
                                                martialStatus = "";
                                                break;
                                        }
                                        superior.setMartialStatus(martialStatus);
                                        superior.setTanggalLahir(parsingData.get(12));
                                        superior.setTempatLahir(parsingData.get(13));
                                        superior.setNamaPanggilan(parsingData.get(14));
                                        // Index 15 fills the shown person's own superior id, while
                                        // setId is never called, so the stored id stays whatever
                                        // it was before.
                                        superior.setIdPegawaiAtasan(parsingData.get(15));
                                    }
                                }
                                getViewHelper().showSuperior(this.profile);
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }, throwable -> handleError(throwable))
        );
    }

    /**
     * Saves uId as the signed-in user's superior, with uKet as the remark and the user's name
     * attached; getUser is called twice, and a null result from either call sends the related
     * field as null.
     */
    @Override
    public void addSuperior(Context context, String uId, String uKet) {
        AtasanSimpanRequest request = new AtasanSimpanRequest();
        UserDto user = userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setIdPegawaiAtasan(uId);
        request.setKeterangan(uKet);
        UserDto currentUser = userRepository.getUser();
        request.setNamaPegawai(currentUser != null ? currentUser.getNama() : null);
        disposables.add(
                userRepository.apiService.api.simpanAtasan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> getViewHelper().showLoading())
                        .doFinally(() -> getViewHelper().hideLoading())
                        .subscribe(response -> {
                            if (response.getSuccess()) {
                                // An empty first field means success, otherwise the second field holds the message
                                List<String> dataSave = CollectionsKt.toMutableList(
                                        MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                                // An empty first entry counts as success and shows the empty view;
                                // otherwise index 1 carries the text for showError, so that case
                                // needs at least two entries.
                                if (Intrinsics.areEqual(dataSave.get(0), "")) {
                                    getViewHelper().showEmpty();
                                } else {
                                    getViewHelper().showError(dataSave.get(1));
                                }
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }, throwable -> handleError(throwable))
        );
    }
}
