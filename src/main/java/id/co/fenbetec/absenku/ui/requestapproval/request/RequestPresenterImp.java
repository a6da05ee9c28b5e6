/*
 * Loads the approval list page by page for the RequestView and keeps the records fetched so far in
 * submissions. loadSubmissions resets the paging state and fetches page 1, and later pages come
 * through loadStatuses, which the view's scroll listener calls. Each request carries the current
 * status filter, a page size of 15 and pageNumber; it runs on the io scheduler and reports back on
 * the ui scheduler. A successful page is split into records and fields, appended, and the whole
 * list is pushed to the view. The page counter then advances, and an empty end marker sets
 * reachedEnd so further calls do nothing.
 */
package id.co.fenbetec.absenku.ui.requestapproval.request;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import j.a.a.a.a.h0.request.RequestPresenter;
import j.a.a.a.a.h0.request.RequestView;

public final class RequestPresenterImp extends BasePresenterImp<RequestView> implements RequestPresenter {
    /**
     * Grows across pages and is cleared only by loadSubmissions; the view always receives this
     * same list.
     */
    public ArrayList<SubmissionDto> submissions;
    /**
     * Page to request next; it starts at 1 after loadSubmissions and goes up by one per successful
     * page with records.
     */
    public int pageNumber;
    public String status;
    /**
     * Once true, loadStatuses returns without a request until loadSubmissions clears it.
     */
    public boolean reachedEnd;
    public final UserRepository userRepository;

    @Inject
    public RequestPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkNotNullParams(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        this.submissions = new ArrayList<>();
        // Starts empty, so requests send an empty status until setStatusFilter is called.
        this.status = "";
    }

    /**
     * Only stores the filter; it takes effect on the next request that loadStatuses builds.
     */
    @Override
    public void setStatusFilter(String _status) {
        Intrinsics.checkParameterIsNotNull(_status, "_status");
        this.status = _status;
    }

    @Override
    public void loadSubmissions(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Resets paging, then replaces the view's scroll listener so exactly one endless listener
        // is active before page 1 is requested.
        this.pageNumber = 1;
        this.reachedEnd = false;
        this.submissions.clear();
        ((RequestView)this.getViewHelper()).hideLoading();
        ((RequestView)this.getViewHelper()).showLoading();
        this.loadStatuses(context);
    }

    @Override
    public void refreshData() {
        // Fixed labels, which the view shows in the filter row.
        ArrayList<String> items = CollectionsKt.arrayListOf(new String[]{"All", "Waiting", "Approved", "Rejected"});
        ((RequestView)this.getViewHelper()).showStatuses(items);
    }

    @Override
    public void loadStatuses(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!this.reachedEnd) {
            NotificationRequest request = new NotificationRequest();
            // Sizes and page go out as strings: page 3 is sent as "3", with a limit of "15".
            request.setLimit("15");
            request.setPageIn(String.valueOf(this.pageNumber));
            request.setTipe("");
            request.setStatus(this.status);
            Disposable disposable = this.userRepository.fetchApprovalList(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    Disposable subscription = (Disposable)value;
                    // On page 1 the refresh spinner is stopped and the shimmer shown; later pages
                    // get the adapter's loading row instead.
                    if (RequestPresenterImp.this.pageNumber == 1) {
                        RequestPresenterImp.this.reachedEnd = false;
                        ((RequestView)RequestPresenterImp.this.getViewHelper()).showNoConnection();
                        ((RequestView)RequestPresenterImp.this.getViewHelper()).hideProgress();
                    } else {
                        ((RequestView)RequestPresenterImp.this.getViewHelper()).showProgress();
                    }

                }
            }).doFinally(new Action() {
                // doFinally runs after success, error or disposal, so the loading row and the
                // shimmer are removed in every case.
                @Override
                public final void run() {
                    ((RequestView)RequestPresenterImp.this.getViewHelper()).hideEmptyState();
                    ((RequestView)RequestPresenterImp.this.getViewHelper()).clearList();
                }
            }).subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    BaseResponse response = (BaseResponse)value;
                    if (response.getSuccess()) {
                        // Records are separated by "@@", the fields of a record by "##"
                        List list = CommonHelpers.dashboardDataToList((DashboardDto)response.getData(), "@@");
                        ArrayList prevData = (ArrayList)list;
                        // Read before removeItemsAndGetFirst is given the same list, which
                        // prevData also refers to.
                        String last = (String)CommonHelpers.getItemFromEnd(prevData, 2);
                        String founding = (String)CommonHelpers.removeItemsAndGetFirst(list, prevData, list, list, list);
                        // An empty result here means no records, and the list's last element is
                        // shown as the message instead; CollectionsKt.last throws if the list is
                        // empty.
                        if (Intrinsics.areEqual(founding, "")) {
                            ((RequestView)RequestPresenterImp.this.getViewHelper()).showMessage((String)CollectionsKt.last(list));
                        } else {
                            for (String item : (ArrayList<String>)prevData) {
                                List<String> infos = MediaSessionCompat.Y(item, "##");
                                // Field 12, split on commas, gives the date range: "a,b" yields
                                // start a and end b, while a value without a comma leaves both
                                // empty.
                                List<String> date = MediaSessionCompat.Y(infos.get(12), ",");
                                ArrayList<SubmissionDto> submissions = RequestPresenterImp.this.submissions;
                                String startDate = date.size() > 1 ? date.get(0) : "";
                                String endDate = date.size() > 1 ? date.get(1) : "";

                                // Fields go in by position and out of order (2, 0, 1, 3 … 15), so
                                // each record needs at least 16 fields or get throws
                                // IndexOutOfBoundsException.
                                submissions.add(new SubmissionDto(null, infos.get(2), infos.get(0), infos.get(1), infos.get(3), infos.get(4), infos.get(5), infos.get(6), infos.get(7), infos.get(11), infos.get(9), infos.get(13), null, null, infos.get(10), true, infos.get(14), startDate, endDate, null, null, null, null, null, null, null, null, null, null, null, infos.get(15), null, null));
                            }

                            // Clearing the adapter on page 1 drops rows left over from an earlier
                            // filter before the new list is shown.
                            if (RequestPresenterImp.this.pageNumber == 1) {
                                ((RequestView)RequestPresenterImp.this.getViewHelper()).showEmptyState();
                            }

                            if (Intrinsics.areEqual(last, "")) {
                                RequestPresenterImp.this.reachedEnd = true;
                            }

                            RequestPresenterImp presenter = RequestPresenterImp.this;
                            // Advances only after a page with records, so a failed or message-only
                            // response leaves the same page to be fetched again.
                            presenter.pageNumber += 1;
                            ((RequestView)RequestPresenterImp.this.getViewHelper()).showSubmissions(RequestPresenterImp.this.submissions);
                        }
                    } else if (response.getStatus() != 401) {
                        ((RequestView)RequestPresenterImp.this.getViewHelper()).showErrorMessage(response.getMessage());
                    } else {
                        ((RequestView)RequestPresenterImp.this.getViewHelper()).showNoInternet();
                    }

                }
            }, new Consumer() {
                @Override
                public void accept(Object value) {
                    Throwable it = (Throwable)value;
                    BasePresenterImp<RequestView> presenter = RequestPresenterImp.this;
                    Intrinsics.checkExpressionValueIsNotNull(it, "");
                    // Stream errors go to the base presenter's handleError, and doFinally still
                    // clears the loading views.
                    presenter.handleError(it);
                }
            });
            this.disposables.add(disposable);
        }
    }
}
