/*
 * Loads a team member's attendance for the current month page by page, along with the member's
 * profile details on the first page, and reports both to the attached view. loadTeamMembers resets
 * paging and stores the member id. loadData then builds a request from that id and the stored
 * user's settings, sends it on the IO scheduler and handles the result on the UI scheduler. page,
 * endReached, attendanceList and memberDetail persist across calls: each successful response
 * appends rows and advances page, and an empty token marks the last page so that later loadData
 * calls return at once.
 */
package id.co.fenbetec.absenku.ui.teammember;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.DetailAbsensiRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.UserRepository;
import app.teammember.TeamMemberPresenter;
import app.teammember.TeamMemberView;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class TeamMemberPresenterImp extends BasePresenterImp<TeamMemberView> implements TeamMemberPresenter {

    /**
     * The next page number to request, starting at 1 and raised only after a response is parsed
     * without error.
     */
    public int page;
    /**
     * Set when a response carries an empty token, and it blocks loadData until loadTeamMembers or
     * page 1's subscription clears it.
     */
    public boolean endReached;
    public String memberId;
    public final UserRepository userRepository;
    /**
     * Holds the rows from every page loaded so far, and the whole list is passed to showAttendance
     * each time.
     */
    public ArrayList<AttendanceDto> attendanceList;
    /**
     * A single instance is reused and overwritten on each first-page response.
     */
    public DailyDetailDto memberDetail;

    @Inject
    public TeamMemberPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        attendanceList = new ArrayList<>();
        memberDetail = new DailyDetailDto();
    }

    @Override
    public void loadData(Context context) {
        // Once the last page has been seen no request is sent, so extra scroll events after the
        // end do nothing.
        if (endReached) {
            return;
        }
        DetailAbsensiRequest request = new DetailAbsensiRequest();
        request.setIdPegawai(memberId);
        // getUser is read again for each field, and a null user leaves that field null in the
        // request.
        UserDto user = userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        DateUtils dateUtils = DateUtils.instance;
        // Pattern M gives the month number without a leading zero, so the ninth month is sent as
        // 9, while yyyy gives four digits.
        request.setBulan(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "M"));
        request.setTahun(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy"));
        UserDto user1 = userRepository.getUser();
        request.setPolaAbsensi(user1 != null ? user1.getPolaAbsensi() : null);
        UserDto user2 = userRepository.getUser();
        request.setKodePolaAbsensi(user2 != null ? user2.getKodePolaAbsensi() : null);
        UserDto user3 = userRepository.getUser();
        // The user's active date is converted from yyyy-MM-dd into MM/dd/yyyy form for the
        // request.
        request.setTglAktif(dateUtils.convertDate(user3 != null ? user3.getTanggalAktif() : null, "yyyy-MM-dd", "MM/dd/yyyy"));
        UserDto user4 = userRepository.getUser();
        request.setShiftAktif(user4 != null ? user4.getShiftAktif() : null);
        // Each page holds 15 rows, and pageIn carries the 1-based page counter.
        request.setLimit("15");
        request.setPageIn(String.valueOf(page));
        disposables.add(userRepository.apiService.api.checkDetailAbsensi(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        // On page 1 this clears endReached again and calls showEmptyState. Later
                        // pages call hideConnectionError, which in the activity shows the
                        // adapter's loading row.
                        if (page == 1) {
                            endReached = false;
                            getViewHelper().showEmptyState();
                        } else {
                            getViewHelper().hideConnectionError();
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        // Runs after both success and error, so the loading row is removed
                        // whichever way the request ends.
                        getViewHelper().showConnectionError();
                        getViewHelper().showNoData();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object result) {
                        BaseResponse response = (BaseResponse) result;
                        if (response.getSuccess()) {
                            List list = d1.a.a.a.a.P((DashboardDto) response.getData(), "@@");
                            CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData2(), "##"));
                            List detailList = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData3(), "@@"));
                            CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData4(), "@@"));
                            ArrayList rows = (ArrayList) list;
                            String token = (String) d1.a.a.a.a.g(rows, 2);
                            d1.a.a.a.a.Z(list, rows, list, list);
                            try {
                                // Each row holds the attendance fields separated by "##"
                                for (String row : (ArrayList<String>) rows) {
                                    List<String> data = MediaSessionCompat.Y(row, "##");
                                    // Only the first nine entries of a row are used, and fewer
                                    // than nine makes data.get throw. The catch below then shows
                                    // the message and page stays unchanged.
                                    attendanceList.add(new AttendanceDto(data.get(0), data.get(1), data.get(2),
                                            data.get(3), data.get(4), data.get(5), data.get(6), data.get(7), data.get(8),
                                            null, null, null, null, null, null, null, false));
                                }
                                // Profile details are read only with the first page, and showEmpty
                                // clears the adapter before the first rows arrive.
                                if (page == 1) {
                                    getViewHelper().showEmpty();
                                    ArrayList details = (ArrayList) detailList;
                                    // Entries 0 to 5 and 9 to 12 of the detail list are used and 6
                                    // to 8 are skipped. The list therefore needs at least 13
                                    // entries, or the catch reports the error.
                                    memberDetail.setNama((String) details.get(0));
                                    memberDetail.setJabatan((String) details.get(1));
                                    memberDetail.setBidang((String) details.get(2));
                                    memberDetail.setNik((String) details.get(3));
                                    memberDetail.setEmail((String) details.get(4));
                                    memberDetail.setNoTelp((String) details.get(5));
                                    memberDetail.setFoto((String) details.get(9));
                                    memberDetail.setJamMasuk((String) details.get(10));
                                    memberDetail.setJamKeluar((String) details.get(11));
                                    memberDetail.setLama((String) details.get(12));
                                    getViewHelper().showDailyDetail(memberDetail);
                                }
                                // An empty token marks the last page, but the current rows are
                                // still shown and page still advances.
                                if ("".equals(token)) {
                                    endReached = true;
                                }
                                // page advances after page 1's profile is set, so the next call
                                // asks for page 2 and does not refill the header.
                                page++;
                                getViewHelper().showAttendance(attendanceList);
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
                    public void accept(Object error) {
                        // Network and other stream errors go to the base class handler, and
                        // doFinally still removes the loading row.
                        handleError((Throwable) error);
                    }
                }));
    }

    @Override
    public void loadTeamMembers(Context context, String memberId) {
        // page and endReached are reset so that loadData starts at page 1 even after an earlier
        // member reached the last page.
        page = 1;
        endReached = false;
        // hideLoading stops any scroll in progress before showLoading attaches the scroll listener
        // that loads later pages.
        getViewHelper().hideLoading();
        getViewHelper().showLoading();
        // Stored before loadData runs, because loadData puts memberId into the request.
        this.memberId = memberId;
        loadData(context);
    }
}
