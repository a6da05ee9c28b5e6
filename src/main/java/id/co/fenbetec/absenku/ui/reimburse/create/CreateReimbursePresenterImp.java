/*
 * Drives the create-reimbursement screen in three steps: it loads the user's family records into
 * familyList, uploads an attached file, and submits the claim. Each step runs as an RxJava chain
 * whose subscription is added to the base presenter's disposables. Requests take the employee id
 * and organisation from the stored user in userRepository. Every reply is handled the same way: a
 * true success flag leads to parsing, status 401 shows the empty state, any other failure shows
 * the server message, and thrown errors go to handleError. loadFamilyList only shows what
 * loadReimburseData has already appended, so it shows the full list only after that load's success
 * callback has run.
 */
package id.co.fenbetec.absenku.ui.reimburse.create;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.ReimburseRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.FamilyDto;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import reimburse.create.ReimbursePresenter;
import reimburse.create.CreateReimburseView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CreateReimbursePresenterImp extends BasePresenterImp<CreateReimburseView> implements ReimbursePresenter {

    /**
     * Used only by uploadFile; family loading and claim submission go through userRepository.
     */
    public final PresensiRepository referenceRepository;
    /**
     * Supplies the stored user plus the family-list and reimbursement-save calls.
     */
    @NotNull
    public final UserRepository userRepository;
    /**
     * Filled by loadReimburseData and shown by loadFamilyList. Entries are only appended and never
     * cleared in this class, so a second load adds the same records again.
     */
    public ArrayList<FamilyDto> familyList;

    @Inject
    public CreateReimbursePresenterImp(@NotNull UserRepository userRepository,
                                       @NotNull PresensiRepository referenceRepository,
                                       @NotNull SchedulerProvider provider) {
        // The base class receives the provider and exposes it as schedulerProvider, which supplies
        // the io and ui schedulers used by the chains below.
        super(provider);
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        new ArrayList<>();
        familyList = new ArrayList<>();
    }

    @NotNull
    @Override
    public ReimburseDto getReimburseDto(@NotNull Context context) {
        // A new DTO is built on every call, with only noReimburse set to an empty string; nothing
        // is read from the context or the repositories.
        ReimburseDto reimburseDto = new ReimburseDto();
        reimburseDto.setNoReimburse("");
        return reimburseDto;
    }

    @Override
    public void loadReimburseData(@NotNull Context context) {

        // The stored user is read once per field; with no stored user, both organisation and
        // employee id are sent as null.
        PegawaiLihatRequest request = new PegawaiLihatRequest();
        UserDto usr = userRepository.getUser();
        request.setOrganisasi(usr != null ? usr.getOrganisasi() : null);
        UserDto usr2 = userRepository.getUser();
        request.setPegawaiId(usr2 != null ? usr2.getId() : null);

        // The request runs on the io scheduler and is handled on the ui scheduler. The subscribe
        // and finally hooks do nothing, so no progress indicator is shown for this load.
        disposables.add(userRepository.pegawaiFamilyLihat(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(SubscribeNoOp.INSTANCE)
                .doFinally(FinallyNoOp.INSTANCE)
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        // Intrinsics.areEqual returns false for a null flag, so a missing success
                        // value takes the failure branch.
                        if (Intrinsics.areEqual(response.getSuccess(), true)) {

                            // Each data field is an "@@"-separated list whose last entry is dropped.
                            List<String> mainList = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData4(), "@@"));
                            mainList.remove(CollectionsKt.getLastIndex(mainList));

                            // The data4 record needs at least five entries, and entries 1 and 2
                            // must parse as integers. Any failure here is shown as an error, but
                            // the data2 and data3 blocks below still run.
                            try {
                                // This entry gets a null first argument, null third to sixth
                                // arguments, and no counter, unlike the data2 and data3 records.
                                familyList.add(new FamilyDto(null,
                                        MediaSessionCompat.U(mainList.get(0), " "),
                                        null, null, null, null,
                                        Integer.parseInt(mainList.get(1)),
                                        Integer.parseInt(mainList.get(2)),
                                        mainList.get(3),
                                        mainList.get(4)));
                            } catch (Exception e) {
                                getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                            }

                            // Each remaining data2 entry becomes one FamilyDto, read by position
                            // from the "##" result.
                            List<String> r1 = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData2(), "@@"));
                            r1.remove(CollectionsKt.getLastIndex(r1));

                            try {
                                Iterator iterator = r1.iterator();
                                Object item = null;
                                int index = 0;

                                // The counter starts at 1 for the first data2 record and goes up
                                // by one per record, so three records get 1, 2 and 3.
                                int indexkeluarga = 0;
                                while (iterator.hasNext()) {
                                    item = iterator.next();
                                    indexkeluarga = ++index;
                                    List<String> secondList = MediaSessionCompat.Y((String) item, "##");

                                    // A record needs positions 0 to 9, and positions 6 and 7 must
                                    // parse as integers. Positions 3 and 2 fill the third and
                                    // fourth arguments in that order. Position 4 is not read; the
                                    // counter takes the fifth argument.
                                    familyList.add(new FamilyDto(secondList.get(0),
                                            MediaSessionCompat.U(secondList.get(1), " "),
                                            secondList.get(3),
                                            secondList.get(2),
                                            indexkeluarga,
                                            secondList.get(5),
                                            Integer.parseInt(secondList.get(6)),
                                            Integer.parseInt(secondList.get(7)),
                                            secondList.get(8),
                                            secondList.get(9)));
                                }

                            } catch (Exception e) {
                                // A bad record ends the data2 loop, but records already added stay
                                // in familyList.
                                getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                            }

                            // The data3 records are handled like data2, and the counter restarts
                            // at 1, so the two groups can hold the same counter values.
                            List<String> r2 = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData3(), "@@"));
                            r2.remove(CollectionsKt.getLastIndex(r2));

                            try {
                                Iterator iterator = r2.iterator();
                                Object item = null;
                                int index = 0;
                                int indexkeluarga = 0;
                                while (iterator.hasNext()) {
                                    item = iterator.next();
                                    indexkeluarga = ++index;
                                    List<String> secondList = MediaSessionCompat.Y((String) item, "##");

                                    familyList.add(new FamilyDto(secondList.get(0),
                                            MediaSessionCompat.U(secondList.get(1), " "),
                                            secondList.get(3),
                                            secondList.get(2),
                                            indexkeluarga,
                                            secondList.get(5),
                                            Integer.parseInt(secondList.get(6)),
                                            Integer.parseInt(secondList.get(7)),
                                            secondList.get(8),
                                            secondList.get(9)));
                                }

                            } catch (Exception e) {
                                getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                            }

                        } else {
                            // For example, status 500 shows the server message, while 401 shows
                            // the empty state instead.
                            if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network and other thrown errors, including any that escape the try
                        // blocks above, end up here.
                        CreateReimbursePresenterImp.this.handleError(throwable);
                    }
                }));
    }

    @Override
    public void loadFamilyList() {
        // The view gets the same list object that later loads keep appending to, not a copy.
        getViewHelper().showFamilyList(familyList);
    }

    @Override
    public UserDto getUser(@NotNull Context context) {
        // Returns whatever the repository holds, which may be null; the null checks elsewhere in
        // this class guard against that.
        return userRepository.getUser();
    }


    /**
     * oldName is sent as the description part. Both values of edit lead to the same handling of
     * the reply.
     */
    @Override
    public void uploadFile(@NotNull Context context, File file, String types, String oldName, boolean edit) {
        MultipartBody.Part.Companion companion = MultipartBody.Part.Companion;
        String fileName = file.getName();

        RequestBody.Companion companion2 = RequestBody.Companion;
        MediaType.Companion companion3 = MediaType.Companion;

        // The file goes in a form part named "file" under its own file name, typed as generic
        // binary.
        MultipartBody.Part bodyFile = companion.createFormData("file", fileName, companion2.create(companion3.parse("application/octet-stream"), file));

        // The old-name part always carries this fixed text, whatever oldName holds.
        RequestBody bodyOldName = companion2.create(companion3.parse("text/plain"), "kosong");

        // Unlike the other requests, getUser() is dereferenced directly here, so a stored user
        // must exist before uploading.
        RequestBody pegawaiId = companion2.create(companion3.parse("text/plain"), userRepository.getUser().getId());
        RequestBody description = companion2.create(companion3.parse("text/plain"), oldName);
        RequestBody organisasi = companion2.create(companion3.parse("text/plain"), userRepository.getUser().getOrganisasi());
        RequestBody lvl = companion2.create(companion3.parse("text/plain"), userRepository.getUser().getLvl());

        disposables.add(referenceRepository.uploadFile(bodyFile, bodyOldName, pegawaiId, description, organisasi, lvl)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(UploadSubscribeNoOp.INSTANCE)
                .doFinally(UploadFinallyNoOp.INSTANCE)
                .subscribe(new Consumer<BaseResponse<UploadFileDto>>() {
                               @Override
                               public void accept(BaseResponse<UploadFileDto> response) {

                                   if (Intrinsics.areEqual(response.getSuccess(), true)) {
                                        if (edit) {
                                            response.getData().getUrlPath();
                                        } else {
                                            response.getData().getUrlPath();
                                        }

                                        ArrayList<UploadFileDto> uploadfiles = new ArrayList<>();

                                       // On success the view gets a one-element list holding the
                                       // returned file name, type and URL path. All other fields
                                       // are null or false.
                                       uploadfiles.add(new UploadFileDto(response.getData().getFilename(),
                                               null,
                                               null,
                                               response.getData().getType(),
                                               null,
                                               null,
                                               null,
                                               response.getData().getUrlPath(),
                                               false, false, null));
                                       ((CreateReimburseView) getViewHelper()).showUploadedFiles(true, uploadfiles);

                                   } else {
                                       if (response.getStatus() != 401) {
                                           getViewHelper().showErrorMessage(response.getMessage());
                                       } else {
                                           getViewHelper().showEmptyState();
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CreateReimbursePresenterImp.this.handleError(throwable);
                    }
                }));
    }

    /**
     * Each argument is copied into the request as it is. Note that dokter is stored as the
     * diagnosis field and nopeserta as the family participant card number.
     */
    @Override
    public void submitReimburse(@NotNull Context context, String noKartu, String nominal, String dokter, String nama, String tanggalrawat, String urlfile, @NotNull String detail_penyakit, String nopeserta) {

        ReimburseRequest request = new ReimburseRequest();
        request.setBiaya(nominal);
        request.setDiagnosa(dokter);
        request.setNama(nama);
        request.setNoKartu(noKartu);
        UserDto usr = userRepository.getUser();
        request.setIdPegawai(usr != null ? usr.getId() : null);
        UserDto usr2 = userRepository.getUser();
        request.setOrganisasi(usr2 != null ? usr2.getOrganisasi() : null);
        request.setTanggal(tanggalrawat);
        request.setUrlFile(urlfile);
        request.setDetail(detail_penyakit);
        request.setNoKartuPesertaKeluarga(nopeserta);
        disposables.add(userRepository.reimburseSave(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The progress indicator is shown on subscribe and hidden in doFinally.
                        // doFinally runs after success, after an error, and on disposal, so the
                        // indicator never stays visible.
                        getViewHelper().showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideProgress();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (Intrinsics.areEqual(response.getSuccess(), true)) {
                            // data1 must yield at least two entries; the second one is the text
                            // shown to the user.
                            List<String> r = MediaSessionCompat.Y(response.getData().getData1(), "@@");
                            // An empty first entry sends the text to showError, and any other
                            // first entry sends it to showMessage.
                            if (Intrinsics.areEqual(r.get(0), "")) {
                                getViewHelper().showError(r.get(1));
                            } else {
                                getViewHelper().showMessage(r.get(1));
                            }
                        } else {
                            if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CreateReimbursePresenterImp.this.handleError(throwable);
                    }
                }));
    }
}
