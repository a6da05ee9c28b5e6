/*
 * Drives the schedule detail screen. loadDetail fetches a schedule by id, turns data1 into a
 * JadwalRtaDto field by field and data2 into history rows, and passes both to showApprovalHistory.
 * saveSubmission books the schedule and answers through showFormSuccess or showFormError.
 * uploadFile sends a multipart form built from the stored user and shows the returned URL path.
 * For every call, a failed response with status 401 leads to showEmptyState, and other failures
 * show the server's message.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal;

import app.util.helpers.CommonHelpers;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import testing.listjadwal.addjadwal.AddTestingPresenter;
import testing.listjadwal.addjadwal.AddTestingView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of the schedule detail reached from the test schedule list: shows one schedule
 * (getJadwalRtaDetail) and books it (getJadwalRtaSimpan).
 */
public final class AddTestingPresenterImp extends BasePresenterImp<AddTestingView> implements AddTestingPresenter {
    /**
     * Supplies the stored user and the API for the detail and booking calls.
     */
    public final UserRepository userRepository;
    /**
     * Used only for the file upload.
     */
    public final PresensiRepository referenceRepository;

    @Inject
    public AddTestingPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        // Each dependency is checked for null, so a missing binding fails here, with the
        // parameter's name, and not at its first use.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
    }

    @Override
    public UserDto getUser(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // context is only checked, not used; showApprovalHistory, the caller shown, handles a null
        // user.
        return userRepository.getUser();
    }

    /**
     * The schedule comes as one "##" record in the order RegisterTestingPresenterImp reads; the
     * approval history, when data2 holds one, as "@@" rows of ApprovalHistoryDto columns after a
     * header entry.
     */
    @Override
    public void loadDetail(Context context, String id) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Runs on io and reports on ui; doFinally clears the loading state on success, error or
        // disposal.
        disposables.add(userRepository.apiService.api.getJadwalRtaDetail(id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (!response.getSuccess()) {
                        if (response.getStatus() != 401) {
                            getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                        return;
                    }
                    DashboardDto data = response.getData();
                    // Needs at least 14 entries, read at indexes 0 to 13, and entry 0 must be a
                    // whole number for parseInt.
                    List<String> parts = MediaSessionCompat.Y(data.getData1(), "##");
                    JadwalRtaDto dto = new JadwalRtaDto();
                    dto.setUnix(Integer.parseInt(parts.get(0)));
                    dto.setOrganisasi(parts.get(1));
                    dto.setIdKantor(parts.get(2));
                    dto.setNamaKantor(parts.get(3));
                    DateUtils dateUtils = DateUtils.instance;
                    // The start date is rewritten from "MMM dd yyyy hh:mmaa" into a pattern with
                    // the weekday and the full month name on a 24-hour clock.
                    dto.setTanggal(dateUtils.convertDate(parts.get(4), "MMM dd yyyy hh:mmaa", "E, MMMM dd yyyy HH:mm"));
                    // The expiry gets a shorter 24-hour pattern and is placed into the
                    // label_exp_rta string.
                    dto.setTanggalExpired(context.getResources().getString(R.string.label_exp_rta, dateUtils.convertDate(parts.get(5), "MMM dd yyyy hh:mmaa", "MMM dd yyyy HH:mm")));
                    dto.setLvl(parts.get(6));
                    dto.setIdPegawai(parts.get(7));
                    dto.setLokasi(parts.get(8));
                    dto.setKuota(parts.get(9));
                    dto.setStatus(parts.get(10));
                    dto.setStatusName(parts.get(11));
                    dto.setColor(parts.get(12));
                    dto.setDescription(parts.get(13));

                    ArrayList<ApprovalHistoryDto> history = new ArrayList<>();
                    String data2 = data.getData2();
                    // A null or empty data2 leaves the history list empty, so the screen shows no
                    // history rows.
                    if (data2 != null && !data2.isEmpty()) {
                        history = CommonHelpers.toApprovalHistory(data2);
                    }
                    getViewHelper().showApprovalHistory(dto, history);
                }, this::handleError));
    }

    /**
     * Books the schedule with this id; data1 is "" then "@@" and the confirmation, or a code then
     * "@@" and the refusal, as the other test answers (scan, registration detail, PCR request).
     */
    @Override
    public void saveSubmission(Context context, String dtoModel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Uses the form loading state instead of the page loading state used by loadDetail.
        disposables.add(userRepository.apiService.api.getJadwalRtaSimpan(dtoModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showFormLoading())
                .doFinally(() -> getViewHelper().hideFormLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        List<String> result = MediaSessionCompat.Y(response.getData().getData1(), "@@");
                        // With ["", "Booked"] the success dialog gets "Booked"; with ["E2", "Quota
                        // full"] the form error gets "Quota full". The last entry is used, so a
                        // one-entry list passes its only entry.
                        if (result.get(0).isEmpty()) {
                            getViewHelper().showFormSuccess(result.get(result.size() - 1));
                        } else {
                            getViewHelper().showFormError(result.get(result.size() - 1));
                        }
                    } else if (response.getStatus() != 401) {
                        // Unlike in loadDetail, a failed booking shows its message through the
                        // form error.
                        getViewHelper().showFormError(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, this::handleError));
    }

    @Override
    public void uploadFile(Context context, String file) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        File upload = new File(file);
        // A stored user is required, since its id, organisation and level are read below without a
        // null check.
        UserDto user = userRepository.getUser();
        // The file goes up as an application/octet-stream part named "file", with its own file
        // name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", upload.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), upload));
        // The text parts follow in the order the repository's uploadFile takes them: the fixed
        // "kosong" value, the user id, an empty status, the organisation and the level.
        RequestBody pack = RequestBody.create(MediaType.parse("text/plain"), "kosong");
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), user.getId());
        RequestBody status = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody organisasi = RequestBody.create(MediaType.parse("text/plain"), user.getOrganisasi());
        RequestBody hierarki = RequestBody.create(MediaType.parse("text/plain"), user.getLvl());
        // No subscribeOn is set here, so the request runs on the scheduler of the repository's
        // stream; results still arrive on ui.
        disposables.add(referenceRepository.uploadFile(filePart, pack, userId, status, organisasi, hierarki)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // The returned urlPath goes to showFileName, which shows it as a success
                        // message.
                        getViewHelper().showFileName(response.getData().getUrlPath());
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, this::handleError));
    }
}
