/*
 * Shows one month of attendance history as a paged list. onCreate binds the layout, toolbar,
 * month-step buttons, refresh listener, item clicks and RecyclerView, then calls initCalendar,
 * which passes the calendar's month and year to the presenter and starts the load. From then on
 * the presenter drives the screen through the view callbacks: a shimmer placeholder while the
 * first page loads, a loading row while later pages load, and showAttendanceHistory to redraw the
 * rows. Views are looked up once through getCachedView and kept in viewCache.
 */
package id.co.fenbetec.absenku.ui.master.attendance.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

import app.common.adapter.BaseListAdapter;
import app.common.adapter.PagingAdapter;
import app.attendance.ui.adapter.AttendanceAdapter;
import app.attendance.history.AttendanceHistoryPresenter;
import app.attendance.history.AttendanceHistoryView;
import app.attendance.history.AttendanceItemClickListener;
import app.attendance.history.AttendanceRefreshListener;
import app.ui.base.BaseActivity;
import app.util.DateUtils;
import app.ui.widget.EndlessScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.MonthStepClickListener;

public final class AttendanceHistoryActivity extends BaseActivity implements AttendanceHistoryView {
    /**
     * These fields are injected; getPresenter and the null checks in the methods below throw an
     * uninitialized-property exception naming the field if a field is still null when it is used.
     */
    @Inject
    public AttendanceHistoryPresenter presenter;

    @Inject
    public AttendanceAdapter adapterAttendance;

    @Inject
    public LinearLayoutManager layoutManager;

    /**
     * Maps a view id to the view found for it and is filled lazily by getCachedView. A lookup that
     * returned null is stored as null, and the next call sees it as missing and tries findViewById
     * again.
     */
    public HashMap viewCache;

    /**
     * Calls findViewById only until a lookup for viewId succeeds; after that the view comes from
     * the map. It needs setContentView to have run, otherwise every lookup returns null.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void showShimmer() {
        // Makes the placeholder visible before starting its animation. The presenter calls this
        // only when it requests the first page.
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.getCachedView(R.id.shimmer_attendance);
        Intrinsics.checkExpressionValueIsNotNull(shimmer, "shimmer_attendance");
        shimmer.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) this.getCachedView(R.id.shimmer_attendance)).startShimmer();
    }

    /**
     * The presenter calls this at the start of every request, and this screen does nothing in
     * response.
     */
    @Override
    public void showEmpty() {
    }

    /**
     * Date Calendar Var
     */

    public final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
    public final Calendar calendarAlt = Calendar.getInstance(Locale.ENGLISH);

