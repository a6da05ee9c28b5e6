/*
 * Drives a detail screen for one registration record. Each public call starts a request on the
 * user repository's api service, shows loading while it runs, and reports the parsed result to the
 * DetailView obtained from the base presenter. Requests are subscribed on the io scheduler and
 * observed on the ui scheduler. Each subscription is added to the inherited disposables. All three
 * response handlers share one rule: a failed BaseResponse with status 401 shows the empty state,
 * and any other failure shows its message. deleteFile builds the full detail and fills the shared
 * approvalHistory list before handing it to showDetail.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.RegistrationRtaRequest;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.renvolia.presenter.detail.DetailPresenter;
import app.renvolia.presenter.detail.DetailView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the approval history between detail loads; the repository and scheduler provider arrive by
 * injection.
 */
public final class DetailDaftarPresenterImp extends BasePresenterImp<DetailView> implements DetailPresenter {

    /**
     * Filled by deleteFile and handed by reference to showDetail. The view therefore holds the
     * same list object that the next successful load clears and refills in place.
     */
    public ArrayList<ApprovalHistoryDto> approvalHistory;
    public final UserRepository userRepository;

    @Inject
    public DetailDaftarPresenterImp(UserRepository userRepository,
                                    PresensiRepository referenceRepository,
                                    SchedulerProvider provider) {
        // The provider goes to the base class; the request chains below read the inherited
        // schedulerProvider field.
        super(provider);
        this.userRepository = userRepository;
        this.approvalHistory = new ArrayList<ApprovalHistoryDto>();
    }

    @Override
    public UserDto getUser(Context context) {
        // Returns the repository's stored user; the context argument is not read.
        return userRepository.getUser();
    }

