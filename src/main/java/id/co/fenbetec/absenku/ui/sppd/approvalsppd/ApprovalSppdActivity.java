/*
 * Shows a paged, searchable list of SPPD entries and implements ScheduleView so the injected
 * SchedulePresenter can drive it. onCreate wires the adapters, layout managers, swipe-to-refresh,
 * search box and filter row, then attaches itself to the presenter and starts the first load.
 * onResume empties the screen and resets the presenter again. The presenter calls back into the
 * view methods to switch between a shimmer placeholder, the list and an information panel, and to
 * add or remove the endless-scroll listener. Every view lookup goes through findViewCached, which
 * keeps findViewById results by id.
 */
package id.co.fenbetec.absenku.ui.sppd.approvalsppd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SppdDto;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import app.ui.widget.EndlessScrollListener;
import app.ui.base.BaseActivity;
import absen.app.shared.core.ui.sppd.SppdFilterAdapter;
import absen.app.shared.core.ui.sppd.adapter.SppdAdapter;
import absen.app.shared.core.ui.sppd.approval.ApprovalResultCallback;
import absen.app.shared.core.ui.sppd.approval.FilterChangeListener;
import absen.app.shared.core.ui.sppd.approval.FilterClickListener;
import absen.app.shared.core.ui.sppd.approval.RefreshListener;
import absen.app.shared.core.ui.sppd.approval.SchedulePresenter;
import absen.app.shared.core.ui.sppd.approval.ScheduleView;
import absen.app.shared.core.ui.sppd.approval.SearchActionListener;
import absen.app.shared.core.ui.sppd.approval.SearchTextWatcher;
import absen.app.shared.core.ui.sppd.approval.SppdClickListener;
import absen.app.shared.core.ui.sppd.filter.dialog.FilterHolder;

import unnamed.ClickListener;

/**
 * Approval SPPD Activity
 */
public final class ApprovalSppdActivity extends BaseActivity implements ScheduleView {

  /**
   * Lazily created map from view id to the View found for it, filled only by findViewCached.
   */
  public HashMap viewCache;

  @Inject public SppdFilterAdapter adapterFilter;

  @Inject public LinearLayoutManager layoutManagerFilter;

  @Inject public SppdAdapter adapter;

  @Inject public LinearLayoutManager layoutManager;

  @Inject public SchedulePresenter presenter;

  /**
   * Created with the activity, but its change listener is attached only in onCreate, so filter
   * changes reach the activity from then on.
   */
  public FilterHolder filterHolder = new FilterHolder();

  public ActivityResultLauncher<Intent> activityResultLauncher;