    /**
     * Returns the injected presenter, or throws an uninitialized-property exception naming it when
     * injection has not set it.
     */
    public final AttendanceHistoryPresenter getPresenter() {
        AttendanceHistoryPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    /**
     * Static holder created in the static initializer; it has no members of its own.
     */
    public static final Companion Companion;

    /** The ESS menu's "attendance history" entry opens this screen. */
    public static Intent newIntent(Context context) {
        // Carries no extras, so the screen starts on whatever month its own calendar holds.
        return new Intent(context, AttendanceHistoryActivity.class);
    }

    /**
     * Puts the full month name and four-digit year in the header, then gives the same month and
     * year to the presenter and reloads.
     */
    public final void initCalendar() {
        TextView title = (AppCompatTextView) this.getCachedView(R.id.lbl_cal_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "");
        title.setText(DateUtils.instance.formatMillis(this.calendar.getTimeInMillis(), "MMMM yyyy"));
        AttendanceHistoryPresenter monthPresenter = this.getPresenter();
        // Pattern "M" gives the month number without padding, so the ninth month is sent as "9".
        // It goes through setEndDate, and the four-digit year goes through setStartDate; the
        // presenter stores them as month and year for every page request.
        monthPresenter.setEndDate(DateUtils.instance.formatMillis(this.calendar.getTimeInMillis(), "M"));
        AttendanceHistoryPresenter yearPresenter = this.getPresenter();
        yearPresenter.setStartDate(DateUtils.instance.formatMillis(this.calendar.getTimeInMillis(), "yyyy"));

        // Has to come after both setters, because loadData resets paging to page 1 and its first
        // request reads the month and year stored just above.
        this.getPresenter().loadData(this);
    }

    @Override
    public void showAttendanceHistory(ArrayList<AttendanceDto> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        BaseListAdapter adapter = this.adapterAttendance;
        if (adapter != null) {
            adapter.clearItems();
            BaseListAdapter itemsAdapter = this.adapterAttendance;
            if (itemsAdapter != null) {
                itemsAdapter.addItems(data);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
        }
    }

    @Override
    public void showError() {
        // Adds an endless-scroll listener that asks for the next page when the list nears its end.
        // The presenter calls this from loadData straight after clearScrollListeners, so each load
        // leaves one such listener.
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.recycler_view);
        LinearLayoutManager manager = this.layoutManager;
        if (manager != null) {
            // Load the next page when the list is scrolled to its end
            recyclerView.addOnScrollListener(new EndlessScrollListener(manager) {
                @Override
                public void onLoadMore(int page) {
                    PagingAdapter adapter = AttendanceHistoryActivity.this.adapterAttendance;
                    if (adapter != null) {
                        // Skips the call while the adapter reports a load in progress, so repeated
                        // scroll events do not start overlapping requests. The presenter's own
                        // page counter, not page, decides which page is fetched.
                        if (adapter.loading) {
                            return;
                        }

                        // refreshData sends nothing once the presenter has reached the last page,
                        // so scrolling past the end does no network work.
                        AttendanceHistoryActivity.this.getPresenter().refreshData(AttendanceHistoryActivity.this);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
                    throw null;
                }

            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }

    @Override
    public void clearScrollListeners() {
        ((RecyclerView) this.getCachedView(R.id.recycler_view)).clearOnScrollListeners();
    }

    @Override
    public void hideRefresh() {
        BaseListAdapter adapter = this.adapterAttendance;
        if (adapter != null) {
            adapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
        }
    }

    @Override
    public void showContent() {
        // Removes the adapter's loading row. The presenter calls this when any request finishes,
        // whether it succeeded or failed.
        PagingAdapter adapter = this.adapterAttendance;
        if (adapter != null) {
            adapter.hideLoadingItem();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
        }
    }

    @Override
    public void hideContent() {
        // Shows the adapter's loading row. The presenter calls this when it requests a page after
        // the first.
        PagingAdapter adapter = this.adapterAttendance;
        if (adapter != null) {
            adapter.showLoadingItem();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
        }
    }

    @Override
    public void showRetry() {
        // Stops the refresh spinner. The change is posted to the layout's message queue, so it
        // runs after the layout's pending work and not in the middle of it.
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) this.getCachedView(R.id.swipe_layout);
        if (swipeLayout != null) {
            swipeLayout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) AttendanceHistoryActivity.this.getCachedView(R.id.swipe_layout);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                }

            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any getCachedView call, or every lookup returns null.
        this.setContentView(R.layout.activity_attendance_history);
        Toolbar toolbar = (Toolbar) this.getCachedView(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        TextView toolbarTitle = (AppCompatTextView) this.getCachedView(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
        toolbarTitle.setText(getString(R.string.label_attendance_history));
        ImageView menuAdd = (AppCompatImageView) this.getCachedView(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(menuAdd, "img_menu_add");
        menuAdd.setVisibility(View.GONE);

        // Attached before initCalendar at the end of this method, because loadData calls view
        // callbacks straight away.
        this.getPresenter().attachView(this);

        ((RelativeLayout) this.getCachedView(R.id.view_left)).setOnClickListener(new MonthStepClickListener(0, this));
        ((RelativeLayout) this.getCachedView(R.id.view_right)).setOnClickListener(new MonthStepClickListener(1, this));

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) this.getCachedView(R.id.swipe_layout);
        Intrinsics.checkExpressionValueIsNotNull(swipeLayout, "swipe_layout");
        // The pull gesture is turned off, so the listener attached next fires only if the layout
        // is enabled again.
        swipeLayout.setEnabled(false);
        ((SwipeRefreshLayout) this.getCachedView(R.id.swipe_layout)).setOnRefreshListener(new AttendanceRefreshListener(this));

        BaseListAdapter listAdapter;
        listAdapter = this.adapterAttendance;
        if (listAdapter != null) {
            // The click listener is attached before the adapter is bound to the RecyclerView.
            listAdapter.attachListener(new AttendanceItemClickListener(this));
            RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            AttendanceAdapter attendanceAdapter = this.adapterAttendance;
            if (attendanceAdapter != null) {
                recyclerView.setAdapter(attendanceAdapter);
                RecyclerView listView = (RecyclerView) this.getCachedView(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(listView, "recycler_view");
                LinearLayoutManager manager = this.layoutManager;
                if (manager != null) {
                    listView.setLayoutManager(manager);

                    // Runs last, once the adapter and layout manager are set, so the first page
                    // and the scroll listener find a working list.
                    this.initCalendar();
                    return;
                }
                // Reached only when the layout manager was not injected.
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttendance");
        }
    }

    /**
     * Runs after every request: stops the shimmer, drops its shimmer settings, hides it and shows
     * the list. For pages after the first, the shimmer is already hidden, so this only repeats
     * those steps.
     */
    @Override
    public void hideProgress() {
        ((ShimmerFrameLayout) this.getCachedView(R.id.shimmer_attendance)).stopShimmer();
        ((ShimmerFrameLayout) this.getCachedView(R.id.shimmer_attendance)).setShimmer(null);
        FrameLayout shimmer = (ShimmerFrameLayout) this.getCachedView(R.id.shimmer_attendance);
        Intrinsics.checkExpressionValueIsNotNull(shimmer, "shimmer_attendance");
        shimmer.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(View.VISIBLE);
    }

    static {
        // Creates the single Companion instance when the class is loaded.
        Companion = new Companion((DefaultConstructorMarker) null);
    }
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
