/*
 * Shows a searchable, paged list of tracing schedules and acts as the view that the presenter
 * drives. onCreate wires up the toolbar, swipe-to-refresh, item clicks, the query field and the
 * clear and search buttons, attaches itself to the presenter and asks it for the first page. The
 * presenter then calls back into the view methods to toggle the shimmer placeholder, the adapter's
 * loading row, the swipe spinner and the information panel, and to hand over the accumulated list.
 * Views are found through a per-activity cache, and an endless scroll listener asks the presenter
 * for the next page when the list reaches its end.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.tracing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import app.common.adapter.BaseListAdapter;
import app.jadwal.adapter.JadwalRtaExpiredAdapter;
import app.tracing.listener.SearchEditorActionListener;
import app.tracing.listener.SearchTextWatcher;
import app.tracing.listener.TracingItemClickListener;
import app.tracing.listener.TracingPresenter;
import app.tracing.listener.TracingRefreshListener;
import app.tracing.listener.TracingView;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.util.FormValidator;
import app.ui.widget.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.TracingSearchClickListener;

public final class TracingActivity extends BaseActivity implements TracingView {

    /**
     * Attached to this activity in onCreate; every refresh, search reload and next-page request
     * goes through it.
     */
    @Inject
    public TracingPresenter presenter;

    @Inject
    public FormValidator helper;

    /**
     * Receives the whole accumulated list on each page and shows or hides a trailing loading row
     * when the presenter asks.
     */
    @Inject
    public JadwalRtaExpiredAdapter adapter;

    /**
     * Set on the RecyclerView in onCreate and also passed to the endless scroll listener, so both
     * work from the same manager.
     */
    @Inject
    public LinearLayoutManager layoutManager;

    @Inject
    public com.google.android.material.bottomsheet.BottomSheetDialog imageLoader;

    @Inject
    public View pickerBottomSheetView;
    public static final TracingActivity.Companion companion = new TracingActivity.Companion(null);
    /**
     * Maps view ids to the views that findCachedView found; created on the first lookup.
     */
    public HashMap viewCache;

    public final JadwalRtaExpiredAdapter getAdapter() {
        return this.adapter;
    }

    public final TracingPresenter getPresenter() {
        return this.presenter;
    }

    // Looks up a view once and keeps it by id
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss falls through to findViewById, including an id whose earlier lookup stored null,
        // so a missing view is searched for again on each call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }


    @Override
    public void setupScrollListener() {
        // Loads the next page when the list is scrolled to its end
        ((RecyclerView) this.findCachedView(R.id.recycler_view)).addOnScrollListener(new EndlessScrollListener(this.layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The page argument is not used, because the presenter keeps its own page counter;
                // no request starts while the adapter's loading flag is set.
                if (!TracingActivity.this.getAdapter().loading) {
                    TracingActivity.this.getPresenter().loadTracingList(TracingActivity.this);
                }
            }

        });
    }

    /**
     * Called before setupScrollListener on every refresh, so repeated refreshes do not stack
     * endless listeners on the list.
     */
    @Override
    public void clearScrollListeners() {
        ((RecyclerView) this.findCachedView(R.id.recycler_view)).clearOnScrollListeners();
    }

    @Override
    public void showEmptyView() {
        // Only empties the adapter; the presenter calls it on the first page just before
        // showTracingList refills it.
        BaseListAdapter listAdapter = this.adapter;
        listAdapter.clearItems();
    }

    @Override
    public void hideEmptyView() {
        // Skipped once the activity is destroyed, because a response can still arrive after the
        // screen has closed; the adapter change is posted to the list's message queue.
        if (!isDestroyed()) {
            ((RecyclerView) this.findCachedView(R.id.recycler_view)).post(new Runnable() {

                @Override
                public final void run() {
                    getAdapter().hideLoadingItem();
                }
            });
        }
    }

    /**
     * Adds the adapter's loading row, posted to the list's queue; the presenter calls it when a
     * request for a page after the first starts.
     */
    @Override
    public void showRefreshing() {
        ((RecyclerView) this.findCachedView(R.id.recycler_view)).post(new Runnable() {

            @Override
            public final void run() {
                getAdapter().showLoadingItem();
            }
        });
    }

    @Override
    public void showInformation(String msg) {
        // Replaces the list with the message panel: the adapter is emptied, the panel text is set
        // and shown (0 is View.VISIBLE), and the list is hidden (8 is View.GONE).
        BaseListAdapter listAdapter = this.adapter;
        listAdapter.clearItems();
        TextView view = (AppCompatTextView) TracingActivity.
                this.findCachedView(R.id.lbl_information);
        view.setText((CharSequence) msg);
        ViewGroup viewGroup = (LinearLayoutCompat) TracingActivity.this.findCachedView(R.id.view_information);
        viewGroup.setVisibility(0);
        viewGroup = (RecyclerView) TracingActivity.this.findCachedView(R.id.recycler_view);
        viewGroup.setVisibility(8);
    }

    /**
     * Stops the swipe-to-refresh spinner; the presenter calls it when a first-page request
     * subscribes. Both the outer lookup and the posted lookup tolerate a missing swipe layout.
     */
    @Override
    public void clearList() {

        ViewGroup viewGroup = (SwipeRefreshLayout) this.findCachedView(R.id.swipe_layout);
        if (viewGroup != null) {
            viewGroup.post(new Runnable() {

                @Override
                public final void run() {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipe_layout);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
            });
        }
    }

    /**
     * Makes the shimmer placeholder visible and starts it; the presenter calls it when a
     * first-page request starts.
     */
    @Override
    public void hideRefreshing() {
        FrameLayout frameLayout = (ShimmerFrameLayout) this.findCachedView(R.id.shimmer_submission);
        frameLayout.setVisibility(0);
        ((ShimmerFrameLayout) this.findCachedView(R.id.shimmer_submission)).startShimmer();
    }

    /**
     * Stops the shimmer, clears its shimmer setting, hides it and shows the list; the presenter
     * calls it when a request ends, whatever the outcome.
     */
    @Override
    public void showSearchCleared() {

        ((ShimmerFrameLayout) this.findCachedView(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) this.findCachedView(R.id.shimmer_submission)).setShimmer(null);
        FrameLayout frameLayout = (ShimmerFrameLayout) this.findCachedView(R.id.shimmer_submission);
        frameLayout.setVisibility(8);
        ViewGroup viewGroup = (RecyclerView) this.findCachedView(R.id.recycler_view);
        viewGroup.setVisibility(0);
    }

    /**
     * The argument is the presenter's full accumulated list, not just the new page, so the adapter
     * is cleared before adding, which keeps earlier pages from appearing twice; the information
     * panel is hidden again.
     */
    @Override
    public void showTracingList(ArrayList<JadwalRtaDto> data) {

        BaseListAdapter adapter = this.adapter;

        adapter.clearItems();
        adapter = this.adapter;

        adapter.addItems(data);
        ViewGroup viewGroup = (LinearLayoutCompat) TracingActivity.this.findCachedView(R.id.view_information);
        viewGroup.setVisibility(8);
        viewGroup = (RecyclerView) TracingActivity.this.findCachedView(R.id.recycler_view);
        viewGroup.setVisibility(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a successful result for request code 1 reloads the list from
        // the first page.
        if (resultCode == -1
                && requestCode == 1) {
            TracingPresenter tracingPresenter = this.presenter;
            tracingPresenter.refreshTracingList(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tracing);
        Toolbar toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
        this.setupToolbar(toolbar);
        TextView titleView = (AppCompatTextView) this.findCachedView(R.id.toolbar_title);
        titleView.setText((CharSequence) this.getString(R.string.label_jadwal_tracing));
        ImageView menuView = (AppCompatImageView) this.findCachedView(R.id.img_menu_daftar);
        // The list menu icon is hidden on this screen (8 is View.GONE).
        menuView.setVisibility(8);
        MvpPresenter basePresenter = this.presenter;

        // Must come before the refresh at the end of onCreate, since the presenter reports every
        // result back through the attached view.
        basePresenter.attachView(this);

        ((SwipeRefreshLayout) this.findCachedView(R.id.swipe_layout)).setOnRefreshListener(new TracingRefreshListener(this));
        BaseListAdapter listAdapter = this.adapter;

        listAdapter.attachListener(new TracingItemClickListener(this));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        JadwalRtaExpiredAdapter adapter = this.adapter;

        recyclerView.setAdapter(adapter);
        recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        LinearLayoutManager manager = this.layoutManager;

        recyclerView.setLayoutManager(manager);
        AppCompatEditText queryField = (AppCompatEditText) this.findCachedView(R.id.txt_query);
        // Typing, the keyboard action and both buttons all go through these listeners; the int
        // given to TracingSearchClickListener separates the clear button (0) from the search view
        // (1).
        queryField.addTextChangedListener(new SearchTextWatcher(this));
        ((AppCompatEditText) this.findCachedView(R.id.txt_query)).setOnEditorActionListener(new SearchEditorActionListener(this));
        ((AppCompatImageView) this.findCachedView(R.id.btn_clear)).setOnClickListener(new TracingSearchClickListener(0, this));
        ((RelativeLayout) this.findCachedView(R.id.view_btn_search)).setOnClickListener(new TracingSearchClickListener(1, this));
        TracingPresenter tracingPresenter = this.presenter;

        // Loads page 1, which also installs the scroll listener that fetches the later pages.
        tracingPresenter.refreshTracingList(this);
    }

    public final void setPickerBottomSheetView(View view) {
        this.pickerBottomSheetView = view;
    }

    /** The keyboard's done action searches as the search button does. */
    public final void performSearch() {
        // Runs the same listener that a tap on the search view runs, with action 1.
        new TracingSearchClickListener(1, this).onClick(findCachedView(R.id.view_btn_search));
    }

    /** The tracing schedules, as the application menu opens them. */
    public static Intent newIntent(android.content.Context context) {
        return new Intent(context, TracingActivity.class);
    }

    /**
     * Holds no state; the static companion field is built through the marker constructor, which
     * only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(
                DefaultConstructorMarker marker
        ) {
            this();
        }
    }
}