  /**
   * Swaps the list and information panel for the shimmer placeholder and starts its animation.
   * hideLoading undoes only the shimmer part and leaves the list to showSppdList or
   * showInformation.
   */
  @Override public void showLoading() {
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_submission);
    shimmerFrameLayout.setVisibility(View.VISIBLE);
    RecyclerView recyclerLayout = (RecyclerView) findViewCached(R.id.recycler_view);
    recyclerLayout.setVisibility(View.GONE);
    LinearLayoutCompat viewInformation = (LinearLayoutCompat) findViewCached(R.id.view_information);
    viewInformation.setVisibility(View.GONE);
    ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).startShimmer();
  }

  /**
   * Stops the animation and clears its Shimmer before the placeholder is hidden.
   */
  @Override public void hideLoading() {
    ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission)).stopShimmer();
    ((ShimmerFrameLayout) findViewCached(R.id.shimmer_submission))
        .setShimmer(null);
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_submission);
    shimmerFrameLayout.setVisibility(View.GONE);
  }

  @Override public void resetAdapter() {
    adapter.clear();
  }

  /**
   * Attaches an EndlessScrollListener built on the list's layout manager. The presenter calls
   * stopScroll just before this, so only one such listener is attached at a time.
   */
  @Override public void setupScrollListener() {
    ((RecyclerView) findViewCached(R.id.recycler_view)).addOnScrollListener(
        new EndlessScrollListener(layoutManager) {
          @Override public void onLoadMore(int page) {
            // Skips the request while the adapter flags a load in progress, so fast scrolling does
            // not request the same page twice.
            if (!adapter.isLoading) presenter.loadSppdPage(page);
          }
        });
  }

  /**
   * Removes every scroll listener on the list, not only the endless one.
   */
  @Override public void stopScroll() {
    ((RecyclerView) findViewCached(R.id.recycler_view)).clearOnScrollListeners();
  }

  /**
   * Posts the adapter refresh to the list's message queue, so it runs after the current scroll or
   * layout pass instead of inside it.
   */
  @Override public void refreshAdapterDelayed() {
    ((RecyclerView) findViewCached(R.id.recycler_view)).post(
        new Runnable() {
          @Override public final void run() {
            adapter.refresh();
          }
        });
  }

  @Override public void loadNextPageDelayed() {
    // The presenter calls this when a request finishes, which can happen after the activity is
    // gone, so nothing is posted once it is destroyed.
    if (!isDestroyed()) {

      ((RecyclerView) findViewCached(R.id.recycler_view)).post(
          new Runnable() {
            @Override public final void run() {
              adapter.loadNextPage();
            }
          });
    }
  }

  /**
   * Puts the text in the information panel and hides the list. The presenter uses this for an
   * empty result page and for a failed city request.
   */
  @Override public void showInformation(String s) {
    AppCompatTextView informationLabel = (AppCompatTextView) findViewCached(R.id.lbl_information);
    informationLabel.setText(s);
    LinearLayoutCompat viewInformation = (LinearLayoutCompat) findViewCached(R.id.view_information);
    viewInformation.setVisibility(View.VISIBLE);
    RecyclerView recyclerLayout = (RecyclerView) findViewCached(R.id.recycler_view);
    recyclerLayout.setVisibility(View.GONE);
  }

  @Override public void hideRefresh() {
    SwipeRefreshLayout srl = (SwipeRefreshLayout) findViewCached(R.id.swipe_layout);
    // The lookup may return null, so both it and the posted lookup are checked.
    // setRefreshing(false) is posted so it runs after work already queued on the view.
    if (srl != null) srl.post(
        new Runnable() {
          @Override public final void run() {
            SwipeRefreshLayout srl = (SwipeRefreshLayout) findViewCached(R.id.swipe_layout);
            if (srl != null) srl.setRefreshing(false);
          }
        });
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_approval_sppd);
    Toolbar toolbar = (Toolbar) this.findViewCached(R.id.toolbar);
    this.setupToolbar(toolbar);

    AppCompatTextView title = (AppCompatTextView) this.findViewCached(R.id.toolbar_title);
    title.setText(this.getString(R.string.label_approval_sppd));

    ((SwipeRefreshLayout) this.findViewCached(R.id.swipe_layout)).setOnRefreshListener(
        new RefreshListener(this));
    this.adapter.setItemClickListener(new SppdClickListener(this));

    RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.recycler_view);
    recyclerView.setAdapter(this.adapter);
    // Orientation 1 is RecyclerView's vertical value, so items scroll vertically, while the filter
    // row below uses 0, the horizontal value.
    this.layoutManager.setOrientation(1);
    recyclerView = (RecyclerView) this.findViewCached(R.id.recycler_view);
    recyclerView.setLayoutManager(this.layoutManager);
    this.adapterFilter.setItemClickListener(new FilterClickListener(this));

    recyclerView = (RecyclerView) this.findViewCached(R.id.recycler_view_filter);
    recyclerView.setAdapter(this.adapterFilter);
    this.layoutManagerFilter.setOrientation(0);
    recyclerView = (RecyclerView) this.findViewCached(R.id.recycler_view_filter);
    recyclerView.setLayoutManager(this.layoutManagerFilter);

    AppCompatEditText editText = (AppCompatEditText) this.findViewCached(R.id.txt_query);
    editText.addTextChangedListener(new SearchTextWatcher(this));
    editText = (AppCompatEditText) this.findViewCached(R.id.txt_query);
    editText.setOnEditorActionListener(new SearchActionListener(this));

    ((AppCompatImageView) this.findViewCached(R.id.btn_clear)).setOnClickListener(
        new ClickListener(0, this));
    ((RelativeLayout) this.findViewCached(R.id.view_btn_search)).setOnClickListener(
        new ClickListener(1, this));

    this.filterHolder.setFilterChangeListener(new FilterChangeListener(this));

    // The view is attached first because resetState calls back into it to re-add the scroll
    // listener and then starts the first page load.
    this.presenter.attachView(this);
    this.presenter.resetState();
    this.presenter.loadFilterOptions();
    this.presenter.loadCityList();
    // Registering during onCreate keeps the launcher created before the activity starts, as the
    // Activity Result API requires. Results go to ApprovalResultCallback.
    ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), new ApprovalResultCallback(this));
    this.activityResultLauncher = launcher;
  }

  @Override public void onResume() {
    // Every return to the screen empties the list, clears the query and hides the clear button.
    // resetState then reloads page 1 with no search key.
    super.onResume();
    RecyclerView recyclerLayout = (RecyclerView) this.findViewCached(R.id.recycler_view);
    recyclerLayout.setVisibility(View.GONE);
    LinearLayoutCompat viewInformation = (LinearLayoutCompat) this.findViewCached(R.id.view_information);
    viewInformation.setVisibility(View.GONE);
    ((AppCompatEditText) this.findViewCached(R.id.txt_query)).setText("");
    AppCompatImageView clearButton = (AppCompatImageView) this.findViewCached(R.id.btn_clear);
    clearButton.setVisibility(View.GONE);
    this.adapter.clear();
    this.presenter.resetState();
  }

  @Override public void showSppdList(ArrayList<SppdDto> data) {
    RecyclerView recyclerLayout = (RecyclerView) this.findViewCached(R.id.recycler_view);
    recyclerLayout.setVisibility(View.VISIBLE);
    // Appends rather than replaces. The presenter calls resetAdapter before showing page 1, so a
    // new search starts from an empty list.
    adapter.addItems(data);
  }

  @Override public void showFilters(ArrayList<String> data) {
    // Clearing first keeps repeated calls from duplicating the filter entries.
    this.adapterFilter.clear();
    this.adapterFilter.addItems(data);
    LinearLayoutCompat viewInformation = (LinearLayoutCompat) findViewCached(R.id.view_information);
    viewInformation.setVisibility(View.GONE);
    RecyclerView recyclerLayout = (RecyclerView) findViewCached(R.id.recycler_view);
    recyclerLayout.setVisibility(View.VISIBLE);
    RecyclerView recyclerFilter = (RecyclerView) findViewCached(R.id.recycler_view_filter);
    recyclerFilter.setVisibility(View.VISIBLE);
  }

  public final SppdAdapter getAdapter() {
    return adapter;
  }

  public final SchedulePresenter getPresenter() {
    return presenter;
  }

  public static final class Companion {
    private Companion() {
    }
  }

  /**
   * Returns the cached View for an id and looks it up only once. A null from findViewById is
   * stored, but the next get sees null and looks again.
   */
  public View findViewCached(int i) {
    if (viewCache == null) viewCache = new HashMap<>();
    View view = (View) viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }
}
