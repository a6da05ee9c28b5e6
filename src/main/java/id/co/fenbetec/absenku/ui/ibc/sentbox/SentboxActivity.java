/*
 * Shows the user's sent submissions as a list screen and serves as the view side of a presenter.
 * onCreate attaches the presenter and asks it to load submissions. The presenter then calls back
 * into the SentboxView methods here to switch between a shimmer placeholder, the list and an
 * information message. The collaborators (adapter, layout manager, bottom sheet dialog and its
 * content view, presenter) sit in public injected fields, and every read checks them and throws an
 * exception naming the missing field. Views are looked up through a per-activity id cache, and
 * adapter changes made from callbacks are posted to the list rather than run inline.
 */
package id.co.fenbetec.absenku.ui.ibc.sentbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.widget.EndlessScrollListener;
import app.ui.base.BaseActivity;
import app.common.adapter.BaseListAdapter;
import app.ui.adapter.SentboxAdapter;
import app.sentbox.ui.SearchEditorActionListener;
import app.sentbox.ui.SearchTextWatcher;
import app.sentbox.ui.SentboxItemClickListener;
import app.sentbox.ui.SentboxPresenter;
import app.sentbox.ui.SentboxRefreshListener;
import app.sentbox.ui.SentboxView;
import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.SentboxClickListener;

public final class SentboxActivity extends BaseActivity implements SentboxView {

    /**
     * Single shared Companion instance; the nested class holds no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Id-to-view map, created on the first lookup; keys are the boxed int ids.
     */
    public HashMap _$_findViewCache;
    /**
     * Filled by injection; onCreate and the getters throw an exception naming the field if it is
     * still null when read.
     */
    @Inject
    public SentboxAdapter adapter;
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * The dialog and its content view are injected separately; onCreate wires the view's two
     * labels first and only then makes it the dialog's content.
     */
    @Inject
    public BottomSheetDialog pickerBottomSheet;
    @Inject
    public View pickerBottomSheetView;
    @Inject
    public SentboxPresenter presenter;
    @Inject
    public FormValidator dataHelper;

    public SentboxActivity() {
    }

    // Looks up views by id once and caches them.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A null result is stored too, but get then returns null again, so an id missing from the
        // layout is looked up afresh on every call.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * The same cached lookup, exposed under a plain name.
     */
    public View findCachedView(int viewId) {
        return _$_findCachedViewById(viewId);
    }

