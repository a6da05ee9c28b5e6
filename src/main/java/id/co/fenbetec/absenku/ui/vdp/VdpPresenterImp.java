/*
 * Fetches VDP entries from the server page by page, 15 per request, filtered by the stored search
 * text, and feeds them to VdpView. Each reply is one delimited string that is cut into rows and
 * fields and turned into VdpDto objects, which collect in vdpList across pages. loadSubmissions
 * resets pageIndex, isLastPage and the list, then loads page 1; later pages come from loadVdpList
 * through the view's scroll listener. searchVdp only stores the query, which the next load uses.
 */
package id.co.fenbetec.absenku.ui.vdp;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.local.VdpDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.vdp.handlers.VdpPresenter;
import app.vdp.handlers.VdpView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class VdpPresenterImp extends BasePresenterImp<VdpView> implements VdpPresenter {
    /**
     * Once this is true, loadVdpList returns at once until loadSubmissions clears it.
     */
    private boolean isLastPage;
    /**
     * Zero until loadSubmissions sets it to 1. It grows by one after each page that parses and is
     * sent as text.
     */
    private int pageIndex;
    /**
     * Grows across pages and is passed whole to showVdpList. loadSubmissions clears it, and a
     * reply with no rows replaces it with a new empty list.
     */
    private ArrayList<VdpDto> vdpList = new ArrayList<>();
    private final UserRepository userRepository;
    private String searchQuery = "";

    @Inject
    public VdpPresenterImp(UserRepository userRepository, PresensiRepository presensiRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(presensiRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
        this.userRepository = userRepository;
    }


    @Override
    public void loadVdpList(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Stops paging after the reply that marked the last page.
        if (this.isLastPage) return;

        NotificationRequest nec = new NotificationRequest(null, null, null, null, null, null, null, null, null);
        // For example, the third request after loadSubmissions sends limit "15", pageIn "3" and
        // the current search text.
        nec.setLimit("15");
        nec.setPageIn(String.valueOf(pageIndex));
        nec.setSearch(searchQuery);


        disposables.add(userRepository.apiService.api.vdpLihat(nec)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> {
                    // Page 1 shows the shimmer; later pages show a loading row in the list
                    // instead.
                    if (pageIndex == 1) {
                        isLastPage = false;
                        getViewHelper().showNoData();
                    } else {
                        getViewHelper().clearList();
                    }

                })
                .doFinally(() -> {
                    // Runs after success, failure or disposal, removing both the loading row and
                    // the shimmer.
                    getViewHelper().hideEmptyState();
                    getViewHelper().hideNoData();
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {

                        List<String> list = CommonHelpers.toDashboardList(response.getData(), "@@");
                        // obj is read before anything is removed from the list, and its value
                        // later decides isLastPage. str decides between the empty and filled
                        // branches.
                        Object obj = CommonHelpers.getItemFromEnd((ArrayList) list, 2);
                        String str = (String) CommonHelpers.removeItemsAndGetFirst(list, (ArrayList) list, (List) list, (List) list, (List) list);
                        if (Intrinsics.areEqual(str, "")) {
                            // An empty str means there are no rows. The last element is shown as
                            // the error text, and the accumulated list is replaced by an empty
                            // one.
                            getViewHelper().showError((String) CollectionsKt.last(list));
                            vdpList = new ArrayList<>();
                        } else {
                            ((ArrayList) list).remove(0);
                            Iterator it = ((ArrayList) list).iterator();
                            while (it.hasNext()) {
                                List<String> list_data = MediaSessionCompat.Y((String) it.next(), "##");
                                List<String> list_datax = CollectionsKt.toMutableList(list_data);
                                // Field 0 must parse as an int, or NumberFormatException is
                                // thrown. Field 15 is the second constructor argument and fields 1
                                // to 14 follow in order with null in two slots, so each row needs
                                // at least 16 fields.
                                vdpList.add(new VdpDto(Integer.parseInt(list_datax.get(0)), list_datax.get(15), list_datax.get(1), list_datax.get(2), list_datax.get(3), list_datax.get(4), list_datax.get(5), list_datax.get(6),list_datax.get(7), list_datax.get(8),null, list_datax.get(9), list_datax.get(10), list_datax.get(11), list_datax.get(12),
                                        null, list_datax.get(13), list_datax.get(14)));
                            }

                            // Only page 1 clears the adapter before the list is shown.
                            if (pageIndex == 1) {
                                getViewHelper().resetList();
                            }
                            // An empty obj marks the last page. For example, if it is empty on
                            // page 2, pageIndex still becomes 3 but no later load is sent.
                            if (Intrinsics.areEqual((Object) (String) obj, (Object) "")) {
                                isLastPage = true;
                            }
                            pageIndex++;
                            getViewHelper().showVdpList(vdpList);
                        }
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, throwable -> {
                    handleError(throwable);
                })

        );
    }

    @Override
    public void loadSubmissions(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Resets paging before loading. Calling hideProgress and then showProgress replaces the
        // scroll listener with exactly one new one.
        pageIndex = 1;
        isLastPage = false;
        vdpList.clear();
        getViewHelper().hideProgress();
        getViewHelper().showProgress();
        loadVdpList(context);
    }

    @Override
    public void searchVdp(String search) {
        Intrinsics.checkParameterIsNotNull(search, "search");
        // Only stores the text; no request is sent until the next load, and loadSubmissions
        // restarts at page 1 with it.
        searchQuery = search;
    }
}
