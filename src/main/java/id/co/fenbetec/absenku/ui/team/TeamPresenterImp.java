/*
 * Loads the team list page by page and pushes results to the attached TeamMvpView. showLegendSheet
 * resets the page counter, the last-page flag and the buffers, then calls showTeamSetup. That
 * builds a TeamsRequest from the stored user and the current page and subscribes to the teams
 * call. page and isLastPage are shared by the Rx callbacks and later scroll-triggered calls. Each
 * parsed page advances page, and once isLastPage is set showTeamSetup sends nothing.
 */
package id.co.fenbetec.absenku.ui.team;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.TeamsRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDateDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import team.ui.TeamMvpView;
import team.ui.TeamView;
import app.data.repository.UserRepository;
import app.util.helpers.CommonHelpers;
import app.remote.ApiService;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class TeamPresenterImp extends BasePresenterImp<TeamMvpView> implements TeamView {
    /**
     * Zero until showLegendSheet sets it to 1; sent as pageIn and raised by one after each page
     * parses without error.
     */
    public int page;
    public boolean isLastPage;
    public final UserRepository userRepository;
    /**
     * Reused buffer, cleared at the start of each successful response, so it holds only the latest
     * page's rows.
     */
    public ArrayList<TeamsDto> teams;
    public ArrayList<TeamsDateDto> teamDates;

    @Override
    public void showLegendSheet(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.page = 1;
        this.isLastPage = false;
        this.teams.clear();
        this.teamDates.clear();
        // With TeamActivity as the view, these stop any scroll and add the load-more scroll
        // listener before page 1 is requested.
        this.getViewHelper().hideTeamList();
        this.getViewHelper().showProgress();
        this.showTeamSetup(context, true);
    }

    @Override
    public void showTeamSetup(final Context context, final boolean showLegend) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // After the last page, every further call, including those from scrolling, returns without
        // a request.
        if (!this.isLastPage) {
            TeamsRequest request = new TeamsRequest();
            UserDto user = this.userRepository.getUser();
            // A missing user leaves organisasi and lvl null in the request rather than failing.
            request.setOrganisasi(user != null ? user.getOrganisasi() : null);
            user = this.userRepository.getUser();
            request.setLvl(user != null ? user.getLvl() : null);
            // Example: the first load sends limit 15 and pageIn 1. After it succeeds page is 2, so
            // the next scroll load sends pageIn 2.
            request.setLimit("15");
            request.setPageIn(String.valueOf(this.page));
            CompositeDisposable disposables = this.disposables;
            UserRepository repository = this.userRepository;
            Objects.requireNonNull(repository);

            Intrinsics.checkParameterIsNotNull(request, "request");
            ApiService api = repository.api;
            Objects.requireNonNull(api);
            Intrinsics.checkParameterIsNotNull(request, "request");
            // Results are observed on the UI scheduler, and the subscription joins the disposables
            // inherited from the base presenter.
            disposables.add(api.service.teamsNew(request).observeOn(this.schedulerProvider.ui()).doFinally(new Action() {
                @Override
                public final void run() {
                    // Runs after success, error or disposal, so the loading footer and shimmer are
                    // removed whatever the outcome.
                    TeamPresenterImp.this.getViewHelper().showError();
                    TeamPresenterImp.this.getViewHelper().hideRefresh();
                }
            }).doOnSubscribe(new Consumer() {
                @Override
                public final void accept(Object t) {
                    Disposable it = (Disposable) t;
                    // At subscription, page 1 gets the shimmer and later pages get the loading
                    // footer through dismissDialog.
                    TeamPresenterImp.this.getViewHelper().hideProgress();
                    if (page == 1) {
                        TeamPresenterImp.this.getViewHelper().showShimmer();
                        isLastPage = false;
                    } else {
                        TeamPresenterImp.this.getViewHelper().dismissDialog();
                    }

                }
            }).subscribe(new Consumer() {
                @Override
                public final void accept(Object t) {
                    BaseResponse response = (BaseResponse) t;
                    if (response.getSuccess()) {
                        teams.clear();
                        List legends = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData2(), "@@"));
                        // showLegend is true only on the call from showLegendSheet; scroll loads
                        // pass false and leave the headers alone.
                        if (showLegend) {
                            getViewHelper().showLegendList((ArrayList) legends);
                        }

                        List rows = CommonHelpers.toDashboardList((DashboardDto) response.getData(), "@@");
                        ArrayList rowList = (ArrayList) rows;
                        // rows and rowList are the same list object. end is read from it before
                        // removeItems changes it, and the loop then reads the changed list.
                        String end = (String) CommonHelpers.getItemFromEnd(rowList, 2);
                        CommonHelpers.removeItems(rows, rowList, rows, rows);

                        try {
                            // Each row needs at least nine fields. Fields 0 to 3 fill the first
                            // four TeamsDto arguments and 4 to 8 the five after the false flag;
                            // the rest are null. A short row throws, the catch reports the
                            // message, and page is neither advanced nor shown.
                            for (String row : (ArrayList<String>) rowList) {
                                List<String> fields = MediaSessionCompat.Y(row, "##");
                                teams.add(new TeamsDto(fields.get(0), fields.get(1), fields.get(2), fields.get(3), null, null, null, null, null, null, null, null, null, false, fields.get(4), fields.get(5), fields.get(6), fields.get(7), fields.get(8), null, null, null, null, null, null, null, null, null));
                            }

                            if (page == 1) {
                                getViewHelper().showRefresh();
                            }

                            // An empty marker means there are no further pages.
                            if (Intrinsics.areEqual(end, "")) {
                                isLastPage = true;
                            }

                            ++page;
                            getViewHelper().showTeams(teams);
                        } catch (Exception exception) {
                            getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                        }
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }

                }
            }, new Consumer() {
                @Override
                public final void accept(Object t) {
                    Throwable it = (Throwable) t;
                    // Stream errors go to the base presenter's handleError, and doFinally still
                    // runs.
                    handleError(it);

                }
            }));

        }
    }

    @Inject
    public TeamPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        // userRepository is the only dependency kept; provider goes to the base class.
        super(provider);

        this.userRepository = userRepository;
        this.teams = new ArrayList<>();
        this.teamDates = new ArrayList<>();

    }
}
