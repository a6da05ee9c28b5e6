/*
 * Loads health reimbursement entries page by page, parses the delimited text each reply carries
 * into ReimburseDto rows, and sends status updates for single entries. pageIndex, isLastPage,
 * reimburseList and searchQuery are shared between calls. showDetail sets the query, showAddForm
 * resets the paging state and asks for page 1, and each later showPicker asks for the next page
 * until the last one is reached. Each successful page appends its rows, advances pageIndex and
 * hands the whole list to the view. Requests run on the io scheduler and report back on the
 * main-thread scheduler.
 */
package id.co.fenbetec.absenku.ui.reimburse;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.request.ReimburseUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.reimburse.ui.ReimburseListView;
import app.reimburse.ui.ReimburseView;
import app.util.RupiahFormatter;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ReimbursePresenterImp extends BasePresenterImp<ReimburseListView>
        implements ReimburseView {
    /**
     * Set once a reply's next-page value is empty; while true, showPicker sends nothing until
     * showAddForm clears it.
     */
    public boolean isLastPage;
    /**
     * Page number sent with the next request. It starts at 0, is set to 1 by showAddForm, then
     * goes up by one after each successful page.
     */
    public int pageIndex;
    /**
     * Rows from every page loaded since the last reset, in arrival order.
     */
    public ArrayList<ReimburseDto> reimburseList = new ArrayList<>();
    /**
     * Search text sent with each page request; it stays empty until showDetail sets it.
     */
    public String searchQuery = "";
    public final UserRepository userRepository;

    @Inject
    public ReimbursePresenterImp(UserRepository userRepository2, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        // Each value is checked for null against the name that follows it.
        CommonHelpers.checkNotNullParams(userRepository2, "userRepository", referenceRepository, "referenceRepository", schedulerProvider, "provider");
        this.userRepository = userRepository2;
    }

    /**
     * Sends the entry's unix value and new status. A successful reply with an empty data1 makes
     * the view reload through showMessage, and a non-empty one reports a fixed error text. A 401
     * calls onUnauthorized, any other failed reply shows the server message, and a thrown error
     * goes to handleError.
     */
    @Override
    public void deleteReimburse(Context context, String unix, String status) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        ReimburseUpdateRequest reimburseUpdateRequest = new ReimburseUpdateRequest(null, null);
        reimburseUpdateRequest.setUnix(unix);
        reimburseUpdateRequest.setStatus(status);
        // showLoading runs at subscription and hideLoading after the call ends in any way; the
        // subscription is kept in disposables with the presenter's other requests.
        this.disposables.add(this.userRepository.apiHelper.apiService.reimburseUpdate(reimburseUpdateRequest).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                ReimbursePresenterImp.this.getViewHelper().showLoading();
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                ReimbursePresenterImp.this.getViewHelper().hideLoading();
            }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                BaseResponse response = (BaseResponse) value;
                if (response.getSuccess()) {
                    if (Intrinsics.areEqual(((DashboardDto) response.getData()).getData1(), "")) {
                        ReimbursePresenterImp.this.getViewHelper().showMessage("");
                    } else {
                        ReimbursePresenterImp.this.getViewHelper().showErrorMessage("Terjadi kesalahan, silahkan hubungi administrator!");
                    }
                } else if (response.getStatus() != 401) {
                    ReimbursePresenterImp.this.getViewHelper().showError(response.getMessage());
                } else {
                    ReimbursePresenterImp.this.getViewHelper().onUnauthorized();
                }
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                Throwable error = (Throwable) value;
                BasePresenterImp presenter = ReimbursePresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(error, "");
                presenter.handleError(error);
            }
        }));
    }

    /**
     * Resets paging to page 1 with an empty list and swaps the list's scroll listener for a fresh
     * one, then requests page 1.
     */
    @Override
    public void showAddForm(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pageIndex = 1;
        this.isLastPage = false;
        this.reimburseList.clear();
        getViewHelper().hideEmptyState();
        getViewHelper().showEmptyState();
        showPicker(context);
    }

    /**
     * Only stores the query; nothing is reloaded until showAddForm or showPicker runs.
     */
    @Override
    public void showDetail(String str) {
        Intrinsics.checkParameterIsNotNull(str, "search");
        this.searchQuery = str;
    }

    @Override
    public void showPicker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!this.isLastPage) {
            NotificationRequest notificationRequest = new NotificationRequest(null, null, null, null, null, null, null, null, null);
            // Each page asks for 15 entries at pageIndex, filtered by searchQuery.
            notificationRequest.setLimit("15");
            notificationRequest.setPageIn(String.valueOf(this.pageIndex));
            notificationRequest.setSearch(this.searchQuery);
            this.disposables.add(this.userRepository.apiHelper.apiService.reimburseLihat(notificationRequest).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    ReimbursePresenterImp presenter = ReimbursePresenterImp.this;
                    // A first page stops the refresh spinner and shows the shimmer placeholder;
                    // later pages only add a loading row at the end of the list.
                    if (presenter.pageIndex == 1) {
                        presenter.isLastPage = false;
                        presenter.getViewHelper().showDialogPicker();
                        ReimbursePresenterImp.this.getViewHelper().clearList();
                    } else {
                        presenter.getViewHelper().hideProgress();
                    }
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    // Runs after success, error or disposal, so the loading row and shimmer are
                    // removed whatever the outcome.
                    ReimbursePresenterImp.this.getViewHelper().showRefresh();
                    ReimbursePresenterImp.this.getViewHelper().showNoData();
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    BaseResponse response = (BaseResponse) value;
                    if (response.getSuccess()) {
                        // Rows are separated by "@@", columns by "##", amounts by "%%"
                        List list = CommonHelpers.toDashboardList((DashboardDto) response.getData(), "@@");
                        ArrayList rows = (ArrayList) list;
                        // The value getItemFromEnd returns for 2 is kept as the next-page marker;
                        // when it is empty, this page is treated as the last.
                        String nextPage = (String) CommonHelpers.getItemFromEnd(rows, 2);
                        // When the value from removeItemsAndGetFirst is empty, no rows are parsed.
                        // The last list element is shown as the information text, and the
                        // accumulated list is replaced by a new empty one.
                        if (Intrinsics.areEqual((String) CommonHelpers.removeItemsAndGetFirst(list, rows, list, list, list), "")) {
                            ReimbursePresenterImp.this.getViewHelper().showSuccessMessage((String) CollectionsKt.last(list));
                            ReimbursePresenterImp presenter = ReimbursePresenterImp.this;
                            presenter.reimburseList = new ArrayList<>();
                        } else {
                            // The first element is dropped, and each remaining one is parsed as a
                            // row that needs at least 14 columns; fewer columns make the get calls
                            // below throw IndexOutOfBoundsException.
                            rows.remove(0);
                            for (String row : (ArrayList<String>) rows) {
                                ArrayList columns = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(row, "##"));
                                List<String> amounts = MediaSessionCompat.Y((String) columns.get(3), "%%");
                                // Column 3 only feeds this total: for 1500%%2500 the pieces add up
                                // to 4000, which formatRupiah turns into display text.
                                // Long.parseLong throws NumberFormatException for any piece that
                                // is not a whole number, including an empty one.
                                long total = 0L;
                                for (String amount : amounts) {
                                    total += Long.parseLong(amount);
                                }
                                ArrayList<ReimburseDto> list1 = ReimbursePresenterImp.this.reimburseList;
                                String col0 = (String) columns.get(0);
                                String col1 = (String) columns.get(1);
                                String col2 = (String) columns.get(2);
                                String totalAmount = RupiahFormatter.instance.formatRupiah(total);
                                String col4 = (String) columns.get(4);
                                String col5 = (String) columns.get(5);
                                String col6 = (String) columns.get(6);
                                String col7 = (String) columns.get(7);
                                String col8 = (String) columns.get(8);
                                String col9 = (String) columns.get(9);
                                String col10 = (String) columns.get(10);
                                String col11 = (String) columns.get(11);
                                String col12 = (String) columns.get(12);
                                String col13 = (String) columns.get(13);
                                // Columns 0, 1, 2 and 4 to 13 pass through unchanged, and the
                                // formatted total takes its own slot. The slots do not follow
                                // column order: columns 2, 5, 7 and 6 sit near the end, and the
                                // remaining slots are null.
                                list1.add(new ReimburseDto(col0, null, col1, null, null, null, null, null, null, null, col4, null,
                                        col8, col9, col10, col11, col12, col13, totalAmount, null, null, col2, col5, col7, col6, null, null, null));
                            }
                            ReimbursePresenterImp presenter = ReimbursePresenterImp.this;
                            if (presenter.pageIndex == 1) {
                                // On page 1 the adapter is emptied before the new list is shown,
                                // so rows from before a reset do not remain.
                                presenter.getViewHelper().hideRefresh();
                            }
                            if (Intrinsics.areEqual(nextPage, "")) {
                                ReimbursePresenterImp.this.isLastPage = true;
                            }
                            ReimbursePresenterImp presenter1 = ReimbursePresenterImp.this;
                            // A first page of 15 rows with a non-empty marker moves pageIndex to 2
                            // and shows 15 rows. A second page of 10 with an empty marker sets
                            // isLastPage, moves pageIndex to 3 and shows all 25.
                            presenter1.pageIndex++;
                            presenter1.getViewHelper().showReimburseList(ReimbursePresenterImp.this.reimburseList);
                        }
                    } else if (response.getStatus() != 401) {
                        // A failed reply whose status is not 401 passes the server message to
                        // showError.
                        ReimbursePresenterImp.this.getViewHelper().showError(response.getMessage());
                    } else {
                        ReimbursePresenterImp.this.getViewHelper().onUnauthorized();
                    }
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    Throwable error = (Throwable) value;
                    // Errors raised by the request itself go to the base presenter's handleError.
                    BasePresenterImp presenter = ReimbursePresenterImp.this;
                    Intrinsics.checkExpressionValueIsNotNull(error, "");
                    presenter.handleError(error);
                }
            }));
        }
    }
}
