/*
 * Presents a paged, searchable list of sent submissions and opens one submission's detail, driving
 * a SentboxView from UserRepository responses. showPicker fetches the page in pageIndex with the
 * stored query, appends parsed records to submissions and advances the page until endReached is
 * set. reload resets that state to page 1 and fetches again, while search only stores the query.
 * selectSubmission picks one of two request paths from the user's organisasi, and loadSubmissions
 * reads a menu response that may trigger reload. Each request is tracked in the inherited
 * disposables, with a view step on subscribe and cleanup in doFinally.
 */
package id.co.fenbetec.absenku.ui.ibc.sentbox;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DispositionRequest;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponseIBC;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.sentbox.ui.SentboxPresenter;
import app.sentbox.ui.SentboxView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class SentboxPresenterImp extends BasePresenterImp<SentboxView> implements SentboxPresenter {
    public final UserRepository userRepository;
    /**
     * Page number sent with the next showPicker request. It is 0 until reload sets it to 1, and it
     * rises by one after each page that parses without error.
     */
    public int pageIndex;
    /**
     * Set when a page arrives with an empty paging marker; while it is true, showPicker returns
     * without requesting. reload clears it, and so does subscribing to page 1.
     */
    public boolean endReached;
    /**
     * Accumulates records across pages and is passed whole to the view each time. reload and a
     * search-error response replace it with a new list.
     */
    public ArrayList<SubmissionDto> submissions = new ArrayList<>();
    public String searchQuery = "";

    @Inject
    public SentboxPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);

        // All three dependencies are checked for null, but only userRepository is kept; provider
        // goes to the base class, whose schedulerProvider the requests use.
        CommonHelpers.checkNotNullParams(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
    }

    @Override
    public void showPicker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Stops requests past the last page, so reload must clear endReached before it calls this
        // method.
        if (endReached) {
            return;
        }

        NotificationRequest request = new NotificationRequest(null, null, null, null, null, null, null, null, null);


        UserDto dto;
        dto = userRepository.getUser();
        String idPegawai = null;
        if (dto != null) {
            idPegawai = dto.getId();
        }
        request.setIdPegawai((idPegawai));
        request.setSearch(searchQuery );
        // The page size is fixed at 15, and the page number is sent as a decimal string; for
        // example, pageIndex 2 becomes "2".
        request.setLimit("15");
        request.setPageIn(String.valueOf(pageIndex));



        io.reactivex.disposables.CompositeDisposable disposables = super.disposables;
        Intrinsics.checkParameterIsNotNull(request, "request");
        // doFinally runs after success, error or disposal, so the keyboard is hidden and
        // showSuccess is called whatever the outcome.
        disposables.add(userRepository.checkSentbox(request).observeOn(schedulerProvider.ui()).doFinally(new Action() {
            @Override
            public final void run() {
                getViewHelper().hideKeyboard();
                getViewHelper().showSuccess();
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                SentboxView view = getViewHelper();


                view.hideEmptyState();

                // On the first page the refresh and dialog are hidden and endReached is cleared;
                // later pages call clearSearch instead.
                if (pageIndex == 1) {
                    getViewHelper().hideRefresh();
                    getViewHelper().hideDialog();
                    endReached = false;
                } else {
                    getViewHelper().clearSearch();
                }
            }
        }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
            @Override
            public void accept(BaseResponse<DashboardDto> response) {
                if (response.getSuccess()) {
                    DashboardDto dto = response.getData();
                    // Records are separated by "@@", the fields of a record by "##"
                    List<String> values = CommonHelpers.toDashboardList( dto, "@@");
                    // The cast keeps the same list object, so mArrayList and values are one list,
                    // and the loop sees whatever removeItemsFromList leaves in it.
                    ArrayList<String> mArrayList = (ArrayList<String>) values;
                    // The paging marker is read before the list is altered. An empty marker makes
                    // this page the last one.
                    String pages = (String) CommonHelpers.getItemFromEnd(mArrayList, 2);

                    CommonHelpers.removeItemsFromList(values, mArrayList, values, values);
                    try{
                        // An empty first entry means a message instead of records: the last entry
                        // is shown as a search error and the accumulated submissions are dropped.
                        // An empty list makes first throw, which the catch below reports.
                        if (Intrinsics.areEqual(CollectionsKt.first(values), "")) {
                            getViewHelper().showSearchError(CollectionsKt.last(values));
                            submissions = new ArrayList<>();
                        } else {
                            for (String keyValue : mArrayList) {
                                List<String> data = MediaSessionCompat.Y(keyValue, "##");

                                // Fields 0 to 9 of each record, except 6, fill the SubmissionDto.
                                // A record with fewer than 10 fields throws
                                // IndexOutOfBoundsException; the catch then shows it, records
                                // already added stay in submissions, and pageIndex is not
                                // advanced.
                                submissions.add(new SubmissionDto(null, null, data.get(3), null, data.get(2), data.get(4), data.get(1), data.get(5), null, null, data.get(0), null, null, null, null, true, data.get(7), null, null, null, null, null, data.get(8), null, null, null, null, null, null, null, null, null, data.get(9)));
                            }

                            if (pageIndex == 1) {
                                getViewHelper().showEmptyState();
                            }

                            if (Intrinsics.areEqual(pages, "")) {
                                endReached = true;
                            }

                            // Because the index advances only after a fully parsed page, a failed
                            // page is requested again with the same index on the next call.
                            pageIndex++;
                            SentboxView view = getViewHelper();
                            view.showSubmissions(submissions);

                        }
                    }catch(Exception e){
                        getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                    }

                } else if (response.getStatus() == 401) {
                    getViewHelper().showEmptyState();
                } else {
                    getViewHelper().showErrorMessage(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                SentboxPresenterImp sentboxPresenterImp = SentboxPresenterImp.this;
                // A null error is rejected before it reaches handleError.
                Intrinsics.checkExpressionValueIsNotNull(error, "");
                sentboxPresenterImp.handleError(error);
            }
        }));
    }

    /**
     * Order matters here: endReached must be false and pageIndex 1 before showPicker runs, or the
     * guard would return or the wrong page would be fetched. The progress indicator is hidden and
     * then shown again.
     */
    public void reload(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        pageIndex = 1;
        endReached = false;
        getViewHelper().hideProgress();
        getViewHelper().showProgress();
        submissions = new ArrayList<>();
        showPicker(context);
    }

    @Override
    public void search(String search) {
        Intrinsics.checkParameterIsNotNull(search, "search");
        // Only stores the text. Nothing is fetched until showPicker or reload runs, and the query
        // then applies to whatever page pageIndex holds, since pageIndex is not reset here.
        searchQuery = search;
    }

    @Override
    public void selectSubmission(String idSurat, SubmissionDto p) {
        UserDto dto;

        dto = userRepository .getUser();
        String organisasi = null;
        if (dto != null) {
            organisasi = dto.getOrganisasi();
        }
        if (Intrinsics.areEqual(organisasi, "")) {
            DispositionRequest request = new DispositionRequest("", "", "", "", "", "");

            UserDto dtoo;

            dtoo = userRepository.getUser();
            String organisasi1 = null;
            if (dtoo != null) {
                organisasi1 = dtoo.getOrganisasi();
            }
            // The user is read again here, so the organisasi sent is whatever getUser returns at
            // this point.
            request.setOrganisasi(organisasi1);
            request.setIdSurat(idSurat);

            // Loading is shown on subscribe and hidden in doFinally, which also runs on error or
            // disposal.
            disposables.add(userRepository.fetchIbcFile(request).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                    getViewHelper().showLoading();
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    getViewHelper().hideLoading();
                }
            }).subscribe(new Consumer<BaseResponseIBC>() {
                @Override
                public void accept(BaseResponseIBC response) {
                    // Only code 1 counts as success; any other code shows the response message.
                    if (response.getCode() != 1) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        // Only the first data_surat entry is used: its isi_surat becomes the
                        // displayed content and its lampiran the attachment, with tenant set to
                        // false. An empty list shows the message as a warning.
                        if (!((Collection) response.getData_surat()).isEmpty()) {
                            IBCDto data = new IBCDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                            data.setHtml_encode(response.getHtml_encode());
                            data.setLampiran(((ArrayList<IBCDto>) response.getData_surat()).get(0).getLampiran());
                            data.setTenant(false);
                              getViewHelper().showSubmissionDetail(((ArrayList<IBCDto>) response.getData_surat()).get(0).getIsi_surat(), p, data);
                        } else {
                            getViewHelper().showWarningMessage(response.getMessage());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    SentboxPresenterImp sentboxPresenterImp = SentboxPresenterImp.this;
                    Intrinsics.checkExpressionValueIsNotNull(error, "");
                    sentboxPresenterImp.handleError(error);
                }
            }));

        } else {
            DispositionRequest request = new DispositionRequest("", "", "", "", "", "");
            request.setIdSurat(idSurat);
            // The tenant request carries only idSurat; its other fields keep their empty initial
            // values.
            disposables.add(userRepository.fetchIbcFileTenant(request).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                    getViewHelper().showLoading();
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    getViewHelper().hideLoading();
                }
            }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                @Override
                public void accept(BaseResponse<DashboardDto> response) {

                    if (response.getSuccess()) {
                        DashboardDto dashboard = response.getData();
                        String value1 = dashboard.getData1();
                        String value2 = dashboard.getData2();
                        // String.valueOf maps a null data1 to "null", so only an actual empty
                        // string takes the error branch, which shows data2 as the message.
                        if (Intrinsics.areEqual(String.valueOf(value1), "")) {
                            getViewHelper().showErrorMessage(String.valueOf(value2));
                        } else {
                            IBCDto data = new IBCDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                            data.setHtml_encode(String.valueOf(value2));
                            String lampiran;
                            String attachment = null;

                            // p and its lampiran must be non-null, or throwNpe raises a
                            // NullPointerException, and a non-numeric lampiran makes parseInt
                            // throw NumberFormatException. For example, "0" leaves attachment null
                            // and "3" passes "3".
                            Integer integerValue = p != null && (lampiran = p.getLampiran()) != null ? Integer.parseInt(lampiran) : null;
                            if (integerValue == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The attachment is only passed on when its count is positive
                            if (integerValue > 0) {
                                attachment = p.getLampiran();
                            }
                            data.setLampiran(attachment);
                            data.setTenant(true);
                            // The tenant detail gets empty content; the HTML from data2 travels
                            // inside data.
                            getViewHelper().showSubmissionDetail("", p, data);

                        }
                    } else if (response.getStatus() == 401) {
                        getViewHelper().showEmptyState();
                    } else {
                        getViewHelper().showErrorMessage(response.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    SentboxPresenterImp sentboxPresenterImp = SentboxPresenterImp.this;
                    Intrinsics.checkExpressionValueIsNotNull(error, "");
                    sentboxPresenterImp.handleError(error);
                }
            }));


        }
    }

    @Override
    public void loadSubmissions(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        disposables.add(userRepository.fetchMenu().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                getViewHelper().showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getViewHelper().hideLoading();
            }
        }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
            @Override
            public void accept(BaseResponse<DashboardDto> response) {
                if (response.getSuccess()) {
                    DashboardDto dashboard = response.getData();
                    String value1 = dashboard.getData1();
                    List<String> values = CollectionsKt.toMutableList(MediaSessionCompat.Y(value1, "@@"));
                    ArrayList<String> faqs = (ArrayList<String>) values;
                    // faqs is the same list as values, and its first entry is dropped before the
                    // check. An empty list makes remove(0) or first throw inside this callback.
                    faqs.remove(0);

                    // A first remaining entry of "" means there are no records, so nothing more
                    // happens.
                    if (!(!Intrinsics.areEqual(CollectionsKt.first(faqs), ""))) {
                        return;
                    }

                    for (String keyValue : faqs) {
                        List<String> data = MediaSessionCompat.Y(keyValue, "##");
                        // The first field of each record must parse as an integer, or
                        // NumberFormatException is thrown. reload runs once at the first record
                        // valued 1 or 2 and the method returns. For example, codes 3 then 2 reload
                        // on the second record, while codes 3 and 4 do nothing.
                        int returnValue = Integer.parseInt(data.get(0));
                        switch (returnValue) {
                            case 1:
                                reload(context);
                                return;
                            case 2:
                                reload(context);
                                return;
                        }
                    }
                } else if (response.getStatus() == 401) {
                    // A 401 status shows the empty state; other failures show the server's
                    // message.
                    getViewHelper().showEmptyState();
                } else {
                    getViewHelper().showErrorMessage(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                SentboxPresenterImp sentboxPresenterImp = SentboxPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(error, "");
                sentboxPresenterImp.handleError(error);
            }
        }));
    }

}