    @Override
    public void downloadFile(Context context, final String unix) {
        // Sends unix to getDownloadRta and shows loading from subscription until the chain ends.
        // The finally step hides it after success, error or disposal alike.
        disposables.add(userRepository.apiService.api.getDownloadRta(unix)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        getViewHelper().showLoading();
                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                getViewHelper().hideLoading();
            }
        })
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object response) {
                                   BaseResponse dashboard = (BaseResponse) response;
                                   if (dashboard.getSuccess()) {
                                       String data1 = ((DashboardDto) dashboard.getData()).getData1();
                                       String data2 = ((DashboardDto) dashboard.getData()).getData2();
                                       // String.valueOf turns a null data1 into the text "null",
                                       // so only a truly empty data1 takes the error branch. In
                                       // that branch data2 is shown as the error; otherwise data2
                                       // and the same unix go to showStatus.
                                       if (String.valueOf(data1).equals("")) {
                                           getViewHelper().showErrorMessage(String.valueOf(data2));
                                       } else {
                                           getViewHelper().showStatus(data2, unix);
                                       }
                                   } else {
                                       // Status 401 is kept apart from other failures and leads to
                                       // the empty state instead of the server message.
                                       if (dashboard.getStatus() != 401) {
                                           getViewHelper().showErrorMessage(dashboard.getMessage());
                                       } else {
                                           getViewHelper().showEmptyState();
                                       }
                                   }
                               }
                           }, new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object throwable) {
                                   DetailView viewHelper = getViewHelper();
                                   // Reports a failed request as a semicolon-joined text: the call
                                   // name, then the stored user's organisation, email and employee
                                   // type. getUser is read once per part, and with no stored user
                                   // each part is appended as null.
                                   StringBuilder sb = CommonHelpers.startBuilder("getDownloadRta;");
                                   UserDto user = userRepository.getUser();
                                   sb.append(user != null ? user.getOrganisasi() : null);
                                   sb.append(";");
                                   UserDto user1 = userRepository.getUser();
                                   sb.append(user1 != null ? user1.getEmail() : null);
                                   sb.append(";");
                                   UserDto user2 = userRepository.getUser();
                                   sb.append(user2 != null ? user2.getTipePegawai() : null);
                                   viewHelper.showErrorMessage(sb.toString());
                               }
                           }
                )
        );
    }

    @Override
    public void deleteFile(final Context context, String upi) {
        // Requests the detail for upi through getAbsenRtaDetail and maps the response into the
        // record, approval history and team list shown by the view.
        disposables.add(userRepository.apiService.api.getAbsenRtaDetail(upi)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object response) {
                                   BaseResponse dashboard = (BaseResponse) response;
                                   if (dashboard.getSuccess()) {
                                       // The fields are read by position, so this list must hold
                                       // at least 26 entries, indexes 0 to 25. Entry 0 must be
                                       // integer text for parseInt.
                                       List<String> listScheduleRta = CommonHelpers.toDashboardList((DashboardDto) dashboard.getData(), "##");
                                       JadwalRtaDto rtaDto = new JadwalRtaDto();

                                       rtaDto.setUnix(Integer.parseInt(listScheduleRta.get(0)));
                                       rtaDto.setOrganisasi(listScheduleRta.get(1));
                                       rtaDto.setIdKantor(listScheduleRta.get(2));
                                       rtaDto.setNamaKantor(listScheduleRta.get(3));
                                       // Reformats the date from 12-hour time with an AM/PM marker
                                       // to weekday, full month name and 24-hour time.
                                       rtaDto.setTanggal(DateUtils.instance.convertDate(listScheduleRta.get(4), "MMM dd yyyy hh:mmaa", "E, MMMM dd yyyy HH:mm"));
                                       // The expiry date uses a short month with 24-hour time and
                                       // is inserted into the label_exp_rta resource, which is why
                                       // this method needs the context.
                                       rtaDto.setTanggalExpired(context.getResources().getString(R.string.label_exp_rta, DateUtils.instance.convertDate(listScheduleRta.get(5), "MMM dd yyyy hh:mmaa", "MMM dd yyyy HH:mm")));
                                       rtaDto.setLvl(listScheduleRta.get(6));
                                       rtaDto.setIdPegawai(listScheduleRta.get(7));
                                       rtaDto.setLokasi(listScheduleRta.get(8));
                                       rtaDto.setKuota(listScheduleRta.get(9));
                                       rtaDto.setStatus(listScheduleRta.get(10));
                                       rtaDto.setStatusName(listScheduleRta.get(11));
                                       rtaDto.setColor(listScheduleRta.get(12));
                                       rtaDto.setDescription(listScheduleRta.get(13));
                                       rtaDto.setHasilTest(listScheduleRta.get(14));
                                       rtaDto.setDetail(listScheduleRta.get(15));
                                       rtaDto.setKeluhan(listScheduleRta.get(16));
                                       rtaDto.setCreatedDate(listScheduleRta.get(17));
                                       rtaDto.setModifiedDate(listScheduleRta.get(18));
                                       rtaDto.setCreatedBy(listScheduleRta.get(19));
                                       rtaDto.setModifiedBy(listScheduleRta.get(20));
                                       rtaDto.setApprove(listScheduleRta.get(21));
                                       rtaDto.setIdJadwal(listScheduleRta.get(22));
                                       rtaDto.setJenisTestName(listScheduleRta.get(23));
                                       rtaDto.setUrlFile(listScheduleRta.get(24));
                                       rtaDto.setIdRequest(listScheduleRta.get(25));

                                       // The Y result for data2 with "@@" is copied into an
                                       // ArrayList, so removing its first entry changes only this
                                       // copy. At least one entry must remain after the removal,
                                       // since get(0) is read next.
                                       List<String> listApproval = new ArrayList<String>(MediaSessionCompat.Y(((DashboardDto) dashboard.getData()).getData2(), "@@"));
                                       listApproval.remove(0);

                                       // An empty first remaining entry means there is no history,
                                       // and the last entry is shown as a message. approvalHistory
                                       // is not cleared in this branch, so items from an earlier
                                       // load stay and still reach showDetail.
                                       if (listApproval.get(0).equals("")) {
                                           getViewHelper().showMessage(listApproval.get(listApproval.size() - 1));
                                       } else {
                                           // Clearing before the loop keeps a repeated load from
                                           // appending the same approvals twice.
                                           approvalHistory.clear();
                                           for (String data2 : listApproval) {
                                               // Each approval entry must yield at least 22 items.
                                               // Positions 4, 5, 8, 9, 11, 14, 16 and 18 go through
                                               // parseInt and must be integer text.
                                               List<String> item = MediaSessionCompat.Y(data2, "##");

                                               // Position 10 holds a file URL. When it is empty the
                                               // approval gets a null file; otherwise setUploadFile
                                               // builds the file entry.
                                               approvalHistory.add(new ApprovalHistoryDto(
                                                       item.get(0),
                                                       item.get(1),
                                                       item.get(2),
                                                       item.get(3),
                                                       Integer.parseInt(item.get(4)),
                                                       Integer.parseInt(item.get(5)),
                                                       item.get(6),
                                                       item.get(7),
                                                       Integer.parseInt(item.get(8)),
                                                       Integer.parseInt(item.get(9)),
                                                       item.get(10).isEmpty() ?
                                                               null : setUploadFile(item.get(10)),
                                                       Integer.parseInt(item.get(11)),
                                                       item.get(12),
                                                       item.get(13),
                                                       Integer.parseInt(item.get(14)),
                                                       item.get(15),
                                                       Integer.parseInt(item.get(16)),
                                                       item.get(17),
                                                       Integer.parseInt(item.get(18)),
                                                       item.get(19),
                                                       item.get(20),
                                                       item.get(21)));
                                           }
                                       }

                                       // Starts empty, so showDetail still receives a list when no
                                       // team entries follow.
                                       ArrayList<TeamsDto> listTeam = new ArrayList<TeamsDto>();
                                       // Read the same way as the approvals but from data3. The
                                       // first entry is dropped from an own copy, and one entry
                                       // must remain.
                                       List<String> teams = new ArrayList<String>(MediaSessionCompat.Y(((DashboardDto) dashboard.getData()).getData3(), "@@"));
                                       teams.remove(0);
                                       if (!teams.get(0).equals("")) {
                                           for (String team : teams) {
                                               List<String> user = MediaSessionCompat.Y(team, "##");
                                               // Only positions 2 and 3 of each team entry are
                                               // used. The other constructor arguments are nulls
                                               // and a single true flag.
                                               listTeam.add(new TeamsDto(user.get(2),
                                                       user.get(3),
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
                                                       true, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                                           }
                                       }
                                       // Passes the approvalHistory field itself, not a copy,
                                       // together with the record and the team list.
                                       getViewHelper().showDetail(rtaDto, approvalHistory, listTeam);
                                   } else {
                                       if (dashboard.getStatus() != 401) {
                                           getViewHelper().showErrorMessage(dashboard.getMessage());
                                       } else {
                                           getViewHelper().showEmptyState();
                                       }
                                   }
                               }
                           }, new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object throwable) {
                                   // Unlike downloadFile, request errors here go to the inherited
                                   // handleError.
                                   handleError((Throwable) throwable);
                               }
                           }
                )
        );
    }

    // Builds the file entry from the slash-separated file URL.
    private UploadFileDto setUploadFile(String url) {
        // Starts from placeholder values; CommonHelpers fills the entry in the call below.
        UploadFileDto fileDto = new UploadFileDto(null, null, null, null, null, null, null,
                null, false, false, "");
        // names keeps every entry, so its last entry serves as the file name.
        List<String> names = new ArrayList<String>(MediaSessionCompat.Y(url, "/"));
        // paths is a separate copy, so dropping its last entry leaves names unchanged; paths is
        // what remains before the name.
        List<String> paths = new ArrayList<String>(MediaSessionCompat.Y(url, "/"));
        paths.remove(paths.size() - 1);
        // fileDto, the name, the full URL and the path list all go to setUploadFileAndGetList. Its
        // result is cast to String and stored as the type.
        fileDto.setType((String) CommonHelpers.setUploadFileAndGetList(fileDto, names.get(names.size() - 1), url, paths));
        return fileDto;
    }

    @Override
    public void submitApproval(Context context, String unix, String contact, String keluhan) {
        // All eight constructor arguments are null; the setters below set each value the request
        // needs.
        RegistrationRtaRequest request = new RegistrationRtaRequest(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);

        // parseInt runs before the chain is built. If unix is not integer text, a
        // NumberFormatException leaves this method before loading is shown or any request is sent.
        request.setIdDaftar(Integer.parseInt(unix));
        // Date, office and coordinates are sent as empty strings. Only the id, contact, keluhan
        // and the type value 2 carry data.
        request.setTanggal("");
        request.setIdKantor("");
        request.setLatitude("");
        request.setLongitude("");
        request.setContact(contact);
        request.setKeluhan(keluhan);
        request.setTipe(2);

        // Posts the request through getAbsenRtaSimpan with the same loading and scheduler handling
        // as the other calls.
        disposables.add(userRepository.apiService.api.getAbsenRtaSimpan(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        getViewHelper().showLoading();
                    }
                }).doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object response) {
                                   BaseResponse dashboard = (BaseResponse) response;
                                   if (dashboard.getSuccess()) {
                                       // The Y result of data1 with "@@" must hold at least two
                                       // entries, because entry 1 is always the text shown.
                                       List<String> data = MediaSessionCompat.Y(((DashboardDto) dashboard.getData()).getData1(), "@@");
                                       // An empty first entry routes entry 1 to showError; any
                                       // other first entry sends it to showErrorMessage.
                                       if (data.get(0).equals("")) {
                                           getViewHelper().showError(data.get(1));
                                       } else {
                                           getViewHelper().showErrorMessage(data.get(1));
                                       }
                                   } else {
                                       if (dashboard.getStatus() != 401) {
                                           getViewHelper().showErrorMessage(dashboard.getMessage());
                                       } else {
                                           getViewHelper().showEmptyState();
                                       }
                                   }
                               }
                           }, new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object throwable) {
                                   // Request errors go to the inherited handleError, as in
                                   // deleteFile.
                                   handleError((Throwable) throwable);
                               }
                           }
                )
        );
    }
}
