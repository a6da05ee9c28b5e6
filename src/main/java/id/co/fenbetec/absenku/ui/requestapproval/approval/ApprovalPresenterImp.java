/*
 * Loads the approval list page by page from the user repository and turns each server row into a
 * SubmissionDto for ApprovalView. loadSubmissions resets the page counter, accumulated rows and
 * end flag and reinstalls the view's load-more listener; that listener and the first-page call
 * both go through loadStatuses, which requests 15 rows for the current page and status filter.
 * Rows are appended to submissions, which persists across pages, and the whole list is pushed to
 * the view after each page.
 */
package id.co.fenbetec.absenku.ui.requestapproval.approval;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import j.a.a.a.a.h0.approval.ApprovalPresenter;
import j.a.a.a.a.h0.approval.ApprovalView;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ApprovalPresenterImp extends BasePresenterImp<ApprovalView> implements ApprovalPresenter {
    public final UserRepository userRepository;
    /**
     * Set once a page's second item from the end is empty; loadStatuses does nothing while it is
     * true, and loadSubmissions clears it.
     */
    public boolean endReached;
    /**
     * Starts at 0 and is set to 1 by loadSubmissions; it is sent as pageIn and grows by one after
     * each successful page.
     */
    public int pageIndex;
    public ArrayList<SubmissionDto> submissions;
    /**
     * Sent with every request; it stays "" until setStatusFilter is called.
     */
    public String status;

    @Inject
    public ApprovalPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        // referenceRepository is checked for null but not stored.
        CommonHelpers.checkNotNullParams(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        this.submissions = new ArrayList<>();
        this.status = "";
    }

    @Override
    public void loadSubmissions(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pageIndex = 1;
        this.endReached = false;
        this.submissions.clear();
        // Listeners are cleared before one is added, so calling this again on a refresh or filter
        // change does not stack duplicate load-more listeners.
        getViewHelper().clearScrollListeners();
        getViewHelper().addLoadMoreListener();
        loadStatuses(context);
    }

    @Override
    public void refreshData() {
        ArrayList arrayList = CollectionsKt.arrayListOf(new String[]{"All", "Waiting", "Approved", "Rejected"});
        ((ApprovalView) getViewHelper()).showStatuses(arrayList);
    }

    @Override
    public void setStatusFilter(String _status) {
        Intrinsics.checkParameterIsNotNull(_status, "_status");
        // Takes effect only on the next request; it does not reload by itself.
        this.status = _status;
    }

    @Override
    public void loadStatuses(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.endReached) {
            return;
        }
        NotificationRequest notificationRequest = new NotificationRequest();
        // Pages hold 15 rows. After loadSubmissions the first request sends pageIn "1"; on success
        // pageIndex becomes 2, and the next scroll sends "2".
        notificationRequest.setLimit("15");
        notificationRequest.setPageIn(String.valueOf(this.pageIndex));
        notificationRequest.setTipe("");
        notificationRequest.setStatus(this.status);
        // Work runs on the io scheduler and results are observed on the ui scheduler, so every
        // view call below happens on the main thread; the subscription is added to disposables.
        this.disposables.add(this.userRepository.fetchApprovalList(notificationRequest).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // A first page stops the swipe spinner and shows the shimmer; later pages show the
                // adapter's loading row instead.
                if (ApprovalPresenterImp.this.pageIndex == 1) {
                    ApprovalPresenterImp.this.endReached = false;
                    ApprovalPresenterImp.this.getViewHelper().showNoConnection();
                    ApprovalPresenterImp.this.getViewHelper().hideProgress();
                    return;
                }
                ApprovalPresenterImp.this.getViewHelper().showProgress();
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // doFinally runs after both success and error, so the loading row and shimmer are
                // always removed.
                ApprovalPresenterImp.this.getViewHelper().hideEmptyState();
                ApprovalPresenterImp.this.getViewHelper().clearList();
            }
        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                if (baseResponse.getSuccess()) {
                    // The response data becomes a string list through dashboardDataToList, called
                    // with "@@"; the second item from the end is read now and later decides
                    // endReached.
                    List<String> listFromDashboard = CommonHelpers.dashboardDataToList((DashboardDto) baseResponse.getData(), "@@");
                    ArrayList<String> items = (ArrayList<String>) listFromDashboard;
                    String itemFromEnd = (String) CommonHelpers.getItemFromEnd(items, 2);
                    if (Intrinsics.areEqual((String) CommonHelpers.removeItemsAndGetFirst(listFromDashboard, items, listFromDashboard, listFromDashboard, listFromDashboard), "")) {
                        // In this case the last list entry is shown as a message and no rows are
                        // added, so pageIndex and endReached stay as they were.
                        ApprovalPresenterImp.this.getViewHelper().showMessage((String) CollectionsKt.last(listFromDashboard));
                        return;
                    }
                    for (String str : items) {
                        List<String> fields = MediaSessionCompat.Y(str, "##");
                        // subFields comes from field 12 and ",". With more than one entry, two
                        // constructor arguments get entries 0 and 1; with zero or one entry both
                        // get "". Each row must yield at least 16 fields, since index 15 is read.
                        List<String> subFields = MediaSessionCompat.Y(fields.get(12), ",");
                        // isRequest keeps its default, true
                        ApprovalPresenterImp.this.submissions.add(new SubmissionDto(null, fields.get(2), fields.get(0), fields.get(1), fields.get(3), fields.get(4), fields.get(5), fields.get(6), fields.get(7), fields.get(11), fields.get(9), fields.get(13), null, null, fields.get(10), true, fields.get(14), subFields.size() > 1 ? subFields.get(0) : "", subFields.size() > 1 ? subFields.get(1) : "", null, null, null, null, null, null, null, null, null, null, null, fields.get(15), null, null));
                    }
                    // On the first page the adapter is cleared before the accumulated list is
                    // shown.
                    if (ApprovalPresenterImp.this.pageIndex == 1) {
                        ApprovalPresenterImp.this.getViewHelper().showEmptyState();
                    }
                    if (Intrinsics.areEqual(itemFromEnd, "")) {
                        ApprovalPresenterImp.this.endReached = true;
                    }
                    // The counter advances only after success, so a failed page is requested again
                    // with the same number on the next scroll.
                    ApprovalPresenterImp.this.pageIndex++;
                    ((ApprovalView) ApprovalPresenterImp.this.getViewHelper()).showSubmissions(ApprovalPresenterImp.this.submissions);
                } else if (baseResponse.getStatus() != 401) {
                    // A failed response with any status other than 401 shows the server's message.
                    ApprovalPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                } else {
                    ApprovalPresenterImp.this.getViewHelper().showNoInternet();
                }
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                Throwable th = (Throwable) o;
                BasePresenterImp basePresenterImp = ApprovalPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(th, "");
                // Errors raised in the stream, rather than failure responses, go to the base
                // presenter's handleError.
                basePresenterImp.handleError(th);
            }
        }));
    }
}
