/*
 * Shows a paged list of submissions under a horizontal row of status filters, and acts as the
 * RequestView that the injected presenter drives. onCreate wires both RecyclerViews to their
 * injected adapters and layout managers, attaches itself to the presenter, then asks it for the
 * filter labels and the first page. Paging runs through a scroll listener that showLoading
 * installs and hideLoading removes, and each further page is requested from the presenter, which
 * calls back into the show and hide methods here. Views are looked up once and kept in viewCache
 * through findCachedView.
 */
package id.co.fenbetec.absenku.ui.requestapproval.request;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.widget.EndlessScrollListener;
import app.ui.base.BaseActivity;
import approval.list.adapter.RequestAdapter;
import app.submission.adapter.FilterAdapter;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import j.a.a.a.a.h0.request.RequestItemClickListener;
import j.a.a.a.a.h0.request.RequestPresenter;
import j.a.a.a.a.h0.request.RequestRefreshListener;
import j.a.a.a.a.h0.request.RequestStatusFilter;
import j.a.a.a.a.h0.request.RequestView;

public final class RequestActivity extends BaseActivity implements RequestView {

    /**
     * Holds no state; the screen's intent comes from the static newIntent instead.
     */
    public static final RequestActivity.Companion companion = new RequestActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Set by injection. Every use below checks it for null and throws
     * UninitializedPropertyAccessException naming the field, so injection has to finish before
     * onCreate reaches it.
     */
    @Inject
    public RequestPresenter presenter;
    @Inject
    public FormValidator helper;
    @Inject
    public FilterAdapter adapterFilter;
    /**
     * Kept separate from layoutManager because a LayoutManager can be attached to only one
     * RecyclerView; this one is turned horizontal for the filter row.
     */
    @Inject
    public LinearLayoutManager layoutManagerFilter;
    @Inject
    public RequestAdapter adapter;
    /**
     * Drives the submission list and is also handed to each EndlessScrollListener that showLoading
     * creates.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Maps a view id to the view found for it; findCachedView creates it lazily, so it stays null
     * until the first lookup.
     */
    public HashMap viewCache;

