/*
 * Inbox screen that lists submissions in a RecyclerView and leaves every data decision to an
 * injected InboxPresenter. onCreate builds the toolbar, search field, bottom-sheet picker and
 * list, attaches itself as the presenter's view, then calls loadInbox. The presenter then calls
 * back into the InboxView methods here to toggle the shimmer placeholder, the load-more footer,
 * the pull-to-refresh spinner, the message panel and the list contents. Scrolling calls
 * presenter.start for further pages, and the presenter's selectSubmission ends in
 * showSubmissionDetail, which opens ViewFileActivity. Views are found once and then served from an
 * id-keyed cache.
 */
package id.co.fenbetec.absenku.ui.ibc.inbox;

import android.content.Context;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.BaseListAdapter;
import app.inbox.InboxEditorActionListener;
import app.inbox.InboxItemClickListener;
import app.inbox.InboxPresenter;
import app.inbox.InboxRefreshListener;
import app.inbox.InboxSearchWatcher;
import app.inbox.InboxView;
import app.ui.adapter.InboxAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.util.FormValidator;
import app.ui.widget.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.InboxSearchClickListener;

public final class InboxActivity extends BaseActivity
  implements InboxView
{
  public static final InboxActivity.Companion companion = new InboxActivity.Companion(null);

  /**
   * Injected list adapter. It is set on the RecyclerView in onCreate, and the load-more listener
   * reads its loading flag.
   */
  @Inject
  public InboxAdapter adapter;

  /**
   * Injected layout manager. The same instance is set on the RecyclerView in onCreate and handed
   * to the EndlessScrollListener in addLoadMoreListener.
   */
  @Inject
  public LinearLayoutManager layoutManager;

  /**
   * Picker dialog whose content is set to pickerBottomSheetView in onCreate.
   */
  @Inject
  public BottomSheetDialog pickerBottomSheet;

  /**
   * Sheet view whose lbl_leave and lbl_permit rows get click listeners in onCreate. Replacing it
   * after onCreate leaves the dialog and those listeners bound to the old view.
   */
  @Inject
  public View pickerBottomSheetView;

  /**
   * Injected presenter. It must be attached to this view before loadInbox runs, because loadInbox
   * calls back into the view at once.
   */
  @Inject
  public InboxPresenter presenter;

  @Inject
  public FormValidator sessionManager;

  // Views already looked up, keyed by id
  public HashMap _$_findViewCache;

  /**
   * Returns the injected adapter, or throws Kotlin's uninitialized-property exception if injection
   * has not run. The posted runnables and the scroll listener read the adapter through this
   * getter.
   */
  public final InboxAdapter getAdapter()
  {
    InboxAdapter localInboxAdapter = this.adapter;
    if (localInboxAdapter == null)
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    return localInboxAdapter;
  }

  /**
   * Same uninitialized-property guard as getAdapter, here for the picker dialog.
   */
  public final BottomSheetDialog getPickerBottomSheet()
  {
    BottomSheetDialog localBottomSheetDialog = this.pickerBottomSheet;
    if (localBottomSheetDialog == null)
      Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
    return localBottomSheetDialog;
  }

  /**
   * Same guard, used by the load-more listener to call start on the presenter.
   */
  public final InboxPresenter getPresenter()
  {
    InboxPresenter localInboxPresenter = this.presenter;
    if (localInboxPresenter == null)
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    return localInboxPresenter;
  }

  @Override
  public void clearLoadMoreListener()
  {
    ((RecyclerView)_$_findCachedViewById(R.id.recycler_view)).clearOnScrollListeners();
  }

  @Override
  public void hideLoadMore()
  {
    // Does nothing once the activity is destroyed. post queues the adapter change on the UI
    // thread, so it runs after the current callback returns.
    if (!isDestroyed())
      ((RecyclerView)_$_findCachedViewById(R.id.recycler_view)).post(new Runnable()
      {
        @Override
        public final void run()
        {
          InboxActivity.this.getAdapter().hideLoadingItem();
        }
      });
  }

  @Override
  public void hideProgress()
  {
  }

  /**
   * The presenter's doFinally calls this after every page request, so the placeholder is stopped
   * and hidden and the list shown whether the request succeeded or failed.
   */
  @Override
  public void hideShimmer()
  {
    ((ShimmerFrameLayout)_$_findCachedViewById(R.id.shimmer_submission)).stopShimmer();
    ((ShimmerFrameLayout)_$_findCachedViewById(R.id.shimmer_submission)).setShimmer(null);
    ShimmerFrameLayout localShimmerFrameLayout = (ShimmerFrameLayout)_$_findCachedViewById(R.id.shimmer_submission);
    Intrinsics.checkExpressionValueIsNotNull(localShimmerFrameLayout, "shimmer_submission");
    localShimmerFrameLayout.setVisibility(View.GONE);
    RecyclerView localRecyclerView = (RecyclerView)_$_findCachedViewById(R.id.recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(localRecyclerView, "recycler_view");
    localRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_inbox);
    Object localObject1 = (Toolbar)_$_findCachedViewById(R.id.toolbar);
    Intrinsics.checkExpressionValueIsNotNull(localObject1, "toolbar");
    setupToolbar((Toolbar)localObject1);
    localObject1 = (AppCompatTextView)_$_findCachedViewById(R.id.toolbar_title);
    Intrinsics.checkExpressionValueIsNotNull(localObject1, "toolbar_title");
    ((AppCompatTextView)localObject1).setText(getString(R.string.label_inbox));
    localObject1 = (AppCompatImageView)_$_findCachedViewById(R.id.img_menu_add);
    Intrinsics.checkExpressionValueIsNotNull(localObject1, "img_menu_add");
    ((AppCompatImageView)localObject1).setVisibility(View.GONE);
    // Attaching must come before loadInbox below, because loadInbox immediately calls
    // clearLoadMoreListener and addLoadMoreListener on the attached view.
    localObject1 = (MvpPresenter)this.presenter;
    if (localObject1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    ((MvpPresenter)localObject1).attachView(this);
    ((AppCompatImageView)_$_findCachedViewById(R.id.img_menu_add)).setOnClickListener(new InboxSearchClickListener(0, this));
    // The picker rows get listener indexes 1 and 2. Indexes 0, 3 and 4 go to the menu icon, the
    // clear button and the search box, each listener built with this activity.
    localObject1 = this.pickerBottomSheetView;
    if (localObject1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
    ((AppCompatTextView)((View)localObject1).findViewById(R.id.lbl_leave)).setOnClickListener(new InboxSearchClickListener(1, this));
    localObject1 = this.pickerBottomSheetView;
    if (localObject1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
    ((AppCompatTextView)((View)localObject1).findViewById(R.id.lbl_permit)).setOnClickListener(new InboxSearchClickListener(2, this));
    ((AppCompatEditText)_$_findCachedViewById(R.id.txt_query)).addTextChangedListener(new InboxSearchWatcher(this));
    ((AppCompatEditText)_$_findCachedViewById(R.id.txt_query)).setOnEditorActionListener(new InboxEditorActionListener(this));
    ((AppCompatImageView)_$_findCachedViewById(R.id.btn_clear)).setOnClickListener(new InboxSearchClickListener(3, this));
    localObject1 = this.adapter;
    if (localObject1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    ((BaseListAdapter)localObject1).attachListener(new InboxItemClickListener(this));
    // Adapter and layout manager are set before loadInbox, so page results and footer updates have
    // a list to land in.
    localObject1 = (RecyclerView)_$_findCachedViewById(R.id.recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(localObject1, "recycler_view");
    Object localObject2 = this.adapter;
    if (localObject2 == null)
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    ((RecyclerView)localObject1).setAdapter((RecyclerView.Adapter)localObject2);
    localObject1 = (RecyclerView)_$_findCachedViewById(R.id.recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(localObject1, "recycler_view");
    localObject2 = this.layoutManager;
    if (localObject2 == null)
      Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
    ((RecyclerView)localObject1).setLayoutManager((RecyclerView.LayoutManager)localObject2);
    localObject1 = this.pickerBottomSheet;
    if (localObject1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
    localObject2 = this.pickerBottomSheetView;
    if (localObject2 == null)
      Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
    ((BottomSheetDialog)localObject1).setContentView((View)localObject2);
    ((RelativeLayout)_$_findCachedViewById(R.id.view_btn_search)).setOnClickListener(new InboxSearchClickListener(4, this));
    // loadInbox resets paging to page 1 and fetches it. Pull-to-refresh is wired only after that
    // first request has started.
    localObject1 = this.presenter;
    if (localObject1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    ((InboxPresenter)localObject1).loadInbox(this);
    ((SwipeRefreshLayout)_$_findCachedViewById(R.id.swipe_layout)).setOnRefreshListener(new InboxRefreshListener(this));
  }

  /**
   * Posted like hideLoadMore so the footer row is added outside the current callback, but without
   * the isDestroyed check.
   */
  @Override
  public void showLoadMore()
  {
    ((RecyclerView)_$_findCachedViewById(R.id.recycler_view)).post(new Runnable()
    {
      @Override
      public final void run()
      {
        InboxActivity.this.getAdapter().showLoadingItem();
      }
    });
  }

  public final void setPickerBottomSheetView(View paramView)
  {
    // Kotlin's parameter check rejects null before the field is replaced.
    Intrinsics.checkParameterIsNotNull(paramView, "<set-?>");
    this.pickerBottomSheetView = paramView;
  }

  @Override
  public void addLoadMoreListener()
  {
    ((RecyclerView)_$_findCachedViewById(R.id.recycler_view)).addOnScrollListener((RecyclerView.OnScrollListener)new EndlessScrollListener(this.layoutManager)
    {
      @Override
      public void onLoadMore(int paramInt)
      {
        // The next page is requested only while the adapter's loading flag is false, so repeated
        // scroll events during a fetch do not start a second request. The presenter also returns
        // early once endReached is set.
        boolean bool = InboxActivity.this.getAdapter().loading;
        if ((bool ^ true))
          InboxActivity.this.getPresenter().start(InboxActivity.this);
      }
    });
  }

  @Override
  public void clearSubmissions()
  {
    // The presenter calls this only for page 1 results, just before showSubmissions.
    BaseListAdapter localBaseListAdapter = (BaseListAdapter)this.adapter;
    if (localBaseListAdapter == null)
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    localBaseListAdapter.clearItems();
  }

  @Override
  public void showMessage(String paramString)
  {
    // Used when the first entry of a page result is empty. It empties the adapter, hides the list
    // and shows the text in the information panel, the reverse of what showSubmissions does.
    Object localObject1 = this.adapter;
    if (localObject1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    ((BaseListAdapter)localObject1).clearItems();
    localObject1 = (RecyclerView)_$_findCachedViewById(R.id.recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(localObject1, "recycler_view");
    ((RecyclerView)localObject1).setVisibility(View.GONE);
    Object localObject2 = (AppCompatTextView)_$_findCachedViewById(R.id.lbl_information);
    Intrinsics.checkExpressionValueIsNotNull(localObject2, "lbl_information");
    ((AppCompatTextView)localObject2).setText((CharSequence)paramString);
    localObject1 = (LinearLayoutCompat)_$_findCachedViewById(R.id.view_information);
    Intrinsics.checkExpressionValueIsNotNull(localObject1, "view_information");
    ((LinearLayoutCompat)localObject1).setVisibility(View.VISIBLE);
  }

  @Override
  public void stopRefreshing()
  {
    // The view is looked up again inside the posted runnable, and both lookups are null-checked,
    // so a missing swipe_layout leaves this with no effect.
    SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)_$_findCachedViewById(R.id.swipe_layout);
    if (localSwipeRefreshLayout != null)
      localSwipeRefreshLayout.post(new Runnable()
      {
        @Override
        public final void run()
        {
          SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)InboxActivity.this._$_findCachedViewById(R.id.swipe_layout);
          if (localSwipeRefreshLayout != null)
            localSwipeRefreshLayout.setRefreshing(false);
        }
      });
  }

  @Override
  public void showShimmer()
  {
    // Called for page 1 when a request subscribes. hideShimmer undoes it when that request ends.
    ShimmerFrameLayout localShimmerFrameLayout = (ShimmerFrameLayout)_$_findCachedViewById(R.id.shimmer_submission);
    Intrinsics.checkExpressionValueIsNotNull(localShimmerFrameLayout, "shimmer_submission");
    localShimmerFrameLayout.setVisibility(View.VISIBLE);
    ((ShimmerFrameLayout)_$_findCachedViewById(R.id.shimmer_submission)).startShimmer();
  }

  @Override
  public void showSubmissionDetail(String paramString, SubmissionDto paramSubmissionDto, IBCDto paramIBCDto)
  {
    // Builds an UploadFileDto flagged as IBC, with paramString as its URL path. The IBCDto passes
    // through unchanged with the html, attachment and tenant flag set by the presenter.
    UploadFileDto localUploadFileDto = new UploadFileDto(null, null, null, null, null, null, null, null, false, false, "");
    localUploadFileDto.setIbc(true);
    localUploadFileDto.setUrlPath(paramString);
    // A null submission passes a null id to ViewFileActivity, and both trailing flags are false.
    startActivity(ViewFileActivity.Factory.createIntent(this, localUploadFileDto, paramSubmissionDto != null ? paramSubmissionDto.getIdSubmission() : null, paramIBCDto, false, false));
  }

  @Override
  public void showSubmissions(ArrayList<SubmissionDto> paramArrayList)
  {
    // The presenter passes its whole accumulated list each time, so clearing and re-adding shows
    // every page loaded so far. For example, after two pages of 15 rows the adapter holds 30.
    Intrinsics.checkParameterIsNotNull(paramArrayList, "data");
    BaseListAdapter localBaseListAdapter = (BaseListAdapter)this.adapter;
    if (localBaseListAdapter == null)
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    localBaseListAdapter.clearItems();
    localBaseListAdapter = (BaseListAdapter)this.adapter;
    if (localBaseListAdapter == null)
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    localBaseListAdapter.addItems(paramArrayList);
    LinearLayoutCompat localLinearLayoutCompat = (LinearLayoutCompat)_$_findCachedViewById(R.id.view_information);
    Intrinsics.checkExpressionValueIsNotNull(localLinearLayoutCompat, "view_information");
    localLinearLayoutCompat.setVisibility(View.GONE);
    RecyclerView localRecyclerView = (RecyclerView)_$_findCachedViewById(R.id.recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(localRecyclerView, "recycler_view");
    localRecyclerView.setVisibility(View.VISIBLE);
  }

  public View _$_findCachedViewById(int paramInt)
  {
    // The map is created on the first lookup. A null findViewById result is also stored, but get
    // then returns null, so that id is searched again on the next call.
    if (this._$_findViewCache == null)
      this._$_findViewCache = new HashMap();
    View localView = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    if (localView == null)
    {
      localView = findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }

  /**
   * Public alias for the cached lookup.
   */
  public View findCachedView(int viewId) {
    return _$_findCachedViewById(viewId);
  }

  /** The intent the application menu opens this screen with. */
  public static Intent newIntent(Context context)
  {
    return new Intent(context, InboxActivity.class);
  }

  /**
   * Has no members. The static companion instance is built through the marker constructor, which
   * only calls the private one.
   */
  public static final class Companion
  {
    private Companion()
    {
    }

    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
