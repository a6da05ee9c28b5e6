/*
 * Monthly schedule screen that lists attendance rows in a paged RecyclerView. onCreate attaches
 * the activity to the presenter, sets up the adapter, layout manager and calendar title, then
 * calls loadShifts. loadShifts resets paging and calls showContent and showProgress before the
 * first request. showProgress installs an endless-scroll listener that asks the presenter for the
 * next page. The presenter drives the rest through view callbacks: a shimmer placeholder for the
 * first page, the adapter's loading item for later pages, and showAttendance, which replaces the
 * adapter contents with the whole accumulated list. Swipe-to-refresh is turned off.
 */
package id.co.fenbetec.absenku.ui.shiftschedule;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseActivity;
import j.a.a.a.a.shift.AttendanceEventListener;
import j.a.a.a.a.shift.ShiftPresenter;
import j.a.a.a.a.shift.ShiftView;
import j.a.a.a.a.shift.adapter.AttendanceAdapter;
import app.util.DateUtils;
import app.ui.widget.EndlessScrollListener;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class ShiftActivity extends BaseActivity implements ShiftView {

    @Inject
    public ShiftPresenter presenter;
    @Inject
    public AttendanceAdapter adapterShift;

    public AttendanceAdapter getShiftAdapter() {
        return adapterShift;
    }

    @Inject
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_shift);
        this.setupToolbar((Toolbar) findCachedView(R.id.toolbar));
        ((AppCompatTextView) findCachedView(R.id.toolbar_title)).setText(this.getString(R.string.label_monthly_schedule));
        // Attached before loadShifts, because loadShifts calls back into the view at once through
        // showContent and showProgress.
        presenter.attachView(this);
        adapterShift.attachListener(new AttendanceEventListener());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        recyclerView.setAdapter(adapterShift);
        // Returns the same cached RecyclerView as the previous lookup, now given the injected
        // layout manager.
        recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        AppCompatTextView calendarTitle = (AppCompatTextView) findCachedView(R.id.lbl_cal_title);
        StringBuilder builder = new StringBuilder();
        DateUtils dateUtils = DateUtils.instance;
        // Full month name, a space and the year, each formatted separately from the current date.
        calendarTitle.setText(builder.append(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MMMM")).append(" ")
                .append(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy")).toString());
        // Resets to page 1 and installs the scroll listener before the first page request, so
        // adapter and layout manager must already be set.
        presenter.loadShifts(this);
        ((SwipeRefreshLayout) findCachedView(R.id.swipe_layout)).setEnabled(false);
    }

    /**
     * The presenter calls this only for page 1 results, just before showAttendance.
     */
    @Override
    public void showRefreshing() {
        adapterShift.clearItems();
    }

    @Override
    public void hideRefreshing() {
        // Called from the request's doFinally, which can run after the screen is closed, so
        // destroyed activities are skipped. Posting defers the adapter change until the
        // RecyclerView's current pass has finished.
        if (!this.isDestroyed()) {
            ((RecyclerView) this.findCachedView(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    ShiftActivity.this.getShiftAdapter().hideLoadingItem();
                }
            });
        }
    }

    @Override
    public void showRetry() {
        ((RecyclerView) this.findCachedView(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                ShiftActivity.this.getShiftAdapter().showLoadingItem();
            }
        });
    }

    /**
     * Runs after every page request. The placeholder is stopped, cleared and set to GONE (8), and
     * the list is set to VISIBLE (0).
     */
    @Override
    public void hideShimmer() {
        ((ShimmerFrameLayout) this.findCachedView(R.id.shimmer_attendance)).stopShimmer();
        ((ShimmerFrameLayout) this.findCachedView(R.id.shimmer_attendance)).setShimmer(null);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedView(R.id.shimmer_attendance);
        shimmer.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        recyclerView.setVisibility(0);
    }

    @Override
    public void hideRetry() {
        // Called on subscribe for page 1 to stop any refresh spinner. Both lookups tolerate a
        // missing layout, and the change is posted to the view's queue.
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) this.findCachedView(R.id.swipe_layout);
        if (swipeLayout != null) {
            swipeLayout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) ShiftActivity.this.findCachedView(R.id.swipe_layout);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }

                }
            });
        }

    }

    /**
     * Called on subscribe for page 1: makes the placeholder VISIBLE (0) and starts its animation
     * until hideShimmer runs.
     */
    @Override
    public void showShimmer() {
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedView(R.id.shimmer_attendance);
        shimmer.setVisibility(0);
        ((ShimmerFrameLayout) this.findCachedView(R.id.shimmer_attendance)).startShimmer();
    }

    /**
     * The presenter calls this at the start of every page request; it does nothing here.
     */
    @Override
    public void showEmpty() {
    }

    /**
     * Clears earlier scroll listeners so the showProgress call that follows leaves exactly one
     * listener, even when loadShifts runs again.
     */
    @Override
    public void showContent() {
        ((RecyclerView) this.findCachedView(R.id.recycler_view)).clearOnScrollListeners();
    }

    /**
     * The presenter passes its full accumulated list each time, so clearing first avoids
     * duplicates, e.g. after two pages of 15 the adapter holds 30 rows.
     */
    @Override
    public void showAttendance(ArrayList<AttendanceDto> data) {
        adapterShift.clearItems();
        adapterShift.addItems(data);
    }

    @Override
    public void showProgress() {
        ((RecyclerView) this.findCachedView(R.id.recycler_view)).addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Skips the request while the adapter's loading flag is set. The presenter itself
                // ignores calls once the last page is reached.
                if (!ShiftActivity.this.getShiftAdapter().loading) {
                    presenter.loadAttendance(ShiftActivity.this);
                }
            }
        });
    }

    /**
     * View cache for findCachedView; it is null until the first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Sole instance of the nested Companion, which has no members.
     */
    public static final ShiftActivity.Companion Companion = new ShiftActivity.Companion();

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        // A missing view is stored as null, so the next call repeats the lookup.
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
