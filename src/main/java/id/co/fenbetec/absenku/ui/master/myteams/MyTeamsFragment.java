/*
 * Fragment for the team screen: a toolbar logo, today's date, a fixed four-item grid menu, a
 * search box and a paginated, pull-to-refresh list of teams. Field injection supplies the adapter,
 * layout manager and presenter. onAttach binds the presenter, then onViewCreated wires every
 * widget and asks the presenter for the first load. The presenter answers through the MyTeamsView
 * callbacks, which switch between the shimmer placeholder, the list and the information panel and
 * add or clear adapter rows. Widget lookups go through getCachedView, a per-id map that is cleared
 * whenever the view hierarchy is torn down.
 */
package id.co.fenbetec.absenku.ui.master.myteams;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import app.ui.widget.EndlessScrollListener;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.base.MvpPresenter;
import app.myteams.MenuItemClickListener;
import app.myteams.MyTeamsPresenter;
import app.myteams.MyTeamsQuietCallback;
import app.myteams.MyTeamsRefreshListener;
import app.myteams.MyTeamsView;
import app.myteams.SearchEditorActionListener;
import app.myteams.SearchTextWatcher;
import app.myteams.TeamsItemClickListener;
import app.teams.adapter.GridMenuAdapter;
import app.teams.adapter.TeamsAdapter;
import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.GridMenuDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.widget.GridViewMenu;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.MyTeamsClickListener;

public final class MyTeamsFragment extends BaseFragment implements MyTeamsView {
    /**
     * Untuk cacheview
     */
    public HashMap viewCache;

    /**
     * Untuk teams adapter, layout manager, presenter
     */
    @Inject
    public TeamsAdapter adapter;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public MyTeamsPresenter presenter;


    /**
     * Untuk grid menu adapter
     */
    public GridMenuAdapter gridAdapter;

