/*
 * Shows a searchable, pull-to-refresh, paged list of JadwalRtaDto rows in a RecyclerView and acts
 * as the view that TestingPresenter drives. onCreate wires the toolbar, click, refresh and search
 * listeners and the adapter, attaches itself to the presenter, then asks it for the first page.
 * The presenter then calls back into the view methods. They swap an endless-scroll listener that
 * pulls further pages, toggle between the list and an information panel, and show or hide a
 * shimmer placeholder. Views are found through a lazily created id-to-View cache.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal;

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

import app.ui.base.BaseActivity;
import app.jadwal.adapter.JadwalRtaAltAdapter;
import testing.listjadwal.presenter.JadwalItemClickListener;
import testing.listjadwal.presenter.SearchClearWatcher;
import testing.listjadwal.presenter.SearchEditorActionListener;
import testing.listjadwal.presenter.TestingPresenter;
import testing.listjadwal.presenter.TestingRefreshListener;
import testing.listjadwal.presenter.TestingView;
import app.util.FormValidator;
import app.ui.widget.EndlessScrollListener;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import unnamed.TestingClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class TestingActivity extends BaseActivity implements TestingView {
   public static final TestingActivity.Companion companion = new TestingActivity.Companion();
   @Inject
   public TestingPresenter presenter;
   @Inject
   public com.google.android.material.bottomsheet.BottomSheetDialog loadingDialog;
   @Inject
   public FormValidator sessionManager;
   @Inject
   public LinearLayoutManager layoutManager;
   @Inject
   public JadwalRtaAltAdapter adapter;
   @Inject
   public View pickerBottomSheetView;
   /**
    * Maps view ids to views found earlier; created on the first lookup, not at construction.
    */
   public HashMap _$_findViewCache;

   public final TestingPresenter getPresenter() {
      return this.presenter;
   }

   public final JadwalRtaAltAdapter getAdapter() {
      return this.adapter;
   }

   public final void setPickerBottomSheetView(View view) {
      this.pickerBottomSheetView = view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_testing);
      Toolbar toolbar = (Toolbar)this._$_findCachedViewById(R.id.toolbar);
      this.setupToolbar(toolbar);
      AppCompatTextView toolbarTitle = (AppCompatTextView)this._$_findCachedViewById(R.id.toolbar_title);
      toolbarTitle.setText(this.getString(R.string.label_jadwal_rta));
      AppCompatImageView menuButton = (AppCompatImageView)this._$_findCachedViewById(R.id.img_menu_daftar);
      // 0 is View.VISIBLE.
      menuButton.setVisibility(0);
      // The view is attached before any listener or load is set up, because the presenter's
      // callbacks go to this view.
      this.presenter.attachView(this);
      ((AppCompatImageView)this._$_findCachedViewById(R.id.img_menu_daftar)).setOnClickListener(new TestingClickListener(0, this));
      ((SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipe_layout)).setOnRefreshListener(new TestingRefreshListener(this));
      this.adapter.attachListener(new JadwalItemClickListener(this));
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recycler_view);
      recyclerView.setAdapter(this.adapter);
      RecyclerView recyclerView2 = (RecyclerView)this._$_findCachedViewById(R.id.recycler_view);
      recyclerView2.setLayoutManager(this.layoutManager);
      ((AppCompatEditText)this._$_findCachedViewById(R.id.txt_query)).addTextChangedListener(new SearchClearWatcher(this));
      ((AppCompatEditText)this._$_findCachedViewById(R.id.txt_query)).setOnEditorActionListener(new SearchEditorActionListener(this));
      ((AppCompatImageView)this._$_findCachedViewById(R.id.btn_clear)).setOnClickListener(new TestingClickListener(1, this));
      ((RelativeLayout)this._$_findCachedViewById(R.id.view_btn_search)).setOnClickListener(new TestingClickListener(2, this));
      // Resets paging to page 1 and requests it; it must come after the adapter and layout manager
      // are set, since its callbacks touch the RecyclerView and adapter.
      this.presenter.loadSchedule(this);
   }

   /**
    * Adds the listener that fetches further pages; its page argument is ignored because the
    * presenter keeps its own pageNumber. loadSchedule calls hideLoading first, so reloads do not
    * stack listeners.
    */
   @Override
   public void showLoading() {
      ((RecyclerView)this._$_findCachedViewById(R.id.recycler_view)).addOnScrollListener(new EndlessScrollListener(this.layoutManager) {
         @Override
         public void onLoadMore(int page) {
            // request the next page only while no page is being loaded
            if (!TestingActivity.this.getAdapter().loading) {
               // attachContext requests the presenter's current pageNumber and returns at once
               // when isLastPage is set, so scrolling past the final page sends nothing.
               TestingActivity.this.getPresenter().attachContext(TestingActivity.this);
            }
         }
      });
   }

   /**
    * Removes every scroll listener on the RecyclerView, not only the endless-scroll one.
    */
   @Override
   public void hideLoading() {
      ((RecyclerView)this._$_findCachedViewById(R.id.recycler_view)).clearOnScrollListeners();
   }

   /**
    * Only empties the adapter; the presenter calls it for page 1 just before showSchedules.
    */
   @Override
   public void showEmptyState() {
      this.adapter.clearItems();
   }

   @Override
   public void hideEmptyState() {
      // The presenter calls this from doFinally, which can run after the activity is gone, so a
      // destroyed activity is skipped.
      if (!this.isDestroyed()) {
         ((RecyclerView)this._$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
               // Posted so the adapter change runs as a later message rather than inside a running
               // scroll or layout pass.
               TestingActivity.this.getAdapter().hideLoadingItem();
            }
         });
      }

   }

   @Override
   public void clearSearch() {
      ((RecyclerView)this._$_findCachedViewById(R.id.recycler_view)).post(new Runnable() {
         @Override
         public final void run() {
            // Appends the adapter's loading row; the presenter calls this when a page after the
            // first starts loading.
            TestingActivity.this.getAdapter().showLoadingItem();
         }
      });
   }

   @Override
   public void showError(String message) {
      this.adapter.clearItems();
      AppCompatTextView informationLabel = (AppCompatTextView)this._$_findCachedViewById(R.id.lbl_information);
      informationLabel.setText(message);
      LinearLayoutCompat informationView = (LinearLayoutCompat)this._$_findCachedViewById(R.id.view_information);
      // 0 shows the information panel and 8 (View.GONE) hides the list, so only the message is
      // visible.
      informationView.setVisibility(0);
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recycler_view);
      recyclerView.setVisibility(8);
   }

   @Override
   public void showSchedules(ArrayList<JadwalRtaDto> data) {
      // The presenter passes its whole accumulated list, so clearing before adding rebuilds the
      // rows instead of duplicating them. After page 2 the list holds page 1 rows followed by page
      // 2 rows.
      this.adapter.clearItems();
      this.adapter.addItems(data);
      LinearLayoutCompat informationView = (LinearLayoutCompat)this._$_findCachedViewById(R.id.view_information);
      informationView.setVisibility(8);
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recycler_view);
      recyclerView.setVisibility(0);
   }

   @Override
   public void refreshList() {
      // Stops the pull-to-refresh spinner; each lookup is null-checked, and the post lets any
      // refresh started in the same frame finish before it is cancelled.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipe_layout);
      if (swipeLayout != null) {
         swipeLayout.post(new Runnable() {
            @Override
            public final void run() {
               SwipeRefreshLayout layout = (SwipeRefreshLayout)TestingActivity.this._$_findCachedViewById(R.id.swipe_layout);
               if (layout != null) {
                  layout.setRefreshing(false);
               }

            }
         });
      }

   }

   @Override
   public void openAddForm() {
      // Shows and starts the shimmer placeholder; the presenter calls this when page 1 starts
      // loading.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this._$_findCachedViewById(R.id.shimmer_submission);
      shimmer.setVisibility(0);
      ((ShimmerFrameLayout)this._$_findCachedViewById(R.id.shimmer_submission)).startShimmer();
   }

   /**
    * Stops the shimmer, clears its configuration, hides it and shows the list again; the presenter
    * calls this when any page request ends.
    */
   @Override
   public void openPicker() {
      ((ShimmerFrameLayout)this._$_findCachedViewById(R.id.shimmer_submission)).stopShimmer();
      ((ShimmerFrameLayout)this._$_findCachedViewById(R.id.shimmer_submission)).setShimmer(null);
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this._$_findCachedViewById(R.id.shimmer_submission);
      shimmer.setVisibility(8);
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recycler_view);
      recyclerView.setVisibility(0);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; only request code 1 with that result reloads from page 1.
      if (resultCode == -1 && requestCode == 1) {
         this.presenter.loadSchedule(this);
      }
   }

   /**
    * A null result from findViewById is stored, but it reads back as null, so a missing id is
    * searched again on each call.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

    public View findCachedViewById(int viewId) {
        return this._$_findCachedViewById(viewId);
    }

    /** The test schedules, as the application menu opens them. */
    public static Intent newIntent(android.content.Context context) {
        return new Intent(context, TestingActivity.class);
    }

    /**
     * Has no members and a private constructor, so the static companion field is its only
     * instance.
     */
    public static final class Companion {
      private Companion() {
      }
   }
}
