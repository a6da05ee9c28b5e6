/*
 * Fetches the current user's attendance history for one month, 20 rows per page, and feeds it to
 * the view. loadData resets the paging state, replaces the view's scroll listener and calls
 * refreshData. refreshData builds the request from the stored user's profile and from the month
 * and year set beforehand, and the view's scroll listener calls it again for later pages. Each
 * successful response is split into AttendanceDto rows that are appended to attendanceList, then
 * page is advanced and the whole list goes to the view. setListAttendance sets reachedEnd when the
 * end marker is empty, and after that no further requests are sent until loadData runs again.
 */
package id.co.fenbetec.absenku.ui.master.attendance.history;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DetailAbsensiRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.attendance.history.AttendanceHistoryPresenter;
import app.attendance.history.AttendanceHistoryView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class AttendanceHistoryPresenterImp extends BasePresenterImp<AttendanceHistoryView> implements AttendanceHistoryPresenter {
    public final UserRepository userRepository;
    /**
     * year and month are set by setStartDate and setEndDate and are sent unchanged as the year and
     * month fields of every request.
     */
    public String year;
    public String month;
    /**
     * Next page to request, counting from 1. loadData resets it and a fully parsed response
     * increments it.
     */
    public int page;
    /**
     * Once true, refreshData sends nothing until loadData resets it.
     */
    public boolean reachedEnd;
    /**
     * Collects rows across pages and is emptied only by loadData.
     */
    public ArrayList<AttendanceDto> attendanceList;

    @Inject
    public AttendanceHistoryPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkParametersNotNull(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        this.attendanceList = new ArrayList<>();
    }

    @Override
    public void setStartDate(String _year) {
        Intrinsics.checkParameterIsNotNull(_year, "_year");
        this.year = _year;
    }

    @Override
    public void setEndDate(String _month) {
        Intrinsics.checkParameterIsNotNull(_month, "_month");
        this.month = _month;
    }

    @Override
    public void loadData(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Every piece of state is reset before refreshData runs, because a reachedEnd left over
        // from the previous month would otherwise block the first request.
        this.disposables.clear();
        this.page = 1;
        this.reachedEnd = false;
        this.attendanceList.clear();
        // The old listener is removed before showError adds a new one, so only one endless-scroll
        // listener is active for each load.
        this.getViewHelper().clearScrollListeners();
        this.getViewHelper().showError();
        this.refreshData(context);
    }

    @Override
    public void refreshData(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!this.reachedEnd) {
            DetailAbsensiRequest request = new DetailAbsensiRequest();
            // The user is read again for each field. If there is no user, those fields are sent as
            // null and nothing fails here.
            UserDto userForId = this.userRepository.getUser();
            String value = userForId != null ? userForId.getId() : null;
            request.setIdPegawai(value);
            UserDto userForOrganisasi = this.userRepository.getUser();
            value = userForOrganisasi != null ? userForOrganisasi.getOrganisasi() : null;
            request.setOrganisasi(value);
            request.setBulan(this.month);
            request.setTahun(this.year);

            UserDto userForPola = this.userRepository.getUser();
            value = userForPola != null ? userForPola.getPolaAbsensi() : null;
            request.setPolaAbsensi(value);

            UserDto userForKodePola = this.userRepository.getUser();
            value = userForKodePola != null ? userForKodePola.getKodePolaAbsensi() : null;
            request.setKodePolaAbsensi(value);

            DateUtils dateUtils = DateUtils.instance;
            UserDto userForTanggal = this.userRepository.getUser();
            String tanggalAktif = userForTanggal != null ? userForTanggal.getTanggalAktif() : null;
            // A date in year-month-day order with dashes is sent in month/day/year order with
            // slashes.
            request.setTglAktif(dateUtils.convertDate(tanggalAktif, "yyyy-MM-dd", "MM/dd/yyyy"));

            UserDto userForShift = this.userRepository.getUser();
            value = userForShift != null ? userForShift.getShiftAktif() : null;
            request.setShiftAktif(value);

            request.setLimit("20");
            // The counter is sent as text, so page 3 becomes "3".
            request.setPageIn(String.valueOf(this.page));

            // The request runs on the io scheduler, and its callbacks come back on the ui
            // scheduler because each one touches the view.
            disposables.add(this.userRepository.apiService.service.attendanceHistory(request)
                    .subscribeOn(this.schedulerProvider.io())
                    .observeOn(this.schedulerProvider.ui())
                    .doOnSubscribe(new Consumer() {
                        @Override
                        public void accept(Object value) {
                            Disposable disposable = (Disposable) value;
                            getViewHelper().showEmpty();
                            // For the first page, the refresh spinner stops and the shimmer shows.
                            // Later pages show only the loading row at the end of the list.
                            if (page == 1) {
                                getViewHelper().showRetry();
                                reachedEnd = false;
                                getViewHelper().showShimmer();
                            } else {
                                getViewHelper().hideContent();
                            }
                        }

                    })
                    .doFinally(new Action() {
                        @Override
                        public final void run() {
                            // doFinally runs after success and after error, so the loading row and
                            // the shimmer are always removed.
                            getViewHelper().showContent();
                            getViewHelper().hideProgress();
                        }

                    })
                    .subscribe(
                            responseValue -> {
                                BaseResponse response = (BaseResponse) responseValue;
                                // A success is parsed into rows. Status 401 shows the empty state,
                                // and any other failure shows the server's message.
                                if (response.getSuccess()) {
                                    setListAttendance((DashboardDto) response.getData());
                                } else if (response.getStatus() != 401) {
                                    getViewHelper().showErrorMessage(response.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }
                            }, throwable -> {
                                // Network and mapping errors go to the base presenter's
                                // handleError; page and reachedEnd stay as they were.
                                handleError((Throwable) throwable);
                            }
                    ));
        }
    }

    @Override
    public String getSelectedId() {
        UserDto user = this.userRepository.getUser();
        String id;
        if (user != null) {
            id = user.getId();
        } else {
            return null;
        }
        return id;
    }

    private void setListAttendance(DashboardDto dashboardDto) {
        // Data dipecah dengan pemisah "@@", tiap baris dipecah lagi dengan "##"
        List itemList = CommonHelpers.toDashboardList(dashboardDto, "@@");
        String itemHistory;

        CollectionsKt.toMutableList(MediaSessionCompat.Y(dashboardDto.getData2(), "##"));
        ArrayList data = (ArrayList) itemList;
        // The second item from the end is the end marker. When it is the empty string, reachedEnd
        // is set below and no further pages are requested.
        itemHistory = (String) CommonHelpers.getItemFromEnd(data, 2);
        CommonHelpers.removeItemsFromList(itemList, data, itemList, itemList);
        try {
            Iterator iterator = data.iterator();

            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                // Each row needs at least nine fields. A shorter row throws, and the catch below
                // shows the message without advancing page.
                List<String> listDayDatas = MediaSessionCompat.Y(str, "##");
                ArrayList<AttendanceDto> items = this.attendanceList;
                // Only the first nine fields are used. The remaining constructor arguments are
                // null and false.
                AttendanceDto attendanceDto = new AttendanceDto(listDayDatas.get(0), listDayDatas.get(1), listDayDatas.get(2), listDayDatas.get(3), listDayDatas.get(4), listDayDatas.get(5), listDayDatas.get(6), listDayDatas.get(7), listDayDatas.get(8), null, null, null, null, null, null, null, false);
                items.add(attendanceDto);
            }
            // On the first page the adapter is emptied before the list is shown, so rows from a
            // previous month disappear.
            if (this.page == 1) {
                this.getViewHelper().hideRefresh();
            }

            if (Intrinsics.areEqual(itemHistory, "")) {
                this.reachedEnd = true;
            }
            // Advanced only after the whole page has been parsed, so a page that failed is
            // requested again on the next scroll. Rows parsed before the failure stay in
            // attendanceList.
            ++this.page;
            ((AttendanceHistoryView) this.getViewHelper()).showAttendanceHistory(this.attendanceList);
        } catch (Exception exception) {
            // Any parsing exception becomes an error message on the view, with its message turned
            // into text even when it is null.
            this.getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
        }
    }
}
