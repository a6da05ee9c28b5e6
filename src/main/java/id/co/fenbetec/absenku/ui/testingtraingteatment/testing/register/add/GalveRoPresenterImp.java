package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add;

import app.util.helpers.CommonHelpers;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.HasilDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.JenisDto;
import id.co.fenbetec.absenku.data.model.local.RegistrationMandiriRtaRequest;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.galvero.listener.GalveRoPresenter;
import app.galvero.listener.GalveRoView;
import app.rx.scheduler.SchedulerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of the PCR / self-test result form: test type and result pickers, the result file
 * (ApiFile upload) and the submission (getJadwalRtaMandiriSimpan). For a tracing schedule the
 * schedule and its history come from getTracingPcrDetail.
 */
public final class GalveRoPresenterImp extends BasePresenterImp<GalveRoView> implements GalveRoPresenter {
    /**
     * jenis and hasil come from the pickers. uploadedUrl is set only by a successful upload and is
     * sent with the submission.
     */
    public final UserRepository userRepository;
    public final PresensiRepository referenceRepository;
    public String jenis;
    public String hasil;
    public String uploadedUrl;
    public boolean hasFileUploaded;

    @Inject
    public GalveRoPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        // Both checks throw at once on a null argument.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
    }

    @Override
    public UserDto getUser(Context context) {
        return userRepository.getUser();
    }

    /**
     * Offers the test types; with a schedule id (not null, not 0) also shows that schedule, read
     * like a schedule record ("##" fields) with its history in data2.
     */
    @Override
    public void loadDetail(Context context, Integer id) {
        // The types are fixed (1 PCR, 2 Rapid antigen) and shown before any request, so the type
        // picker works without the network.
        ArrayList<JenisDto> types = new ArrayList<>();
        types.add(new JenisDto(1L, "PCR"));
        types.add(new JenisDto(2L, "Rapid antigen"));
        getViewHelper().showTypeList(types);
        // A null or 0 id means a self test, and no detail request is made.
        if (id == null || id == 0) {
            return;
        }
        disposables.add(userRepository.apiService.api.getTracingPcrDetail(String.valueOf(id))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    // A 401 status shows the empty state. Any other failure shows the server's
                    // message.
                    if (!response.getSuccess()) {
                        if (response.getStatus() != 401) {
                            getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                        return;
                    }
                    DashboardDto data = response.getData();
                    List<String> parts = MediaSessionCompat.Y(data.getData1(), "##");
                    // The list needs at least 14 entries; with fewer, the detail is hidden.
                    // Entries after index 13 are ignored.
                    if (parts.size() < 14) {
                        getViewHelper().showEmptyData();
                        return;
                    }
                    JadwalRtaDto dto = new JadwalRtaDto();
                    // parseInt throws if the first entry is not a whole number.
                    dto.setUnix(Integer.parseInt(parts.get(0)));
                    dto.setOrganisasi(parts.get(1));
                    dto.setIdKantor(parts.get(2));
                    dto.setNamaKantor(parts.get(3));
                    dto.setTanggal(parts.get(4));
                    dto.setTanggalExpired(parts.get(5));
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
                    // A null or empty data2 gives an empty history.
                    if (data2 != null && !data2.isEmpty()) {
                        history = CommonHelpers.toApprovalHistory(data2);
                    }
                    getViewHelper().showScheduleDetail(dto, history);
                }, this::handleError));
    }

    /**
     * A new type clears the result picked for the previous one and offers the results again.
     */
    @Override
    public void selectType(String type) {
        // Clearing hasil keeps a result chosen under the old type from being sent with the new
        // one.
        this.jenis = type;
        this.hasil = null;
        ArrayList<HasilDto> results = new ArrayList<>();
        results.add(new HasilDto(1L, "Negatif"));
        results.add(new HasilDto(2L, "Positif"));
        getViewHelper().showResultList(results);
    }

    @Override
    public void selectResult(String type) {
        this.hasil = type;
    }

    /**
     * A new pick replaces the uploaded file, so the old one no longer counts.
     */
    @Override
    public void openFilePicker(Context context) {
        // Called before every upload. A failed upload leaves no URL and the flag false.
        this.uploadedUrl = null;
        this.hasFileUploaded = false;
    }

    @Override
    public void uploadFileToServer(Context context, File file, String filePath, String message, boolean isSubmission) {
        UserDto user = userRepository.getUser();
        // The file goes under "file" as application/octet-stream. Message, user id, path,
        // organisation and level go as text/plain parts.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        RequestBody pack = RequestBody.create(MediaType.parse("text/plain"), message);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), user.getId());
        RequestBody path = RequestBody.create(MediaType.parse("text/plain"), filePath);
        RequestBody organisasi = RequestBody.create(MediaType.parse("text/plain"), user.getOrganisasi());
        RequestBody hierarki = RequestBody.create(MediaType.parse("text/plain"), user.getLvl());
        disposables.add(referenceRepository.uploadFile(filePart, pack, userId, path, organisasi, hierarki)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        this.uploadedUrl = response.getData().getUrlPath();
                        // The flag is set before showUploadedFiles, which reads it back through
                        // isFileUploaded.
                        saveDraft(context, true);
                        ArrayList<UploadFileDto> files = new ArrayList<>();
                        files.add(new UploadFileDto(response.getData().getFilename(), null, null,
                                response.getData().getType(), null, null,
                                null, response.getData().getUrlPath(), false, false, ""));
                        getViewHelper().showUploadedFiles(isSubmission, files);
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, this::handleError));
    }

    @Override
    public void uploadFile(Context context, String filePath) {
        // Uploads always send the message "kosong" and count as a submission.
        uploadFileToServer(context, new File(filePath), filePath, "kosong", true);
    }

    /**
     * The test date is the date sent; the symptoms date only has to be filled in.
     */
    @Override
    public void submitAttendance(Context context, String place, String symptomsDate, String testDate, Integer id) {
        RegistrationMandiriRtaRequest request = new RegistrationMandiriRtaRequest();
        request.setLokasi(place);
        request.setTanggal(testDate);
        request.setJenis(jenis);
        request.setHasil(hasil);
        // The id is null for a self test.
        request.setUnixRequest(id);
        // This is null when no upload has succeeded since the last pick.
        request.setUrl(uploadedUrl);
        disposables.add(userRepository.apiService.api.getJadwalRtaMandiriSimpan(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showProgress())
                .doFinally(() -> getViewHelper().hideProgress())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        List<String> result = MediaSessionCompat.Y(response.getData().getData1(), "@@");
                        // "" first is done, as in the other test answers; a code first is a refusal
                        if (result.get(0).isEmpty()) {
                            // In both branches the last entry of the list is the message shown.
                            getViewHelper().showInfoMessage(result.get(result.size() - 1));
                        } else {
                            getViewHelper().showErrorMessage(result.get(result.size() - 1));
                        }
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, this::handleError));
    }

    @Override
    public void saveDraft(Context context, boolean isHasFileUploaded) {
        this.hasFileUploaded = isHasFileUploaded;
    }

    @Override
    public Boolean isFileUploaded(Context context) {
        return hasFileUploaded;
    }
}
