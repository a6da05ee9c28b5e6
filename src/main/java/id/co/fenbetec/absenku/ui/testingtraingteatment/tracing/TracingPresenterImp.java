/*
 * Loads tracing schedules page by page from the user repository and drives the TracingView.
 * refreshTracingList resets the page counter, the end flag and the accumulated list, reinstalls
 * the view's scroll listener and loads page 1; later pages come from loadTracingList through that
 * listener. Each successful page turns string rows into JadwalRtaDto entries appended to
 * jadwalList, advances pageIndex and hands the whole list to the view. searchQuery, set by
 * searchTracing, is sent with every request, and each subscription is added to the base
 * presenter's disposables.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.tracing;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.tracing.listener.TracingPresenter;
import app.tracing.listener.TracingView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class TracingPresenterImp extends BasePresenterImp<TracingView> implements TracingPresenter {

    public final UserRepository userRepository;
    /**
     * Page sent with the next request. Refresh sets it to 1 and each page with rows adds one, so a
     * refresh requests "1", then scrolling requests "2", "3" and so on; before any refresh it is
     * 0.
     */
    public int pageIndex;
    /**
     * Once true, loadTracingList sends nothing until a refresh or a first-page subscription clears
     * it.
     */
    public boolean endReached;
    /**
     * All entries loaded since the last refresh; the view receives this whole list after each
     * page.
     */
    public ArrayList<JadwalRtaDto> jadwalList;
    /**
     * Starts empty and is sent as the search field of every request.
     */
    public String searchQuery;

    @Inject
    public TracingPresenterImp(
            UserRepository userRepository, PresensiRepository
            referenceRepository, SchedulerProvider provider
    ) {
        super(provider);

        this.userRepository = userRepository;
        this.jadwalList = new ArrayList<>();
        this.searchQuery = "";
    }


    @Override
    public void loadTracingList(Context context) {
        // No request is made once the end of the data has been reached.
        if (this.endReached) {

        } else {
            NotificationRequest request = new NotificationRequest(null,
                    null, null, null, null,
                    null, null, null, null);
            // Fifteen rows per page; the page number and the query are sent as strings.
            request.setLimit("15");
            request.setPageIn(String.valueOf(this.pageIndex));
            request.setSearch(this.searchQuery);
            io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
            // The request runs on the io scheduler and every callback runs on the ui scheduler,
            // which is why the callbacks can touch the view directly.
            disposables.add(this.userRepository.getTracingRta(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new io.reactivex.functions.Consumer() {

                @Override
                public void accept(Object value) {
                    // First page: clear the end flag, stop the swipe spinner and show the shimmer;
                    // later pages only add the adapter's loading row.
                    if (TracingPresenterImp.this.pageIndex == 1) {
                        TracingPresenterImp.this.endReached = false;
                        TracingPresenterImp.this.getViewHelper().clearList();
                        TracingPresenterImp.this.getViewHelper().hideRefreshing();
                    } else {
                        TracingPresenterImp.this.getViewHelper().showRefreshing();
                    }
                }
            }).doFinally(new io.reactivex.functions.Action() {

                @Override
                public final void run() {
                    // Runs after success, error or disposal: removes the loading row, then stops
                    // and hides the shimmer and shows the list.
                    TracingPresenterImp.this.getViewHelper().hideEmptyView();
                    TracingPresenterImp.this.getViewHelper().showSearchCleared();
                }
            }).subscribe(new io.reactivex.functions.Consumer() {

                @Override
                public void accept(Object value) {
                    BaseResponse jadwalRespon = (BaseResponse) value;
                    if (jadwalRespon.getSuccess()) {
                        // The data is turned into a list of strings using "@@"; temp and
                        // listTracingRta are the same list object, so changes to one show in the
                        // other.
                        List temp = CommonHelpers.toDashboardList((DashboardDto) jadwalRespon.getData(), "@@");
                        ArrayList listTracingRta = (ArrayList) temp;
                        // Read before the list is changed below; an empty value here marks the
                        // last page.
                        String hasMore = (String) CommonHelpers.getItemFromEnd(listTracingRta, 2);
                        // A non-empty result means rows follow; otherwise the last element is
                        // shown as an information message and the accumulated list is replaced by
                        // an empty one.
                        if (!Intrinsics.areEqual((String) CommonHelpers.removeItemsAndGetFirst(temp, listTracingRta,
                                temp, temp, temp), "")) {

                            // The first element is dropped before the loop, so it is never parsed
                            // as a row.
                            listTracingRta.remove(0);
                            Iterator jadwal = listTracingRta.iterator();

                            while (jadwal.hasNext()) {

                                String record = (String) jadwal.next();


                                // Each row becomes a list of columns using "##"; indices 0 to 21
                                // are read except 6 and 8, so a shorter row throws
                                // IndexOutOfBoundsException, and a non-numeric column 0 throws
                                // NumberFormatException.
                                List record1 = (List) CollectionsKt.toMutableList(MediaSessionCompat.Y(record, "##"));

                                ArrayList<JadwalRtaDto> listJadwal = jadwalList;

                                String idText = (String) ((ArrayList) record1).get(0);

                                int id_tracing = Integer.parseInt(idText);


                                String nama_tracing = (String) ((ArrayList) record1).get(1);

                                String kode_tracing = (String) ((ArrayList) record1).get(2);

                                String deskripsi = (String) ((ArrayList) record1).get(3);

                                String lokasi = (String) ((ArrayList) record1).get(4);

                                String unit = (String) ((ArrayList) record1).get(5);

                                String jenis = (String) ((ArrayList) record1).get(7);

                                String deadline = (String) ((ArrayList) record1).get(9);

                                DateUtils dateUtils = DateUtils.instance;

                                // Both date columns are parsed with the pattern "MMM dd yyyy
                                // hh:mmaa"; the first is rewritten with the weekday and full month
                                // name, and the second with an abbreviated month and 24-hour time.
                                String tanggal = dateUtils.convertDate((String) ((ArrayList) record1).get(10), "MMM dd yyyy hh:mmaa", "E, MMMM dd yyyy HH:mm");
                                dateUtils = DateUtils.instance;

                                String waktuTracing = dateUtils.convertDate((String) ((ArrayList) record1).get(11), "MMM dd yyyy hh:mmaa", "MMM dd yyyy HH:mm");

                                String shift = (String) ((ArrayList) record1).get(12);

                                String labelTracing = (String) ((ArrayList) record1).get(13);

                                String kategori = (String) ((ArrayList) record1).get(14);

                                String equipment = (String) ((ArrayList) record1).get(15);

                                String rawColumn16 = (String) ((ArrayList) record1).get(16);

                                String column16 = (String) MediaSessionCompat.U(rawColumn16, " ");

                                String column17 = (String) ((ArrayList) record1).get(17);

                                String column18 = (String) ((ArrayList) record1).get(18);

                                String column19 = (String) ((ArrayList) record1).get(19);

                                String column20 = (String) ((ArrayList) record1).get(20);

                                String column21 = (String) ((ArrayList) record1).get(21);


                                // Maps the columns of one row to a schedule entry
                                listJadwal.add(new JadwalRtaDto(id_tracing, nama_tracing, null, deadline,
                                        tanggal, waktuTracing, null, null, shift, null,
                                        deskripsi, lokasi, unit, kategori, equipment, column16, column17, column18,
                                        column19, column20, column21, kode_tracing, jenis,
                                        null, labelTracing, null, null, null, null,
                                        null, null));
                            }
                            // Only on page 1 is the adapter emptied before the list is shown.
                            if (TracingPresenterImp.this.pageIndex == 1) {
                                TracingPresenterImp.this.getViewHelper().showEmptyView();
                            }

                            // The value read before the first element was dropped decides whether
                            // more pages are requested.
                            if (Intrinsics.areEqual(hasMore, "")) {
                                TracingPresenterImp.this.endReached = true;
                            }

                            TracingPresenterImp current = TracingPresenterImp.this;
                            // Advanced only after a page with rows, so an error or a message-only
                            // response leaves the next request on the same page.
                            ++current.pageIndex;


                            ((TracingView) TracingPresenterImp.this.getViewHelper())
                                    .showTracingList(TracingPresenterImp.this.jadwalList);
                        } else {
                            TracingPresenterImp.this.getViewHelper().showInformation((String) CollectionsKt.last(temp));
                            TracingPresenterImp presenter = TracingPresenterImp.this;
                            ArrayList<JadwalRtaDto> emptyList = new ArrayList<>();
                            presenter.jadwalList = emptyList;
                        }
                    } else if (jadwalRespon.getStatus() != 401) {

                        TracingPresenterImp.this.getViewHelper().showErrorMessage(jadwalRespon.getMessage());
                    } else {

                        TracingPresenterImp.this.getViewHelper().showEmptyState();
                    }
                }
            }, new io.reactivex.functions.Consumer() {

                @Override
                public void accept(Object value) {
                    // Errors from the request go to the base presenter's handleError; the page
                    // counter and list are left unchanged.
                    Throwable throwable = (Throwable) value;
                    BasePresenterImp presenter = TracingPresenterImp.this;
                    presenter.handleError(throwable);
                }
            }));
        }
    }

    @Override
    public void refreshTracingList(Context context) {
        // State is reset before the scroll listener is reinstalled and before the load, so the
        // first request goes out as page 1 with the end flag cleared and an empty list.
        this.pageIndex = 1;
        this.endReached = false;
        this.jadwalList.clear();
        this.getViewHelper().clearScrollListeners();
        this.getViewHelper().setupScrollListener();
        this.loadTracingList(context);
    }

    @Override
    public void searchTracing(String search) {
        // Only stores the query and reloads nothing, so it takes effect on the next load or
        // refresh.
        this.searchQuery = search;
    }
}
