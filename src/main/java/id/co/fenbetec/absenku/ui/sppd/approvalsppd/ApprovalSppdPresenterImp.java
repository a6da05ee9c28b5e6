/*
 * Keeps the paging, search and filter state for the SPPD approval list and fetches pages from the
 * API with RxJava, pushing results to the attached ScheduleView. search, applyFilter, resetFilters
 * and resetState each reset paging to page 1, re-add the view's scroll listener and start a new
 * first-page load. Later pages come from the view's scroll listener calling loadSppdPage. The
 * status sent is selectedFilter unless it still equals defaultSppd, in which case selectedSppd is
 * used. The city parameter is the comma-joined ids of filterList.
 */
package id.co.fenbetec.absenku.ui.sppd.approvalsppd;

import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.MasterOnSppd;
import id.co.fenbetec.absenku.data.model.local.SppdDto;
import id.co.fenbetec.absenku.data.model.local.SppdHistoryPageable;
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.remote.ApiService;
import app.data.repository.UserRepository;
import absen.app.shared.core.ui.sppd.approval.SchedulePresenter;
import absen.app.shared.core.ui.sppd.approval.ScheduleView;
import absen.app.shared.core.util.SppdStatus;
import app.rx.scheduler.SchedulerProvider;

public final class ApprovalSppdPresenterImp extends BasePresenterImp<ScheduleView> implements SchedulePresenter {
  /**
   * Incremented once per successful non-empty page, and set back to 1 by search and resetState.
   */
  public int currentPage;

  /**
   * Set when the loaded page number equals the server's total page count. While it is true,
   * loadSppdPage returns at once.
   */
  public boolean endReached;

  public final UserRepository userRepository;

  /**
   * The All option with id 0. It is both the starting value and the reset value of both status
   * selections.
   */
  public final MasterOnSppd defaultSppd;

  public MasterOnSppd selectedSppd;

  public MasterOnSppd selectedFilter;

  public ArrayList<SinglePickerListAbs> filterList = new ArrayList<>();

  public ArrayList<SppdLocationDto> cityList;

  public ArrayList<SppdDto> sppdList = new ArrayList<>();

  public String searchKey = "";

  @Override
  public void loadSppdPage(final int page) {
    if (endReached) return;
    MasterOnSppd selectedStatus;
    // Intrinsics.areEqual is a null-safe equals. For example, if only applyFilter has run,
    // selectedFilter is still defaultSppd and selectedSppd decides the status.
    if (Intrinsics.areEqual(selectedFilter, defaultSppd)) selectedStatus = selectedSppd;
    else selectedStatus = selectedFilter;

    // Selected ids joined by commas, without spaces
    String cities = StringsKt.replace(
        CollectionsKt.joinToString(filterList, ", ", "", "", -1, "...", SppdIdMapper.INSTANCE),
        " ", "", false);
    // The city text above turns ids 3 and 7 into "3, 7" and then "3,7", and an empty filterList
    // gives an empty string. For the status, defaultSppd with id 0 is sent as an empty string,
    // while any other non-null id is sent as its decimal text.
    Long statusId = selectedStatus.getID();
    String status;
    // An id of 0 ("All") is sent as an empty status
    if (statusId == null || statusId.longValue() != 0L) status = String.valueOf(selectedStatus.getID());
    else status = "";

    ApiService apiClient = userRepository.apiClient;
    // Work runs on the io scheduler and callbacks on the ui scheduler, so each getView() call
    // below runs on the UI thread. The subscription is kept in compositeDisposable.
    compositeDisposable.add(apiClient.service.sppdListApproval(searchKey, page, 15, 0, cities, status, "id")
        .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        .doOnSubscribe(
        new Consumer<Disposable>() {
          @Override public final void accept(Disposable it) {
            // A first-page load clears endReached, stops the swipe spinner and shows the shimmer.
            // Later pages refresh the adapter instead and leave the list on screen.
            if (page == 1) {
              endReached = false;
              getView().hideRefresh();
              getView().showLoading();
            } else {
              getView().refreshAdapterDelayed();
            }
          }
        }).doFinally(
        new Action() {
          // doFinally runs after success, error or disposal, so hideLoading is called in each
          // case.
          @Override public final void run() {
            getView().loadNextPageDelayed();
            getView().hideLoading();
          }
        }).subscribe(
        new Consumer<Object>() {
          @Override public final void accept(Object o) {
            BaseResponse<SppdHistoryPageable> response = (BaseResponse) o;
            if (response.getStatus() == 200) {
              // With 3 total pages, loading page 3 marks the end. An empty page only shows the
              // information message and leaves endReached and currentPage unchanged.
              boolean lastPage = page == response.getData().getTotalPages();

              if (response.getData().getContent().isEmpty()) getView().showInformation("Data Anda Kosong");
              else {
                // Only page 1 clears the adapter, so later pages add to what is already shown.
                if (page == 1) {
                  getView().resetAdapter();
                }

                endReached = lastPage;
                ++currentPage;
                getView().showSppdList(response.getData().mapperToSppdDto());
              }
            } else if (response.getStatus() != 401) {
              // Any status other than 200 or 401 shows the server message, and 401 goes to
              // onUnauthorized.
              getView().showMessage(response.getMessage());
            } else {
              getView().onUnauthorized();
            }

          }
        },
        new Consumer<Throwable>() {
          @Override public final void accept(Throwable it) {
            handleError(it);
          }
        }));
  }

