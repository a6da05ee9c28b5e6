/*
 * Loads one employee's details into a reused ProfileDto and sends a removal request for an
 * employee, both through calls that run on the io scheduler and report to the view on the ui
 * scheduler. Each request is built partly from the signed-in user returned by
 * userRepository.getUser(). Each call shows a loading indicator when subscribed, and doFinally
 * hides it after success, error or disposal. A successful response carries a delimited string in
 * getData1 of a DashboardDto, which is turned into a list and read by position. For failures,
 * status 401 goes to showEmptyState, any other status to showErrorMessage, and thrown errors to
 * the inherited handleError, while every subscription joins the inherited disposables container.
 */
package id.co.fenbetec.absenku.ui.dradabex.detail;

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

import dradabex.detail.DradabexDetailPresenter;
import dradabex.detail.DradabexDetailView;
import app.data.repository.UserRepository;
import app.data.repository.PresensiRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps a single ProfileDto for its whole life; showProfileDetail writes into it instead of
 * creating a new object, so values from an earlier response remain whenever a later response is
 * skipped.
 */
public final class DradabexDetailPresenterImp extends BasePresenterImp<DradabexDetailView>
        implements DradabexDetailPresenter {
    public final UserRepository userRepository;
    /**
     * Created in the constructor and handed to displayProfile after every successful response,
     * whether or not its fields were overwritten by that response.
     */
    public ProfileDto profile;

    @Inject
    public DradabexDetailPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository,
            SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        new ArrayList<>();
        profile = new ProfileDto();
    }

    /**
     * Requests the details of the selected employee by its id, together with the signed-in user's
     * organisation, and copies the answer into this.profile; a null user or null selected sends
     * the matching request field as null.
     */
    @Override
    public void showProfileDetail(Context context, ProfileDto selected, Boolean isSelf) {
        PegawaiLihatRequest request = new PegawaiLihatRequest();
        UserDto user = userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        request.setPegawaiId(selected != null ? selected.getId() : null);
        disposables.add(
                userRepository.fetchPegawaiDetail(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> getViewHelper().showDataLoading())
                        .doFinally(() -> getViewHelper().hideDataLoading())
                        .subscribe(response -> {
                            // getSuccess decides the branch; among failures, only status 401 shows
                            // the empty state instead of the server message.
                            if (response.getSuccess()) {
                                // Profile fields arrive joined with "##" in a fixed order
                                List<String> parsingData = CollectionsKt.toMutableList(
                                        MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "##"));
                                // Fields are copied only when the last list entry is non-empty; if
                                // it is empty, the profile keeps its previous values but is still
                                // displayed below. Indices 0 to 14 are read, so the list must hold
                                // at least fifteen entries.
                                if (!Intrinsics.areEqual(CollectionsKt.last(parsingData), "")) {
                                    ProfileDto profile = this.profile;
                                    if (profile != null) {
                                        profile.setNama(parsingData.get(0));
                                        profile.setNik(parsingData.get(1));
                                        profile.setEmail(parsingData.get(2));
                                        profile.setBidang(parsingData.get(3));
                                        profile.setJabatan(parsingData.get(4));
                                        profile.setPhone(parsingData.get(5));
                                        profile.setPhoto(parsingData.get(6));
                                        profile.setAlamat(parsingData.get(7));
                                        profile.setNationality(parsingData.get(8));
                                        profile.setKelamin(parsingData.get(9));
                                        profile.setWhatsapp(parsingData.get(10));
                                        String martialStatus;
                                        // Index 11 is a code: "1" gives the married label, "0"
                                        // gives the not-married label, and any other value, such
                                        // as "2" or an empty string, leaves the status blank.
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
                                        profile.setMartialStatus(martialStatus);
                                        profile.setTanggalLahir(parsingData.get(12));
                                        profile.setTempatLahir(parsingData.get(13));
                                        profile.setNamaPanggilan(parsingData.get(14));
                                        // The id is taken from the argument rather than the
                                        // response, so the displayed profile carries the id that
                                        // was asked for.
                                        profile.setId(selected != null ? selected.getId() : null);
                                    }
                                }
                                getViewHelper().displayProfile(this.profile);
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }, throwable -> handleError(throwable))
        );
    }

    /**
     * Sends deleteBawahan with the signed-in user's id as idPegawai and employeeId as
     * idPegawaiHapus, using showLoading and hideLoading rather than the data-loading pair used by
     * showProfileDetail.
     */
    @Override
    public void openDeviceList(Context context, String employeeId) {
        AtasanSimpanRequest request = new AtasanSimpanRequest();
        UserDto user = userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setIdPegawaiHapus(employeeId);
        disposables.add(
                userRepository.apiService.api.deleteBawahan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> getViewHelper().showLoading())
                        .doFinally(() -> getViewHelper().hideLoading())
                        .subscribe(response -> {
                            if (response.getSuccess()) {
                                // An empty first field means success, otherwise the second field holds the message
                                List<String> dataSave = CollectionsKt.toMutableList(
                                        MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                                // An empty first entry goes to showEmpty; otherwise entry 1 is
                                // shown through showError, so a non-empty first entry must be
                                // followed by a second one.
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
