/*
 * Screen for choosing disposition recipients: a list of frequently used teams, filled once on
 * start, and a separate paged search list of employees fed by the presenter. onCreate must attach
 * the view to the presenter before any listener or the start load can fire, because the presenter
 * calls back into the show and hide methods below. Search results load page by page through an
 * endless scroll listener that asks the presenter for the next page. The presenter drives the
 * loading row, the shimmer placeholder and the list resets through these callbacks, and every view
 * is looked up once and then kept in a per-activity cache.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.ui.adapter.TeamDispositionAdapter;
import app.ui.adapter.TeamListAdapter;
import app.disposition.add.DispositionAddPresenter;
import app.disposition.add.DispositionAddView;
import app.disposition.add.AddSearchTextWatcher;
import app.disposition.add.SearchEditorActionListener;
import app.disposition.add.TeamItemClickListener;
import app.disposition.add.TeamClickListener;
import app.ui.base.BaseActivity;
import app.util.FormValidator;
import app.ui.widget.EndlessScrollListener;

import unnamed.DispositionAddClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class DispositionAddActivity extends BaseActivity implements DispositionAddView {
   /**
    * Holds newIntent, which puts the "title" extra that onCreate copies into the toolbar.
    */
   public static final DispositionAddActivity.Companion Companion = new DispositionAddActivity.Companion();
   /**
    * Map from view id to view, used by findCachedView; it stays null until the first lookup
    * creates it.
    */
   public HashMap viewCache;
   @Inject
   public LinearLayoutManager layoutManager;
   @Inject
   public LinearLayoutManager layoutManagerPegawai;
   @Inject
   public TeamListAdapter adapterPegawai;
   @Inject
   public TeamDispositionAdapter adapter;
   public ArrayList<TeamsDto> teams;
   @Inject
   public DispositionAddPresenter presenter;
   @Inject
   public FormValidator dataHelper;

   public DispositionAddActivity() {
      this.teams = new ArrayList<>();
   }

   public final DispositionAddPresenter getPresenter() {
      return this.presenter;
   }

   public final TeamListAdapter getPegawaiAdapter() {
      return this.adapterPegawai;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_disposition_add);
      Toolbar toolbar = (Toolbar)this.findCachedView(R.id.toolbar);
      this.setupToolbar(toolbar);
      AppCompatTextView toolbarTitle = (AppCompatTextView)this.findCachedView(R.id.toolbar_title);
      toolbarTitle.setText(this.getIntent().getStringExtra("title"));
      AppCompatImageView menuAdd = (AppCompatImageView)this.findCachedView(R.id.img_menu_add);
      // 8 is View.GONE, so the add icon in the toolbar is hidden on this screen.
      menuAdd.setVisibility(8);
      // Attached before the listeners are wired and before loadTeamsOnStart runs, so every
      // presenter callback has a view to reach.
      this.presenter.attachView(this);
      this.hideKeyboard();
      ((AppCompatEditText)this.findCachedView(R.id.txt_query)).addTextChangedListener(new AddSearchTextWatcher(this));
      ((AppCompatEditText)this.findCachedView(R.id.txt_query)).setOnEditorActionListener(new SearchEditorActionListener(this));
      ((AppCompatImageView)this.findCachedView(R.id.btn_clear)).setOnClickListener(new DispositionAddClickListener(0, this));
      this.adapter.setListener(new TeamItemClickListener());
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view);
      recyclerView.setAdapter(this.adapter);
      RecyclerView recyclerViewLayout = (RecyclerView)this.findCachedView(R.id.recycler_view);
      recyclerViewLayout.setLayoutManager(this.layoutManager);
      this.adapterPegawai.setListener(new TeamClickListener(this));
      RecyclerView recyclerViewPegawai = (RecyclerView)this.findCachedView(R.id.recycler_view_pegawai);
      recyclerViewPegawai.setAdapter(this.adapterPegawai);
      RecyclerView recyclerViewPegawaiLayout = (RecyclerView)this.findCachedView(R.id.recycler_view_pegawai);
      recyclerViewPegawaiLayout.setLayoutManager(this.layoutManagerPegawai);
      ((ButtonLoading)this.findCachedView(R.id.btn_select)).setOnClickListener(new DispositionAddClickListener(1, this));
      ((RelativeLayout)this.findCachedView(R.id.view_btn_search)).setOnClickListener(new DispositionAddClickListener(2, this));
      // Starts the frequent-team fetch; the presenter shows the shimmer while it runs and hides it
      // when the request ends.
      this.presenter.loadTeamsOnStart(this);
   }

   @Override
   public void showTeams(ArrayList<TeamsDto> data) {
      // Clears before adding, so the list shows exactly the given rows rather than appending to
      // earlier ones.
      this.adapter.clearItems();
      this.adapter.addItems(data);
   }

   @Override
   public void showNoData() {
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this.findCachedView(R.id.shimmer_team_member);
      // 0 is View.VISIBLE; the shimmer fills the frequent-list area while the request is in
      // flight.
      shimmer.setVisibility(0);
      ((ShimmerFrameLayout)this.findCachedView(R.id.shimmer_team_member)).startShimmer();
   }

   /**
    * Called from the presenter's doFinally, so it runs after success, server failure or error
    * alike, and it reveals recycler_view even when no rows arrived.
    */
   @Override
   public void hideNoData() {
      ((ShimmerFrameLayout)this.findCachedView(R.id.shimmer_team_member)).stopShimmer();
      ((ShimmerFrameLayout)this.findCachedView(R.id.shimmer_team_member)).setShimmer(null);
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this.findCachedView(R.id.shimmer_team_member);
      shimmer.setVisibility(8);
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view);
      recyclerView.setVisibility(0);
   }

   @Override
   public void showSearchResult(ArrayList<TeamsDto> data, String query) {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view_pegawai);
      recyclerView.setVisibility(0);
      this.adapterPegawai.clearItems();
      this.adapterPegawai.addItems(data);
   }

   @Override
   public void setupEndlessScroll() {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view_pegawai);
      recyclerView.addOnScrollListener(new EndlessScrollListener(this.layoutManagerPegawai) {
         @Override
         public void onLoadMore(int page) {
            // Skips the request while the adapter reports it is loading, so repeated scroll events
            // do not start overlapping page loads.
            if (!DispositionAddActivity.this.getPegawaiAdapter().loading) {
               DispositionAddActivity.this.getPresenter().loadActionList(DispositionAddActivity.this);
            }

         }
      });
   }

   @Override
   public void showEmpty() {
      ((RecyclerView)this.findCachedView(R.id.recycler_view_pegawai)).clearOnScrollListeners();
   }

   @Override
   public void showFailed() {
      this.adapterPegawai.clearItems();
   }

   @Override
   public void showEmptyList() {
      // This runs from the presenter's doFinally, which can fire after the screen has closed.
      // Posting makes the adapter change run outside the current scroll or layout callback.
      if (!this.isDestroyed()) {
         ((RecyclerView)this.findCachedView(R.id.recycler_view_pegawai)).post(new Runnable() {
            @Override
            public final void run() {
               DispositionAddActivity.this.getPegawaiAdapter().hideLoadingItem();
            }
         });
      }

   }

   @Override
   public void showLoadingMore() {
      ((RecyclerView)this.findCachedView(R.id.recycler_view_pegawai)).post(new Runnable() {
         @Override
         public final void run() {
            DispositionAddActivity.this.getPegawaiAdapter().showLoadingItem();
         }
      });
   }

   @Override
   public void showLoading() {
   }

   /**
    * Returns the cached view; on a miss it calls findViewById and stores the result. For example,
    * the first lookup of R.id.toolbar searches the layout and later lookups read the map. A null
    * result is stored too, and because null counts as a miss it is searched for again each time.
    */
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   public View _$_findCachedViewById(int viewId) {
      // Same lookup under a second name.
      return findCachedView(viewId);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Start the screen with this intent so the toolbar has a title; without the extra,
       * getStringExtra returns null and the title shows as empty.
       */
      public final Intent newIntent(Context context, String title) {
         Intent intent = new Intent(context, DispositionAddActivity.class);
         intent.putExtra("title", title);
         return intent;
      }
   }
}
