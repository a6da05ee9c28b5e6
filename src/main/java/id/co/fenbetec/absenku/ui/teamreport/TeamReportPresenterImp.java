/*
 * Loads a team's reports page by page from the remote report API and pushes them to a
 * TeamReportView. searchReports and openReport only store the request date and the filter date.
 * setRefreshing resets paging and both lists, sets up the view's load-more listener again and
 * loads page one. loadReports fetches the current page unless the end has been reached. Rows of
 * each successful response that contain filterDate become TeamReportDto entries appended to
 * teamReports. On the first page of a non-refresh load, the day grid is rebuilt from the
 * response's getData2 value.
 */
package id.co.fenbetec.absenku.ui.teamreport;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.ReportRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ReportEventDto;
import id.co.fenbetec.absenku.data.model.local.TeamReportDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.teamreport.TeamReportPresenter;
import app.teamreport.TeamReportView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class TeamReportPresenterImp extends BasePresenterImp<TeamReportView> implements TeamReportPresenter {
    /**
     * Also gives access to the API through remoteSource.api, and supplies the current user for
     * each request and for the own-report check.
     */
    public final UserRepository userRepository;
    /**
     * Sent as TglReport with each request; filterDate is instead matched against each returned
     * row.
     */
    public String reportDate;
    public String filterDate;
    /**
     * One-based page sent as PageIn. It advances after each parsed page, whether or not any row
     * matched the filter.
     */
    public int page;
    /**
     * When true, page one does not rebuild the event list and day grid.
     */
    public boolean refresh;
    /**
     * Once true, loadReports sends nothing until setRefreshing resets it.
     */
    public boolean reachedEnd;
    public ArrayList<TeamReportDto> teamReports;
    public ArrayList<ReportEventDto> reportEvents;

    @Inject
    public TeamReportPresenterImp(UserRepository userRepository, PresensiRepository presensiRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.userRepository = userRepository;
        this.teamReports = new ArrayList<>();
        this.reportEvents = new ArrayList<>();
        this.reportDate = "";
        this.filterDate = "";
    }

    @Override
    public void searchReports(String str) {
        this.reportDate = str;
    }

    @Override
    public void openReport(String str) {
        this.filterDate = str;
    }

    @Override
    public void setRefreshing(Context context, boolean z) {
        // State is reset before the view is prepared and the load starts, so the first request
        // always asks for page one with the end flag cleared.
        this.page = 1;
        this.reachedEnd = false;
        this.teamReports.clear();
        this.reportEvents.clear();
        this.refresh = z;
        getViewHelper().showEmpty();
        getViewHelper().setupLoadMore();
        loadReports(context);
    }

    @Override
    public void loadReports(Context context) {
        // The request is built on every call but only sent while reachedEnd is false. It asks for
        // 15 rows per page.
        ReportRequest reportRequest = new ReportRequest();
        UserDto user = this.userRepository.getUser();
        // Without a stored user, both the employee id and the level are sent as null.
        reportRequest.setIdPegawai(user != null ? user.getId() : null);
        UserDto user2 = this.userRepository.getUser();
        reportRequest.setLvl(user2 != null ? user2.getLvl() : null);
        reportRequest.setTglReport(this.reportDate);
        reportRequest.setLimit("15");
        reportRequest.setPageIn(String.valueOf(this.page));
        if (!this.reachedEnd) {
            this.disposables.add(this.userRepository.remoteSource.api.reportLihat(reportRequest)
                    .observeOn(this.schedulerProvider.ui())
                    .doFinally(() -> getViewHelper().showError())
                    .doOnSubscribe(disposable -> {
                        getViewHelper().onLoadStarted();
                        if (this.page == 1) {
                            this.reachedEnd = false;
                        } else {
                            // Only pages after the first show the loading row at the end of the
                            // list.
                            getViewHelper().hideError();
                        }
                    })
                    .subscribe(result -> {
                        BaseResponse response = (BaseResponse) result;
                        if (response.getSuccess()) {
                            // Only the initial load from onCreate reaches this branch, since day
                            // taps call setRefreshing with true. The last element of the list that
                            // Y returns for getData2 and "@@" is dropped, and each remaining
                            // string becomes one ReportEventDto.
                            if (this.page == 1 && !this.refresh) {
                                List eventParts = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData2(), "@@"));
                                int lastIndex = CollectionsKt.getLastIndex(eventParts);
                                ArrayList eventList = (ArrayList) eventParts;
                                eventList.remove(lastIndex);
                                this.reportEvents.clear();
                                for (String event : (ArrayList<String>) eventList) {
                                    this.reportEvents.add(new ReportEventDto(event));
                                }
                                getViewHelper().showEvents(this.reportEvents);
                            }
                            // Rows are separated by "@@", the columns of a row by "##"
                            List rows = CommonHelpers.toDashboardList((DashboardDto) response.getData(), "@@");
                            ArrayList rowList = (ArrayList) rows;
                            // When this value is empty, the page is treated as the last one and
                            // reachedEnd is set below.
                            String endMarker = (String) CommonHelpers.getItemFromEnd(rowList, 2);
                            // If this check fails, the page is skipped entirely: page does not
                            // advance and the view only sees the doFinally callback.
                            if (!Objects.equals((String) CommonHelpers.removeItemsAndGetFirst(rows, rowList, rows, rows, rows), "")) {
                                try {
                                    // On page one, old rows are dropped from both this list and
                                    // the adapter before new ones are added.
                                    if (this.page == 1) {
                                        this.teamReports.clear();
                                        getViewHelper().hideEmpty();
                                    }
                                    ArrayList matchedRows = new ArrayList<>();
                                    for (Object row : (ArrayList) rows) {
                                        // Case-sensitive substring test (ignoreCase false) against
                                        // the stored filter date.
                                        if (kotlin.text.StringsKt.contains((String) row, this.filterDate, false)) {
                                            matchedRows.add(row);
                                        }
                                    }
                                    for (String row : (ArrayList<String>) matchedRows) {
                                        // Each matched row must yield at least 12 columns. Fewer
                                        // make get throw, and the catch below turns that into an
                                        // error message.
                                        List<String> columns = MediaSessionCompat.Y(row, "##");
                                        ArrayList<TeamReportDto> reports = this.teamReports;
                                        String column0 = columns.get(0);
                                        String column1 = columns.get(1);
                                        String column2 = columns.get(2);
                                        String column3 = columns.get(3);
                                        String column4 = columns.get(4);
                                        String column5 = columns.get(5);
                                        String column6 = columns.get(6);
                                        String column7 = columns.get(7);
                                        String column8 = columns.get(8);
                                        String column9 = columns.get(9);
                                        String column10 = columns.get(10);
                                        String column11 = columns.get(11);
                                        UserDto currentUser = this.userRepository.getUser();
                                        // The report counts as the user's own when column 2 equals
                                        // the current user's id.
                                        boolean isOwnReport = Objects.equals(currentUser != null ? currentUser.getId() : null, columns.get(2));
                                        // The constructor takes the columns in a different order
                                        // from the row, and its eleventh argument is always null
                                        // here.
                                        reports.add(new TeamReportDto(column1, column2, column4, column6, column7, column8, column0, column5, column3, column9, null, column10, column11, isOwnReport));
                                    }
                                    if (Objects.equals(endMarker, "")) {
                                        this.reachedEnd = true;
                                    }
                                    this.page++;
                                    // An empty accumulated list shows the information panel;
                                    // otherwise the whole accumulated list is handed to the view.
                                    if (this.teamReports.isEmpty()) {
                                        getViewHelper().showMessage("");
                                    } else {
                                        getViewHelper().showReports(this.teamReports);
                                    }
                                } catch (Exception exception) {
                                    // String.valueOf turns a null exception message into the text
                                    // "null".
                                    getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                                }
                            }
                        } else if (response.getStatus() != 401) {
                            getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }, throwable -> handleError(throwable)));
        }
    }
}
