/*
 * Shows a searchable, paged list of VDP entries backed by VdpPresenter. onCreate wires the
 * toolbar, adapter, layout manager, search field and buttons, attaches itself as the presenter's
 * view and asks it to load the first page. From then on the presenter drives the screen through
 * the VdpView callbacks: shimmer or a loading row while a page loads, and the full list or an
 * error panel afterwards. showProgress installs the endless scroll listener that pulls further
 * pages, and hideProgress removes it. View lookups go through findViewCached, which keeps each
 * found view in a map by id.
 */
package id.co.fenbetec.absenku.ui.vdp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.VdpDto;

import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.vdp.handlers.VdpItemClickListener;
import app.vdp.handlers.VdpPresenter;
import app.vdp.handlers.VdpView;
import app.vdp.handlers.SearchClearWatcher;
import app.vdp.handlers.SearchEditorActionListener;
import app.util.FormValidator;
import app.ui.widget.EndlessScrollListener;
import j.a.a.a.a.vdp.list.VdpListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.VdpClickListener;

public final class VdpActivity extends BaseActivity implements VdpView {

    /**
     * Created on first use by findViewCached. Keys are view ids and values are the views
     * findViewById returned.
     */
    private HashMap viewCache;
    /**
     * Companion has only constructors and no members, so this instance carries no state.
     */
    public static final Companion companion = new Companion(null);

    @Inject
    public VdpPresenter presenter;

    @Inject
    public FormValidator layoutManagerProvider;

    @Inject
    public VdpListAdapter adapter;

    @Inject
    public LinearLayoutManager layoutManager;

    @Inject
    public com.google.android.material.bottomsheet.BottomSheetDialog pickerBottomSheet;

    @Inject
    public View pickerBottomSheetView;

