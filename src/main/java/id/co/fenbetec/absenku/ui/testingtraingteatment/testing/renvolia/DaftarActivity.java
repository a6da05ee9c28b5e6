/*
 * Presents a searchable, pull-to-refresh list of JadwalRtaDto rows that loads page by page, acting
 * as the DaftarView that an injected DaftarPresenter drives. onCreate wires the toolbar, search
 * field, buttons, adapter and layout manager, attaches itself to the presenter and asks for the
 * first page through refreshData. After that the presenter calls back into this view around each
 * request. A shimmer placeholder covers the first page, an adapter loading row covers later pages,
 * and an information panel replaces the list when the server sends a message instead of rows. An
 * endless scroll listener asks for further pages, and every view lookup goes through a lazily
 * built cache keyed by view id.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import app.ui.widget.EndlessScrollListener;
import app.jadwal.adapter.JadwalRtaAdapter;
import app.renvolia.presenter.DaftarItemClickListener;
import app.renvolia.presenter.DaftarPresenter;
import app.renvolia.presenter.DaftarRefreshListener;
import app.renvolia.presenter.DaftarView;
import app.renvolia.presenter.SearchClearWatcher;
import app.renvolia.presenter.SearchEditorActionListener;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.ActionClickListener;

public final class DaftarActivity extends BaseActivity implements DaftarView {
    public static final Companion Companion = new Companion(null);
    /**
     * Injected before onCreate runs; the getter and every direct use throw an
     * uninitialized-property exception if injection has not set it.
     */
    @Inject
    public DaftarPresenter presenter;
    @Inject
    public FormValidator navigator;
    @Inject
    public JadwalRtaAdapter adapter;
    /**
     * Shared by the RecyclerView and the endless scroll listener, so the listener reads scroll
     * position from the same manager that lays out the list.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public com.google.android.material.bottomsheet.BottomSheetDialog dataHelper;
    @Inject
    public View pickerBottomSheetView;
    /**
     * Maps each view id to the View found for it; it is created on the first lookup rather than at
     * construction.
     */
    public HashMap _$_findViewCache;

    public final DaftarPresenter getPresenter() {
        DaftarPresenter daftarPresenter = this.presenter;
        if (daftarPresenter != null) {
            return daftarPresenter;
        }
        // Reached only when injection has not set the field; the throw null after it never runs
        // because the call before it always throws.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final JadwalRtaAdapter getAdapter() {
        JadwalRtaAdapter jadwalRtaAdapter = this.adapter;
        if (jadwalRtaAdapter != null) {
            return jadwalRtaAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void showProgress() {
        // Adds a new endless scroll listener on every call. refreshData calls hideProgress just
        // before this so only one such listener is attached at a time; otherwise each refresh
        // would stack another listener and each would ask for the next page.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            // Loads the next page when scrolled to the end, unless a load is already running
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    if (!DaftarActivity.this.getAdapter().loading) {
                        // The presenter also ignores this call once its end-reached flag is set,
                        // so scrolling past the last page sends no request.
                        DaftarActivity.this.getPresenter().loadData(DaftarActivity.this);
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }

    /**
     * Removes every scroll listener on the list, including the endless one added by showProgress.
     */
    @Override
    public void hideProgress() {
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).clearOnScrollListeners();
    }

    /**
     * Only empties the adapter; the presenter calls this when the first page arrives, just before
     * it hands the whole accumulated list to showJadwalList.
     */
    @Override
    public void showEmptyState() {
        JadwalRtaAdapter jadwalRtaAdapter = this.adapter;
        if (jadwalRtaAdapter != null) {
            jadwalRtaAdapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void hideEmptyState() {
        // The presenter calls this from its request's finally step, which can run after the
        // activity has gone, so the posted adapter change is skipped once the activity is
        // destroyed.
        if (!isDestroyed()) {
            ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    DaftarActivity.this.getAdapter().hideLoadingItem();
                }
            });
        }
    }

    /**
     * Posted instead of run directly because the presenter calls it when a later page request
     * starts, which can happen inside a scroll callback, where RecyclerView rejects adapter
     * changes; the post defers it to the next pass of the main loop.
     */
    @Override
    public void showError() {
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                DaftarActivity.this.getAdapter().showLoadingItem();
            }
        });
    }

    /**
     * Replaces the list with the information panel holding the message, visibility 0 being VISIBLE
     * and 8 GONE; showJadwalList does the reverse.
     */
    @Override
    public void showMessage(String message) {
        JadwalRtaAdapter jadwalRtaAdapter = this.adapter;
        if (jadwalRtaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        jadwalRtaAdapter.clearItems();
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_information);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_information");
        appCompatTextView.setText(message);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
        linearLayoutCompat.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(8);
    }

    /**
     * Only stops the pull-to-refresh spinner and leaves the adapter alone. The layout is looked up
     * again inside the runnable and checked for null, since the runnable runs later than the outer
     * check.
     */
    @Override
    public void clearList() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) DaftarActivity.this._$_findCachedViewById(R.id.swipe_layout);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Shows and starts the shimmer placeholder used while the first page loads.
     */
    @Override
    public void showRefresh() {
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmerFrameLayout, "shimmer_submission");
        shimmerFrameLayout.setVisibility(0);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).startShimmer();
    }

    /**
     * Stops the shimmer, drops its settings with setShimmer(null), hides the placeholder and shows
     * the list again; the presenter calls it after every request, whether it was the first page or
     * a later one.
     */
    @Override
    public void hideRefresh() {
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).setShimmer(null);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmerFrameLayout, "shimmer_submission");
        shimmerFrameLayout.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; only that result for request code 1 reloads the list from its
        // first page.
        if (resultCode == -1 && requestCode == 1) {
            DaftarPresenter daftarPresenter = this.presenter;
            if (daftarPresenter != null) {
                daftarPresenter.refreshData(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any cached lookup, or findViewById would find none of the views used
        // below.
        setContentView(R.layout.activity_daftar);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "toolbar_title");
        appCompatTextView.setText(getString(R.string.label_registration));
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "img_menu_add");
        appCompatImageView.setVisibility(0);
        MvpPresenter daftarPresenter = this.presenter;
        if (daftarPresenter != null) {
            // Attaching must happen before the refreshData call at the end, since the presenter
            // reports every step of the load back through the attached view.
            daftarPresenter.attachView(this);
            ((AppCompatImageView) _$_findCachedViewById(R.id.img_menu_add)).setOnClickListener(new ActionClickListener(0, this));
            ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout)).setOnRefreshListener(new DaftarRefreshListener(this));
            JadwalRtaAdapter jadwalRtaAdapter = this.adapter;
            if (jadwalRtaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Row clicks go to a listener bound to this activity.
            jadwalRtaAdapter.attachListener(new DaftarItemClickListener(this));
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            JadwalRtaAdapter jadwalRtaAdapter2 = this.adapter;
            if (jadwalRtaAdapter2 != null) {
                recyclerView.setAdapter(jadwalRtaAdapter2);
                RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                if (linearLayoutManager != null) {
                    // Adapter and layout manager are in place before the first load, so the first
                    // results have somewhere to render and the scroll listener has a manager to
                    // read.
                    recyclerView2.setLayoutManager(linearLayoutManager);
                    ((AppCompatEditText) _$_findCachedViewById(R.id.txt_query)).addTextChangedListener(new SearchClearWatcher(this));
                    ((AppCompatEditText) _$_findCachedViewById(R.id.txt_query)).setOnEditorActionListener(new SearchEditorActionListener(this));
                    ((AppCompatImageView) _$_findCachedViewById(R.id.btn_clear)).setOnClickListener(new ActionClickListener(1, this));
                    ((RelativeLayout) _$_findCachedViewById(R.id.view_btn_search)).setOnClickListener(new ActionClickListener(2, this));
                    DaftarPresenter daftarPresenter2 = this.presenter;
                    if (daftarPresenter2 != null) {
                        // Starts the first load: page 1, a single new scroll listener and the
                        // shimmer placeholder.
                        daftarPresenter2.refreshData(this);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showJadwalList(ArrayList<JadwalRtaDto> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The presenter passes its whole accumulated list, not just the new page, so the adapter
        // is cleared and refilled each time instead of appended to.
        JadwalRtaAdapter jadwalRtaAdapter = this.adapter;
        if (jadwalRtaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        jadwalRtaAdapter.clearItems();
        JadwalRtaAdapter jadwalRtaAdapter2 = this.adapter;
        if (jadwalRtaAdapter2 != null) {
            jadwalRtaAdapter2.addItems(data);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            recyclerView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void setPickerBottomSheetView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.pickerBottomSheetView = view;
    }

    /**
     * Caches each lookup by id. A null result is stored but reads back as a miss, so a view that
     * cannot be found is searched for again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** The keyboard's done action searches as the search button does. */
    public final void performSearch() {
        // Uses the same action tag 2 that onCreate gives the search button's listener, passing the
        // cached search button view as the clicked view.
        new ActionClickListener(2, this).onClick(findCachedView(R.id.view_btn_search));
    }

    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    /** The test registrations, as the application menu opens them. */
    public static Intent newIntent(android.content.Context context) {
        // The intent carries no extras.
        return new Intent(context, DaftarActivity.class);
    }

    /**
     * Has no members; the public constructor takes a marker argument and only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
