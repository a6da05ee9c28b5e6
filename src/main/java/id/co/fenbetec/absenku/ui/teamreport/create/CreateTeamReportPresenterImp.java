/*
 * Drives the create-team-report screen. It builds report requests from form values and the stored
 * user's id, level and organisation, sends them to the API, uploads an attachment and loads a team
 * list. Two fields carry state between calls: setReportDate stores the date and a successful
 * uploadFile stores the returned URL. Save and submit read those fields, so the date should be set
 * and any upload finished before either is called. Every request is added to the inherited
 * disposables and sends failures to handleError, and a 401 status shows the empty state instead of
 * an error message.
 */
package id.co.fenbetec.absenku.ui.teamreport.create;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.teamreport.create.CreateTeamReportPresenter;
import app.teamreport.create.CreateTeamReportView;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.ReportRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CreateTeamReportPresenterImp extends BasePresenterImp<CreateTeamReportView>
        implements CreateTeamReportPresenter {

    public final UserRepository userRepository;
    /**
     * Used only for the file upload; report calls and the team list go through the API reached via
     * userRepository.
     */
    public final PresensiRepository referenceRepository;

    /**
     * Set only by setReportDate and sent as the report date by both save and submit; it stays null
     * until setReportDate is called.
     */
    public String reportDate;
    /**
     * Holds the URL path from the last successful upload; it starts empty, so a report sent
     * without an upload carries an empty URL.
     */
    public String uploadedUrl;

    @Inject
    public CreateTeamReportPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        CommonHelpers.checkNotNullParams(userRepository, "userRepository",
                referenceRepository, "referenceRepository",
                schedulerProvider, "provider");
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        uploadedUrl = "";
    }

    /**
     * Sends a report through reportUpdate carrying unix and a blank tipe. The stored user is read
     * once per field, and each user field becomes null when no user is stored. The context and
     * tglReport arguments are not read; the date comes from reportDate.
     */
    @Override
    public void saveTeamReport(Context context, String jamMulai, String jamSelesai, String judul, String keterangan, String peserta, String tglReport, String unix) {
        // set request
        ReportRequest request = new ReportRequest();
        UserDto userDto = userRepository.getUser();
        request.setIdPegawai(userDto != null ? userDto.getId() : null);
        UserDto userDto1 = userRepository.getUser();
        request.setLvl(userDto1 != null ? userDto1.getLvl() : null);
        UserDto userDto2 = userRepository.getUser();
        request.setOrganisasi(userDto2 != null ? userDto2.getOrganisasi() : null);
        request.setJamMulai(jamMulai);
        request.setJamSelesai(jamSelesai);
        request.setJudul(judul);
        request.setKeterangan(keterangan);
        request.setPeserta(peserta);
        request.setTglReport(reportDate);
        request.setUrlFile(uploadedUrl);
        request.setUnix(unix);
        request.setTipe("");

        // The request is subscribed on the io scheduler and observed on the ui scheduler, so the
        // progress and result callbacks that touch the view helper run on ui.
        disposables.add(userRepository.apiService.api.reportUpdate(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideProgress();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        // On success a message is shown only when data1 is exactly the empty
                        // string; a null or non-empty data1 leads to no view call.
                        if (response.getSuccess()) {
                            String parts = response.getData().getData1();

                            if (Intrinsics.areEqual(parts, "")) {
                                getViewHelper().showMessage("");
                            }
                        } else {
                            // A 401 status shows the empty state rather than the server message;
                            // any other failing status shows the message.
                            if (response.getStatus() != 401)
                                getViewHelper().showErrorMessage(response.getMessage());
                            else
                                getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Sends a report through reportSimpan. It fills the same user and form fields and handles the
     * reply the same way as saveTeamReport, but it sets neither unix nor tipe. As in
     * saveTeamReport, the date comes from reportDate, not from tglReport.
     */
    @Override
    public void submitTeamReport(Context context, String jamMulai, String jamSelesai, String judul, String keterangan, String peserta, String tglReport) {
        // set request
        ReportRequest request = new ReportRequest();
        UserDto userDto = userRepository.getUser();
        request.setIdPegawai(userDto != null ? userDto.getId() : null);
        UserDto userDto1 = userRepository.getUser();
        request.setLvl(userDto1 != null ? userDto1.getLvl() : null);
        UserDto userDto2 = userRepository.getUser();
        request.setOrganisasi(userDto2 != null ? userDto2.getOrganisasi() : null);
        request.setJamMulai(jamMulai);
        request.setJamSelesai(jamSelesai);
        request.setJudul(judul);
        request.setKeterangan(keterangan);
        request.setPeserta(peserta);
        request.setTglReport(reportDate);
        request.setUrlFile(uploadedUrl);

        disposables.add(userRepository.apiService.api.reportSimpan(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideProgress();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {
                            String parts = response.getData().getData1();

                            if (Intrinsics.areEqual(parts, "")) {
                                getViewHelper().showMessage("");
                            }
                        } else {
                            if (response.getStatus() != 401)
                                getViewHelper().showErrorMessage(response.getMessage());
                            else
                                getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Returns the repository's stored user as is. The report methods check it for null, but
     * uploadFile calls its getters directly.
     */
    @Override
    public UserDto getUser(Context context) {
        return userRepository.getUser();
    }

    /**
     * Uploads file as a multipart part named file. It adds five text parts: a fixed topik, the
     * user id as kategori, description as judul, and the user's organisation and level; title is
     * not sent. On success uploadedUrl takes the returned URL path for either value of overwrite,
     * and the view gets a one-item list describing the file.
     */
    @Override
    public void uploadFile(Context context, File file, String title, String description, final boolean overwrite) {
        RequestBody filePart = RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.Companion.createFormData("file", file.getName(), filePart);
        RequestBody topik = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), "kosong");
        // requireNonNull throws NullPointerException before any request starts if the stored user
        // has no id. The same happens below for organisation and level.
        RequestBody kategori = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), Objects.requireNonNull(getUser(context).getId()));
        RequestBody judul = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), description);
        RequestBody organisasi = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), Objects.requireNonNull(getUser(context).getOrganisasi()));
        RequestBody lvl = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), Objects.requireNonNull(getUser(context).getLvl()));

        // The subscribe and finally hooks do nothing, so no progress indicator is shown during an
        // upload, unlike the report calls.
        disposables.add(referenceRepository.uploadFile(fileToUpload, topik, kategori, judul, organisasi, lvl)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(NoOpSubscribeConsumer.INSTANCE)
                .doFinally(NoOpCompleteAction.INSTANCE)
                .subscribe(new Consumer<BaseResponse<UploadFileDto>>() {
                    @Override
                    public void accept(BaseResponse<UploadFileDto> response) {
                        if (response.getSuccess()) {
                            if (overwrite)
                                uploadedUrl = response.getData().getUrlPath();
                            else
                                uploadedUrl = response.getData().getUrlPath();

                            // Only the filename, type and URL path are copied from the reply. The
                            // other fields are null, the two flags are false and the last text is
                            // empty.
                            ArrayList<UploadFileDto> data = new ArrayList<>();
                            data.add(new UploadFileDto(
                                    response.getData().getFilename(),
                                    null,
                                    null,
                                    response.getData().getType(),
                                    null,
                                    null,
                                    null,
                                    response.getData().getUrlPath(),
                                    false,
                                    false,
                                    ""));
                            getViewHelper().showFiles(true, data);
                        } else {
                            if (response.getStatus() != 401)
                                getViewHelper().showErrorMessage(response.getMessage());
                            else
                                getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Stores the date that the next save or submit sends. Without this call those requests carry a
     * null date.
     */
    @Override
    public void setReportDate(String date) {
        reportDate = date;
    }

    /**
     * The name does not match the behaviour. It requests reportName for id, shows the loading
     * indicator rather than progress, and on a successful reply with non-empty data1 builds
     * TeamsDto entries and passes them to showTeams.
     */
    @Override
    public void showError(String id) {
        disposables.add(userRepository.apiService.api.reportName(id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {
                            String parts = response.getData().getData1();

                            // A null or empty data1 produces no view call; only non-empty text
                            // builds the list.
                            if (!Intrinsics.areEqual(parts, "")) {
                                ArrayList<TeamsDto> items = new ArrayList<>();
                                // entries are separated by "@@", the fields of an entry by "##"
                                List data = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                                // mutableList is the same list object as data, so the removal
                                // below changes both.
                                List mutableList = data;
                                // the last entry is dropped
                                mutableList.remove(kotlin.collections.CollectionsKt.getLastIndex(data));
                                Iterator iterator = mutableList.iterator();

                                while (iterator.hasNext()) {
                                    String item = (String) iterator.next();

                                    // Only fields 0 and 1 are used, as the first two TeamsDto
                                    // values; the rest are null and the single flag is false. An
                                    // element with fewer than two fields makes get throw
                                    // IndexOutOfBoundsException, which RxJava passes to the error
                                    // consumer.
                                    List<String> fields = MediaSessionCompat.Y(item, "##");

                                    items.add(new TeamsDto(
                                            fields.get(0),
                                            fields.get(1),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null));
                                }

                                // showTeams is called once with the whole list, even when the list
                                // is empty.
                                getViewHelper().showTeams(items);
                            }
                        } else {
                            if (response.getStatus() != 401)
                                getViewHelper().showErrorMessage(response.getMessage());
                            else
                                getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }
}