    /**
     * Untuk menu items dto
     */
    public ArrayList<GridMenuDto> menuItems = new ArrayList<>();

    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflates with attachToRoot false because the fragment framework adds the returned view to
     * the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_myteams, container, false);
    }

    /**
     * Binds the presenter before any view exists. Of the view callbacks, showContent and
     * refreshAdapter check getView() and do nothing when it is null.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        MvpPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Views of the destroyed hierarchy must leave the cache. Otherwise, after the view is
     * recreated, getCachedView would return the old, detached widgets.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Pada bagian ini, kita set up komponen pada fragment myteams
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Setup runs in this order: toolbar logo, date, grid menu, list configuration, listeners,
        // then the first load. The refresh listener is attached only after loadTeams is requested.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);

        // Pada bagian ini kita mengambil logo dari dto dan ditampilkan
        try {
            // Any exception in this try, including a missing presenter, is swallowed by the catch
            // below. A logo failure therefore leaves the toolbar images as the layout set them,
            // and setup continues.
            MyTeamsPresenter presenter = this.presenter;
            if (presenter != null) {
                UserDto user = presenter.getUser();
                String logo = null;
                if (user != null) {
                    logo = user.getLogo();
                }
                // Only a non-empty logo URL shows the custom image; a null or empty logo shows the
                // default one.
                if ((logo == null || logo.length() == 0) == false) {
                    // Di bawah ini kita buat agar gambar tampil di fragment myteams
                    AppCompatImageView appCompatImageView = (AppCompatImageView) getCachedView(
                            R.id.img_toolbar_ioffice);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "img_toolbar_ioffice");
                    // 8 is View.GONE, so the default image takes no space while the logo is shown.
                    appCompatImageView.setVisibility(8);

                    ImageView appCompatImageView2 = (AppCompatImageView) getCachedView(
                            R.id.img_toolbar);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "img_toolbar");
                    appCompatImageView2.setVisibility(View.VISIBLE);

                    // buat image loader

                    Picasso imageLoader = Picasso.get();

                    MyTeamsPresenter myTeamsPresenter = this.presenter;
                    if (myTeamsPresenter != null) {
                        UserDto myTeamUserDto = myTeamsPresenter.getUser();
                        // The user is read again from the presenter. Picasso loads its logo,
                        // scales it to fit inside 300 by 100 pixels while keeping the aspect
                        // ratio, and passes the load result to MyTeamsQuietCallback.
                        RequestCreator request5 = imageLoader.load(myTeamUserDto != null ? myTeamUserDto.getLogo() : null);
                        request5.resize(300, 100);
                        request5.centerInside();

                        request5.into((AppCompatImageView) getCachedView(R.id.img_toolbar),
                                new MyTeamsQuietCallback());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                } else {
                    // lalu hilangkan gambar toolbar dan tampilkan gambar ioffice
                    ImageView appCompatImageView = (AppCompatImageView) getCachedView(
                            R.id.img_toolbar_ioffice);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "img_toolbar_ioffice");
                    // 0 is View.VISIBLE; this pair reverses the visibilities set in the branch
                    // above.
                    appCompatImageView.setVisibility(0);

                    ImageView appCompatImageView2 = (AppCompatImageView) getCachedView(
                            R.id.img_toolbar);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "img_toolbar");
                    appCompatImageView2.setVisibility(8);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } catch (Exception unused) {

        }

        /**
         * Untuk img_menu team
         */
        ImageView img_menu_team = (ImageView) getCachedView(
                R.id.img_menu_team);
        Intrinsics.checkExpressionValueIsNotNull(img_menu_team, "img_menu_team");
        img_menu_team.setVisibility(View.VISIBLE);

        /**
         * tanggal sekarang ditampilkan pada lbl_title_calendar
         */
        AppCompatTextView appCompatTextView = (AppCompatTextView) getCachedView(
                R.id.lbl_title_calendar);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_title_calendar");
        DateUtils dateUtils2 = DateUtils.instance;
        // Shows DateUtils' current date as a two-digit day, an abbreviated month name and a
        // four-digit year.
        appCompatTextView.setText(dateUtils2.formatMillis(dateUtils2.getCurrentDate().getTime(), "dd MMM yyyy"));

        /**
         * set Adapter
         */
        TeamsAdapter teamsAdapter = this.adapter;
        if (teamsAdapter != null) {
            // Taps on list items go to a TeamsItemClickListener that holds this fragment.
            teamsAdapter.attachListener(new TeamsItemClickListener(this));

            // menuItems outlives the view, so clearing it first keeps the menu at four entries
            // when the view is created again.
            menuItems.clear();

            ArrayList<GridMenuDto> arrayList = this.menuItems;

            Integer valueOf = Integer.valueOf(R.drawable.ic_icon_team_report);
            Integer valueOf2 = Integer.valueOf(R.drawable.bg_rounded_report);
            String string = getString(R.string.label_team_report);
            // Each entry holds an icon drawable, a rounded background drawable and a label, plus
            // two nulls and a trailing 1 passed as they stand to GridMenuDto.
            arrayList.add(new GridMenuDto(valueOf, valueOf2, string, null, null, 1));

            ArrayList<GridMenuDto> arrayList2 = this.menuItems;
            Integer valueOf3 = Integer.valueOf(R.drawable.ic_icon_schedule_white);
            Integer valueOf4 = Integer.valueOf(R.drawable.bg_rounded_schedule);
            String string2 = getString(R.string.label_wfh_schedule);
            arrayList2.add(new GridMenuDto(valueOf3, valueOf4, string2, null, null, 1));

            ArrayList<GridMenuDto> arrayList3 = this.menuItems;
            Integer valueOf5 = Integer.valueOf(R.drawable.ic_icon_manage_message);
            Integer valueOf6 = Integer.valueOf(R.drawable.bg_rounded_message);
            String string3 = getString(R.string.label_manage_announcement);
            arrayList3.add(new GridMenuDto(valueOf5, valueOf6, string3, null, null, 1));

            ArrayList<GridMenuDto> arrayList4 = this.menuItems;
            Integer valueOf7 = Integer.valueOf(R.drawable.ic_icon_team_location);
            Integer valueOf8 = Integer.valueOf(R.drawable.bg_rounded_location);
            String string4 = getString(R.string.label_team_location);
            arrayList4.add(new GridMenuDto(valueOf7, valueOf8, string4, null, null, 1));

            Context requireContext = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            ArrayList<GridMenuDto> arrayList5 = this.menuItems;
            // A new GridMenuAdapter is built over the same list on every view creation, and grid
            // taps go to a MenuItemClickListener holding this fragment.
            this.gridAdapter = new GridMenuAdapter(requireContext, arrayList5);
            GridView gridView = (GridViewMenu) getCachedView(
                    R.id.grid_view);
            Intrinsics.checkExpressionValueIsNotNull(gridView, "grid_view");
            gridView.setAdapter(this.gridAdapter);
            ((GridViewMenu) getCachedView(R.id.grid_view))
                    .setOnItemClickListener(new MenuItemClickListener(this));
            ((RecyclerView) getCachedView(R.id.recycler_view))
                    .setHasFixedSize(true);
            ((RecyclerView) getCachedView(R.id.recycler_view))
                    .setItemViewCacheSize(20);

            // The list uses a fixed size, which spares it a relayout when adapter changes leave
            // its size unchanged, and keeps up to 20 off-screen item views before recycling; the
            // drawing cache is enabled as well.
            RecyclerView recyclerView2 = (RecyclerView) getCachedView(
                    R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
            recyclerView2.setDrawingCacheEnabled(true);

            RecyclerView appCompatTextView3 = (RecyclerView) getCachedView(
                    R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "recycler_view");
            TeamsAdapter teamsAdapter2 = this.adapter;
            if (teamsAdapter2 != null) {
                // The adapter is attached before the layout manager; the RecyclerView needs both
                // to show rows.
                appCompatTextView3.setAdapter(teamsAdapter2);

                RecyclerView appCompatTextView4 = (RecyclerView) getCachedView(
                        R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "recycler_view");
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                if (linearLayoutManager != null) {
                    // One MyTeamsClickListener class serves three widgets, each with its own
                    // selector: 0 for the menu icon, 1 for the clear button and 2 for the search
                    // button. The query box gets both a text watcher and an editor-action
                    // listener.
                    appCompatTextView4.setLayoutManager(linearLayoutManager);

                    ((ImageView) getCachedView(
                            R.id.img_menu_team))
                            .setOnClickListener(new MyTeamsClickListener(0, this));
                    ((AppCompatEditText) getCachedView(
                            R.id.txt_query))
                            .addTextChangedListener(new SearchTextWatcher(this));
                    ((AppCompatEditText) getCachedView(
                            R.id.txt_query))
                            .setOnEditorActionListener(new SearchEditorActionListener(this));
                    ((AppCompatImageView) getCachedView(
                            R.id.btn_clear))
                            .setOnClickListener(new MyTeamsClickListener(1, this));
                    ((RelativeLayout) getCachedView(
                            R.id.view_btn_search))
                            .setOnClickListener(new MyTeamsClickListener(2, this));

                    MyTeamsPresenter presenter = this.presenter;
                    // The first load is requested with the base activity and false, and the swipe
                    // listener is attached only after that call.
                    if (presenter != null) {

                        // load team pada team group
                        presenter.loadTeams(getBaseActivity2(), false);

                        ((SwipeRefreshLayout) getCachedView(
                                R.id.swipe_layout))
                                .setOnRefreshListener(new MyTeamsRefreshListener(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
            } else {
                // Each of these else branches throws naming the injected field that was missing.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Creates the cache on first use, then returns the cached View for id i, or looks it up under
     * the fragment's root and stores it. With no root view it returns null without caching, so
     * callers that run Intrinsics checks throw naming the widget. A null findViewById result is
     * stored, but later lookups treat it as a miss and search again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Both aliases delegate to getCachedView, with the same cache and null rules.
     */
    public View findCachedViewById(int viewId) {
        return getCachedView(viewId);
    }

    public final View findCachedView(int viewId) {
        return getCachedView(viewId);
    }

    /**
     * Used by the first load and by the pagination callback to hand the activity to the presenter.
     */
    public final BaseActivity getBaseActivity2() {
        return getBaseActivity();
    }

    /**
     * Returns the injected adapter or throws naming it; the posted runnables and the scroll
     * callback rely on this check.
     */
    public final TeamsAdapter getAdapter() {
        TeamsAdapter teamsAdapter = this.adapter;
        if (teamsAdapter != null) {
            return teamsAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Same contract as getAdapter, applied to the presenter.
     */
    public final MyTeamsPresenter getPresenter() {
        MyTeamsPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }


    /**
     * setRefreshing(false) is posted to the layout's queue and runs later on the main thread. The
     * runnable looks the layout up again and does nothing if the view is gone by then.
     */
    @Override
    public void hideRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getCachedView(R.id.swipe_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout appCompatButton = (SwipeRefreshLayout) getCachedView(
                            R.id.swipe_layout);
                    if (appCompatButton != null) {
                        appCompatButton.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Needs the view to exist; a missing shimmer layout throws from the null check.
     */
    @Override
    public void showShimmer() {
        ShimmerFrameLayout appCompatTextView = (ShimmerFrameLayout) getCachedView(
                R.id.shimmer_myteams);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "shimmer_myteams");
        appCompatTextView.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_myteams)).startShimmer();
    }

    /**
     * Does nothing when the fragment has no view, so late presenter calls are ignored. Otherwise
     * it stops the shimmer, drops its Shimmer configuration, hides it and shows view_normal.
     */
    @Override
    public void showContent() {
        if (getView() != null) {
            ((ShimmerFrameLayout) getCachedView(R.id.shimmer_myteams)).stopShimmer();
            ((ShimmerFrameLayout) getCachedView(R.id.shimmer_myteams)).setShimmer(null);
            ShimmerFrameLayout appCompatTextView = (ShimmerFrameLayout) getCachedView(
                    R.id.shimmer_myteams);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "shimmer_myteams");
            appCompatTextView.setVisibility(8);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) getCachedView(
                    R.id.view_normal);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_normal");
            linearLayoutCompat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the list, shows str in the information panel, then hides the list; showTeams
     * reverses these visibilities.
     */
    @Override
    public void showInformation(String str) {
        TeamsAdapter teamsAdapter = this.adapter;
        if (teamsAdapter != null) {
            teamsAdapter.clearItems();
            AppCompatTextView appCompatTextView = (AppCompatTextView) getCachedView(
                    R.id.lbl_information);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_information");
            appCompatTextView.setText(str);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) getCachedView(
                    R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(View.VISIBLE);
            RecyclerView appCompatTextView2 = (RecyclerView) getCachedView(
                    R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "recycler_view");
            appCompatTextView2.setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Sets lbl_title_present to str and appends rows with addItems, so a fresh list needs
     * clearItems first. Then shows the list and hides the information panel.
     */
    @Override
    public void showTeams(ArrayList<TeamsDto> arrayList, String str) {
        Intrinsics.checkParameterIsNotNull(arrayList, "data");
        AppCompatTextView appCompatTextView = (AppCompatTextView) getCachedView(
                R.id.lbl_title_present);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_title_present");
        appCompatTextView.setText(str);
        TeamsAdapter teamsAdapter = this.adapter;
        if (teamsAdapter != null) {
            teamsAdapter.addItems(arrayList);
            RecyclerView appCompatTextView2 = (RecyclerView) getCachedView(
                    R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "recycler_view");
            appCompatTextView2.setVisibility(View.VISIBLE);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) getCachedView(
                    R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
            linearLayoutCompat.setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Each call adds another scroll listener, so repeated calls would request a load once per
     * listener. onLoadMore ignores the page number and asks for the next load only while the
     * adapter's loading flag is false, which keeps requests from overlapping.
     */
    @Override
    public void setupPagination() {
        RecyclerView recyclerView = (RecyclerView) getCachedView(
                R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    if (!MyTeamsFragment.this.getAdapter().loading) {
                        MyTeamsFragment.this.getPresenter().loadMyTeams(MyTeamsFragment.this.getBaseActivity2());
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }

    /**
     * Halts any fling or smooth scroll in progress.
     */
    @Override
    public void stopScrolling() {
        ((RecyclerView) getCachedView(R.id.recycler_view)).stopScroll();
    }

    @Override
    public void onEmpty() {
    }

    /**
     * Same cache clearing as onDestroyView; each widget is looked up afresh on its next access.
     */
    @Override
    public void releaseResources() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Delegates to the adapter and throws if the adapter was not injected.
     */
    @Override
    public void clearItems() {
        TeamsAdapter teamsAdapter = this.adapter;
        if (teamsAdapter != null) {
            teamsAdapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Only removes the adapter's loading row and does not scroll. The change is posted so it runs
     * after the RecyclerView finishes its current pass.
     */
    @Override
    public void scrollAdapterToEnd() {
        ((RecyclerView) getCachedView(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                MyTeamsFragment.this.getAdapter().hideLoadingItem();
            }
        });
    }


    /**
     * Adds the loading row through a posted runnable, and only when the view exists.
     */
    @Override
    public void refreshAdapter() {
        if (getView() != null) {
            ((RecyclerView) getCachedView(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    MyTeamsFragment.this.getAdapter().showLoadingItem();
                }
            });
        }
    }
}
