/*
 * Loads a paged list of subordinate profiles from the API on the user repository into the view,
 * choosing listBawahanOvertime or listBawahan by the stored MenuType. filterDradabex,
 * showErrorMessage and showDradabexList only store the start date, the search text and the page
 * type. setupSearchView resets paging to page 1 and calls setupRecyclerView, which builds an
 * AtasanSimpanRequest from the stored user and these fields. Each successful response string is
 * cut into records, and each record becomes a ProfileDto added to the shared subordinates list.
 * After that, pageIndex advances and isLoading marks the last page.
 */
package id.co.fenbetec.absenku.ui.dradabex;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.MenuType;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.dradabex.DradabexPresenter;
import app.dradabex.DradabexView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.AtasanSimpanRequest;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Members not declared here, such as disposables, schedulerProvider, getViewHelper() and
 * handleError, come from the BasePresenterImp hierarchy. All view updates go through
 * getViewHelper().
 */
public final class DradabexPresenterImp extends BasePresenterImp<DradabexView> implements DradabexPresenter {

    /**
     * Supplies both the logged-in UserDto for the request fields and the apiService whose api
     * makes the list calls.
     */
    public final UserRepository userRepository;

    /**
     * Holds profiles across pages and is cleared only when a page-1 response with records arrives.
     * The whole list, not just the newest page, is handed to appendDradabexList after each page.
     */
    public ArrayList<ProfileDto> subordinates;


    public String selectedDate;
    /**
     * Set by filterDradabex and sent only by the overtime branch; the other branch never puts it
     * in the request.
     */
    public String tanggalMulai;
    /**
     * While true, setupRecyclerView returns at once without a request. It becomes true when a
     * response carries an empty next-page entry, and false again through setupSearchView or the
     * page-1 doOnSubscribe.
     */
    public boolean isLoading;
    /**
     * One-based page number sent as the pageIn string. It keeps the int default 0 until
     * setupSearchView sets it to 1, then rises by one after each page that yields records.
     */
    public int pageIndex;
    /**
     * Starts as an empty string, so the request's search field is never null unless
     * showErrorMessage stores null.
     */
    public String search;
    /**
     * A null value sends setupRecyclerView to the listBawahan branch, the same as any page type
     * whose ordinal is not 6.
     */
    public MenuType actionPage;

    /**
     * The scheduler provider goes to the base class; the presenter starts with an empty
     * subordinates list and an empty search.
     */
    @Inject
    public DradabexPresenterImp(UserRepository userRepository,
                           PresensiRepository referenceRepository,
                           SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        this.subordinates = new ArrayList<>();
        search="";
    }

