/*
 * Shows a paged list of team members under five day headers, with a clickable legend. onCreate
 * wires the toolbar, attaches the injected presenter and gives the adapter an item listener. It
 * then sets the adapter and layout manager on recycler_view and calls presenter.showLegendSheet to
 * start the first load. From then on the presenter drives the screen through the TeamMvpView
 * callbacks: shimmer during the first page, header dates, clearing and appending items, and a
 * loading footer for pages that scrolling requests. Views are looked up through the id-keyed cache
 * in _$_findCachedViewById.
 */
package id.co.fenbetec.absenku.ui.team;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.LegendsDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.common.adapter.BaseListAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.util.DateUtils;
import app.util.FormValidator;
import app.team.adapter.TeamAdapter;
import app.picker.sheet.RecyclerPickerSheet;
import app.ui.widget.EndlessScrollListener;
import team.ui.LegendClickListener;
import team.ui.TeamItemClickListener;
import team.ui.TeamMvpView;
import team.ui.TeamView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class TeamActivity extends BaseActivity implements TeamMvpView {

    public static final TeamActivity.Companion companion = new TeamActivity.Companion(null);
    public HashMap _$_findViewCache;
    /**
     * Like the other injected fields, read behind a null check that throws
     * UninitializedPropertyAccessException naming the field if injection has not filled it.
     */
    @Inject
    public TeamView presenter;
    @Inject
    public FormValidator formValidator;
    @Inject
    public TeamAdapter adapter;
    @Inject
    public RecyclerPickerSheet legendSheet;
    @Inject
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_team);
        Toolbar toolbar = (Toolbar) this._$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        AppCompatTextView toolbarTitle = (AppCompatTextView) this._$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
        toolbarTitle.setText(this.getString(R.string.label_jadwal_kerja));
        MvpPresenter basePresenter = this.presenter;
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Must come before showLegendSheet below, since TeamPresenterImp calls back into the
        // attached view from inside that call.
        basePresenter.attachView(this);
        BaseListAdapter listAdapter = adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The listener is attached before the adapter is set on the list, so no item is bound
        // without it.
        listAdapter.attachListener(new TeamItemClickListener(this));
        ((RecyclerView) this._$_findCachedViewById(R.id.recycler_view)).setHasFixedSize(true);
        ((RecyclerView) this._$_findCachedViewById(R.id.recycler_view)).setItemViewCacheSize(20);
        // The view is fetched again after each step, but the cache returns the same RecyclerView,
        // so all settings land on one instance.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        TeamAdapter teamAdapter = adapter;
        if (teamAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(teamAdapter);
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        LinearLayoutManager manager = layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        recyclerView.setLayoutManager(manager);
        TeamView teamPresenter = presenter;
        if (teamPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // With TeamPresenterImp, this resets paging and calls hideTeamList and showProgress on
        // this view. It then requests page 1 with the legend flag set, so the adapter and layout
        // manager must already be in place.
        teamPresenter.showLegendSheet(this);
        // Nine fixed legend entries, each a label, a circle drawable and two flags. The Correct
        // pair sets only the first flag, the Incorrect pair only the second, and the rest neither.
        // Office and home entries reuse the same green and blue drawables, so the flags and label
        // are what tell them apart.
        ArrayList<LegendsDto> legends = new ArrayList<>();
        legends.add(new LegendsDto("Day Off", Integer.valueOf(R.drawable.bg_circle_gainsboro), false, false));
        legends.add(new LegendsDto("Permit", Integer.valueOf(R.drawable.bg_circle_gold), false, false));
        legends.add(new LegendsDto("Correct Office", Integer.valueOf(R.drawable.bg_circle_dark_pastel_green), true, false));
        legends.add(new LegendsDto("Correct Home", Integer.valueOf(R.drawable.bg_circle_royal_blue), true, false));
        legends.add(new LegendsDto("Incorrect Office", Integer.valueOf(R.drawable.bg_circle_dark_pastel_green), false, true));
        legends.add(new LegendsDto("Incorrect Home", Integer.valueOf(R.drawable.bg_circle_royal_blue), false, true));
        legends.add(new LegendsDto("Work From Home", Integer.valueOf(R.drawable.bg_circle_royal_blue), false, false));
        legends.add(new LegendsDto("Work From Office", Integer.valueOf(R.drawable.bg_circle_dark_pastel_green), false, false));
        legends.add(new LegendsDto("Absent", Integer.valueOf(R.drawable.bg_circle_carmine_pink), false, false));
        ((RelativeLayout) this._$_findCachedViewById(R.id.view_legends)).setOnClickListener(new LegendClickListener(this, legends));
    }

    /**
     * A hit skips findViewById. A null result is stored but searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View cached = (View) this._$_findViewCache.get(i);
        View view;
        if (cached == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(i, view);
        } else {
            view = cached;
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Needs at least five strings: items 0 to 4 fill h_1, h_2, h, h1 and h2 in that order. A
     * shorter list throws IndexOutOfBoundsException partway and leaves the earlier headers already
     * set. Each string goes to convertDate with source pattern MMM dd yyyy hh:mmaa and target
     * pattern dd.
     */
    @Override
    public void showLegendList(ArrayList<String> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        TextView textView = (TextView) this._$_findCachedViewById(R.id.h_1);
        CharSequence firstDate = (CharSequence) data.get(0);
        DateUtils dateUtils = DateUtils.instance;
        textView.setText(dateUtils.convertDate((String) firstDate, "MMM dd yyyy hh:mmaa", "dd"));
        textView = (TextView) this._$_findCachedViewById(R.id.h_2);
        textView.setText(dateUtils.convertDate((String) data.get(1), "MMM dd yyyy hh:mmaa", "dd"));
        textView = (TextView) this._$_findCachedViewById(R.id.h);
        textView.setText(dateUtils.convertDate((String) data.get(2), "MMM dd yyyy hh:mmaa", "dd"));
        textView = (TextView) this._$_findCachedViewById(R.id.h1);
        textView.setText(dateUtils.convertDate((String) data.get(3), "MMM dd yyyy hh:mmaa", "dd"));
        textView = (TextView) this._$_findCachedViewById(R.id.h2);
        textView.setText(dateUtils.convertDate((String) data.get(4), "MMM dd yyyy hh:mmaa", "dd"));
    }

    @Override
    public void showShimmer() {

        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this._$_findCachedViewById(R.id.shimmer_team_member);
        Intrinsics.checkExpressionValueIsNotNull(shimmer, "shimmer_team_member");
        // Made visible before startShimmer; hideRefresh reverses both steps.
        shimmer.setVisibility(android.view.View.VISIBLE);
        ((ShimmerFrameLayout) this._$_findCachedViewById(R.id.shimmer_team_member)).startShimmer();
    }

    @Override
    public void showProgress() {
        // The scroll listener is built on the injected layoutManager, so that must be set here.
        // TeamPresenterImp calls this from showLegendSheet.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        LinearLayoutManager manager = layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        // Loads the next page when the list is scrolled to its end.
        recyclerView.addOnScrollListener(new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page) {
                // No request is made while the adapter's loading flag is set. The page argument is
                // unused because the presenter keeps its own counter, and false keeps the day
                // headers from being rewritten.
                if (!TeamActivity.this.getAdapter().loading) {
                    TeamView teamPresenter = presenter;
                    if (teamPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    }

                    teamPresenter.showTeamSetup(TeamActivity.this, false);
                }

            }
        });
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Public so the anonymous scroll listener and posted runnables reach the adapter through the
     * same uninitialized check.
     */
    public final TeamAdapter getAdapter() {
        TeamAdapter current = adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return current;
    }

    /**
     * Stops any scroll in progress; TeamPresenterImp calls it before resetting its paging state.
     */
    @Override
    public void hideTeamList() {

        ((RecyclerView) this._$_findCachedViewById(R.id.recycler_view)).stopScroll();
    }

    /**
     * Appends rather than replaces. TeamPresenterImp clears its buffer before each page, so each
     * call passes only the newest page's rows.
     */
    @Override
    public void showTeams(ArrayList<TeamsDto> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        BaseListAdapter listAdapter = adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        listAdapter.addItems(data);
    }

    /**
     * Empties the adapter; TeamPresenterImp calls it only when page 1 arrives, just before that
     * page is appended.
     */
    @Override
    public void showRefresh() {

        BaseListAdapter listAdapter = adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        listAdapter.clearItems();
    }


    /**
     * Adds the adapter's loading footer. Posting defers the change to a later pass of the message
     * loop, because this is reached from onLoadMore inside a scroll callback, where RecyclerView
     * rejects adapter updates.
     */
    @Override
    public void dismissDialog() {

        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        recyclerView.post((Runnable) (new Runnable() {
            @Override
            public final void run() {
                getAdapter().showLoadingItem();
            }
        }));
    }

    /**
     * Removes the loading footer. TeamPresenterImp calls it when every request ends, and the
     * isDestroyed check skips posting once the activity is gone.
     */
    @Override
    public void showError() {
        if (!this.isDestroyed()) {
            ((RecyclerView) this._$_findCachedViewById(R.id.recycler_view)).post((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    TeamActivity.this.getAdapter().hideLoadingItem();
                }
            }));
        }

    }


    /**
     * Ends the first-load placeholder: the shimmer is stopped, its Shimmer cleared and the layout
     * hidden, and the list is shown. TeamPresenterImp calls it at the end of every request, not
     * only the first.
     */
    @Override
    public void hideRefresh() {

        ((ShimmerFrameLayout) this._$_findCachedViewById(R.id.shimmer_team_member)).stopShimmer();
        ((ShimmerFrameLayout) this._$_findCachedViewById(R.id.shimmer_team_member)).setShimmer(null);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this._$_findCachedViewById(R.id.shimmer_team_member);
        Intrinsics.checkExpressionValueIsNotNull(shimmer, "shimmer_team_member");
        shimmer.setVisibility(android.view.View.GONE);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(android.view.View.VISIBLE);
    }
}
