/*
 * Builds an AtasanSimpanRequest from the stored user and an employee id. loadApproval sends it to
 * detailAtasan and shows the request as a ProfileDto; submitApproval adds the note, vote and unix
 * value and sends it to submitApprovalSubmit. Both calls run on the io scheduler, report on the ui
 * scheduler and keep their subscription in the base presenter's disposables. Both read data1 of
 * the returned DashboardDto as a list of entries, and both show the empty state for status 401.
 */
package id.co.fenbetec.absenku.ui.superior.approval;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.AtasanSimpanRequest;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.superior.approval.SuperiorApprovalPresenter;
import app.superior.approval.SuperiorApprovalView;
import app.data.repository.UserRepository;
import app.data.repository.PresensiRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a superior-link request (atasan/detail) for the superior and sends the superior's answer
 * (atasan/submit).
 */
public final class SuperiorApprovalPresenterImp extends BasePresenterImp<SuperiorApprovalView>
        implements SuperiorApprovalPresenter {
    /**
     * Supplies the stored user and the API object used by both calls.
     */
    public final UserRepository userRepository;

    @Inject
    public SuperiorApprovalPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository,
            SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
    }

    @Override
    public void loadApproval(Context context, String employeeId) {
        // The same three identity fields are set in submitApproval; with no stored user, the
        // organisation and the superior id go out as null.
        AtasanSimpanRequest request = new AtasanSimpanRequest();
        UserDto user = userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        request.setIdPegawai(employeeId);
        request.setIdPegawaiAtasan(user != null ? user.getId() : null);
        // showLoading runs on subscription and hideLoading runs in doFinally, so the indicator is
        // cleared whether the call succeeds, fails or is disposed.
        disposables.add(
                userRepository.apiService.api.detailAtasan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> getViewHelper().showLoading())
                        .doFinally(() -> getViewHelper().hideLoading())
                        .subscribe(response -> {
                            if (response.getSuccess()) {
                                // The request's fields arrive joined with "##" in a fixed order
                                List<String> parsingData = CollectionsKt.toMutableList(
                                        MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "##"));
                                // With 10 entries or fewer the view gets the empty state instead
                                // of a half-filled form. With 11 or more, indexes 0 to 10 are read
                                // and any extra entry is ignored.
                                if (parsingData.size() < 11) {
                                    getViewHelper().showEmptyState();
                                    return;
                                }
                                ProfileDto approval = new ProfileDto();
                                approval.setId(parsingData.get(0));
                                approval.setNama(parsingData.get(1));
                                approval.setNik(parsingData.get(2));
                                approval.setEmail(parsingData.get(3));
                                approval.setBidang(parsingData.get(4));
                                approval.setJabatan(parsingData.get(5));
                                approval.setPhoto(parsingData.get(6));
                                approval.setCatatanPegawai(parsingData.get(7));
                                approval.setCatatanAtasan(parsingData.get(8));
                                approval.setApproval(parsingData.get(9));
                                approval.setUnix(parsingData.get(10));
                                getViewHelper().showApproval(approval);
                            } else if (response.getStatus() != 401) {
                                // Any failure status other than 401 shows the server's message;
                                // only 401 falls through to the empty state below.
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }, throwable -> handleError(throwable))
        );
    }

    @Override
    public void submitApproval(Context context, String employeeId, String note, String vote, String unix) {
        AtasanSimpanRequest request = new AtasanSimpanRequest();
        UserDto user = userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        request.setIdPegawai(employeeId);
        request.setIdPegawaiAtasan(user != null ? user.getId() : null);
        // The note, vote and unix value go only into this request; detailAtasan gets just the
        // three identity fields.
        request.setKeterangan(note);
        request.setStatus(vote);
        request.setUnix(unix);
        disposables.add(
                userRepository.apiService.api.submitApprovalSubmit(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> getViewHelper().showButtonLoading())
                        .doFinally(() -> getViewHelper().hideButtonLoading())
                        .subscribe(response -> {
                            if (response.getSuccess()) {
                                // An empty first field means success, otherwise the second field holds the message
                                List<String> dataSave = CollectionsKt.toMutableList(
                                        MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                                // Intrinsics.areEqual is null-safe, so a null first entry counts
                                // as a refusal and not as success.
                                if (Intrinsics.areEqual(dataSave.get(0), "")) {
                                    getViewHelper().navigateToMaster();
                                } else {
                                    // With the list ["E1", "Rejected"] the view shows "Rejected";
                                    // a one-entry list such as ["E1"] shows "E1" itself.
                                    getViewHelper().showError(dataSave.size() > 1 ? dataSave.get(1) : dataSave.get(0));
                                }
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                // As in loadApproval, 401 shows the empty state; the button's
                                // loading state is still cleared by doFinally.
                                getViewHelper().showEmptyState();
                            }
                        }, throwable -> handleError(throwable))
        );
    }

    /**
     * The value is only tested for emptiness and is never compared, so any non-empty text,
     * whatever it says, gives false.
     */
    @Override
    public boolean isApproved(String status) {
        // The activity passes the request's id: a request without one has nothing left to answer
        return status == null || status.length() == 0;
    }
}
