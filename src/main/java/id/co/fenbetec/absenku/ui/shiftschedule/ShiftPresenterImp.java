/*
 * Pages through the employee's work schedule from the server, 15 rows per request, and feeds it to
 * ShiftView. loadShifts resets the page number, the end flag and the accumulated list, then calls
 * loadAttendance; later pages come from the view's scroll listener calling loadAttendance again.
 * Each successful response is converted to a list of rows. One item near the end is kept to detect
 * the last page, CommonHelpers.removeItems runs on the list, and each row is split into fields
 * that build an AttendanceDto appended to attendances. page and endReached carry state between
 * calls: page advances only after a full parse, and once endReached is set loadAttendance does
 * nothing until loadShifts clears it.
 */
package id.co.fenbetec.absenku.ui.shiftschedule;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import j.a.a.a.a.shift.ShiftPresenter;
import j.a.a.a.a.shift.ShiftView;
import app.rx.scheduler.SchedulerProvider;
import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.data.model.api.request.JadwalKerjaRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class ShiftPresenterImp extends BasePresenterImp<ShiftView> implements ShiftPresenter {

    @Inject
    public ShiftPresenterImp(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        // Only the user repository and the scheduler provider are kept on this instance.
        this.userRepository = userRepository;
        this.provider = provider;
        this.attendances = new ArrayList<>();
        new OfficeLocationDto();
        new ArrayList<>();
        new LocationDto();
    }

    @Override public void loadAttendance(final Context context) {
        // Once the last page has been seen, further calls do nothing until loadShifts resets
        // endReached.
        if (!this.endReached) {
            JadwalKerjaRequest request = new JadwalKerjaRequest();
            // Both values go as strings, e.g. page 3 is sent as "3" with a limit of "15".
            request.setLimit("15");
            request.setPageIn(String.valueOf(this.page));
            final CompositeDisposable disposables = this.disposables;
            UserRepository userRepository = this.userRepository;

            disposables.add
            (userRepository.apiHelper.apiService.jadwalKerjaPegawai(request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .doOnSubscribe(new Consumer() {
                        // The first page shows the shimmer placeholder and stops the refresh
                        // spinner; later pages show the adapter's loading item instead.
                        @Override public void accept(Object o) {
                            getViewHelper().showEmpty();
                            if (page == 1) {
                                getViewHelper().hideRetry();
                                endReached = false;
                                getViewHelper().showShimmer();
                            } else {
                                getViewHelper().showRetry();
                            }

                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public final void run() {
                            // Runs after success, error or disposal, so the loading item and
                            // placeholder are cleared on every path.
                            getViewHelper().hideRefreshing();
                            getViewHelper().hideShimmer();
                        }
                    })
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            BaseResponse response = (BaseResponse) o;
                            if (response.getSuccess()) {
                                List list = CommonHelpers.toDashboardList((DashboardDto) response.getData(), "@@");
                                ArrayList rows = (ArrayList) list;
                                // Taken with getItemFromEnd before removeItems runs; its value
                                // decides below whether this was the last page.
                                String lastData = (String) CommonHelpers.getItemFromEnd(rows, 2);
                                CommonHelpers.removeItems(list, rows, list, list);
                                try {
                                    // Each row holds its "##"-separated attendance fields
                                    for (String data : (ArrayList<String>) rows) {
                                        List<String> listData = MediaSessionCompat.Y(data, "##");
                                        // Fields 0 to 5 fill the non-null constructor slots. A row
                                        // with fewer than six fields throws
                                        // IndexOutOfBoundsException, which the catch reports; rows
                                        // added before it stay in attendances and page is not
                                        // advanced.
                                        AttendanceDto attendance = new AttendanceDto(listData.get(0), listData.get(1), null, listData.get(2), listData.get(3), listData.get(4), null, listData.get(5), null, null, null, null, null, null, null, null, false);
                                        attendances.add(attendance);
                                    }

                                    if (page == 1) {
                                        // For the first page the adapter is cleared before the new
                                        // list is shown.
                                        getViewHelper().showRefreshing();
                                    }
                                    // An empty marker means there are no more pages, so later
                                    // loadAttendance calls return at once.
                                    if (Objects.equals(lastData, "")) {
                                        endReached = true;
                                    }
                                    // Advanced only after every row parsed, e.g. from 1 to 2, so
                                    // the next scroll asks for page "2".
                                    page++;
                                    // Sends the whole accumulated list, not only this page; the
                                    // activity replaces its adapter contents with it.
                                    getViewHelper().showAttendance(attendances);
                                } catch (Exception e) {
                                    getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                                }
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }

                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Throwable error = (Throwable) o;
                            // page is unchanged here, so the next loadAttendance asks for the same
                            // page again.
                            ShiftPresenterImp.this.handleError(error);
                        }
                    }));
        }

    }

    @Override public void loadShifts(Context context) {
        // State is reset before the view callbacks, so the scroll listener that showProgress
        // installs continues from page 1 with an empty list.
        this.page = 1;
        this.endReached = false;
        this.attendances.clear();
        getViewHelper().showContent();
        getViewHelper().showProgress();
        this.loadAttendance(context);
    }

    /**
     * Next page to request; set to 1 by loadShifts and incremented after each fully parsed
     * response.
     */
    public int page;
    public boolean endReached;
    public final UserRepository userRepository;
    public final SchedulerProvider provider;
    /**
     * Rows from every page loaded since the last loadShifts, passed whole to showAttendance.
     */
    public ArrayList<AttendanceDto> attendances;
}
