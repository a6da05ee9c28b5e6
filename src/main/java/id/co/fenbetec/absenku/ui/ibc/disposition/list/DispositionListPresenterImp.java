/*
 * Loads the user's disposition list in pages of 15 and fetches the content of a chosen letter.
 * loadSubmissions first fetches the menu and calls refreshSubmissions only when a feature entry
 * with code 1 or 2 is present. refreshSubmissions resets the paging state and calls start for page
 * 1, and the view's scroll listener calls start for later pages. start adds each parsed row to
 * submissions and hands the whole list to the view. selectSubmission picks the IBC or tenant
 * endpoint by the user's organisation and passes the result to showSubmissionDetail, and every
 * subscription goes into disposables.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition.list;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.remote.ApiService;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.disposition.list.DispositionListPresenter;
import app.disposition.list.DispositionListView;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.DispositionRequest;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponseIBC;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class DispositionListPresenterImp extends BasePresenterImp<DispositionListView> implements DispositionListPresenter {
    public final UserRepository userRepository;
    /**
     * Next page number to request. It stays at Java's default 0 until refreshSubmissions sets it
     * to 1, and each page that parses adds 1.
     */
    public int pageIndex;
    /**
     * Set once a response's next marker is empty. start then sends no more requests until
     * refreshSubmissions clears it.
     */
    public boolean endReached;
    /**
     * Every row received since the last refresh, across all pages; the view is always given this
     * whole list.
     */
    public ArrayList<SubmissionDto> submissions;
    /**
     * Search text sent with each page request. It starts empty and changes only through search.
     */
    public String searchQuery;

    @Override
    public void loadSubmissions(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        disposables.add(this.userRepository.fetchMenu()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object it) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object it) {
                        BaseResponse response = (BaseResponse)it;
                        if (response.getSuccess()) {
                            // data1 goes through MediaSessionCompat.Y with "@@". menuList and
                            // pChangeFeatures are the same list, so removing index 0 drops the
                            // first entry from both.
                            List menuList = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto)response.getData()).getData1(), "@@"));
                            ArrayList pChangeFeatures = (ArrayList) menuList;
                            pChangeFeatures.remove(0);

                            // After that removal the check looks at the entry that is now first.
                            // When it is empty, nothing else happens and the list is never loaded.
                            if (!Intrinsics.areEqual((String) CollectionsKt.first(menuList), "")) {
                                for (String list : (ArrayList<String>) pChangeFeatures) {
                                    // Each entry goes through MediaSessionCompat.Y with "##", and
                                    // its first part is read as an integer feature code. The first
                                    // entry with code 1 or 2 triggers refreshSubmissions and ends
                                    // the callback, so later entries are not read. A non-numeric
                                    // code makes parseInt throw, and RxJava routes that to the
                                    // error consumer below.
                                    List<String> value = MediaSessionCompat.Y(list, "##");
                                    int featureCode = Integer.parseInt(value.get(0));
                                    switch(featureCode) {
                                        case 1:
                                        case 2:
                                            refreshSubmissions(context);
                                            return;
                                    }
                                }
                            }
                        } else if (response.getStatus() != 401) {
                            getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object it) {
                        Throwable throwable = (Throwable) it;
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void selectSubmission(String idSurat, SubmissionDto data) {
        UserDto currentUser = this.userRepository.getUser();
        // Users with an empty organisation open the IBC letter, all others the tenant letter
        if (Intrinsics.areEqual(currentUser == null ? null : currentUser.getOrganisasi(), "")) {
            DispositionRequest request = new DispositionRequest("", "", "", "", "", "");
            UserDto user = this.userRepository.getUser();
            // Sends the organisation this branch has just found empty, together with the letter
            // id.
            request.setOrganisasi(user == null ? null : user.getOrganisasi());
            request.setIdSurat(idSurat);
            this.disposables.add(this.userRepository.fetchIbcFile(request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(new SubscribeConsumer<>(0, this))
                    .doFinally(new FinallyAction(0, this))
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public final void accept(Object it) {
                            BaseResponseIBC response = (BaseResponseIBC)it;
                            // Only code 1 counts as success. With at least one letter record, the
                            // first record's isi_surat becomes the url and its lampiran becomes
                            // the attachment, while html_encode comes from the response itself. An
                            // empty record list shows the message as a warning instead.
                            if (response.getCode() != 1) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else if (!((Collection)response.getData_surat()).isEmpty()) {
                                IBCDto resSubmission = new IBCDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                                resSubmission.setHtml_encode(response.getHtml_encode());
                                resSubmission.setLampiran(((IBCDto) ((ArrayList) response.getData_surat()).get(0)).getLampiran());
                                getViewHelper().showSubmissionDetail(((IBCDto) ((ArrayList) response.getData_surat()).get(0)).getIsi_surat(), data, resSubmission);
                            } else {
                                getViewHelper().showWarningMessage(response.getMessage());
                            }
                        }
                    }, new ErrorConsumer(0, this)));
        } else {
            // The tenant request carries only the letter id.
            DispositionRequest selectedSubmission = new DispositionRequest("", "", "", "", "", "");
            selectedSubmission.setIdSurat(idSurat);
            this.disposables.add(this.userRepository.fetchIbcFileTenant(selectedSubmission)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(new SubscribeConsumer<>(1, this))
                    .doFinally(new FinallyAction(1, this))
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public final void accept(Object it) {
                            BaseResponse response = (BaseResponse)it;
                            if (response.getSuccess()) {
                                // data1 is read as a title and data2 as the content.
                                // String.valueOf turns null into "null", so only a truly empty
                                // title is the error case, and then the content is shown as the
                                // error text.
                                String title = ((DashboardDto)response.getData()).getData1();
                                String content = ((DashboardDto)response.getData()).getData2();
                                if (Intrinsics.areEqual(String.valueOf(title), "")) {
                                    getViewHelper().showErrorMessage(String.valueOf(content));
                                } else {
                                    IBCDto resSubmission = new IBCDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                                    resSubmission.setHtml_encode(String.valueOf(content));
                                    String lampiran;
                                    Integer attachmentCount;
                                    // The attachment count is parsed from the list item's
                                    // lampiran. A null data or lampiran reaches throwNpe, which
                                    // throws NullPointerException, and a non-numeric value makes
                                    // parseInt throw; RxJava sends both to ErrorConsumer.
                                    if (data != null && (lampiran = data.getLampiran()) != null) {
                                        attachmentCount = Integer.parseInt(lampiran);
                                    } else {
                                        attachmentCount = null;
                                    }
                                    if (attachmentCount == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }

                                    String attachment;
                                    // For example, lampiran "3" gives count 3 and passes the
                                    // string "3" on as the attachment, while "0" passes null.
                                    if (attachmentCount.intValue() > 0) {
                                        attachment = data == null ? null : data.getLampiran();
                                    } else {
                                        attachment = null;
                                    }

                                    resSubmission.setLampiran(attachment);
                                    resSubmission.setTenant(Boolean.TRUE);
                                    // The tenant letter has no url. The view gets an empty path,
                                    // with the content in html_encode and the tenant flag set.
                                    getViewHelper().showSubmissionDetail("", data, resSubmission);
                                }
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }
                    }, new ErrorConsumer(1, this)));
        }
    }

    /**
     * Resets paging to page 1 with an empty submissions list and renews the view's scroll listener
     * through hideEmptyState and setupLoadMore. Then it requests the first page. It must run
     * before start pages forward, since until then pageIndex is 0.
     */
    public void refreshSubmissions(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pageIndex = 1;
        this.endReached = false;
        getViewHelper().hideEmptyState();
        getViewHelper().setupLoadMore();
        this.submissions = new ArrayList<>();
        this.start(context);
    }

    @Override
    public void start(Context context) {
        // Does nothing once endReached is set, so scroll calls after the last page send no
        // request. The limit is fixed at 15, and the page number is pageIndex as text.
        if (!this.endReached) {
            NotificationRequest request = new NotificationRequest(null, null, null, null, null, null, null, null, null);
            UserDto user = this.userRepository.getUser();
            request.setIdPegawai(user == null ? null : user.getId());
            request.setLimit("15");
            request.setSearch(this.searchQuery);
            request.setPageIn(String.valueOf(this.pageIndex));
            ApiService apiService = this.userRepository.apiService;
            // Calls the API through the repository's apiService and observes results on the ui
            // scheduler.
            this.disposables.add(apiService.api.checkDisposition(request)
                    .observeOn(schedulerProvider.ui())
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            // Runs after success or error on every page. It removes the adapter's
                            // loading item, hides the shimmer and shows the list.
                            getViewHelper().stopLoadMore();
                            getViewHelper().closeScreen();
                        }
                    })
                    .doOnSubscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object it) {
                            getViewHelper().hideProgress();
                            // Page 1 turns off the swipe spinner and shows the shimmer; later
                            // pages show the adapter's loading item instead.
                            if (pageIndex == 1) {
                                getViewHelper().showNoConnection();
                                getViewHelper().showRetry();
                                endReached = false;
                            } else {
                                getViewHelper().refreshComplete();
                            }
                        }
                    })
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object it) {
                            BaseResponse response = (BaseResponse)it;
                            if (response.getSuccess()) {
                                // The response data goes through CommonHelpers.toDashboardList
                                // with "@@". next is read with getItemFromEnd(itemList, 2) before
                                // removeItemsFromList changes the list, and an empty next later
                                // marks the last page.
                                List items = CommonHelpers.toDashboardList((DashboardDto)response.getData(), "@@");
                                ArrayList itemList = (ArrayList) items;
                                String next = (String) CommonHelpers.getItemFromEnd(itemList, 2);
                                CommonHelpers.removeItemsFromList(items, itemList, items, items);

                                try {
                                    // An empty first entry means there are no rows: the last entry
                                    // is shown as the message and submissions is reset.
                                    if (Intrinsics.areEqual((String) CollectionsKt.first(items), "")) {
                                        getViewHelper().showMessage((String)CollectionsKt.last(items));
                                        submissions = new ArrayList<>();
                                    } else {
                                        for (String item : (ArrayList<String>) itemList) {
                                            // Each row is read by position after
                                            // MediaSessionCompat.Y with "##", and parts 0 and 6
                                            // are not used. A row with fewer than 11 parts throws
                                            // IndexOutOfBoundsException, which the catch below
                                            // shows as an error. Rows added before it stay in
                                            // submissions.
                                            List<String> value = MediaSessionCompat.Y(item, "##");
                                            String part4 = value.get(4);
                                            String part3 = value.get(3);
                                            String part1 = value.get(1);
                                            String part2 = value.get(2);
                                            String part5 = value.get(5);
                                            String part7 = value.get(7);
                                            String part8 = value.get(8);
                                            String part9 = value.get(9);
                                            String part10 = value.get(10);
                                            submissions.add(new SubmissionDto(null, null, part3, null, part2, part4, part1, part5, null, null, part7, null, null, null, null, true, part8, null, null, null, null, null, null, part9, null, null, null, null, null, null, null, null, part10));
                                        }

                                        // Page 1 clears the adapter before the rows are shown.
                                        if (pageIndex == 1) {
                                            getViewHelper().clearSubmissions();
                                        }

                                        if (Intrinsics.areEqual(next, "")) {
                                            endReached = true;
                                        }

                                        // pageIndex advances only after a page parses, so a page
                                        // that failed is requested again on the next start.
                                        ++pageIndex;
                                        getViewHelper().showSubmissions(submissions);
                                    }
                                } catch (Exception exception) {
                                    getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                                }
                            } else if (response.getStatus() != 401) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object it) {
                            Throwable throwable = (Throwable) it;
                            handleError(throwable);
                        }
                    }));
        }
    }

    @Override
    public void search(String search) {
        Intrinsics.checkParameterIsNotNull(search, "search");
        this.searchQuery = search;
    }

    /**
     * Of the injected repositories only userRepository is kept. submissions starts empty and
     * searchQuery starts as "", so start never sends a null search.
     */
    @Inject
    public DispositionListPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        this.submissions = new ArrayList<>();
        this.searchQuery = "";
    }
}
