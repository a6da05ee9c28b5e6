/*
 * Drives a WFA schedule screen through four repository calls: the logged-in user's monthly
 * schedule, one request's detail, a new application and an approval submission. Each call builds a
 * WfhRequest, runs on the io scheduler, delivers on the ui scheduler and is kept in the base
 * class's disposables. The schedule and detail responses arrive as delimited strings that are
 * split into the shared days list before the view is told to show them. The detail response also
 * stores unixRequest, requesterId, approvalStatus and approvalNote, and submitWfa reads
 * unixRequest and requesterId back, so a detail load must finish before a submission. Failures and
 * non-401 error statuses become view messages, while a 401 status goes to onUnauthorized.
 */
package id.co.fenbetec.absenku.ui.schedule.wfa;

import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.UserRepository;
import id.co.fenbetec.absenku.ui.schedule.presenter.SchedulePresenter;
import id.co.fenbetec.absenku.ui.schedule.presenter.ScheduleView;
import id.co.fenbetec.absenku.util.DateFormatter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.WfhRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.DaysDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleWfaPresenterImp extends BasePresenterImp<ScheduleView> implements SchedulePresenter {
    /**
     * Set only by setEmployee and sent as the employee id in loadSchedule; it stays null until
     * setEmployee runs, or when no user is stored.
     */
    public String employeeId;
    /* Schedule is only loaded when it belongs to the logged-in user. */
    public boolean isOwnSchedule;
    /**
     * This field and approvalNote hold the last successful detail response and stay null before
     * one arrives; the view reads them through the getters.
     */
    public String approvalStatus;
    /**
     * One list instance for the presenter's whole life, cleared and refilled by each successful
     * schedule or detail response, so any list taken from getDays changes in place.
     */
    public ArrayList<DaysDto> days = new ArrayList<>();
    /**
     * This field and currentYear are fixed in the constructor from the calendar at that moment and
     * are used by loadSchedule and the getters.
     */
    public String currentMonth;
    public String currentYear;
    /**
     * Together with requesterId, filled only by a successful detail response and sent by
     * submitWfa, which sends null for both if no detail has loaded.
     */
    public String unixRequest;
    public String approvalNote;
    public String requesterId;
    public final UserRepository userRepository;

    /**
     * Success handler for loadDetail: rebuilds the days list like the schedule handler and also
     * records the request's identifiers and approval state on the presenter.
     */
    public static final class DetailResponseConsumer implements Consumer<BaseResponse<DashboardDto>> {
        public final ScheduleWfaPresenterImp presenter;

        public DetailResponseConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(BaseResponse<DashboardDto> baseResponse) {
            // A success flag decides the path; when it is not set, status 401 calls onUnauthorized
            // and any other status shows the response message.
            if (baseResponse.getSuccess()) {
                this.presenter.days.clear();
                // data1 holds the header and the day list, data2 the title, and data3 the request
                // details, each split on "@@".
                List dataParts = CollectionsKt.toMutableList(MediaSessionCompat.split(baseResponse.getData().getData1(), "@@"));
                List titleParts = CollectionsKt.toMutableList(MediaSessionCompat.split(baseResponse.getData().getData2(), "@@"));
                // The detail string must yield at least five parts: index 0 is the request id, 2
                // the requester, 3 the approval status and 4 the note, while index 1 is not read.
                List detailParts = CollectionsKt.toMutableList(MediaSessionCompat.split(baseResponse.getData().getData3(), "@@"));
                // The header is taken before removing index 0, so the day list shifts to index 0;
                // any later "@@" parts are ignored.
                String header = (String) ((ArrayList) dataParts).get(0);
                ((ArrayList) dataParts).remove(0);
                // Days are separated by "##" with an empty trailing entry, fields by "%%"
                List dayEntries = CollectionsKt.toMutableList(MediaSessionCompat.split((String) ((ArrayList) dataParts).get(0), "##"));
                ((ArrayList) dayEntries).remove(CollectionsKt.getLastIndex(dayEntries));
                // With day text "d1%%A%%a%%x##d2%%B%%b%%y##", the "##" split gives three entries,
                // and once the empty last one is removed, two days are added.
                for (String dayEntry : (ArrayList<String>) dayEntries) {
                    List dayFieldList = CollectionsKt.toMutableList(MediaSessionCompat.split(dayEntry, "%%"));
                    ArrayList<DaysDto> days = this.presenter.days;
                    ArrayList dayFields = (ArrayList) dayFieldList;
                    String date = (String) dayFields.get(0);
                    // Each day needs at least four "%%" fields or the get calls throw; index 1 is
                    // the status code and index 2 is the status text.
                    String statusCode = (String) dayFields.get(1);
                    String statusText = (String) dayFields.get(2);
                    String description = (String) dayFields.get(3);
                    // The DaysDto argument order puts the status text before the status code, the
                    // reverse of their order in the string.
                    days.add(new DaysDto(null, null, date, false, statusText, statusCode, description, null));
                }
                // These are stored before showSchedule, so by the time the view reacts,
                // getApprovalStatus, getApprovalNote and a later submitWfa already see the new
                // values.
                this.presenter.unixRequest = (String) ((ArrayList) detailParts).get(0);
                this.presenter.requesterId = (String) ((ArrayList) detailParts).get(2);
                this.presenter.approvalStatus = (String) ((ArrayList) detailParts).get(3);
                this.presenter.approvalNote = (String) ((ArrayList) detailParts).get(4);
                this.presenter.getView().showSchedule(this.presenter.days, header, (String) ((ArrayList) titleParts).get(0));
            } else if (baseResponse.getStatus() != 401) {
                this.presenter.getView().showErrorMessage(baseResponse.getMessage());
            } else {
                this.presenter.getView().onUnauthorized();
            }
        }
    }

    /**
     * Error handler for loadSchedule, covering thrown errors such as network failures or parse
     * exceptions from the success handler rather than unsuccessful responses.
     */
    public static final class ScheduleErrorConsumer implements Consumer<Throwable> {
        public final ScheduleWfaPresenterImp presenter;

        public ScheduleErrorConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(Throwable throwable) {
            ScheduleWfaPresenterImp scheduleWfaPresenterImp = this.presenter;
            // The handling is left to the base presenter's handleError, as in the other three
            // error consumers.
            scheduleWfaPresenterImp.handleError(throwable);
        }
    }

    /**
     * Success handler for loadSchedule; it parses data1 and data2 like the detail handler but has
     * no data3, so no request details are stored.
     */
    public static final class ScheduleResponseConsumer implements Consumer<BaseResponse<DashboardDto>> {
        public final ScheduleWfaPresenterImp presenter;

        public ScheduleResponseConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(BaseResponse<DashboardDto> baseResponse) {
            // Clearing happens only on success, so after an error response the previous days stay
            // in the list.
            if (baseResponse.getSuccess()) {
                this.presenter.days.clear();
                List dataParts = CollectionsKt.toMutableList(MediaSessionCompat.split(baseResponse.getData().getData1(), "@@"));
                List titleParts = CollectionsKt.toMutableList(MediaSessionCompat.split(baseResponse.getData().getData2(), "@@"));
                String header = (String) ((ArrayList) dataParts).get(0);
                ((ArrayList) dataParts).remove(0);
                // Days are separated by "##" with an empty trailing entry, fields by "%%"
                List dayEntries = CollectionsKt.toMutableList(MediaSessionCompat.split((String) ((ArrayList) dataParts).get(0), "##"));
                ((ArrayList) dayEntries).remove(CollectionsKt.getLastIndex(dayEntries));
                for (String dayEntry : (ArrayList<String>) dayEntries) {
                    List dayFieldList = CollectionsKt.toMutableList(MediaSessionCompat.split(dayEntry, "%%"));
                    ArrayList<DaysDto> days = this.presenter.days;
                    ArrayList dayFields = (ArrayList) dayFieldList;
                    String date = (String) dayFields.get(0);
                    String statusCode = (String) dayFields.get(1);
                    String statusText = (String) dayFields.get(2);
                    String description = (String) dayFields.get(3);
                    days.add(new DaysDto(null, null, date, false, statusText, statusCode, description, null));
                }
                // The view gets the same list object held in the days field, not a copy, along
                // with the header and the first "@@" part of data2 as the title.
                this.presenter.getView().showSchedule(this.presenter.days, header, (String) ((ArrayList) titleParts).get(0));
            } else if (baseResponse.getStatus() != 401) {
                this.presenter.getView().showErrorMessage(baseResponse.getMessage());
            } else {
                this.presenter.getView().onUnauthorized();
            }
        }
    }

    public static final class DetailErrorConsumer implements Consumer<Throwable> {
        public final ScheduleWfaPresenterImp presenter;

        public DetailErrorConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(Throwable throwable) {
            ScheduleWfaPresenterImp scheduleWfaPresenterImp = this.presenter;
            scheduleWfaPresenterImp.handleError(throwable);
        }
    }

    /**
     * Shows the loading indicator as soon as applyWfa subscribes, before the request is sent on
     * the io scheduler.
     */
    public static final class ApplySubscribeConsumer implements Consumer<Disposable> {
        public final ScheduleWfaPresenterImp presenter;

        public ApplySubscribeConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(Disposable disposable) {
            this.presenter.getView().showLoading();
        }
    }

    /**
     * Registered with doFinally, so the loading indicator is hidden after success, after an error,
     * or when the subscription is disposed.
     */
    public static final class ApplyFinallyAction implements Action {
        public final ScheduleWfaPresenterImp presenter;

        public ApplyFinallyAction(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public final void run() {
            this.presenter.getView().hideLoading();
        }
    }

    public static final class ApplyResponseConsumer implements Consumer<BaseResponse<DashboardDto>> {
        public final ScheduleWfaPresenterImp presenter;

        public ApplyResponseConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(BaseResponse<DashboardDto> baseResponse) {
            if (baseResponse.getSuccess()) {
                ArrayList resultParts = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.split(baseResponse.getData().getData1(), "@@"));
                // Only an empty first part counts as success, and the message at index 1 must
                // exist on both paths.
                if (Intrinsics.areEqual((String) resultParts.get(0), "")) {
                    this.presenter.getView().showSuccessMessage((String) resultParts.get(1));
                } else {
                    this.presenter.getView().showFailedMessage((String) resultParts.get(1));
                }
            } else if (baseResponse.getStatus() != 401) {
                this.presenter.getView().showErrorMessage(baseResponse.getMessage());
            } else {
                this.presenter.getView().onUnauthorized();
            }
        }
    }

    public static final class ApplyErrorConsumer implements Consumer<Throwable> {
        public final ScheduleWfaPresenterImp presenter;

        public ApplyErrorConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(Throwable throwable) {
            ScheduleWfaPresenterImp scheduleWfaPresenterImp = this.presenter;
            scheduleWfaPresenterImp.handleError(throwable);
        }
    }

    /**
     * Same loading-indicator start as ApplySubscribeConsumer, used for submitWfa.
     */
    public static final class SubmitSubscribeConsumer implements Consumer<Disposable> {
        public final ScheduleWfaPresenterImp presenter;

        public SubmitSubscribeConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(Disposable disposable) {
            this.presenter.getView().showLoading();
        }
    }

    /**
     * Uses the same "@@" flag-and-message rule as ApplyResponseConsumer, applied to the submitWfa
     * response.
     */
    public static final class SubmitResponseConsumer implements Consumer<BaseResponse<DashboardDto>> {
        public final ScheduleWfaPresenterImp presenter;

        public SubmitResponseConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(BaseResponse<DashboardDto> baseResponse) {
            if (baseResponse.getSuccess()) {
                ArrayList resultParts = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.split(baseResponse.getData().getData1(), "@@"));
                // An empty flag means success and any other text means failure; both show the
                // second part.
                if (Intrinsics.areEqual((String) resultParts.get(0), "")) {
                    this.presenter.getView().showSuccessMessage((String) resultParts.get(1));
                } else {
                    this.presenter.getView().showFailedMessage((String) resultParts.get(1));
                }
            } else if (baseResponse.getStatus() != 401) {
                this.presenter.getView().showErrorMessage(baseResponse.getMessage());
            } else {
                this.presenter.getView().onUnauthorized();
            }
        }
    }

    /**
     * Error handler for submitWfa; the loading indicator is still hidden afterwards by
     * SubmitFinallyAction.
     */
    public static final class SubmitErrorConsumer implements Consumer<Throwable> {
        public final ScheduleWfaPresenterImp presenter;

        public SubmitErrorConsumer(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public void accept(Throwable throwable) {
            ScheduleWfaPresenterImp scheduleWfaPresenterImp = this.presenter;
            scheduleWfaPresenterImp.handleError(throwable);
        }
    }

    /**
     * Hides the loading indicator started by SubmitSubscribeConsumer once the submit stream ends
     * or is disposed.
     */
    public static final class SubmitFinallyAction implements Action {
        public final ScheduleWfaPresenterImp presenter;

        public SubmitFinallyAction(ScheduleWfaPresenterImp scheduleWfaPresenterImp) {
            this.presenter = scheduleWfaPresenterImp;
        }

        @Override
        public final void run() {
            this.presenter.getView().hideLoading();
        }
    }

    /**
     * Injected with the repository and the scheduler provider; the scheduler provider goes to the
     * base presenter, which supplies the io and ui schedulers used by every call.
     */
    @Inject
    public ScheduleWfaPresenterImp(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.userRepository = userRepository;
        new HashMap<>();
        new HashMap<>();
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        // Both fields read the calendar at construction, so a presenter kept across a month change
        // keeps loading the old month.
        this.currentMonth = dateFormatter.format(dateFormatter.getCalendar().getTime(), "M");
        this.currentYear = dateFormatter.format(dateFormatter.getCalendar().getTime(), "yyyy");
    }

    @Override
    public void submitWfa(String submit, String bulan, String tahun, boolean approved, String note) {
        WfhRequest wfhRequest = new WfhRequest();
        wfhRequest.setBulan(bulan);
        // The employee and request id come from the last loaded detail rather than from the
        // arguments, while the month, year and submit value come from the caller.
        wfhRequest.setIdPegawai(this.requesterId);
        UserDto user = this.userRepository.getUser();
        // The approver is the logged-in user; when no user is stored, null is sent.
        wfhRequest.setIdPegawaiApprover(user != null ? user.getId() : null);
        wfhRequest.setSubmit(submit);
        wfhRequest.setTahun(tahun);
        wfhRequest.setUnix(this.unixRequest);
        // Chain order matters: subscribeOn moves the request to io, observeOn moves the callbacks
        // to ui so the view can be touched, and adding the Disposable lets the base presenter
        // cancel it.
        disposables.add(this.userRepository.submitWfh(wfhRequest).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new SubmitSubscribeConsumer(this)).doFinally(new SubmitFinallyAction(this)).subscribe(new SubmitResponseConsumer(this), new SubmitErrorConsumer(this)));
    }

    @Override
    public void loadDetail(String uniReq) {
        WfhRequest wfhRequest = new WfhRequest();
        wfhRequest.setUnix(uniReq);
        // Only the request id is sent, and the no-op subscribe and finally steps mean the view
        // shows no loading indicator for this call.
        disposables.add(this.userRepository.apiHelper.apiService.wfhLihatDetail(wfhRequest).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(ScheduleWfaPresenterImp$DetailSubscribeNoOp.INSTANCE).doFinally(ScheduleWfaPresenterImp$DetailFinallyNoOp.INSTANCE).subscribe(new DetailResponseConsumer(this), new DetailErrorConsumer(this)));
    }

    /**
     * Sends a new application for the current month with the caller's day list, tagged with the
     * logged-in user's id, level and organisation.
     */
    @Override
    public void applyWfa(String daftarWfh) {
        WfhRequest wfhRequest = new WfhRequest();
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        // Month and year are read from the calendar at call time, not from currentMonth and
        // currentYear, so they can differ from the schedule on screen.
        wfhRequest.setBulan(dateFormatter.format(dateFormatter.getCalendar().getTime(), "M"));
        wfhRequest.setDaftarWFH(daftarWfh);
        UserDto user = this.userRepository.getUser();
        // The user is read three times, and each field is null if no user is stored.
        wfhRequest.setIdPegawai(user != null ? user.getId() : null);
        UserDto levelUser = this.userRepository.getUser();
        wfhRequest.setLvl(levelUser != null ? levelUser.getLvl() : null);
        UserDto organisationUser = this.userRepository.getUser();
        wfhRequest.setOrganisasi(organisationUser != null ? organisationUser.getOrganisasi() : null);
        wfhRequest.setTahun(dateFormatter.format(dateFormatter.getCalendar().getTime(), "yyyy"));
        // The loading indicator appears on subscribe and disappears in doFinally, so it is hidden
        // on success, error and dispose alike.
        disposables.add(this.userRepository.apiHelper.apiService.wfhMohon(wfhRequest).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new ApplySubscribeConsumer(this)).doFinally(new ApplyFinallyAction(this)).subscribe(new ApplyResponseConsumer(this), new ApplyErrorConsumer(this)));
    }

    @Override
    public String getApprovalNote() {
        // Null until a detail response has been parsed.
        return this.approvalNote;
    }

    @Override
    public ArrayList<DaysDto> getDays() {
        // Returns the live list that response handlers clear and refill, not a snapshot.
        return this.days;
    }

    @Override
    public void setEmployee(String idPegawai, boolean isSelf) {
        // For the user's own schedule, idPegawai is ignored and the stored user's id is used, or
        // null if there is none.
        if (isSelf) {
            UserDto user = this.userRepository.getUser();
            this.employeeId = user != null ? user.getId() : null;
            this.isOwnSchedule = true;
            return;
        }
        // For anyone else, the id is kept but isOwnSchedule is false, so loadSchedule will not
        // fetch it.
        this.employeeId = idPegawai;
        this.isOwnSchedule = false;
    }

    @Override
    public void loadSchedule() {
        if (this.isOwnSchedule) {
            WfhRequest wfhRequest = new WfhRequest();
            // Uses the month and year fixed in the constructor, so every call requests the same
            // month.
            wfhRequest.setBulan(this.currentMonth);
            wfhRequest.setIdPegawai(this.employeeId);
            wfhRequest.setTahun(this.currentYear);
            // The schedule request uses no-op subscribe and finally steps, so no loading indicator
            // is shown.
            disposables.add(this.userRepository.apiHelper.apiService.wfhLihat(wfhRequest).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(ScheduleWfaPresenterImp$LihatSubscribeNoOp.INSTANCE).doFinally(ScheduleWfaPresenterImp$LihatFinallyNoOp.INSTANCE).subscribe(new ScheduleResponseConsumer(this), new ScheduleErrorConsumer(this)));
        }
    }

    @Override
    public boolean isCurrentUser(String idPenilai) {
        UserDto user = this.userRepository.getUser();
        // areEqual also compares nulls, so with no stored user and a null idPenilai the result is
        // true.
        return Intrinsics.areEqual(user != null ? user.getId() : null, idPenilai);
    }

    @Override
    public ArrayList<DaysDto> getEmptyDays() {
        // Builds seven new placeholder days with an empty date and null status fields, a fresh
        // list on each call that does not touch the days field.
        ArrayList<DaysDto> emptyDays = new ArrayList<>();
        emptyDays.add(new DaysDto(null, null, "", false, null, null, null, null));
        emptyDays.add(new DaysDto(null, null, "", false, null, null, null, null));
        emptyDays.add(new DaysDto(null, null, "", false, null, null, null, null));
        emptyDays.add(new DaysDto(null, null, "", false, null, null, null, null));
        emptyDays.add(new DaysDto(null, null, "", false, null, null, null, null));
        emptyDays.add(new DaysDto(null, null, "", false, null, null, null, null));
        emptyDays.add(new DaysDto(null, null, "", false, null, null, null, null));
        return emptyDays;
    }

    @Override
    public String getApprovalStatus() {
        // Null until a detail response has been parsed.
        return this.approvalStatus;
    }

    @Override
    public String getMonth() {
        // Returns the month string formatted with pattern "M" in the constructor, the same value
        // loadSchedule sends.
        return this.currentMonth;
    }

    @Override
    public String getYear() {
        return this.currentYear;
    }
}
