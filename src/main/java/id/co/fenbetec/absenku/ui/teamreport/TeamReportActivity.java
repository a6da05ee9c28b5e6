/*
 * Shows a team's reports in a RecyclerView and a row of recent days in a GridViewMenu, acting as
 * the view for a TeamReportPresenter. onCreate connects the injected adapter and layout manager to
 * the list and attaches itself to the presenter. It then passes today's date to searchReports and
 * openReport and calls setRefreshing to start loading. The presenter calls back into the
 * TeamReportView methods to switch between the list and an information panel, toggle the loading
 * row and fill the day grid. Tapping a day passes that date to openReport and restarts loading
 * from the first page. Views are looked up through a lazily created cache keyed by id.
 */
package id.co.fenbetec.absenku.ui.teamreport;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.CalendarDto;
import id.co.fenbetec.absenku.data.model.local.ReportEventDto;
import id.co.fenbetec.absenku.data.model.local.TeamReportDto;
import id.co.fenbetec.absenku.widget.GridViewMenu;

import app.ui.base.BaseActivity;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.OnItemClickListener;
import app.teamreport.CreateReportClickListener;
import app.teamreport.TeamReportItemCallback;
import app.teamreport.TeamReportPresenter;
import app.teamreport.TeamReportView;
import app.ui.report.adapter.CalendarAdapter;
import app.ui.report.adapter.TeamReportAdapter;
import app.util.DateUtils;
import app.ui.widget.EndlessScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TeamReportActivity extends BaseActivity implements TeamReportView {

    /**
     * Must be set before onCreate runs, because onCreate calls attachView and the load methods on
     * it without a null check.
     */
    @Inject
    public TeamReportPresenter presenter;

    @Inject
    public TeamReportAdapter adapter;

    @Inject
    public LinearLayoutManager layoutManager;

    public static final Companion Companion = new Companion(null);
    /**
     * Maps a boxed view id to its View; it is created on the first findCachedView call.
     */
    public HashMap viewCache;

    /**
     * Calls findViewById only the first time an id is requested and serves later calls from
     * viewCache. A null result is stored too, but get then returns null, so that lookup is
     * repeated on every call. It is only meaningful after setContentView.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final TeamReportPresenter getPresenter() {
        TeamReportPresenter teamReportPresenter = this.presenter;
        if (teamReportPresenter != null) {
            return teamReportPresenter;
        }
        return null;
    }

    public final TeamReportAdapter getAdapter() {
        TeamReportAdapter teamReportAdapter = this.adapter;
        if (teamReportAdapter != null) {
            return teamReportAdapter;
        }
        return null;
    }

    /**
     * Removes every scroll listener from the list, including the one added by setupLoadMore. The
     * presenter's setRefreshing calls this just before setupLoadMore, so only one load-more
     * listener stays active.
     */
    @Override
    public void showEmpty() {
        ((RecyclerView) findCachedView(R.id.recycler_view)).clearOnScrollListeners();
    }

    @Override
    public void hideEmpty() {
        // Empties the list; the presenter calls this when page one arrives, before new rows are
        // added.
        BaseListAdapter baseListAdapter = this.adapter;
        baseListAdapter.clearItems();
    }

    @Override
    public void showError() {
        // The presenter calls this from doFinally, which can run after the activity is gone, hence
        // the isDestroyed guard. post runs the adapter change on a later pass of the UI thread
        // instead of inside the current callback.
        if (!isDestroyed()) {
            ((RecyclerView) findCachedView(R.id.recycler_view)).post(() -> getAdapter().hideLoadingItem());
        }
    }

    /**
     * The presenter calls this when a page after the first starts loading, so the loading row
     * appears at the end of the list.
     */
    @Override
    public void hideError() {
        ((RecyclerView) findCachedView(R.id.recycler_view)).post(() -> getAdapter().showLoadingItem());
    }

    @Override
    public void showReports(ArrayList<TeamReportDto> arrayList) {
        // 8 is View.GONE and 0 is View.VISIBLE: the information panel is hidden and the list
        // shown.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findCachedView(R.id.view_information);
        linearLayoutCompat.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        recyclerView.setVisibility(0);
        BaseListAdapter baseListAdapter = this.adapter;
        // The presenter passes its whole accumulated list each time, so the adapter is replaced
        // rather than appended to, which keeps earlier pages from appearing twice.
        baseListAdapter.clearItems();
        if (arrayList != null) {
            BaseListAdapter baseListAdapter2 = this.adapter;
            baseListAdapter2.addItems(arrayList);
        }
    }

    @Override
    public void showMessage(String str) {
        // The argument is not used; this only swaps visibility, the reverse of showReports.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findCachedView(R.id.view_information);
        linearLayoutCompat.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        recyclerView.setVisibility(8);
    }

    /**
     * Builds one CalendarDto per event and installs a new CalendarAdapter on the grid. With 7
     * events, index 0 maps to 6 days ago and index 6 to 0 days ago. Each entry gets the first two
     * characters of the locale's short weekday name, the day of month, the full yyyy-MM-dd date,
     * and a flag that is true when the event string is empty.
     */
    @Override
    public void showEvents(ArrayList<ReportEventDto> arrayList) {
        ArrayList<CalendarDto> arrayList2 = new ArrayList<>();
        // A null list skips the loop and leaves the grid with no days.
        Iterable iterable = arrayList != null ? CollectionsKt.toMutableList(arrayList) : null;
        arrayList2.clear();
        if (!(arrayList == null || iterable == null)) {
            int i = 0;
            // The last event belongs to today, earlier ones to the days before it
            for (Object obj : iterable) {
                int i2 = i + 1;
                ReportEventDto reportEventDto = (ReportEventDto) obj;
                arrayList2.add(new CalendarDto(null, StringsKt.take(DateUtils.instance.formatDate(getDateDaysAgo((arrayList.size() - 1) - i), "E"), 2), DateUtils.instance.formatDate(getDateDaysAgo((arrayList.size() - 1) - i), "dd"), DateUtils.instance.formatDate(getDateDaysAgo((arrayList.size() - 1) - i), "yyyy-MM-dd"), Boolean.valueOf(Objects.equals(reportEventDto.getEvent(), ""))));
                i = i2;
            }
        }
        // Tapping a day with a date makes it the presenter's filter date. Every tap then restarts
        // loading from page one with refresh set to true, so the presenter keeps the current day
        // grid instead of rebuilding it.
        CalendarAdapter calendarAdapter = new CalendarAdapter(this, arrayList2, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item, int viewType, View view) {
                CalendarDto calendarDto = (CalendarDto) item;
                if (calendarDto != null) {
                    String fullDate = calendarDto.getFullDate();
                    if (fullDate != null) {
                        TeamReportActivity.this.getPresenter().openReport(fullDate);
                    }
                }
                TeamReportActivity.this.getPresenter().setRefreshing(TeamReportActivity.this, true);
            }
        });
        GridViewMenu gridViewMenu = (GridViewMenu) findCachedView(R.id.grid_view);
        gridViewMenu.setAdapter(calendarAdapter);
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void setupLoadMore() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // The page number passed to onLoadMore is ignored; the presenter keeps its own page
        // counter.
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Skips the request while the adapter's loading flag is set, so fast scrolling
                // does not fire overlapping page loads.
                if (!TeamReportActivity.this.getAdapter().loading) {
                    TeamReportActivity.this.getPresenter().loadReports(TeamReportActivity.this);
                }
            }
        });
    }

    /**
     * Field 6 is Calendar.DAY_OF_YEAR, and add rolls across month and year boundaries: 3 days
     * before the 2nd of January gives the 30th of December of the previous year. The time of day
     * is kept from the current moment.
     */
    public final Date getDateDaysAgo(int i) {
        Calendar instance = Calendar.getInstance();
        instance.add(6, -i);
        Date time = instance.getTime();
        return time;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any findCachedView call, since every lookup searches this layout.
        setContentView(R.layout.activity_team_report);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        setupToolbar(toolbar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.toolbar_title);
        appCompatTextView.setText(getString(R.string.label_team_report));
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.img_menu_add);
        appCompatImageView.setVisibility(0);
        TeamReportPresenter teamReportPresenter = this.presenter;
        // Attaching before setRefreshing matters, because setRefreshing immediately calls
        // showEmpty and setupLoadMore on the view.
        teamReportPresenter.attachView(this);
        ((AppCompatImageView) findCachedView(R.id.img_menu_add)).setOnClickListener(new CreateReportClickListener(this));
        Calendar instance = Calendar.getInstance();
        instance.add(2, -1);
        Calendar instance2 = Calendar.getInstance();
        instance2.add(2, 1);
        BaseListAdapter baseListAdapter = this.adapter;
        baseListAdapter.attachListener(new TeamReportItemCallback(this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        // Items are meant not to change the list's own size, and up to 20 off-screen item views
        // are kept for reuse while scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recycler_view);
        TeamReportAdapter teamReportAdapter = this.adapter;
        recyclerView2.setAdapter(teamReportAdapter);
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        recyclerView3.setLayoutManager(linearLayoutManager);
        TeamReportPresenter teamReportPresenter2 = this.presenter;
        DateUtils dateUtils = DateUtils.instance;
        // Today is sent as the report date, and the filter date is set to today as well.
        teamReportPresenter2.searchReports(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd"));
        TeamReportPresenter teamReportPresenter3 = this.presenter;
        teamReportPresenter3.openReport(dateUtils.formatDate(getDateDaysAgo(0), "yyyy-MM-dd"));
        TeamReportPresenter teamReportPresenter4 = this.presenter;
        // false makes the first page also rebuild the day grid from the response; later taps pass
        // true.
        teamReportPresenter4.setRefreshing(this, false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
