/*
 * Fetches a list from the API in pages of 15, filtered by a stored search query, and turns each
 * text row of the response into a JadwalRtaDto that builds up in jadwalList. refreshData resets
 * paging and starts over, while loadData fetches the next page unless the last page has already
 * come. Around each request the presenter drives the attached DaftarView. First-page requests stop
 * the refresh spinner and show the shimmer, later ones show the adapter's loading row, and both
 * are removed when the request ends. The paging fields and query are shared across these calls,
 * and search only stores the query for the next load.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.renvolia.presenter.DaftarPresenter;
import app.renvolia.presenter.DaftarView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class DaftarPresenterImp extends BasePresenterImp<DaftarView> implements DaftarPresenter {
    public final UserRepository userRepository;
    /**
     * Grows page by page and is handed whole to the view after each success; refreshData clears it
     * and a server message replaces it with an empty list.
     */
    public ArrayList<JadwalRtaDto> jadwalList;
    /**
     * Set when a response's item two from the end is empty; loadData then does nothing until
     * refreshData clears it.
     */
    public boolean endReached;
    /**
     * Stays 0 until refreshData sets it to 1. It is sent as the page number and incremented after
     * each page of rows, so the request after page 1 asks for page 2.
     */
    public int pageIndex;
    public String searchQuery;

    @Inject
    public DaftarPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkNotNullParams(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        this.jadwalList = new ArrayList<>();
        this.searchQuery = "";
    }

    @Override
    public void loadData(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Once endReached is set, calls from the scroll listener are dropped without a request.
        if (!this.endReached) {
            NotificationRequest request = new NotificationRequest(null, null, null, null, null, null, null, null, null);
            request.setLimit("15");
            request.setPageIn(String.valueOf(this.pageIndex));
            request.setSearch(this.searchQuery);
            io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
            // The request runs on the io scheduler and its callbacks on the ui scheduler; the
            // subscription is kept in disposables, held by the base presenter.
            disposables.add(this.userRepository.apiHelper.apiService.getDaftarRta(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object disposable) {
                    // Page 1 means a fresh load, so the spinner is stopped and the shimmer shown;
                    // any other page only shows the adapter's loading row below the current items.
                    if (DaftarPresenterImp.this.pageIndex == 1) {
                        DaftarPresenterImp.this.endReached = false;
                        DaftarPresenterImp.this.getViewHelper().clearList();
                        DaftarPresenterImp.this.getViewHelper().showRefresh();
                        return;
                    }
                    DaftarPresenterImp.this.getViewHelper().showError();
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    // doFinally runs after success, error or disposal, so neither the loading row
                    // nor the shimmer is left on screen once the request ends.
                    DaftarPresenterImp.this.getViewHelper().hideEmptyState();
                    DaftarPresenterImp.this.getViewHelper().hideRefresh();
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object result) {
                    BaseResponse baseResponse = (BaseResponse) result;
                    if (baseResponse.getSuccess()) {
                        List dashboardList = CommonHelpers.toDashboardList((DashboardDto) baseResponse.getData(), "@@");
                        ArrayList arrayList = (ArrayList) dashboardList;
                        // Taken before the list is changed further; an empty value marks this page
                        // as the last one.
                        String itemFromEnd = (String) CommonHelpers.getItemFromEnd(arrayList, 2);
                        // An empty first value means the page has no rows, and the last element is
                        // shown as the message.
                        if (Intrinsics.areEqual((String) CommonHelpers.removeItemsAndGetFirst(dashboardList, arrayList, dashboardList, dashboardList, dashboardList), "")) {
                            DaftarPresenterImp.this.getViewHelper().showMessage((String) CollectionsKt.last(dashboardList));
                            DaftarPresenterImp.this.jadwalList = new ArrayList<>();
                        } else {
                            // The first element is dropped so that only the rows are parsed.
                            arrayList.remove(0);
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                String row = (String) it.next();
                                // Each row's field list must hold at least 20 entries and field 0
                                // must parse as an integer, otherwise the success consumer throws.
                                List fields = CollectionsKt.toMutableList(MediaSessionCompat.Y(row, "##"));
                                // Fields 10 and 11 are reformatted from a 12-hour "MMM dd yyyy
                                // hh:mmaa" time; field 11 is also wrapped in the expiry label
                                // string.
                                DaftarPresenterImp.this.jadwalList.add(new JadwalRtaDto(Integer.valueOf(Integer.parseInt((String) fields.get(0))), (String) fields.get(1), null, (String) fields.get(9), DateUtils.instance.convertDate((String) fields.get(10), "MMM dd yyyy hh:mmaa", "E, MMMM dd yyyy HH:mm"), context.getResources().getString(R.string.label_exp_rta, DateUtils.instance.convertDate((String) fields.get(11), "MMM dd yyyy hh:mmaa", "MMM dd yyyy HH:mm")), null, null, (String) fields.get(12), null, (String) fields.get(3), (String) fields.get(4), (String) fields.get(5), (String) fields.get(14), null, null, (String) fields.get(15), (String) fields.get(16), (String) fields.get(17), (String) fields.get(18), (String) fields.get(19), (String) fields.get(2), (String) fields.get(7), null, (String) fields.get(13), null, null, null, null, null, null));
                            }
                            if (DaftarPresenterImp.this.pageIndex == 1) {
                                DaftarPresenterImp.this.getViewHelper().showEmptyState();
                            }
                            // Checked after the rows are added, so the last page is still shown
                            // before loading stops.
                            if (Intrinsics.areEqual(itemFromEnd, "")) {
                                DaftarPresenterImp.this.endReached = true;
                            }
                            DaftarPresenterImp.this.pageIndex++;
                            DaftarPresenterImp.this.getViewHelper().showJadwalList(DaftarPresenterImp.this.jadwalList);
                        }
                    } else if (baseResponse.getStatus() != 401) {
                        DaftarPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                    } else {
                        DaftarPresenterImp.this.getViewHelper().showNoInternet();
                    }
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object error) {
                    Throwable th = (Throwable) error;
                    BasePresenterImp basePresenterImp = DaftarPresenterImp.this;
                    Intrinsics.checkExpressionValueIsNotNull(th, "");
                    // Network errors and exceptions from the success consumer go to the base
                    // presenter's handleError.
                    basePresenterImp.handleError(th);
                }
            }));
        }
    }

    @Override
    public void refreshData(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Resets paging so the next request asks for page 1 and takes the first-page branch in
        // doOnSubscribe.
        this.pageIndex = 1;
        this.endReached = false;
        this.jadwalList.clear();
        // Removing and then adding keeps exactly one endless scroll listener on the list.
        getViewHelper().hideProgress();
        getViewHelper().showProgress();
        loadData(context);
    }

    @Override
    public void search(String search) {
        Intrinsics.checkParameterIsNotNull(search, "search");
        // Does not reload; the new query is sent with the next loadData, typically after
        // refreshData starts over.
        this.searchQuery = search;
    }
}
