/*
 * Shows a searchable, paged list of health reimbursement entries. onCreate attaches the injected
 * presenter and wires pull-to-refresh, the add icon, the search box and the clear and search
 * buttons. It binds the injected adapter and layout manager to the RecyclerView, then calls the
 * presenter's showAddForm to load the first page. From then on the presenter drives the screen
 * through the ReimburseListView callbacks. A first-page load stops the refresh spinner and shows a
 * shimmer placeholder, later pages add a loading row, and when a request ends both are removed and
 * the list or an information panel with a message is shown.
 */
package id.co.fenbetec.absenku.ui.reimburse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import app.reimburse.ui.ReimburseItemListener;
import app.reimburse.ui.ReimburseListView;
import app.reimburse.ui.ReimburseRefreshListener;
import app.reimburse.ui.ReimburseView;
import app.reimburse.ui.SearchClearWatcher;
import app.reimburse.ui.SearchEditorActionListener;
import app.reimburse.ui.adapter.ReimburseListAdapter;
import app.submission.adapter.FilterAdapter;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;

import app.ui.widget.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.ReimburseClickListener;

public final class ReimburseActivity extends BaseActivity
        implements ReimburseListView {
    /**
     * Static instance of the Companion class, which holds no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Adapter holding the rows shown in the RecyclerView; getAdapter and the methods below throw
     * an uninitialized-property exception if it is still null when reached.
     */
    @Inject
    public ReimburseListAdapter adapter;
    @Inject
    public FilterAdapter pickerFactory;
    @Inject
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    /**
     * Presenter that loads pages; onCreate attaches this activity to it before any request is
     * made.
     */
    @Inject
    public ReimburseView presenter;
    /**
     * The same layout manager is given to the RecyclerView and to the endless scroll listener, so
     * the listener reads positions from the list it watches.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public LinearLayoutManager linearManager;

    @Inject
    public View pickerBottomSheetView;
    @Inject
    public FormValidator validator;
    /**
     * View cache filled lazily by _$_findCachedViewById.
     */
    public HashMap views;

    /**
     * Called when a first-page load starts: makes the shimmer placeholder visible and starts its
     * animation until showNoData stops it.
     */
    @Override
    public void clearList() {
        FrameLayout frameLayout = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmer_submission");
        frameLayout.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).startShimmer();
    }

    /**
     * Returns the injected adapter, throwing instead of returning null; the posted runnables and
     * the scroll listener reach the adapter through here.
     */
    public final ReimburseListAdapter getAdapter() {
        ReimburseListAdapter reimburseListAdapter = this.adapter;
        if (reimburseListAdapter != null) {
            return reimburseListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final ReimburseView getPresenter() {
        ReimburseView reimburseView = this.presenter;
        if (reimburseView != null) {
            return reimburseView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Removes every scroll listener from the list. The presenter calls this right before
     * showEmptyState, so a reset does not leave an earlier endless scroll listener attached next
     * to the new one.
     */
    @Override
    public void hideEmptyState() {
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).clearOnScrollListeners();
    }

    /**
     * Called when a request for a page after the first starts. Posting to the RecyclerView runs
     * the adapter change on a later UI pass, outside the scroll callback that triggered the load.
     */
    @Override
    public void hideProgress() {
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                ReimburseActivity.this.getAdapter().showLoadingItem();
            }
        });
    }

    /**
     * Called when a first-page load succeeds: empties the adapter so rows from before a search or
     * reset are not kept.
     */
    @Override
    public void hideRefresh() {
        ReimburseListAdapter reimburseListAdapter = this.adapter;
        if (reimburseListAdapter != null) {
            reimburseListAdapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Left empty, so the start and end of a status update change nothing on this screen.
     */
    @Override
    public void hideLoading() {
    }

    /**
     * Every injected field used here is checked as it is reached; a null one stops setup with an
     * exception naming it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_reimburse);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        TextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "toolbar_title");
        textView.setText(getString(R.string.label_health_reimburse));
        ImageView imageView = (AppCompatImageView) _$_findCachedViewById(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "img_menu_add");
        imageView.setVisibility(View.VISIBLE);
        ReimburseView reimburseView = this.presenter;
        if (reimburseView != null) {
            // The shared click listener below takes a case number first: 0 for the add icon, 1 for
            // the clear button, 2 for the search button and for submitSearch.
            reimburseView.attachView(this);
            ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout)).setOnRefreshListener(new ReimburseRefreshListener(this));
            ((AppCompatImageView) _$_findCachedViewById(R.id.img_menu_add)).setOnClickListener(new ReimburseClickListener(0, this));
            ReimburseListAdapter reimburseListAdapter = this.adapter;
            if (reimburseListAdapter != null) {
                reimburseListAdapter.attachListener(new ReimburseItemListener(this));
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                ReimburseListAdapter reimburseListAdapter2 = this.adapter;
                if (reimburseListAdapter2 != null) {
                    recyclerView.setAdapter(reimburseListAdapter2);
                    RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
                    LinearLayoutManager linearLayoutManager = this.layoutManager;
                    if (linearLayoutManager != null) {
                        recyclerView2.setLayoutManager(linearLayoutManager);
                        ((AppCompatEditText) _$_findCachedViewById(R.id.txt_query)).addTextChangedListener(new SearchClearWatcher(this));
                        ((AppCompatEditText) _$_findCachedViewById(R.id.txt_query)).setOnEditorActionListener(new SearchEditorActionListener(this));
                        ((AppCompatImageView) _$_findCachedViewById(R.id.btn_clear)).setOnClickListener(new ReimburseClickListener(1, this));
                        ((RelativeLayout) _$_findCachedViewById(R.id.view_btn_search)).setOnClickListener(new ReimburseClickListener(2, this));
                        // The first page is requested only after every listener, the adapter and
                        // the layout manager are in place to receive it.
                        ReimburseView reimburseView2 = this.presenter;
                        if (reimburseView2 != null) {
                            reimburseView2.showAddForm(this);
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
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Called when a first-page load starts. The spinner is stopped on a later UI pass, and the
     * layout is looked up again inside the runnable and null-checked, so a missing swipe layout is
     * skipped.
     */
    @Override
    public void showDialogPicker() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) ReimburseActivity.this._$_findCachedViewById(R.id.swipe_layout);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Called by showAddForm right after hideEmptyState, so each reset attaches one fresh endless
     * scroll listener.
     */
    @Override
    public void showEmptyState() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            // Loads the next page when the list is scrolled to its end
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                // The page number handed in here is not used; the presenter keeps its own
                // pageIndex.
                @Override
                public void onLoadMore(int page) {
                    // No request is made while the adapter's loading flag is set, so reaching the
                    // end during a load does not start a second one; showPicker also does nothing
                    // once the last page is reached.
                    if (!ReimburseActivity.this.getAdapter().loading) {
                        ReimburseActivity.this.getPresenter().showPicker(ReimburseActivity.this);
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }

    /**
     * Left empty, so the fixed error text the presenter sends after an unexpected status-update
     * reply is not shown.
     */
    @Override
    public void showErrorMessage(String str) {
    }

    @Override
    public void showRefresh() {
        // The request can finish after the activity is destroyed; the loading row is then left
        // alone.
        if (!isDestroyed()) {
            ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    ReimburseActivity.this.getAdapter().hideLoadingItem();
                }
            });
        }
    }

    /**
     * The presenter passes its whole accumulated list each time, so the adapter is cleared before
     * adding. After a second page of 10 on top of a first page of 15, the adapter holds 25 rows,
     * not 40.
     */
    @Override
    public void showReimburseList(ArrayList<ReimburseDto> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "data");
        ReimburseListAdapter reimburseListAdapter = this.adapter;
        if (reimburseListAdapter != null) {
            reimburseListAdapter.clearItems();
            ReimburseListAdapter reimburseListAdapter2 = this.adapter;
            if (reimburseListAdapter2 != null) {
                reimburseListAdapter2.addItems(arrayList);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_information);
                Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
                linearLayoutCompat.setVisibility(View.GONE);
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                recyclerView.setVisibility(View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Puts the given text in the information panel and hides the list; the presenter calls this
     * when a page reply takes its no-data branch.
     */
    @Override
    public void showSuccessMessage(String str) {
        ReimburseListAdapter reimburseListAdapter = this.adapter;
        if (reimburseListAdapter != null) {
            reimburseListAdapter.clearItems();
            TextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_information);
            Intrinsics.checkExpressionValueIsNotNull(textView, "lbl_information");
            textView.setText(str);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Setter that requires a non-null view.
     */
    public final void setPickerBottomSheetView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.pickerBottomSheetView = view;
    }

    /**
     * Called after a successful status update; showAddForm reloads from page 1 so the list is
     * brought up to date.
     */
    @Override
    public void showMessage(String str) {
        ReimburseView reimburseView = this.presenter;
        if (reimburseView != null) {
            reimburseView.showAddForm(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Called when any page request ends, whatever its outcome. It stops the shimmer, clears its
     * shimmer settings, hides it and shows the list in its place.
     */
    @Override
    public void showNoData() {
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).setShimmer(null);
        FrameLayout frameLayout = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmer_submission");
        frameLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Same lazy cache as in other screens: a view found once is reused, while a null result is
     * stored but searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        View view = (View) this.views.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.views.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** The keyboard's done action searches as the search button does. */
    public final void submitSearch() {
        // A fresh listener with case 2 is built on each call, and the search button view is passed
        // as the clicked view.
        new ReimburseClickListener(2, this).onClick(findCachedViewById(R.id.view_btn_search));
    }

    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    /**
     * Goes to the base class's showErrorMessage, not the empty override in this class, so the
     * message is not dropped.
     */
    @Override
    public void showError(String message) {
        super.showErrorMessage(message);
    }

    /**
     * A 401 reply reported by the presenter is answered with the base class's showNoInternet.
     */
    @Override
    public void onUnauthorized() {
        showNoInternet();
    }

    /** The health reimbursement list, as the application menu opens it. */
    public static Intent newIntent(Context context) {
        return new Intent(context, ReimburseActivity.class);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