    /**
     * The anonymous scroll and post callbacks read the field through this getter, so a missing
     * injection fails with a named exception instead of a plain NullPointerException.
     */
    public final RequestAdapter getAdapter() {
        RequestAdapter requestAdapter = this.adapter;
        if (requestAdapter != null) {
            return requestAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Same null check as getAdapter, for the presenter reached from the scroll listener.
     */
    public final RequestPresenter getPresenter() {
        RequestPresenter requestPresenter = this.presenter;
        if (requestPresenter != null) {
            return requestPresenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Each call adds another listener, so callers pair it with hideLoading first; the presenter's
     * loadSubmissions calls hideLoading then showLoading, leaving one endless listener per reload.
     */
    @Override
    public void showLoading() {
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view);
        LinearLayoutManager manager = this.layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        recyclerView.addOnScrollListener(new EndlessScrollListener(manager) {
            // Requests the next page unless the adapter is already loading one
            @Override
            public void onLoadMore(int page) {
                // The page argument is not used: the presenter's own pageNumber decides which page
                // is fetched, and it stops fetching once its reachedEnd flag is set.
                if (!RequestActivity.this.getAdapter().loading) {
                    RequestActivity.this.getPresenter().loadStatuses(RequestActivity.this);
                }
            }
        });
    }

    /**
     * Removes every scroll listener on the list, including the endless one, so no further pages
     * are requested until showLoading runs again.
     */
    @Override
    public void hideLoading() {
        ((RecyclerView)this.findCachedView(R.id.recycler_view)).clearOnScrollListeners();
    }

    /**
     * Empties the submission adapter; the presenter calls this on a successful first page, just
     * before showSubmissions refills it.
     */
    @Override
    public void showEmptyState() {
        RequestAdapter requestAdapter = this.adapter;
        if (requestAdapter != null) {
            requestAdapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void hideEmptyState() {
        // Skips the post when the activity is already destroyed, since this call comes from the
        // presenter's doFinally and can arrive after the screen has closed.
        if (!this.isDestroyed()) {
            ((RecyclerView)this.findCachedView(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    // Posting defers the adapter change to the list's message queue, outside any
                    // layout pass in progress.
                    RequestActivity.this.getAdapter().hideLoadingItem();
                }
            });
        }

    }

    /**
     * Called by the presenter when a page after the first starts loading; the loading row is added
     * through a post on the list, the same way hideEmptyState removes it.
     */
    @Override
    public void showProgress() {
        ((RecyclerView)this.findCachedView(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                RequestActivity.this.getAdapter().showLoadingItem();
            }
        });
    }

    /**
     * Replaces the list with the information panel showing the message; showSubmissions and
     * showStatuses hide the panel and show the list again.
     */
    @Override
    public void showMessage(String message) {
        TextView lbl_information = (AppCompatTextView)this.findCachedView(R.id.lbl_information);
        Intrinsics.checkExpressionValueIsNotNull(lbl_information, "lbl_information");
        lbl_information.setText((CharSequence)message);
        LinearLayoutCompat view_information = (LinearLayoutCompat)this.findCachedView(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
        view_information.setVisibility(View.VISIBLE);
        RecyclerView recycler_view = (RecyclerView)this.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        recycler_view.setVisibility(View.GONE);
    }

    /**
     * Only stops the swipe-to-refresh spinner; the presenter calls it when a first page starts
     * loading. Both lookups allow null because findViewById returns null when the layout has no
     * such id.
     */
    @Override
    public void showNoConnection() {
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout)this.findCachedView(R.id.swipe_layout);
        if (swipeLayout != null) {
            swipeLayout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout)RequestActivity.this.findCachedView(R.id.swipe_layout);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }

                }
            });
        }

    }

    /**
     * Shows the shimmer placeholder and starts its animation; the presenter calls this while a
     * first page is loading, and clearList undoes it.
     */
    @Override
    public void hideProgress() {
        ShimmerFrameLayout shimmer_submission = (ShimmerFrameLayout)this.findCachedView(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmer_submission, "shimmer_submission");
        shimmer_submission.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout)this.findCachedView(R.id.shimmer_submission)).startShimmer();
    }

    /**
     * Runs from the presenter's doFinally after every request, on success or error: the shimmer is
     * stopped and hidden, and the list is made visible.
     */
    @Override
    public void clearList() {
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this.findCachedView(R.id.shimmer_submission);
        shimmer.stopShimmer();
        shimmer.setShimmer(null);
        ShimmerFrameLayout shimmer_submission = (ShimmerFrameLayout)this.findCachedView(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmer_submission, "shimmer_submission");
        shimmer_submission.setVisibility(View.GONE);
        RecyclerView recycler_view = (RecyclerView)this.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        recycler_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, otherwise findViewById finds
        // nothing.
        this.setContentView(R.layout.activity_request);
        Toolbar toolbar = (Toolbar)this.findCachedView(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        TextView toolbar_title = (AppCompatTextView)this.findCachedView(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbar_title, "toolbar_title");
        toolbar_title.setText((CharSequence)this.getString(R.string.label_request));
        ImageView img_menu_add = (AppCompatImageView)this.findCachedView(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(img_menu_add, "img_menu_add");
        img_menu_add.setVisibility(View.GONE);
        RequestPresenter requestPresenter = this.presenter;
        if (requestPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The view is attached before refreshData and loadSubmissions below, because both call
        // back into it through the presenter.
        requestPresenter.attachView(this);
        ((SwipeRefreshLayout)this.findCachedView(R.id.swipe_layout)).setOnRefreshListener(new RequestRefreshListener(this));
        FilterAdapter filterAdapter = this.adapterFilter;
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
            throw null;
        }
        filterAdapter.attachListener(new RequestStatusFilter(this));
        RecyclerView recycler_view_filter = (RecyclerView)this.findCachedView(R.id.recycler_view_filter);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view_filter, "recycler_view_filter");
        filterAdapter = this.adapterFilter;
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
            throw null;
        }
        recycler_view_filter.setAdapter(filterAdapter);
        LinearLayoutManager filterManager = this.layoutManagerFilter;
        if (filterManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManagerFilter");
            throw null;
        }
        // 0 is LinearLayoutManager.HORIZONTAL, which lays the status labels out in a row.
        filterManager.setOrientation(0);
        recycler_view_filter = (RecyclerView)this.findCachedView(R.id.recycler_view_filter);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view_filter, "recycler_view_filter");
        filterManager = this.layoutManagerFilter;
        if (filterManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManagerFilter");
            throw null;
        }
        recycler_view_filter.setLayoutManager(filterManager);
        RequestAdapter requestAdapter = this.adapter;
        if (requestAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        requestAdapter.attachListener(new RequestItemClickListener(this));
        ((RecyclerView)this.findCachedView(R.id.recycler_view)).setHasFixedSize(true);
        ((RecyclerView)this.findCachedView(R.id.recycler_view)).setItemViewCacheSize(20);
        RecyclerView recycler_view = (RecyclerView)this.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        recycler_view.setDrawingCacheEnabled(true);
        recycler_view = (RecyclerView)this.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        requestAdapter = this.adapter;
        if (requestAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recycler_view.setAdapter(requestAdapter);
        recycler_view = (RecyclerView)this.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        LinearLayoutManager manager = this.layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        recycler_view.setLayoutManager(manager);
        requestPresenter = this.presenter;
        if (requestPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // refreshData fills the filter row with the status labels first; loadSubmissions then
        // resets paging and fetches page 1 with the presenter's current status.
        requestPresenter.refreshData();
        requestPresenter = this.presenter;
        if (requestPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        requestPresenter.loadSubmissions(this);
    }

    /**
     * Receives the presenter's whole accumulated list, not just the new page, so the adapter is
     * cleared and refilled: if two pages each bring 15 records, it is rebuilt with 30 items.
     */
    @Override
    public void showSubmissions(ArrayList<SubmissionDto> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        RequestAdapter requestAdapter = this.adapter;
        if (requestAdapter != null) {
            requestAdapter.clearItems();
            requestAdapter = this.adapter;
            if (requestAdapter != null) {
                requestAdapter.addItems(data);
                LinearLayoutCompat view_information = (LinearLayoutCompat)this.findCachedView(R.id.view_information);
                Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                view_information.setVisibility(View.GONE);
                RecyclerView recycler_view = (RecyclerView)this.findCachedView(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
                recycler_view.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Replaces the filter labels and reveals both the filter row and the list; onCreate triggers
     * it through refreshData.
     */
    @Override
    public void showStatuses(ArrayList<String> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        FilterAdapter filterAdapter = this.adapterFilter;
        if (filterAdapter != null) {
            filterAdapter.clearItems();
            filterAdapter = this.adapterFilter;
            if (filterAdapter != null) {
                filterAdapter.addItems(data);
                LinearLayoutCompat view_information = (LinearLayoutCompat)this.findCachedView(R.id.view_information);
                Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                view_information.setVisibility(View.GONE);
                RecyclerView recycler_view = (RecyclerView)this.findCachedView(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
                recycler_view.setVisibility(View.VISIBLE);
                RecyclerView recycler_view_filter = (RecyclerView)this.findCachedView(R.id.recycler_view_filter);
                Intrinsics.checkExpressionValueIsNotNull(recycler_view_filter, "recycler_view_filter");
                recycler_view_filter.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
            throw null;
        }
    }

    /**
     * Looks an id up in viewCache and falls back to findViewById on a miss. A missing view is
     * stored as null, and because get then returns null again, it is searched for anew on each
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empty holder; the DefaultConstructorMarker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /** The application menu opens the screen with this intent. */
    public static Intent newIntent(Context context) {
        // The intent carries no extras, and onCreate reads none.
        return new Intent(context, RequestActivity.class);
    }
}
