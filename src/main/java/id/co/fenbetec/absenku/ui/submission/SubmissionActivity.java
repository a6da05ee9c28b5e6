/*
 * Shows the user's submissions in a vertical list, with a horizontal row of filter options and a
 * bottom sheet picker. onCreate sets the layout and wires the injected adapters, layout managers
 * and bottom sheet. It attaches the activity to the presenter, then asks the presenter to load
 * submissions and filter options. The presenter answers through the SubmissionView methods, which
 * switch visibility between the list, the filter row, an information panel and a shimmer
 * placeholder. Every view lookup goes through findCachedViewById, which keeps found views in a map
 * keyed by id.
 */
package id.co.fenbetec.absenku.ui.submission;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.BaseActivity;
import app.util.FormValidator;
import app.submission.adapter.FilterAdapter;
import app.submission.adapter.SubmissionAdapter;
import submission.FilterItemListener;
import submission.SubmissionItemListener;
import submission.SubmissionPresenter;
import submission.SubmissionView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.SubmissionClickListener;

public final class SubmissionActivity extends BaseActivity implements SubmissionView {
    public static final Companion companion = new Companion();

    @Inject public SubmissionPresenter presenter;

    @Inject public FormValidator dataManager;

    @Inject public SubmissionAdapter adapter;

    @Inject public FilterAdapter adapterFilter;

    @Inject public LinearLayoutManager layoutManager;

    @Inject public LinearLayoutManager layoutManagerFilter;

    @Inject public com.google.android.material.bottomsheet.BottomSheetDialog pickerBottomSheet;

    @Inject public View pickerBottomSheetView;

    // Views already looked up, by id
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any findCachedViewById call, because findViewById finds nothing
        // until the layout is set.
        setContentView(R.layout.activity_submission);
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));
        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_submission));
        findCachedViewById(R.id.img_menu_add).setVisibility(View.VISIBLE);

        // The view is attached before the presenter calls at the end of onCreate, because those
        // calls send their results back to this activity.
        presenter.attachView(this);
        // Each SubmissionClickListener gets this activity and a different integer: 0 for the
        // toolbar add icon, and 1 and 2 for the two sheet labels.
        findCachedViewById(R.id.img_menu_add).setOnClickListener(new SubmissionClickListener(0, this));
        pickerBottomSheetView.findViewById(R.id.lbl_leave).setOnClickListener(new SubmissionClickListener(1, this));
        pickerBottomSheetView.findViewById(R.id.lbl_permit).setOnClickListener(new SubmissionClickListener(2, this));

        adapter.attachListener(new SubmissionItemListener(this));
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setAdapter(adapter);
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setLayoutManager(layoutManager);

        adapterFilter.attachListener(new FilterItemListener());
        ((RecyclerView) findCachedViewById(R.id.recycler_view_filter)).setAdapter(adapterFilter);
        // The orientation is set before the manager is handed to the RecyclerView, so the filter
        // options lay out side by side.
        layoutManagerFilter.setOrientation(RecyclerView.HORIZONTAL);
        ((RecyclerView) findCachedViewById(R.id.recycler_view_filter)).setLayoutManager(layoutManagerFilter);
        // The sheet view already has its label listeners when it becomes the sheet's content.
        pickerBottomSheet.setContentView(pickerBottomSheetView);

        // Both loads run only after each adapter is attached, because their results are pushed
        // into the adapters through the view callbacks.
        presenter.loadSubmissions();
        presenter.showFilter();
    }

    /**
     * This replaces the injected sheet view. onCreate reads this field once to wire its labels and
     * set the sheet content, so a view set after onCreate has no listeners and is not shown.
     */
    public final void setPickerBottomSheetView(View view) {
        pickerBottomSheetView = view;
    }

    // Implement SubmissionView
    @Override
    public void showSubmissions(ArrayList<SubmissionDto> data) {
        // The adapter is cleared first so it holds only the list passed in, not earlier results as
        // well.
        adapter.clearItems();
        adapter.addItems(data);

        findCachedViewById(R.id.view_information).setVisibility(View.GONE);
        findCachedViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
        findCachedViewById(R.id.recycler_view_filter).setVisibility(View.GONE);
    }

    @Override
    public void showFilterOptions(ArrayList<String> data) {
        adapterFilter.clearItems();
        adapterFilter.addItems(data);

        findCachedViewById(R.id.view_information).setVisibility(View.GONE);
        findCachedViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
        findCachedViewById(R.id.recycler_view_filter).setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        ((AppCompatTextView) findCachedViewById(R.id.lbl_information)).setText(message);
        // The information panel takes the place of both lists when there is only text to show.
        findCachedViewById(R.id.view_information).setVisibility(View.VISIBLE);
        findCachedViewById(R.id.recycler_view).setVisibility(View.GONE);
        findCachedViewById(R.id.recycler_view_filter).setVisibility(View.GONE);
    }

    @Override
    public void showRefreshing() {
        // The placeholder is made visible before shimmering starts, so the animation can be seen.
        findCachedViewById(R.id.shimmer_submission).setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) findCachedViewById(R.id.shimmer_submission)).startShimmer();
    }

    @Override
    public void hideRefreshing() {
        ((ShimmerFrameLayout) findCachedViewById(R.id.shimmer_submission)).stopShimmer();
        ((ShimmerFrameLayout) findCachedViewById(R.id.shimmer_submission)).setShimmer(null);
        findCachedViewById(R.id.shimmer_submission).setVisibility(View.GONE);
        findCachedViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
        findCachedViewById(R.id.recycler_view_filter).setVisibility(View.GONE);
    }

    /**
     * The map is created on first use. A miss calls findViewById and stores the result, so later
     * calls for that id skip the search. A null result is stored too, but get then returns null
     * again, so an id missing from the layout is searched on every call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * It has no members, and its only instance is the static companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
