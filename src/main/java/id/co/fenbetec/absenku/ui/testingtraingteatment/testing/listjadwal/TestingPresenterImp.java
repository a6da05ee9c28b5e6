/*
 * Pages through schedule rows from the remote API, parses each row's delimited text into
 * JadwalRtaDto objects and pushes the accumulated list to TestingView. loadSchedule resets the
 * paging state and the view's scroll listener, then calls attachContext. That method requests the
 * current page with 15 rows and the stored search text, on the io scheduler, and handles the reply
 * on the ui scheduler. pageNumber, isLastPage, jadwalList and searchQuery persist across calls.
 * Each parsed page appends to jadwalList and advances pageNumber; an empty next-page marker sets
 * isLastPage, which stops further requests.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import testing.listjadwal.presenter.TestingPresenter;
import testing.listjadwal.presenter.TestingView;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class TestingPresenterImp extends BasePresenterImp<TestingView> implements TestingPresenter {
    public final UserRepository userRepository;
    /**
     * Once true, attachContext does nothing until loadSchedule or a page-1 subscribe clears it.
     */
    public boolean isLastPage;
    /**
     * Holds the rows of every page loaded since the last reset; the view always receives the whole
     * list.
     */
    public ArrayList<JadwalRtaDto> jadwalList;
    /**
     * The page number to request next; loadSchedule sets it to 1 and each parsed page adds one.
     */
    public int pageNumber;
    public String searchQuery;

    @Inject
    public TestingPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        this.jadwalList = new ArrayList<>();
        this.searchQuery = "";
    }

    @Override
    public void attachContext(final Context context) {
        // Prevents requests past the final page, however often the scroll listener fires.
        if (this.isLastPage) {
            return;
        }
        NotificationRequest request = new NotificationRequest(null, null, null, null, null, null, null, null, null);
        // Limit, page and search are sent as strings; page 3 becomes "3".
        request.setLimit("15");
        request.setPageIn(String.valueOf(this.pageNumber));
        request.setSearch(this.searchQuery);
        this.disposables.add(this.userRepository.remoteDataSource.apiService.getJadwalRta(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // Page 1 clears isLastPage, stops the swipe spinner and shows the shimmer. Later
                // pages only append the adapter's loading row below the existing items.
                if (TestingPresenterImp.this.pageNumber == 1) {
                    TestingPresenterImp.this.isLastPage = false;
                    TestingPresenterImp.this.getViewHelper().refreshList();
                    TestingPresenterImp.this.getViewHelper().openAddForm();
                } else {
                    TestingPresenterImp.this.getViewHelper().clearSearch();
                }

            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                // Runs after success or error alike, so the loading row and shimmer never stay on
                // screen.
                TestingPresenterImp.this.getViewHelper().hideEmptyState();
                TestingPresenterImp.this.getViewHelper().openPicker();
            }
        }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
            @Override
            public void accept(BaseResponse<DashboardDto> response) {
                if (response.getSuccess()) {
                    List rows = CommonHelpers.toDashboardList(response.getData(), "@@");
                    ArrayList rowList = (ArrayList) rows;
                    // The value two places from the end is kept as the next-page marker; an empty
                    // marker means no further page.
                    String nextPage = (String) CommonHelpers.getItemFromEnd(rowList, 2);
                    // An empty string from the helper selects the else branch, which shows the
                    // last row as the message.
                    if (!Objects.equals((String) CommonHelpers.removeItemsAndGetFirst(rows, rowList, rows, rows, rows), "")) {
                        rowList.remove(0);
                        for (String row : (ArrayList<String>) rowList) {
                            // Fields are read by fixed position, so each row needs at least 19
                            // fields. A shorter row or a non-numeric field 0 throws inside this
                            // consumer, and RxJava routes that exception to the error consumer
                            // below.
                            List fields = CollectionsKt.toMutableList(MediaSessionCompat.Y(row, "##"));
                            Integer id = Integer.parseInt((String) fields.get(0));
                            DateUtils dateUtils = DateUtils.instance;
                            // Fields 4 and 5 are reformatted from a 12-hour time with AM/PM into a
                            // 24-hour form, the first with the weekday and full month name.
                            String scheduleDate = dateUtils.convertDate((String) fields.get(4), "MMM dd yyyy hh:mmaa", "E, MMMM dd yyyy HH:mm");
                            Resources resources = context.getResources();
                            Object[] formatArgs = new Object[1];
                            formatArgs[0] = dateUtils.convertDate((String) fields.get(5), "MMM dd yyyy hh:mmaa", "MMM dd yyyy HH:mm");
                            String expiredLabel = resources.getString(R.string.label_exp_rta, formatArgs);
                            TestingPresenterImp.this.jadwalList.add(new JadwalRtaDto(id, (String) fields.get(1), (String) fields.get(2), (String) fields.get(3), scheduleDate, expiredLabel, (String) fields.get(6), (String) fields.get(7), (String) fields.get(8), (String) fields.get(9), (String) fields.get(10), (String) fields.get(11), (String) fields.get(12), (String) fields.get(13), null, null, (String) fields.get(14), (String) fields.get(15), (String) fields.get(16), (String) fields.get(17), (String) fields.get(18), null, null, null, null, null, null, null, null, null, null));
                        }

                        // the first page replaces whatever the list showed before
                        if (TestingPresenterImp.this.pageNumber == 1) {
                            TestingPresenterImp.this.getViewHelper().showEmptyState();
                        }

                        if (Objects.equals(nextPage, "")) {
                            TestingPresenterImp.this.isLastPage = true;
                        }

                        TestingPresenterImp current = TestingPresenterImp.this;
                        // Incremented only after a page is parsed, so a failed request is retried
                        // with the same page number on the next scroll.
                        current.pageNumber = current.pageNumber + 1;
                        TestingPresenterImp.this.getViewHelper().showSchedules(TestingPresenterImp.this.jadwalList);
                    } else {
                        TestingPresenterImp.this.getViewHelper().showError((String) CollectionsKt.last(rows));
                        TestingPresenterImp imp = TestingPresenterImp.this;
                        // A new empty list replaces the old one, so rows from earlier pages are
                        // dropped after an error reply.
                        imp.jadwalList = new ArrayList<JadwalRtaDto>();
                    }
                } else if (response.getStatus() != 401) {
                    TestingPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                } else {
                    TestingPresenterImp.this.getViewHelper().showNoInternet();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                TestingPresenterImp.this.handleError(throwable);
            }
        }));
    }

    @Override
    public void loadSchedule(Context context) {
        // Resetting state before the request makes the page-1 subscribe path run and keeps earlier
        // rows from reappearing.
        this.pageNumber = 1;
        this.isLastPage = false;
        this.jadwalList.clear();
        // hideLoading removes the old scroll listener before showLoading adds a new one, so only
        // one listener triggers paging.
        this.getViewHelper().hideLoading();
        this.getViewHelper().showLoading();
        this.attachContext(context);
    }

    @Override
    public void searchSchedule(String search) {
        // Only stores the text; nothing reloads here, so it applies to the next request, which is
        // usually a loadSchedule.
        this.searchQuery = search;
    }
}