    /**
     * Requests page pageIndex for the current page type and parses it into subordinates. The two
     * branches differ only in the endpoint and in which request fields they fill.
     */
    @Override
    public void setupRecyclerView(Context context) {
        // ordinal 6 is the overtime page, which loads the overtime list
        if (actionPage != null && actionPage.ordinal() == 6){
            // Stops loading after the last page, and also stops any call made while isLoading is
            // still true.
            if (isLoading) return;

            AtasanSimpanRequest atasanSimpanRequest= new AtasanSimpanRequest();
            UserDto userDto = userRepository.getUser();
            // A missing user leaves the level, and on the next lines the organisation, null in the
            // request rather than failing.
            atasanSimpanRequest.setLevel(userDto!=null ? userDto.getLvl() : null);
            UserDto userDto1 = userRepository.getUser();
            atasanSimpanRequest.setOrganisasi(userDto1 != null ? userDto1.getOrganisasi() : null);
            atasanSimpanRequest.setTanggalMulai(tanggalMulai);
            // Pages hold at most 15 records; the limit is sent as a string, like the page index.
            atasanSimpanRequest.setLimit("15");
            atasanSimpanRequest.setPageIn(String.valueOf(pageIndex));
            atasanSimpanRequest.setSearch(search);
            // The call runs on the io scheduler and its results are handled on the ui scheduler.
            // Adding the subscription to disposables ties its lifetime to the presenter's.
            disposables.add(userRepository.apiService.api
                    .listBawahanOvertime(atasanSimpanRequest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(disposable->{
                        // On the first page the view list is cleared before new data arrives, so
                        // stale rows from an earlier search do not stay visible.
                        if (pageIndex == 1) {
                            isLoading = false;
                            getViewHelper().clearDradabexList();
                        }else {
                            getViewHelper().hideRefreshing();
                        }
                    })
                    .doFinally(()->{
                        // doFinally runs after both success and error, so these view calls happen
                        // whatever the outcome.
                        getViewHelper().hideEmptyState();
                        getViewHelper().showRefreshing();
                    })

                    .subscribe(baseResponse -> {
                        // For a failed response, status 401 shows the empty state; any other
                        // status shows the server message as an error.
                        if (!baseResponse.getSuccess()){
                            if (baseResponse.getStatus()!=401) {
                                getViewHelper().showErrorMessage(baseResponse.getMessage());
                            }else{
                                getViewHelper().showEmptyState();
                            }
                        } else {
                            String response = baseResponse.getData().getData1();
                            // records are separated by "@@", the last four entries are paging data
                            List<String> responseArray = CollectionsKt.toMutableList(MediaSessionCompat.Y(response,"@@"));
                            // The next-page marker is read as the second-to-last entry before the
                            // four trailing entries are removed. For a list of 7 entries, index 5
                            // is read, then indexes 6, 5, 4 and 3 are dropped, leaving 3 records.
                            // The list must hold at least four entries, or these calls go out of
                            // range.
                            String nextPage = responseArray.get(responseArray.size() - 2);
                            responseArray.remove(responseArray.size()-1);
                            responseArray.remove(responseArray.size()-1);
                            responseArray.remove(responseArray.size()-1);
                            responseArray.remove(responseArray.size()-1);
                            // An empty first remaining entry means there are no records; in that
                            // case the last remaining entry is shown as an information text
                            // instead of being parsed.
                            String message = CollectionsKt.first(responseArray);
                            if (Intrinsics.areEqual(message, "")) {
                                getViewHelper().showInformation(CollectionsKt.last(responseArray));
                            } else {
                                // A first-page result replaces earlier results in both the
                                // presenter list and the view, instead of appending to them.
                                if (pageIndex == 1) {
                                    subordinates.clear();
                                    getViewHelper().clearList();
                                }
                                for (String datum : responseArray){
                                    // fields of one record are separated by "##"
                                    List<String> tempDradabex = MediaSessionCompat.Y(datum,"##");
                                    // ProfileDto takes positional arguments, so the order here
                                    // maps record fields to profile fields: index 15 is first,
                                    // index 2 second, index 0 fourth, and so on. Entry 11 becomes
                                    // label_not_married for "0", label_married for "1", and an
                                    // empty string for anything else.
                                    subordinates.add(new ProfileDto(
                                            tempDradabex.get(15),
                                            tempDradabex.get(2),
                                            null,
                                            tempDradabex.get(0),
                                            null,
                                            tempDradabex.get(1),
                                            tempDradabex.get(14),
                                            tempDradabex.get(4),
                                            tempDradabex.get(3),
                                            tempDradabex.get(7),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            tempDradabex.get(6),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            tempDradabex.get(5),
                                            tempDradabex.get(8),
                                            null,
                                            null,
                                            null,
                                            tempDradabex.get(9),
                                            tempDradabex.get(10),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            (Intrinsics.areEqual(tempDradabex.get(11), "0") ? context.getString(R.string.label_not_married) : Intrinsics.areEqual("1",tempDradabex.get(11)) ? context.getString(R.string.label_married) : ""),
                                            tempDradabex.get(12),
                                            tempDradabex.get(13),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null));
                                }
                                // An empty next-page marker means this was the last page.
                                // isLoading stays true, so later scroll calls return early until
                                // setupSearchView resets it.
                                if (Intrinsics.areEqual(nextPage, "")) {
                                    isLoading = true;
                                }
                                // The page advances only after records were parsed; failed or
                                // information-only responses keep the same pageIndex, so the next
                                // call asks for that page again.
                                pageIndex++;
                                getViewHelper().appendDradabexList(subordinates);
                            }
                        }
                    }, this::handleError));
        } else {
            // Handles every page type other than overtime, including a null actionPage, with the
            // same guard and parsing as the overtime branch.
            if (isLoading) return;

            AtasanSimpanRequest atasanSimpanRequest = new AtasanSimpanRequest();
            UserDto userDto = userRepository.getUser();
            // Sends the employee id where the overtime branch sends the level, and omits the start
            // date.
            atasanSimpanRequest.setIdPegawai(userDto != null ? userDto.getId() : null);
            UserDto userDto1 = userRepository.getUser();
            atasanSimpanRequest.setOrganisasi(userDto1 != null ? userDto1.getOrganisasi() : null);
            atasanSimpanRequest.setLimit("15");
            atasanSimpanRequest.setPageIn(String.valueOf(pageIndex));
            atasanSimpanRequest.setSearch(search);
            // Same scheduling and disposal as the overtime call, but against listBawahan.
            disposables.add(userRepository.apiService.api
                    .listBawahan(atasanSimpanRequest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(disposable -> {
                        // As in the overtime branch, the first page clears the view list at
                        // subscription.
                        if (pageIndex == 1) {
                            isLoading = false;
                            getViewHelper().clearDradabexList();
                        } else {
                            getViewHelper().hideRefreshing();
                        }
                    })
                    .doFinally(() -> {
                        getViewHelper().hideEmptyState();
                        getViewHelper().showRefreshing();
                    })
                    .subscribe(baseResponse -> {
                        // Status 401 again maps to the empty state, not to an error message.
                        if (!baseResponse.getSuccess()) {
                            if (baseResponse.getStatus()!=401){
                                getViewHelper().showErrorMessage(baseResponse.getMessage());
                            }else{
                                getViewHelper().showEmptyState();
                            }
                        } else {
                            String response = baseResponse.getData().getData1();
                            // records are separated by "@@", the last four entries are paging data
                            List<String> responseArray = CollectionsKt.toMutableList(MediaSessionCompat.Y(response,"@@"));
                            // Same layout rule as the overtime response: the next-page marker sits
                            // second from the end, and four trailing entries are removed before
                            // parsing.
                            String nextPage = responseArray.get(responseArray.size() - 2);
                            responseArray.remove(responseArray.size()-1);
                            responseArray.remove(responseArray.size()-1);
                            responseArray.remove(responseArray.size()-1);
                            responseArray.remove(responseArray.size()-1);
                            String message = CollectionsKt.first(responseArray);
                            // An empty first entry again means no records, and the last entry is
                            // shown as information.
                            if (Intrinsics.areEqual(message, "")) {
                                getViewHelper().showInformation(CollectionsKt.last(responseArray));
                            } else {
                                // Page 1 discards earlier results before adding the new records.
                                if (pageIndex == 1) {
                                    subordinates.clear();
                                    getViewHelper().clearList();
                                }
                                for (String datum : responseArray){
                                    // fields of one record are separated by "##"
                                    List<String> tempDradabex = MediaSessionCompat.Y(datum,"##");
                                    // Uses the same positional field mapping and married-label
                                    // rule as the overtime branch; a change to one mapping likely
                                    // needs the same change in the other.
                                    subordinates.add(new ProfileDto(
                                            tempDradabex.get(15),
                                            tempDradabex.get(2),
                                            null,
                                            tempDradabex.get(0),
                                            null,
                                            tempDradabex.get(1),
                                            tempDradabex.get(14),
                                            tempDradabex.get(4),
                                            tempDradabex.get(3),
                                            tempDradabex.get(7),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            tempDradabex.get(6),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            tempDradabex.get(5),
                                            tempDradabex.get(8),
                                            null,
                                            null,
                                            null,
                                            tempDradabex.get(9),
                                            tempDradabex.get(10),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            (Intrinsics.areEqual(tempDradabex.get(11), "0") ? context.getString(R.string.label_not_married) : Intrinsics.areEqual("1",tempDradabex.get(11)) ? context.getString(R.string.label_married) : ""),
                                            tempDradabex.get(12),
                                            tempDradabex.get(13),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null));
                                }
                                // An empty next-page marker leaves isLoading true, so load-more
                                // calls stop until paging is reset.
                                if (Intrinsics.areEqual(nextPage, "")) {
                                    isLoading = true;
                                }
                                // Advances only after a parsed page, then passes the whole
                                // accumulated list to the view.
                                pageIndex++;
                                getViewHelper().appendDradabexList(subordinates);
                            }
                        }
                    }, this::handleError));
        }
    }

    /**
     * Restarts the list from page 1. pageIndex and isLoading are reset before setupRecyclerView so
     * its guard passes and the first-page clearing runs. Scroll listeners are cleared before
     * load-more is set up again.
     */
    @Override
    public void setupSearchView(Context context) {
        pageIndex = 1;
        isLoading = false;
        getViewHelper().clearScrollListeners();
        getViewHelper().setupLoadMore();
        selectedDate = selectedDate;
        setupRecyclerView(context);
    }

    /**
     * Only stores the date; no request is made until setupRecyclerView runs, and only the overtime
     * branch uses it.
     */
    @Override
    public void filterDradabex(String tanggalMulai) {
        this.tanggalMulai=tanggalMulai;
    }

    /**
     * Displays nothing: it stores the given text as the search term, which the next
     * setupRecyclerView call sends in the request.
     */
    @Override
    public void showErrorMessage(String nama) {
        search=nama;
    }

    /**
     * Stores the page type that setupRecyclerView checks to pick the endpoint; it takes effect on
     * the next load.
     */
    @Override
    public void showDradabexList(MenuType actionPage) {
        this.actionPage=actionPage;
    }
}
