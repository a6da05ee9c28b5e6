/*
 * Loads the signed-in user's team list from the API one page at a time, shows each page through
 * the view, and caches it in the local database so cached rows can be shown when a request fails.
 * loadTeams resets the paging state and starts the first request; the view calls loadMyTeams again
 * for each later page. Both response handlers share page, reachedEnd, search and the two row
 * lists: a successful page advances page and sets reachedEnd when the next-page token is empty.
 * search(...) only stores the text, so it takes effect on the next request and cache lookup.
 */
package id.co.fenbetec.absenku.ui.master.myteams;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.local.dao.PresensiV1Dao_Impl;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.myteams.MyTeamsPresenter;
import app.myteams.MyTeamsView;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.TeamsV1Request;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.OfflineDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class MyTeamsPresenterImp extends BasePresenterImp<MyTeamsView> implements MyTeamsPresenter {

    public final UserRepository userRepository;
    public final SchedulerProvider provider;
    public final PresensiRepository referenceRepository;

    /**
     * Both lists hold only the latest page, because the success handler clears them before adding
     * rows. teams feeds the view; offlineTeams holds the same rows plus cache fields and is what
     * gets written to the database.
     */
    public ArrayList<TeamsDto> teams = new ArrayList<>();
    public ArrayList<TeamsDto> offlineTeams = new ArrayList<>();
    private TeamsDto sync = new TeamsDto();
    private OfflineDto offline = new OfflineDto();
    private UserDto team = new UserDto();
    public String search = "";

    /**
     * page is the 1-based number of the next page to request. It grows by one after each page is
     * shown, whether it came from the API or from the cache. Once reachedEnd is true, loadMyTeams
     * returns without sending anything.
     */
    public int page;
    public boolean reachedEnd;


    @Inject
    public MyTeamsPresenterImp(UserRepository userRepository,
                               AppRepository informasiRepository,
                               LocalRepository orderRepository,
                               SchedulerProvider provider,
                               PresensiRepository referenceRepository) {
        super(provider);

        this.userRepository = userRepository;
        this.provider = provider;
        this.referenceRepository = referenceRepository;

    }

    @Override
    public UserDto getUser() {
        return userRepository.getUser();
    }


    @Override
    public void loadTeams(Context context, boolean isOnline) {
        // The reset must come first: with reachedEnd still true from an earlier list, the
        // loadMyTeams call below would return at once.
        this.page = 1;
        this.reachedEnd = false;

        this.teams.clear();
        this.offlineTeams.clear();
        this.getViewHelper().stopScrolling();
        this.getViewHelper().setupPagination();

        loadMyTeams(context);

    }

    /**
     * All rows go in through the Room DAO inside one transaction, so a batch is stored whole or
     * not at all. endTransaction sits in finally so the transaction closes even when insert
     * throws. Without setTransactionSuccessful being reached, endTransaction rolls the batch back.
     */
    public void saveTeams(ArrayList<TeamsDto> data) {
        PresensiV1Dao_Impl dao = (PresensiV1Dao_Impl) referenceRepository.database.quaternaryDao();
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfTeamsDto.insert(data);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    @Override
    public void loadMyTeams(Context context) {
        if (reachedEnd)
            return;

        TeamsV1Request teamsV1Request = new TeamsV1Request();

        UserDto user = userRepository.getUser();
        teamsV1Request.setLvl(user != null ? user.getLvl() : null);
        UserDto user1 = userRepository.getUser();
        teamsV1Request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
        // Asks for 15 rows per page and sends the current page counter as a string, filtered by
        // the stored search text.
        teamsV1Request.setLimit("15");
        teamsV1Request.setPage_In(String.valueOf(page));
        teamsV1Request.setSearch(search);

        // The request runs on the io scheduler and the callbacks run on the UI scheduler, so every
        // view call below happens on the UI thread. doOnSubscribe runs before the request.
        // doFinally runs after both success and error.
        disposables.add(userRepository.apiHelper.apiService.checkTeams(teamsV1Request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doFinally(() -> {
                    getViewHelper().scrollAdapterToEnd();
                    getViewHelper().hideRefreshing();
                })
                .doOnSubscribe(disposable -> {
                    getViewHelper().showContent();
                    // A first page empties the list and shows the empty state until rows arrive. A
                    // later page only refreshes the adapter and keeps the rows already shown.
                    if (this.page == 1) {
                        getViewHelper().clearItems();
                        getViewHelper().onEmpty();
                        this.reachedEnd = false;
                    } else {
                        getViewHelper().refreshAdapter();
                    }
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // present comes straight from the response data. It is both stored with
                        // every cached row and passed to showTeams.
                        String present = ((DashboardDto) response.getData()).getData2();
                        ArrayList<String> list = (ArrayList<String>) CommonHelpers.toDashboardList((DashboardDto) response.getData(), "@@");
                        // nextToken is the second item from the end of the parsed list. Further
                        // down, an empty token marks the last page.
                        String nextToken = (String) CommonHelpers.getItemFromEnd(list, 2);
                        String message = (String) CommonHelpers.removeItemsAndGetFirst(list, list, list, list, list);

                        // With an empty message, the last list item is shown as information and
                        // both lists are replaced. Nothing is cached, and page does not advance.
                        if ("".equals(message)) {
                            getViewHelper().showInformation((String) CollectionsKt.last(list));
                            this.teams = new ArrayList<>();
                            this.offlineTeams = new ArrayList<>();
                        } else {
                            try {
                                this.teams.clear();
                                this.offlineTeams.clear();
                                for (String data : list) {
                                    // Each item must give at least nine fields (indexes 0–8). A
                                    // shorter item throws, and the outer catch shows the exception
                                    // text. In that case page does not advance and nothing is
                                    // saved.
                                    List<String> data2 = MediaSessionCompat.Y(data, "##");
                                    this.teams.add(new TeamsDto(
                                            data2.get(0)
                                            , data2.get(1)
                                            , data2.get(2)
                                            , data2.get(3)
                                            , data2.get(4)
                                            , data2.get(5)
                                            , data2.get(6)
                                            , data2.get(7)
                                            , data2.get(8)));

                                    // A date that fails to parse stays 0 and the exception is
                                    // dropped, so one bad date does not lose the row.
                                    long startDate = 0;
                                    try {
                                        startDate = DateUtils.instance.parseDate(data2.get(5), "").getTime();
                                    } catch (Exception e) {

                                    }
                                    long endDate = 0;
                                    try {
                                        endDate = DateUtils.instance.parseDate(data2.get(6), "").getTime();
                                    } catch (Exception e) {

                                    }

                                    // The cached copy keeps the nine fields and adds the fetch
                                    // time (formatted "yyyy-MM-dd HH:mm"), the page number, the
                                    // two parsed dates and present.
                                    this.offlineTeams.add(new
                                            TeamsDto(
                                            data2.get(0)
                                            , data2.get(1)
                                            , data2.get(2)
                                            , data2.get(3)
                                            , data2.get(4)
                                            , data2.get(5)
                                            , data2.get(6)
                                            , data2.get(7)
                                            , data2.get(8)
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , null
                                            , ""
                                            , DateUtils.instance.formatDate(DateUtils.instance.getCurrentDate(), "yyyy-MM-dd HH:mm")
                                            , page
                                            , startDate
                                            , endDate
                                            , present
                                    ));
                                }

                                // On the first page the whole cached team table is cleared before
                                // saving, so the cache starts fresh for each reload.
                                if (page == 1) {
                                    referenceRepository.clearTeams();
                                    getViewHelper().clearItems();
                                }


                                if ("".equals(nextToken)) {
                                    this.reachedEnd = true;
                                }

                                // page is incremented only after the cached rows were built, so
                                // each row keeps the page it came from. Example: the first call
                                // tags its rows with 1 and leaves page at 2.
                                page++;
                                saveTeams(this.offlineTeams);
                                referenceRepository.deleteTeams(nextToken);
                                getViewHelper().showTeams(this.teams, present);
                            } catch (Exception e) {
                                getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                            }
                        }

                    } else {
                        // A 401 status shows the empty state. Any other failure status shows the
                        // server message.
                        if (response.getStatus() != 401) {
                            getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }

                }, throwable -> {
                    this.handleError(throwable);
                    String date = DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().getTime(), "MMM dd yyyy hh:mmaa");
                    // On failure, show the teams cached for the current page
                    if (!this.reachedEnd) {
                        // The lookup uses the same search text and page counter as the failed
                        // request.
                        List<TeamsDto> listData = referenceRepository.searchTeams(this.search, this.page);
                        try {
                            // CollectionsKt.last throws on an empty list. The catch below then
                            // swallows it, so nothing is shown and page stays unchanged.
                            Integer firstPage = CollectionsKt.last(listData).getPage();
                            if (firstPage != null && firstPage == 1) {
                                if (!((ArrayList<TeamsDto>) listData).isEmpty()) {
                                    getViewHelper().showTeams((ArrayList<TeamsDto>) listData, CollectionsKt.last(listData).getPresent());
                                    page++;
                                }
                            } else {
                                // For a later page, the last row of the previous cached page
                                // decides what happens. If its isLastPage value is empty, the
                                // current cached page is shown and page advances; otherwise
                                // reachedEnd stops further loading.
                                List<TeamsDto> data = referenceRepository.searchTeams(this.search, this.page - 1);
                                if ("".equals(CollectionsKt.last(data).isLastPage())) {
                                    List<TeamsDto> data2 = referenceRepository.searchTeams(this.search, this.page);
                                    getViewHelper().showTeams((ArrayList<TeamsDto>) data2, CollectionsKt.last(data2).getPresent());
                                    page++;
                                } else {
                                    this.reachedEnd = true;
                                }

                            }
                        } catch (Exception e) {

                        }

                    }

                }));
    }


    @Override
    public void search(String search) {
        this.search = search;
    }
}