  @Override public void loadCityList() {
    compositeDisposable.add(userRepository.getCities("", 1)
        .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
        new Consumer<Object>() {
          @Override public final void accept(Object o) {
            BaseResponse cityResponse = (BaseResponse) o;
            if (cityResponse.getStatus() == 200) {
              // An empty list only shows a message and leaves cityList as it was, which is null
              // until a non-empty response arrives.
              if (((ArrayList) cityResponse.getData()).isEmpty()) {
                getView().showMessage("List Kota / Kabupaten Kosong");
                return;
              }

              cityList = (ArrayList) cityResponse.getData();
            } else if (cityResponse.getStatus() != 401) {
              getView().showInformation(cityResponse.getMessage());
              getView().showMessage(cityResponse.getMessage());
            } else {
              getView().onUnauthorized();
            }

          }
        }, new Consumer<Throwable>() {
          @Override public final void accept(Throwable it) {
            handleError(it);
          }
        }));

  }

  @Override public void selectFilter(SinglePickerListAbs statusInStepTwo) {
    // Stores the choice without reloading. The next request reads it.
    selectedFilter = (MasterOnSppd) statusInStepTwo;
  }

  @Override public void applyFilter(SinglePickerListAbs status,
      ArrayList<SinglePickerListAbs> filter) {
    // Replaces the status selection and the city list, then reruns the current search from page 1.
    selectedSppd = (MasterOnSppd) status;
    filterList = filter;
    search(searchKey);
  }

  @Override public Pair<ArrayList<SinglePickerListAbs>, Integer> getSppdPickerState() {
    return new Pair<>(this.buildSppdOptions(), this.findSelectedIndex());
  }

  @Override
  public SinglePickerListAbs getSelectedFilter() {
    return selectedFilter;
  }

  @Override public ArrayList<SppdLocationDto> getCityList() {
    return cityList;
  }

  @Override public Pair<Pair<ArrayList<SinglePickerListAbs>, Integer>, ArrayList<SinglePickerListAbs>> getFilter() {
    Pair<ArrayList<SinglePickerListAbs>, Integer> pickerState = new Pair<>(this.buildSppdOptions(), this.findSelectedIndex());
    return new Pair<>(pickerState, filterList);
  }

  /**
   * Builds new items on each call: defaultSppd first, then one MasterOnSppd per SppdStatus in
   * declaration order. Because the items are new each time, findSelectedIndex matches the
   * selection by title, not by identity.
   */
  public final ArrayList<SinglePickerListAbs> buildSppdOptions() {
    ArrayList<SinglePickerListAbs> ranks = CollectionsKt.<SinglePickerListAbs>arrayListOf(this.defaultSppd);

    for (SppdStatus sppdStatus : SppdStatus.values()) {
      MasterOnSppd sppd = new MasterOnSppd(sppdStatus.id, sppdStatus.label, "");
      ranks.add(sppd);
    }
    return ranks;
  }

  /**
   * Compares titles ignoring case. If selectedSppd's title matches the second SppdStatus label,
   * the result is 2, because defaultSppd sits at 0. When nothing matches, the result is also 0,
   * the All entry.
   */
  public final int findSelectedIndex() {
    int index = 0;

    for (SinglePickerListAbs item : this.buildSppdOptions()) {
      if (StringsKt.equals(item.getTitle(), selectedSppd.getTitle(), true)) return index;
      index++;
    }

    return 0;
  }

  /**
   * Publishes a list with a single entry, Filter.
   */
  @Override public void loadFilterOptions() {
    ArrayList<String> filter = CollectionsKt.arrayListOf(
        "Filter");
    getView().showFilters(
        filter);
  }

  /**
   * Drops the city filters and sets both status selections back to defaultSppd, then reloads using
   * the current search key.
   */
  @Override public void resetFilters() {
    filterList = new ArrayList<>();
    selectedFilter = selectedSppd = defaultSppd;
    search(searchKey);
  }

  /**
   * Unlike search, this also clears searchKey. stopScroll runs before setupScrollListener so that
   * a single scroll listener remains.
   */
  @Override public void resetState() {
    currentPage = 1;
    endReached = false;
    sppdList.clear();
    getView().stopScroll();
    getView().setupScrollListener();
    searchKey = "";

    // Loads the first page through the default-argument form of loadSppdPage
    MediaSessionCompat.w(this, 0, 1, null);
  }

  @Override public void search(String key) {
    // A key equal to the empty string is stored as empty. Any other key, including one made only
    // of spaces, is kept as is.
    if (StringsKt.equals(key, "", true)) searchKey = "";
    else searchKey = key;

    currentPage = 1;
    endReached = false;
    sppdList.clear();
    getView().stopScroll();
    getView().setupScrollListener();
    MediaSessionCompat.w(this, 0, 1, null);
  }

  @Inject public ApprovalSppdPresenterImp(UserRepository userRepository, SchedulerProvider
      provider) {
    super(provider);
    this.userRepository = userRepository;
    currentPage = 1;
    // Both selections start at defaultSppd, whose id 0 makes loadSppdPage send an empty status.
    defaultSppd = new MasterOnSppd(0, "All", "");
    selectedSppd = defaultSppd;
    selectedFilter = defaultSppd;
  }
}
