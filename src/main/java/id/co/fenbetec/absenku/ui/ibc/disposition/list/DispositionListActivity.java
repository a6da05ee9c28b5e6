/*
 * Shows a paged, searchable list of incoming dispositions and opens a chosen one in
 * ViewFileActivity. onCreate binds the layout and attaches itself to the injected
 * DispositionListPresenter. It then wires the search field, the clear and search buttons, item
 * clicks and swipe-to-refresh to listener objects, and asks the presenter to load. The presenter
 * then drives the screen through the DispositionListView callbacks: a shimmer and the swipe
 * spinner around the first page, the adapter's loading item around later pages, and either the
 * list or an information panel with a message. Scrolling calls presenter.start again through an
 * EndlessScrollListener, and findCachedView memoises view lookups by id.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition.list;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.BaseListAdapter;
import app.disposition.list.DispositionEditorActionListener;
import app.disposition.list.DispositionItemClickListener;
import app.disposition.list.DispositionListPresenter;
import app.disposition.list.DispositionListRefreshListener;
import app.disposition.list.DispositionListView;
import app.disposition.list.DispositionSearchWatcher;
import app.ui.widget.EndlessScrollListener;
import app.ui.adapter.SubmissionListAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.util.FormValidator;
import unnamed.DispositionSearchClickListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class DispositionListActivity extends BaseActivity implements DispositionListView {
    public static final Companion Companion = new Companion(null);
    @Inject
    public DispositionListPresenter presenter;
    @Inject
    public FormValidator navigator;
    @Inject
    public SubmissionListAdapter adapter;
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Lazily created map from view id to the View found for it. Only findCachedView fills it, and
     * the entries stay for the activity's lifetime.
     */
    public HashMap viewCache;

    /**
     * Returns the view for viewId and calls findViewById only on a cache miss. A null result is
     * stored too, but get then returns null again, so a missing view is looked up afresh on every
     * call. Every call must come after setContentView in onCreate, or the lookup finds nothing.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void showSubmissionDetail(String url, SubmissionDto data, IBCDto ibcData) {
        // The detail screen is told this is an IBC file and gets url as its path; every other
        // field keeps the constructor's value.
        final UploadFileDto uploadFileDto = new UploadFileDto(null, null, null, null, null, null, null, null, false, false, "");
        uploadFileDto.setIbc(true);
        uploadFileDto.setUrlPath(url);


        // A null data passes a null submission id instead of failing, so the letter can still be
        // opened without a list item.
        final String idSubmission;
        if (data == null) {
            idSubmission = null;
        } else {
            idSubmission = data.getIdSubmission();
        }

        final Intent intent = ViewFileActivity.Factory.createIntent(
                this, uploadFileDto, idSubmission, ibcData, false, false
        );
        startActivity(intent);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setupLoadMore() {
        // Attaches an EndlessScrollListener that asks the presenter for the next page.
        // refreshSubmissions calls hideEmptyState first, which clears all scroll listeners, so
        // after a refresh only one of these is attached.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        LinearLayoutManager manager = layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        recyclerView.addOnScrollListener(new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page) {
                // Skips the request while the adapter reports it is loading. presenter.start
                // itself also sends nothing once the last page was reached.
                if (!getAdapter().loading) {
                    getPresenter().start(DispositionListActivity.this);
                }
            }
        });
    }

    /**
     * Only removes every scroll listener from the list, which stops load-more until setupLoadMore
     * adds a new one.
     */
    @Override
    public void hideEmptyState() {
        ((RecyclerView) findCachedView(R.id.recycler_view)).clearOnScrollListeners();
    }

    /**
     * Empties the adapter; the presenter calls this before it shows a fresh first page.
     */
    @Override
    public void clearSubmissions() {
        BaseListAdapter listAdapter = adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listAdapter.clearItems();
    }

    @Override
    public void stopLoadMore() {
        // Skipped once the activity is destroyed, because the request's doFinally can arrive after
        // the screen has closed. Posting to the RecyclerView defers the adapter change to a later
        // main-thread turn, outside any scroll or layout callback that is under way.
        if (!isDestroyed()) {
            ((RecyclerView) findCachedView(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    getAdapter().hideLoadingItem();
                }
            });
        }

    }

    /**
     * Called by the presenter when a page after the first starts loading. It adds the adapter's
     * loading item through a post, the same way stopLoadMore removes it.
     */
    @Override
    public void refreshComplete() {
        ((RecyclerView) findCachedView(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                getAdapter().showLoadingItem();
            }
        });
    }

    /**
     * Called when the first page starts loading. It turns off the swipe-to-refresh spinner so that
     * the shimmer from showRetry takes its place. The layout is looked up again inside the post,
     * and a null result is skipped both times.
     */
    @Override
    public void showNoConnection() {
        SwipeRefreshLayout swipe_layout = (SwipeRefreshLayout) findCachedView(R.id.swipe_layout);
        if (swipe_layout != null) {
            swipe_layout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout swipe_layout = (SwipeRefreshLayout) findCachedView(R.id.swipe_layout);
                    if (swipe_layout != null) {
                        swipe_layout.setRefreshing(false);
                    }

                }
            });
        }

    }

    /**
     * Makes the shimmer placeholder visible and starts it; closeScreen undoes this when the
     * request ends.
     */
    @Override
    public void showRetry() {
        ShimmerFrameLayout shimmer_submission = (ShimmerFrameLayout) findCachedView(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmer_submission, "shimmer_submission");
        shimmer_submission.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) findCachedView(R.id.shimmer_submission)).startShimmer();
    }

    /**
     * Runs from the request's doFinally on every page. It stops the shimmer, passes a null Shimmer
     * to setShimmer, hides the placeholder and reveals the list.
     */
    @Override
    public void closeScreen() {
        ((ShimmerFrameLayout) findCachedView(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) findCachedView(R.id.shimmer_submission)).setShimmer((com.facebook.shimmer.Shimmer) null);
        ShimmerFrameLayout shimmer_submission = (ShimmerFrameLayout) findCachedView(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmer_submission, "shimmer_submission");
        shimmer_submission.setVisibility(View.GONE);
        RecyclerView recycler_view = (RecyclerView) findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
        recycler_view.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters here. setContentView must come before every findCachedView call, and the
     * presenter is attached before any listener or loadSubmissions can reach it. Each injected
     * field is checked first, and an uninjected one throws UninitializedPropertyAccessException.
     */
    @Override
    public void onCreate(Bundle pData) {
        super.onCreate(pData);
        this.setContentView(R.layout.activity_disposition_list);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        TextView toolbar_title = (AppCompatTextView) findCachedView(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbar_title, "toolbar_title");
        toolbar_title.setText((CharSequence) this.getString(id.co.fenbetec.absenku.R.string.label_disposisi_in));
        AppCompatImageView img_menu_add = (AppCompatImageView) findCachedView(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(img_menu_add, "img_menu_add");
        img_menu_add.setVisibility(View.GONE);
        MvpPresenter basePresenter = this.presenter;
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            // The two DispositionSearchClickListener instances differ only in their first
            // argument: 0 for the clear button, 1 for the search button area.
            basePresenter.attachView(this);
            ((AppCompatEditText) findCachedView(R.id.txt_query)).addTextChangedListener(new DispositionSearchWatcher(this));
            ((AppCompatEditText) findCachedView(R.id.txt_query)).setOnEditorActionListener(new DispositionEditorActionListener(this));
            ((AppCompatImageView) findCachedView(R.id.btn_clear)).setOnClickListener(new DispositionSearchClickListener(0, this));
            BaseListAdapter listAdapter = this.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                // Item clicks go to DispositionItemClickListener, which is given this activity.
                listAdapter.attachListener(new DispositionItemClickListener(this));
                RecyclerView recycler_view = (RecyclerView) findCachedView(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
                SubmissionListAdapter submissionAdapter = this.adapter;
                if (submissionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    recycler_view.setAdapter(submissionAdapter);
                    RecyclerView recycler_view2 = (RecyclerView) findCachedView(R.id.recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recycler_view2, "recycler_view");
                    LinearLayoutManager manager = this.layoutManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    } else {
                        // setupLoadMore later hands this same LinearLayoutManager to its
                        // EndlessScrollListener, so both work from the same scroll positions.
                        recycler_view2.setLayoutManager(manager);
                        ((RelativeLayout) findCachedView(R.id.view_btn_search)).setOnClickListener(new DispositionSearchClickListener(1, this));
                        DispositionListPresenter dispositionPresenter = this.presenter;
                        if (dispositionPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        } else {
                            // Starts the menu check; the list loads only if the presenter then
                            // finds a matching feature code. The refresh listener is set after
                            // this call.
                            dispositionPresenter.loadSubmissions(this);
                            ((SwipeRefreshLayout) findCachedView(R.id.swipe_layout)).setOnRefreshListener(new DispositionListRefreshListener(this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter contents with the whole list it is given. The presenter passes its
     * accumulated submissions, so after two pages of 15 this gets 30 rows and re-adds all of them,
     * not just the newest 15. It also hides the information panel and shows the list.
     */
    @Override
    public void showSubmissions(ArrayList<SubmissionDto> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        BaseListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            listAdapter.clearItems();
            listAdapter = this.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                listAdapter.addItems((ArrayList) data);
                LinearLayoutCompat view_information = (LinearLayoutCompat) findCachedView(R.id.view_information);
                Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
                view_information.setVisibility(View.GONE);
                RecyclerView recycler_view = (RecyclerView) findCachedView(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
                recycler_view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows message in place of the list. It empties the adapter, hides the RecyclerView and shows
     * the information panel with the text; showSubmissions reverses this.
     */
    @Override
    public void showMessage(String message) {
        BaseListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            listAdapter.clearItems();
            RecyclerView recycler_view = (RecyclerView) findCachedView(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
            recycler_view.setVisibility(View.GONE);
            TextView lbl_information = (AppCompatTextView) findCachedView(R.id.lbl_information);
            Intrinsics.checkExpressionValueIsNotNull(lbl_information, "lbl_information");
            lbl_information.setText((CharSequence) message);
            LinearLayoutCompat view_information = (LinearLayoutCompat) findCachedView(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(view_information, "view_information");
            view_information.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the injected adapter and throws UninitializedPropertyAccessException if injection
     * has not set it. The anonymous listeners above use this getter instead of the field.
     */
    public final SubmissionListAdapter getAdapter() {
        SubmissionListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return currentAdapter;
    }

    /**
     * Returns the injected presenter, throwing UninitializedPropertyAccessException if it is
     * unset; the scroll listener calls start through it.
     */
    public final DispositionListPresenter getPresenter() {
        DispositionListPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return currentPresenter;
    }

    /** The intent the application menu opens this screen with. */
    public static Intent newIntent(Context context) {
        return new Intent(context, DispositionListActivity.class);
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
