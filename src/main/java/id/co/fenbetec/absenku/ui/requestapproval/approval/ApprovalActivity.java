/*
 * Runs the approval list screen: a horizontal row of status filters above a vertical,
 * swipe-to-refresh list of submissions, with a shimmer placeholder while the first page loads.
 * onCreate binds the injected adapters and layout managers to their RecyclerViews, attaches itself
 * to the presenter, then asks it for the filter labels and the first page. After that the
 * presenter drives the screen through the ApprovalView callbacks here, which toggle visibility,
 * replace adapter contents and add or remove the adapter's loading row. Views are looked up
 * through findViewCached, which memoizes findViewById results per id.
 */
package id.co.fenbetec.absenku.ui.requestapproval.approval;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import approval.list.adapter.ApprovalAdapter;
import j.a.a.a.a.h0.approval.ApprovalItemClickListener;
import j.a.a.a.a.h0.approval.ApprovalPresenter;
import j.a.a.a.a.h0.approval.ApprovalRefreshListener;
import j.a.a.a.a.h0.approval.ApprovalStatusFilter;
import j.a.a.a.a.h0.approval.ApprovalView;
import app.ui.base.BaseActivity;
import app.submission.adapter.FilterAdapter;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class ApprovalActivity extends BaseActivity implements ApprovalView {
    public static final Companion Companion = new Companion(null);
    /**
     * Injected fields stay null until the injector fills them; every read below checks for null
     * and throws UninitializedPropertyAccessException naming the field, so injection must happen
     * before onCreate's setup code runs.
     */
    @Inject
    public ApprovalPresenter presenter;

    @Inject
    public FormValidator formValidator;

    @Inject
    public FilterAdapter adapterFilter;

    /**
     * This is a separate instance from layoutManager because one LinearLayoutManager can be
     * attached to only one RecyclerView; onCreate switches this one to horizontal for the filter
     * row.
     */
    @Inject
    public LinearLayoutManager layoutManagerFilter;

    @Inject
    public ApprovalAdapter adapter;

    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Created on first use by findViewCached; it maps a boxed view id to the view found for it.
     */
    public HashMap viewCache;

    /**
     * Has no members; the marker-taking constructor only delegates to the private one so the
     * static instance above can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Used from posted runnables and the scroll listener, where the field is read later than
     * onCreate; it fails loudly instead of returning null if injection never happened.
     */
    public final ApprovalAdapter getAdapter() {
        ApprovalAdapter approvalAdapter = this.adapter;
        if (approvalAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return approvalAdapter;
    }

    public final ApprovalPresenter getPresenter() {
        ApprovalPresenter approvalPresenter = this.presenter;
        if (approvalPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return approvalPresenter;
    }

    @Override
    public void hideEmptyState() {
        // Skips the post once the activity is destroyed, so a late presenter callback does not
        // touch the list of a dead screen.
        if (!isDestroyed()) {
            ((RecyclerView) findViewCached(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    ApprovalActivity.this.getAdapter().hideLoadingItem();
                }
            });
        }
    }

    @Override
    public void hideProgress() {
        // Makes the shimmer placeholder visible and starts its animation; the presenter calls this
        // when a first-page request starts.
        FrameLayout frameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmer_submission");
        frameLayout.setVisibility(0);
        ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).startShimmer();
    }

    @Override
    public void clearScrollListeners() {
        ((RecyclerView) findViewCached(R.id.recycler_view)).clearOnScrollListeners();
    }

    /**
     * Called after every request ends: the shimmer is stopped, its shimmer is set to null and the
     * placeholder is hidden, then the list is shown.
     */
    @Override
    public void clearList() {
        ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).setShimmer(null);
        FrameLayout frameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmer_submission");
        frameLayout.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(0);
    }

    @Override
    public void showEmptyState() {
        // The presenter calls this on a successful first page, right before showSubmissions, so
        // rows from an earlier load are dropped.
        ApprovalAdapter approvalAdapter = this.adapter;
        if (approvalAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        approvalAdapter.clearItems();
    }

    @Override
    public void addLoadMoreListener() {
        // The scroll listener is created around the list's own layout manager so it can tell when
        // the last rows are reached.
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Requests the next page only while the adapter's loading flag is false; the page
                // argument is not used, because the presenter keeps its own page counter and
                // returns early from loadStatuses once it has seen the last page.
                if (!ApprovalActivity.this.getAdapter().loading) {
                    ApprovalActivity.this.getPresenter().loadStatuses(ApprovalActivity.this);
                }
            }
        });
    }

    @Override
    public void showMessage(String str) {
        // Shows the text in the information panel and hides the list; the presenter uses it when
        // the server answers with a message instead of rows.
        TextView textView = (AppCompatTextView) findViewCached(R.id.lbl_information);
        Intrinsics.checkExpressionValueIsNotNull(textView, "lbl_information");
        textView.setText(str);
        ViewGroup viewGroup = (LinearLayoutCompat) findViewCached(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(viewGroup, "view_information");
        viewGroup.setVisibility(0);
        ViewGroup viewGroup2 = (RecyclerView) findViewCached(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "recycler_view");
        viewGroup2.setVisibility(8);
    }

    @Override
    public void showNoConnection() {
        // Stops the swipe-to-refresh spinner on the next frame; both null checks make this a no-op
        // if the layout has no swipe_layout.
        ViewGroup viewGroup = (SwipeRefreshLayout) findViewCached(R.id.swipe_layout);
        if (viewGroup != null) {
            viewGroup.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ApprovalActivity.this.findViewCached(R.id.swipe_layout);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public void showProgress() {
        ((RecyclerView) findViewCached(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                ApprovalActivity.this.getAdapter().showLoadingItem();
            }
        });
    }

    @Override
    public void showSubmissions(ArrayList<SubmissionDto> data) {
        // Replaces the whole adapter content with data rather than appending; the presenter passes
        // its accumulated list, so after two pages of 15 rows the adapter is cleared and given all
        // 30.
        Intrinsics.checkParameterIsNotNull(data, "data");
        ApprovalAdapter approvalAdapter = this.adapter;
        if (approvalAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        approvalAdapter.clearItems();
        ApprovalAdapter approvalAdapter2 = this.adapter;
        if (approvalAdapter2 != null) {
            approvalAdapter2.addItems(data);
            ViewGroup viewGroup = (LinearLayoutCompat) findViewCached(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "view_information");
            viewGroup.setVisibility(8);
            ViewGroup viewGroup2 = (RecyclerView) findViewCached(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "recycler_view");
            viewGroup2.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void showStatuses(ArrayList<String> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        FilterAdapter filterAdapter = this.adapterFilter;
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
            throw null;
        }
        filterAdapter.clearItems();
        FilterAdapter filterAdapter2 = this.adapterFilter;
        if (filterAdapter2 != null) {
            filterAdapter2.addItems(data);
            ViewGroup viewGroup = (LinearLayoutCompat) findViewCached(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "view_information");
            viewGroup.setVisibility(8);
            ViewGroup viewGroup2 = (RecyclerView) findViewCached(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "recycler_view");
            viewGroup2.setVisibility(0);
            ViewGroup viewGroup3 = (RecyclerView) findViewCached(R.id.recycler_view_filter);
            Intrinsics.checkExpressionValueIsNotNull(viewGroup3, "recycler_view_filter");
            viewGroup3.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView must come before any findViewCached call, since lookups before it find
        // nothing.
        super.onCreate(bundle);
        setContentView(R.layout.activity_request);
        Toolbar toolbar = (Toolbar) findViewCached(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        TextView textView = (AppCompatTextView) findViewCached(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "toolbar_title");
        textView.setText(getString(R.string.label_approval));
        // This screen hides the layout's add button.
        ImageView imageView = (AppCompatImageView) findViewCached(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "img_menu_add");
        imageView.setVisibility(8);
        ApprovalPresenter approvalPresenter = this.presenter;
        if (approvalPresenter != null) {
            // The view is attached before refreshData and loadSubmissions below, because both call
            // straight back into this activity.
            approvalPresenter.attachView(this);
            ((SwipeRefreshLayout) findViewCached(R.id.swipe_layout)).setOnRefreshListener(new ApprovalRefreshListener(this));
            FilterAdapter filterAdapter = this.adapterFilter;
            if (filterAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
                throw null;
            }
            filterAdapter.attachListener(new ApprovalStatusFilter(this));
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view_filter);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_filter");
            FilterAdapter filterAdapter2 = this.adapterFilter;
            if (filterAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterFilter");
                throw null;
            }
            recyclerView.setAdapter(filterAdapter2);
            LinearLayoutManager linearLayoutManager = this.layoutManagerFilter;
            if (linearLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManagerFilter");
                throw null;
            }
            // 0 is LinearLayoutManager.HORIZONTAL, so the status filters scroll sideways.
            linearLayoutManager.setOrientation(0);
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.recycler_view_filter);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view_filter");
            LinearLayoutManager linearLayoutManager2 = this.layoutManagerFilter;
            if (linearLayoutManager2 != null) {
                recyclerView2.setLayoutManager(linearLayoutManager2);
                ApprovalAdapter approvalAdapter = this.adapter;
                if (approvalAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                approvalAdapter.attachListener(new ApprovalItemClickListener(this));
                ((RecyclerView) findViewCached(R.id.recycler_view)).setHasFixedSize(true);
                ((RecyclerView) findViewCached(R.id.recycler_view)).setItemViewCacheSize(20);
                RecyclerView recyclerView3 = (RecyclerView) findViewCached(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "recycler_view");
                recyclerView3.setDrawingCacheEnabled(true);
                RecyclerView recyclerView4 = (RecyclerView) findViewCached(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "recycler_view");
                ApprovalAdapter approvalAdapter2 = this.adapter;
                if (approvalAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerView4.setAdapter(approvalAdapter2);
                RecyclerView recyclerView5 = (RecyclerView) findViewCached(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "recycler_view");
                LinearLayoutManager linearLayoutManager3 = this.layoutManager;
                if (linearLayoutManager3 != null) {
                    recyclerView5.setLayoutManager(linearLayoutManager3);
                    ApprovalPresenter approvalPresenter2 = this.presenter;
                    if (approvalPresenter2 != null) {
                        // refreshData fills the filter row with its fixed labels; loadSubmissions
                        // then resets paging and requests page 1.
                        approvalPresenter2.refreshData();
                        ApprovalPresenter approvalPresenter3 = this.presenter;
                        if (approvalPresenter3 != null) {
                            approvalPresenter3.loadSubmissions(this);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManagerFilter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Memoizes findViewById per id. A null result is stored but reads back as a miss, so an id
     * that is not in the layout is looked up again on every call; callers cast the result, which
     * throws ClassCastException if the view is another type.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /** The application menu opens the screen with this intent. */
    public static Intent newIntent(Context context) {
        return new Intent(context, ApprovalActivity.class);
    }
}