    /**
     * Each getter returns the injected field. If injection has not filled it, the getter throws
     * Kotlin's UninitializedPropertyAccessException naming the field, so the throw null after that
     * call is never reached.
     */
    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            return linearLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        throw null;
    }

    public final VdpPresenter getPresenter() {
        VdpPresenter vdpPresenter = this.presenter;
        if (vdpPresenter != null) {
            return vdpPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final VdpListAdapter getAdapter() {
        VdpListAdapter vdpListAdapter = this.adapter;
        if (vdpListAdapter != null) {
            return vdpListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * A null view makes checkParameterIsNotNull throw before the field changes.
     */
    public final void setPickerBottomSheetView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.pickerBottomSheetView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because every findViewCached call below looks up views
        // in this layout and caches whatever it finds.
        setContentView(R.layout.activity_vdp);
        Toolbar toolbar = (Toolbar) findViewCached(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        TextView textView = (AppCompatTextView) findViewCached(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "toolbar_title");
        textView.setText(getString(R.string.label_vdp));
        ImageView imageView = (AppCompatImageView) findViewCached(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "img_menu_add");
        // The add button in the toolbar is hidden on this screen.
        imageView.setVisibility(View.GONE);
        MvpPresenter mvpPresenter = this.presenter;
        if (mvpPresenter != null) {
            // The view is attached before loadSubmissions below, because loadSubmissions calls
            // back into the view through getViewHelper straight away.
            mvpPresenter.attachView(this);
            VdpListAdapter vdpListAdapter = this.adapter;
            if (vdpListAdapter != null) {
                // The item listener is set before the adapter goes on the recycler, so rows bound
                // from the first page already have it.
                vdpListAdapter.attachListener(new VdpItemClickListener(this));
                RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                VdpListAdapter vdpListAdapter2 = getAdapter();
                recyclerView.setAdapter(vdpListAdapter2);
                RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
                recyclerView2.setLayoutManager(getLayoutManager());
                
                final AppCompatEditText appCompatEditText = (AppCompatEditText) findViewCached(R.id.txt_query);
                // Both listeners receive the activity, and the editor action path ends in
                // performSearch.
                appCompatEditText.addTextChangedListener(new SearchClearWatcher(this));
                appCompatEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
                
                ((AppCompatImageView) findViewCached(R.id.btn_clear)).setOnClickListener(new VdpClickListener(0, this));
                ((RelativeLayout) findViewCached(R.id.view_btn_search)).setOnClickListener(new VdpClickListener(1, this));
                VdpPresenter vdpPresenter = this.presenter;
                if (vdpPresenter != null) {
                    // Starts from page 1 with an empty list and a fresh scroll listener, because
                    // loadSubmissions resets the presenter's paging state first.
                    vdpPresenter.loadSubmissions(this);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * The listener's page argument is ignored; the presenter keeps its own page index, so each
     * onLoadMore asks for the page after the last one loaded. Calls are skipped while the
     * adapter's loading flag is set. loadSubmissions calls hideProgress just before this, so
     * reloads do not stack listeners.
     */
    @Override
    public void showProgress() {
        ((RecyclerView) findViewCached(R.id.recycler_view)).addOnScrollListener(new EndlessScrollListener(getLayoutManager()) {
            
            @Override
            public void onLoadMore(int page) {
                if (!getAdapter().loading) {
                    getPresenter().loadVdpList(VdpActivity.this);

                }
            }
        });
    }

    /**
     * Removes every scroll listener on the recycler, not only the one showProgress added.
     */
    @Override
    public void hideProgress() {
        ((RecyclerView) findViewCached(R.id.recycler_view)).clearOnScrollListeners();
    }

    /**
     * The presenter calls this only when page 1 arrives, just before showVdpList.
     */
    @Override
    public void resetList() {
        VdpListAdapter vdpListAdapter = this.adapter;
        if (vdpListAdapter != null) {
            vdpListAdapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void hideEmptyState() {
        // The presenter calls this from doFinally after every load, success or failure, to drop
        // the adapter's loading row. The change is posted to the recycler's queue and skipped once
        // the activity is destroyed.
        if (!isDestroyed()) {
            ((RecyclerView) findViewCached(R.id.recycler_view)).post(new Runnable() {
                        @Override
                        public final void run() {
                            VdpActivity.this.getAdapter().hideLoadingItem();
                        }
                    }
            );
        }
    }

    @Override
    public void clearList() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        // This adds the adapter's loading row; the presenter calls it when a page after the first
        // starts loading. Posting defers the adapter change, since that start can run inside a
        // scroll callback through onLoadMore.
        recyclerView.post(new Runnable() {
                    @Override
                    public final void run() {
                        VdpActivity.this.getAdapter().showLoadingItem();
                    }
                }
        );
    }

    /**
     * Empties the list, puts the message in the information panel and swaps the panel in for the
     * recycler; showVdpList swaps them back.
     */
    @Override
    public void showError(String message) {
        VdpListAdapter vdpListAdapter = this.adapter;
        if (vdpListAdapter != null) {
            vdpListAdapter.clearItems();
            TextView textView = (AppCompatTextView) findViewCached(R.id.lbl_information);
            Intrinsics.checkExpressionValueIsNotNull(textView, "lbl_information");
            textView.setText(message);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewCached(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Shows and starts the shimmer placeholder, which the presenter does only when page 1 starts
     * loading.
     */
    @Override
    public void showNoData() {
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmerFrameLayout, "shimmer_submission");
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).startShimmer();
    }

    /**
     * The shimmer is stopped and cleared with setShimmer(null) before its layout is hidden, and
     * the recycler is then made visible. The presenter calls this from doFinally after every load.
     */
    @Override
    public void hideNoData() {
        ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).setShimmer(null);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(shimmerFrameLayout, "shimmer_submission");
        shimmerFrameLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter passes its whole accumulated list, not just the new page, so the adapter is
     * cleared first to avoid duplicates. For example, after two pages of 15 rows the adapter holds
     * 30 rows, not 45.
     */
    @Override
    public void showVdpList(ArrayList<VdpDto> vdpList) {
        Intrinsics.checkParameterIsNotNull(vdpList, "data");
        VdpListAdapter vdpListAdapter = this.adapter;
        if (vdpListAdapter != null) {
            vdpListAdapter.clearItems();
            VdpListAdapter vdpListAdapter2 = this.adapter;
            if (vdpListAdapter2 != null) {
                vdpListAdapter2.addItems(vdpList);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewCached(R.id.view_information);
                Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
                linearLayoutCompat.setVisibility(View.GONE);
                RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only that result for request code 1 reloads the list from page
        // 1.
        if (resultCode == -1 && requestCode == 1) {
            VdpPresenter vdpPresenter = this.presenter;
            if (vdpPresenter != null) {
                vdpPresenter.loadSubmissions(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    /** The keyboard's done action searches as the search button does. */
    public final void performSearch() {
        new VdpClickListener(1, this).onClick(findViewCached(R.id.view_btn_search));
    }

    /** The VDP session list, as the application menu opens it. */
    public static Intent newIntent(android.content.Context context) {
        return new Intent(context, VdpActivity.class);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored, and the companion field above passes null here.
         */
        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Looks up each id once and reuses the view on later calls. A null result from findViewById is
     * stored but not reused, because get returns null and the lookup runs again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
