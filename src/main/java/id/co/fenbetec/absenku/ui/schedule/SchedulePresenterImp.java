/*
 * Drives a monthly schedule calendar. It builds WfhRequest objects, sends them through the
 * repository's API on the io scheduler, and turns each BaseResponse into calls on the view helper
 * on the ui scheduler. The selected month and year, the employee id and the useCurrentUser flag
 * are state shared between calls. loadSchedules does nothing until setScheduleStatus has set that
 * flag, and it reads whatever updateSchedule last stored. Loaded day numbers become CalendarDay
 * entries in schedules, while deleteSchedule and addSchedule report a message or id from the
 * reply. Status 401 leads to the empty state, other failed replies to an error message, and thrown
 * errors to handleError.
 */
package id.co.fenbetec.absenku.ui.schedule;

import android.support.v4.media.session.MediaSessionCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.WfhRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.schedule.SchedulePresenter;
import app.schedule.ScheduleView;
import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulePresenterImp extends BasePresenterImp<ScheduleView> implements SchedulePresenter {
    /**
     * Employee whose schedule is loaded and sent by addSchedule; set only by setScheduleStatus,
     * null until then or when no user is stored.
     */
    public String employeeId;
    /**
     * CalendarDay entries appended by loadSchedules and handed whole to showSchedules; the shown
     * code only adds to this list.
     */
    public ArrayList<CalendarDay> schedules;
    /**
     * Month and year start from the current date in "M" and "yyyy" form and are replaced by
     * updateSchedule; loadSchedules parses both with Integer.parseInt, so they must hold plain
     * digits.
     */
    public String month;
    public final UserRepository userRepository;
    /**
     * Gate for loadSchedules: while false, no request is sent.
     */
    public boolean useCurrentUser;
    public String year;

    @Inject
    public SchedulePresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        this.schedules = new ArrayList<>();
        DateUtils dateUtils = DateUtils.instance;
        this.month = dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "M");
        this.year = dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy");
    }

    @Override
    public String getScheduleId() {
        // Returns the selected year string held in year.
        return this.year;
    }

    @Override
    public void updateSchedule(String month, String year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public void deleteSchedule(String wfhList) {
        WfhRequest wfhRequest = new WfhRequest();
        DateUtils dateUtils = DateUtils.instance;
        wfhRequest.setBulan(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "M"));
        wfhRequest.setDaftarWFH(wfhList);
        UserDto user = this.userRepository.getUser();
        wfhRequest.setIdPegawai(user != null ? user.getId() : null);
        UserDto user2 = this.userRepository.getUser();
        wfhRequest.setLvl(user2 != null ? user2.getLvl() : null);
        UserDto user3 = this.userRepository.getUser();
        wfhRequest.setOrganisasi(user3 != null ? user3.getOrganisasi() : null);
        wfhRequest.setTahun(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy"));
        // Work runs on the io scheduler and results on the ui scheduler; progress shows on
        // subscribe and hides in doFinally, which runs after success, error or disposal. The
        // subscription is kept in the inherited disposables.
        disposables.add(this.userRepository.apiService.api.wfhMohon(wfhRequest).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                SchedulePresenterImp.this.getViewHelper().showProgress();
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                SchedulePresenterImp.this.getViewHelper().hideProgress();
            }
        }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
            @Override
            public void accept(BaseResponse<DashboardDto> baseResponse) {
                // On success getData() is read without a null check; a null there throws, and
                // RxJava passes the exception to the error consumer.
                if (baseResponse.getSuccess()) {
                    // Y's result for data1 and "@@" is copied into a mutable list; an empty first
                    // entry selects showMessage, any other selects showScheduleId, both with the
                    // second entry. With fewer than two entries get(1) throws and the error
                    // consumer runs.
                    List<String> parts = CollectionsKt.toMutableList(MediaSessionCompat.Y(baseResponse.getData().getData1(), "@@"));
                    if (Intrinsics.areEqual(parts.get(0), "")) {
                        SchedulePresenterImp.this.getViewHelper().showMessage(parts.get(1));
                    } else {
                        SchedulePresenterImp.this.getViewHelper().showScheduleId(parts.get(1));
                    }
                } else if (baseResponse.getStatus() != 401) {
                    SchedulePresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                } else {
                    SchedulePresenterImp.this.getViewHelper().showEmptyState();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Network failures and exceptions from the success consumer end up in the
                // inherited handleError.
                SchedulePresenterImp.this.handleError(throwable);
            }
        }));
    }

    @Override
    public void loadSchedules() {
        // With useCurrentUser false nothing is requested and the view is left unchanged.
        if (this.useCurrentUser) {
            // Final so the callback parses the year and month this request was sent with, even if
            // updateSchedule changes the fields before the reply arrives.
            final WfhRequest wfhRequest = new WfhRequest();
            wfhRequest.setBulan(this.month);
            wfhRequest.setIdPegawai(this.employeeId);
            wfhRequest.setTahun(this.year);
            // Uses the shared no-op subscribe and finally handlers, so loading shows no progress
            // indicator, unlike deleteSchedule.
            disposables.add(this.userRepository.apiService.api.wfhLihat(wfhRequest).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(NoOpDisposableConsumer.INSTANCE).doFinally(NoOpFinallyAction.INSTANCE).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                @Override
                public void accept(BaseResponse<DashboardDto> baseResponse) {
                    if (baseResponse.getSuccess()) {
                        // data1 and data2 both go through Y with "@@"; only the first entry of the
                        // data2 list is used, as the last argument of showSchedules.
                        List<String> data1Parts = CollectionsKt.toMutableList(MediaSessionCompat.Y(baseResponse.getData().getData1(), "@@"));
                        List<String> data2Parts = CollectionsKt.toMutableList(MediaSessionCompat.Y(baseResponse.getData().getData2(), "@@"));
                        // The first "@@" part is the month's request status (A approved, W waiting: the
                        // calendar is read-only; R rejected or none: the days can be asked again), the
                        // second lists the days as "##"-separated numbers; the last entry is dropped
                        if (Intrinsics.areEqual(data1Parts.get(0), "A")) {
                            // Only this branch catches exceptions and shows them through
                            // showErrorMessage; in the W, R and fallback branches the same
                            // failures reach handleError.
                            try {
                                // Removing the status entry moves the day list to index 0, so
                                // data1 needs at least two entries.
                                data1Parts.remove(0);
                                List<String> days = CollectionsKt.toMutableList(MediaSessionCompat.Y(data1Parts.get(0), "##"));
                                // Drops the final entry before parsing: with three entries, index
                                // 2 is removed and two CalendarDay values are added. An empty list
                                // gives getLastIndex -1, and remove then throws.
                                days.remove(CollectionsKt.getLastIndex(days));
                                for (String day : days) {
                                    ArrayList<CalendarDay> scheduleList = SchedulePresenterImp.this.schedules;
                                    String tahun = wfhRequest.getTahun();
                                    int parsedYear = Integer.parseInt(tahun);
                                    String bulan = wfhRequest.getBulan();
                                    // Year and month come from the request, the day from each
                                    // entry; a non-numeric entry makes parseInt throw
                                    // NumberFormatException.
                                    scheduleList.add(new CalendarDay(parsedYear, Integer.parseInt(bulan), Integer.parseInt(day)));
                                }
                                // A passes false as the second argument, as W does; R and the
                                // fallback pass true.
                                SchedulePresenterImp.this.getViewHelper().showSchedules(SchedulePresenterImp.this.schedules, false, "A", data2Parts.get(0));
                            } catch (Exception e) {
                                SchedulePresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                            }
                        } else if (Intrinsics.areEqual(data1Parts.get(0), "W")) {
                            data1Parts.remove(0);
                            List<String> days = CollectionsKt.toMutableList(MediaSessionCompat.Y(data1Parts.get(0), "##"));
                            days.remove(CollectionsKt.getLastIndex(days));
                            for (String day : days) {
                                ArrayList<CalendarDay> scheduleList = SchedulePresenterImp.this.schedules;
                                String tahun = wfhRequest.getTahun();
                                int parsedYear = Integer.parseInt(tahun);
                                String bulan = wfhRequest.getBulan();
                                scheduleList.add(new CalendarDay(parsedYear, Integer.parseInt(bulan), Integer.parseInt(day)));
                            }
                            SchedulePresenterImp.this.getViewHelper().showSchedules(SchedulePresenterImp.this.schedules, false, "W", data2Parts.get(0));
                        } else if (Intrinsics.areEqual(data1Parts.get(0), "R")) {
                            data1Parts.remove(0);
                            List<String> days = CollectionsKt.toMutableList(MediaSessionCompat.Y(data1Parts.get(0), "##"));
                            days.remove(CollectionsKt.getLastIndex(days));
                            for (String day : days) {
                                ArrayList<CalendarDay> scheduleList = SchedulePresenterImp.this.schedules;
                                String tahun = wfhRequest.getTahun();
                                int parsedYear = Integer.parseInt(tahun);
                                String bulan = wfhRequest.getBulan();
                                scheduleList.add(new CalendarDay(parsedYear, Integer.parseInt(bulan), Integer.parseInt(day)));
                            }
                            SchedulePresenterImp.this.getViewHelper().showSchedules(SchedulePresenterImp.this.schedules, true, "R", data2Parts.get(0));
                        } else {
                            data1Parts.remove(0);
                            List<String> days = CollectionsKt.toMutableList(MediaSessionCompat.Y(data1Parts.get(0), "##"));
                            days.remove(CollectionsKt.getLastIndex(days));
                            for (String day : days) {
                                ArrayList<CalendarDay> scheduleList = SchedulePresenterImp.this.schedules;
                                String tahun = wfhRequest.getTahun();
                                int parsedYear = Integer.parseInt(tahun);
                                String bulan = wfhRequest.getBulan();
                                scheduleList.add(new CalendarDay(parsedYear, Integer.parseInt(bulan), Integer.parseInt(day)));
                            }
                            // Any status other than A, W or R, including an empty one, is passed
                            // on as "".
                            SchedulePresenterImp.this.getViewHelper().showSchedules(SchedulePresenterImp.this.schedules, true, "", data2Parts.get(0));
                        }
                    } else if (baseResponse.getStatus() != 401) {
                        SchedulePresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                    } else {
                        SchedulePresenterImp.this.getViewHelper().showEmptyState();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    SchedulePresenterImp.this.handleError(throwable);
                }
            }));
        }
    }

    /**
     * True when employeeId equals the stored user's id; Intrinsics.areEqual treats two nulls as
     * equal, so a null argument with no stored user also yields true.
     */
    @Override
    public boolean isValidSchedule(String employeeId) {
        UserDto user = this.userRepository.getUser();
        return Intrinsics.areEqual(user != null ? user.getId() : null, employeeId);
    }

    @Override
    public void setScheduleStatus(String employeeId, boolean useCurrentUser) {
        if (useCurrentUser) {
            UserDto user = this.userRepository.getUser();
            this.employeeId = user != null ? user.getId() : null;
            this.useCurrentUser = true;
            return;
        }
        this.employeeId = employeeId;
        this.useCurrentUser = false;
    }

    @Override
    public String getToken() {
        // Returns the selected month string held in month.
        return this.month;
    }

    @Override
    public void addSchedule(String submit, String month, String year, final boolean loadingFlag) {
        WfhRequest wfhRequest = new WfhRequest();
        wfhRequest.setBulan(month);
        wfhRequest.setIdPegawai(this.employeeId);
        UserDto user = this.userRepository.getUser();
        wfhRequest.setIdPegawaiApprover(user != null ? user.getId() : null);
        wfhRequest.setSubmit(submit);
        wfhRequest.setTahun(year);
        // The same loadingFlag goes to setLoading on subscribe and to setEmptyState in doFinally,
        // whether the call succeeds, fails or is disposed.
        disposables.add(this.userRepository.apiService.api.wfhApproval(wfhRequest).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                SchedulePresenterImp.this.getViewHelper().setLoading(loadingFlag);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                SchedulePresenterImp.this.getViewHelper().setEmptyState(loadingFlag);
            }
        }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
            @Override
            public void accept(BaseResponse<DashboardDto> baseResponse) {
                if (baseResponse.getSuccess()) {
                    // Reply handling matches deleteSchedule: an empty first entry shows the second
                    // as a message, otherwise the second goes to showScheduleId, and fewer than
                    // two entries ends in handleError.
                    List<String> parts = CollectionsKt.toMutableList(MediaSessionCompat.Y(baseResponse.getData().getData1(), "@@"));
                    if (Intrinsics.areEqual(parts.get(0), "")) {
                        SchedulePresenterImp.this.getViewHelper().showMessage(parts.get(1));
                    } else {
                        SchedulePresenterImp.this.getViewHelper().showScheduleId(parts.get(1));
                    }
                } else if (baseResponse.getStatus() != 401) {
                    SchedulePresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                } else {
                    SchedulePresenterImp.this.getViewHelper().showEmptyState();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                SchedulePresenterImp.this.handleError(throwable);
            }
        }));
    }
}