    /**
     * Appends the adapter's loading row. The change is posted to the list so it runs as a later
     * message on the main thread, not in the middle of a layout or scroll pass.
     */
    @Override
    public void clearSearch() {
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                SentboxActivity.this.getAdapter().showLoadingItem();
            }
        });
    }

    /**
     * Shows the shimmer placeholder and starts its animation; showSuccess reverses this and
     * reveals the list.
     */
    @Override
    public void hideDialog() {
        FrameLayout frameLayout = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission);
        // Throws if the layout has no such view, so a missing id fails here rather than at
        // setVisibility.
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmer_submission");
        frameLayout.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).startShimmer();
    }

    /**
     * Has no effect; the information view is hidden by showSubmissions instead.
     */
    @Override
    public void hideEmptyState() {
    }

    /**
     * Removes the adapter's loading row, the counterpart of clearSearch. The isDestroyed check
     * stops it from posting work to the views of a destroyed activity, for example when a load
     * finishes after the screen was closed.
     */
    @Override
    public void hideKeyboard() {
        if (!isDestroyed()) {
            ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    SentboxActivity.this.getAdapter().hideLoadingItem();
                }
            });
        }
    }

    /**
     * Removes every scroll listener on the list, including the paging listener added by
     * showProgress, so scrolling no longer asks the presenter for more.
     */
    @Override
    public void hideProgress() {
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).clearOnScrollListeners();
    }

    @Override
    public void hideRefresh() {
        ViewGroup viewGroup = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout);
        // A missing swipe layout is skipped both here and again inside the posted task, which
        // reads the cache a second time when it runs.
        if (viewGroup != null) {
            viewGroup.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) SentboxActivity.this._$_findCachedViewById(R.id.swipe_layout);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The injected fields are read only after super.onCreate returns.
        super.onCreate(bundle);
        // Must come before any cached lookup; otherwise every view below is null and the not-null
        // checks throw.
        setContentView(R.layout.activity_inbox);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        ((TextView) _$_findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_sent_item));
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "img_menu_add");
        // The add icon is hidden on this screen, although it still gets a click listener below.
        appCompatImageView.setVisibility(View.GONE);
        // Each injected field is checked where it is first used. A null one jumps to the matching
        // throw at the end of its block, so the statements before that point have already run.
        SentboxPresenter sentboxPresenter = this.presenter;
        if (sentboxPresenter != null) {
            // Attached before any listener or load can call back into this view.
            sentboxPresenter.attachView(this);
            ((AppCompatImageView) _$_findCachedViewById(R.id.img_menu_add)).setOnClickListener(new SentboxClickListener(0, this));
            View view = this.pickerBottomSheetView;
            if (view != null) {
                ((AppCompatTextView) view.findViewById(R.id.lbl_leave)).setOnClickListener(new SentboxClickListener(1, this));
                View view2 = this.pickerBottomSheetView;
                if (view2 != null) {
                    ((AppCompatTextView) view2.findViewById(R.id.lbl_permit)).setOnClickListener(new SentboxClickListener(2, this));
                    ((AppCompatEditText) _$_findCachedViewById(R.id.txt_query)).addTextChangedListener(new SearchTextWatcher(this));
                    ((AppCompatEditText) _$_findCachedViewById(R.id.txt_query)).setOnEditorActionListener(new SearchEditorActionListener(this));
                    ((AppCompatImageView) _$_findCachedViewById(R.id.btn_clear)).setOnClickListener(new SentboxClickListener(3, this));
                    SentboxAdapter sentboxAdapter = this.adapter;
                    if (sentboxAdapter != null) {
                        // Item taps are routed through a listener that holds this activity.
                        sentboxAdapter.attachListener(new SentboxItemClickListener(this));
                        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                        SentboxAdapter sentboxAdapter2 = this.adapter;
                        if (sentboxAdapter2 != null) {
                            recyclerView.setAdapter(sentboxAdapter2);
                            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
                            LinearLayoutManager linearLayoutManager = this.layoutManager;
                            if (linearLayoutManager != null) {
                                recyclerView2.setLayoutManager(linearLayoutManager);
                                BottomSheetDialog bottomSheet = this.pickerBottomSheet;
                                if (bottomSheet != null) {
                                    View view3 = this.pickerBottomSheetView;
                                    if (view3 != null) {
                                        // Nothing in onCreate shows the dialog; it is only given
                                        // its content here, after its labels were wired.
                                        bottomSheet.setContentView(view3);
                                        ((RelativeLayout) _$_findCachedViewById(R.id.view_btn_search)).setOnClickListener(new SentboxClickListener(4, this));
                                        SentboxPresenter sentboxPresenter2 = this.presenter;
                                        if (sentboxPresenter2 != null) {
                                            // The first load starts only after the list has its
                                            // adapter and layout manager, so results that arrive
                                            // have somewhere to go; pull-to-refresh is wired after
                                            // it.
                                            sentboxPresenter2.loadSubmissions(this);
                                            ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_layout)).setOnRefreshListener(new SentboxRefreshListener(this));
                                            return;
                                        }
                                        // The call always throws, so the throw null after it, like
                                        // the others in this method, is never reached.
                                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Only empties the adapter; unlike showSearchError it leaves the list and information views as
     * they are.
     */
    @Override
    public void showEmptyState() {
        BaseListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter != null) {
            baseListAdapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Each call adds a further paging listener, so two calls without hideProgress between them
     * leave two listeners that both fire.
     */
    @Override
    public void showProgress() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            // Requests the next page on scroll unless the adapter is already loading.
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    if (!SentboxActivity.this.getAdapter().loading) {
                        SentboxActivity.this.getPresenter().showPicker(SentboxActivity.this);
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }

    /**
     * Swaps the list for a message: items are cleared, the list hidden, then str is shown in the
     * information label. showSubmissions undoes the visibility swap.
     */
    @Override
    public void showSearchError(String str) {
        BaseListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter != null) {
            baseListAdapter.clearItems();
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            recyclerView.setVisibility(View.GONE);
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_information);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_information");
            appCompatTextView.setText(str);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void showSubmissionDetail(String str, SubmissionDto submissionDto, IBCDto iBCDto) {
        // Starts from an empty dto (eight nulls, two false flags and an empty string) and sets
        // only the ibc flag and the file url.
        UploadFileDto uploadFileDto = new UploadFileDto(null, null, null, null, null, null, null, null, false, false, "");
        uploadFileDto.setIbc(true);
        uploadFileDto.setUrlPath(str);
        // A null submission passes a null id instead of failing; iBCDto is forwarded unchanged and
        // both trailing flags are false.
        startActivity(ViewFileActivity.Factory.createIntent(this, uploadFileDto, submissionDto != null ? submissionDto.getIdSubmission() : null, iBCDto, false, false));
    }

    @Override
    public void showSubmissions(ArrayList<SubmissionDto> arrayList) {
        // Null data throws before the adapter is touched. An empty list clears the adapter and
        // still shows the empty list, not the information view.
        Intrinsics.checkParameterIsNotNull(arrayList, "data");
        BaseListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter != null) {
            // Clearing before adding replaces the whole contents, so each call shows exactly the
            // given items rather than appending to them.
            baseListAdapter.clearItems();
            BaseListAdapter baseListAdapter2 = this.adapter;
            if (baseListAdapter2 != null) {
                baseListAdapter2.addItems(arrayList);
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
     * Ends the placeholder by stopping the animation, removing its shimmer settings and hiding the
     * frame, then shows the list.
     */
    @Override
    public void showSuccess() {
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission)).setShimmer(null);
        FrameLayout frameLayout = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer_submission);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "shimmer_submission");
        frameLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(View.VISIBLE);
    }


    /** The intent the application menu opens this screen with. */
    public static Intent newIntent(Context context) {
        return new Intent(context, SentboxActivity.class);
    }

    /**
     * Has no members besides its constructors; the public one ignores its marker argument and
     * delegates to the private one, and the static field uses it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Non-null accessors used by the posted tasks and the scroll listener; each throws with the
     * field's name instead of returning null.
     */
    public final SentboxAdapter getAdapter() {
        SentboxAdapter sentboxAdapter = this.adapter;
        if (sentboxAdapter != null) {
            return sentboxAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final BottomSheetDialog getPickerBottomSheet() {
        BottomSheetDialog bottomSheet = this.pickerBottomSheet;
        if (bottomSheet != null) {
            return bottomSheet;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
        throw null;
    }

    public final SentboxPresenter getPresenter() {
        SentboxPresenter sentboxPresenter = this.presenter;
        if (sentboxPresenter != null) {
            return sentboxPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final void setPickerBottomSheetView(View view) {
        // Rejects null with an exception, so the field can only be replaced with a real view.
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.pickerBottomSheetView = view;
    }
}
