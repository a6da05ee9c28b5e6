/*
 * Shows the overtime submission list. onCreate wires the toolbar, swipe refresh, add button,
 * adapter and layout manager, attaches itself to the injected presenter and asks it to reload. The
 * presenter then drives the screen through the OvertimeView callbacks: showLoading starts the
 * shimmer, showSubmissions or showError choose between the list and the information panel, and
 * hideRefreshing and showEmpty end the loading state. Every view lookup goes through
 * findCachedView, which keeps found views in viewCache keyed by id.
 */
package id.co.fenbetec.absenku.ui.overtime;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.BaseActivity;
import app.util.FormValidator;
import overtime.OvertimeAddClickListener;
import overtime.OvertimeItemClickListener;
import overtime.OvertimePresenter;
import overtime.OvertimeRefreshListener;
import overtime.OvertimeView;
import overtime.adapter.OvertimeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class OvertimeActivity extends BaseActivity
  implements OvertimeView
{

  public static final Companion Companion = new Companion(null);
  /**
   * Raw map from Integer view id to View, created on the first lookup rather than at construction.
   */
  public HashMap viewCache;

  /**
   * onCreate dereferences presenter, adapter and layoutManager, so injection must have filled
   * these fields before it runs.
   */
  @Inject
  public OvertimeAdapter adapter;

  @Inject
  public FormValidator navigator;
  @Inject
  public OvertimePresenter presenter;
  @Inject
  public LinearLayoutManager layoutManager;

  // Looks a view up once and keeps it cached by id
  public View findCachedView(int paramInt)
  {
    if (this.viewCache == null)
      this.viewCache = new HashMap();
    View localView = (View)this.viewCache.get(Integer.valueOf(paramInt));
    // If findViewById returns null, null is stored and the next get misses again, so a missing
    // view is looked up anew on each call.
    if (localView == null)
    {
      localView = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }

  @Override
  public void showSubmissions(ArrayList<SubmissionDto> paramArrayList)
  {
    OvertimeAdapter localOvertimeAdapter = this.adapter;
    // Clearing first replaces the shown items instead of appending to the ones from a previous
    // load.
    localOvertimeAdapter.clearItems();
    localOvertimeAdapter = this.adapter;
    localOvertimeAdapter.addItems(paramArrayList);
    LinearLayoutCompat localLinearLayoutCompat = (LinearLayoutCompat)findCachedView(R.id.view_information);
    // 8 is View.GONE and 0 is View.VISIBLE, so the information panel leaves the layout and the
    // list is shown.
    localLinearLayoutCompat.setVisibility(8);
    RecyclerView localRecyclerView = (RecyclerView)findCachedView(R.id.recycler_view);
    localRecyclerView.setVisibility(0);
  }

  @Override
  public void showError(String paramString)
  {
    AppCompatTextView localAppCompatTextView = (AppCompatTextView)findCachedView(R.id.lbl_information);
    // The message goes into lbl_information, then the panel is shown and the list hidden, the
    // reverse of showSubmissions.
    localAppCompatTextView.setText(paramString);
    LinearLayoutCompat localLinearLayoutCompat = (LinearLayoutCompat)findCachedView(R.id.view_information);
    localLinearLayoutCompat.setVisibility(0);
    RecyclerView localRecyclerView = (RecyclerView)findCachedView(R.id.recycler_view);
    localRecyclerView.setVisibility(8);
  }

  @Override
  public void hideRefreshing()
  {
    SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)findCachedView(R.id.swipe_layout);
    // Posting defers setRefreshing(false) to the view's message queue, so it runs on the UI thread
    // after the current work; the lookup is repeated inside, and both null checks keep a layout
    // without swipe_layout from failing.
    if (localSwipeRefreshLayout != null)
      localSwipeRefreshLayout.post((Runnable)new Runnable()
      {
        @Override
        public final void run()
        {
          SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)OvertimeActivity.this.findCachedView(R.id.swipe_layout);
          if (localSwipeRefreshLayout != null)
            localSwipeRefreshLayout.setRefreshing(false);
        }
      });
  }

  @Override
  public void showLoading()
  {
    // Made visible before startShimmer so the animation can be seen; showEmpty undoes both.
    ShimmerFrameLayout localShimmerFrameLayout = (ShimmerFrameLayout)findCachedView(R.id.shimmer_submission);
    localShimmerFrameLayout.setVisibility(0);
    ((ShimmerFrameLayout)findCachedView(R.id.shimmer_submission)).startShimmer();
  }

  /**
   * Ends the loading state: the shimmer is stopped, its Shimmer settings are cleared with null,
   * the placeholder is hidden and the list is shown whatever it holds.
   */
  @Override
  public void showEmpty()
  {
    ((ShimmerFrameLayout)findCachedView(R.id.shimmer_submission)).stopShimmer();
    ((ShimmerFrameLayout)findCachedView(R.id.shimmer_submission)).setShimmer(null);
    ShimmerFrameLayout localShimmerFrameLayout = (ShimmerFrameLayout)findCachedView(R.id.shimmer_submission);
    localShimmerFrameLayout.setVisibility(8);
    RecyclerView localRecyclerView = (RecyclerView)findCachedView(R.id.recycler_view);
    localRecyclerView.setVisibility(0);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Must come before every findCachedView call below, since lookups need the inflated layout.
    setContentView(R.layout.activity_overtime);
    Toolbar localToolbar = (Toolbar)findCachedView(R.id.toolbar);
    setupToolbar(localToolbar);
    AppCompatTextView localAppCompatTextView = (AppCompatTextView)findCachedView(R.id.toolbar_title);
    localAppCompatTextView.setText((CharSequence)getString(R.string.label_overtime));
    AppCompatImageView localAppCompatImageView = (AppCompatImageView)findCachedView(R.id.img_menu_add);
    localAppCompatImageView.setVisibility(0);
    // Attached before reloadData so the presenter's view callbacks have a target when the request
    // starts.
    this.presenter.attachView(this);
    ((SwipeRefreshLayout)findCachedView(R.id.swipe_layout)).setOnRefreshListener(new OvertimeRefreshListener(this));
    ((AppCompatImageView)findCachedView(R.id.img_menu_add)).setOnClickListener(new OvertimeAddClickListener(this));
    // Each listener is built with this activity, so refresh, add and item clicks are routed back
    // to it.
    this.adapter.attachListener(new OvertimeItemClickListener(this));
    RecyclerView localRecyclerView = (RecyclerView)findCachedView(R.id.recycler_view);
    // Adapter and layout manager are set before reloadData so rows delivered by showSubmissions
    // have a list to fill.
    localRecyclerView.setAdapter(this.adapter);
    RecyclerView localLayoutRecyclerView = (RecyclerView)findCachedView(R.id.recycler_view);
    localLayoutRecyclerView.setLayoutManager(this.layoutManager);
    this.presenter.reloadData();
  }

  /**
   * Holds no state; the public constructor takes a DefaultConstructorMarker and only delegates to
   * the private one, and the Companion field passes null for it.
   */
  public static final class Companion
  {
    private Companion()
    {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
      this();
    }
  }

    /** The application menu opens the screen with this intent. */
    public static Intent newIntent(Context context) {
        // Explicit intent naming this class with no extras, so the screen needs no arguments to
        // start.
        return new Intent(context, OvertimeActivity.class);
    }
}
