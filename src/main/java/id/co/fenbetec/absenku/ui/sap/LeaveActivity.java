/*
 * Shows the user's leave quota. onCreate builds the screen, hands it to the presenter and asks for
 * the quota as of today. The presenter later calls showLeaves with the rows. showLeaves fills the
 * list, swaps the information panel for the scrolling content and wires the submission button. It
 * then sums the total, used and remaining days into three labels and a progress ring. Every view
 * is reached through findCachedViewById, which fills a per-activity map on first use.
 */
package id.co.fenbetec.absenku.ui.sap;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.CutiDetailDto;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.ui.base.BaseActivity;
import app.leave.LeaveItemActionListener;
import app.leave.LeavePresenter;
import app.leave.LeaveView;
import app.leave.adapter.LeaveListAdapter;
import app.util.FormValidator;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

public final class LeaveActivity extends BaseActivity implements LeaveView {
    /**
     * Holds no members; the screen's intent comes from the static newIntent further down instead.
     */
    public static final Companion Companion = new Companion();
    @Inject
    public LeavePresenter presenter;
    @Inject
    public FormValidator validator;
    @Inject
    public LeaveListAdapter adapter;
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Views found so far, keyed by resource id; findCachedViewById creates it lazily, so it stays
     * null until the first lookup.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kuota);
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));
        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_remaining_leave));
        // Attaching the view must come before submitLeave below, because the presenter reports
        // loading, results and errors back to the attached view.
        presenter.attachView(this);
        adapter.attachListener(new LeaveItemActionListener());
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setAdapter(adapter);
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setLayoutManager(layoutManager);

        Calendar cal = Calendar.getInstance();
        // Formats today as eight digits, year then month then day; the empty second argument is
        // passed on unchanged as the request's quota type.
        Format date = new SimpleDateFormat("yyyyMMdd");
        presenter.submitLeave(date.format(cal.getTime()), "");
    }

    @Override
    public void showLeaves(ArrayList<CutiDetailDto> data) {
        // Clearing first makes each call replace the list instead of appending to the rows left by
        // an earlier call.
        adapter.clearItems();
        adapter.addItems(data);

        ((NestedScrollView) findCachedViewById(R.id.nestedScrollView)).setVisibility(View.VISIBLE);
        ((LinearLayoutCompat) findCachedViewById(R.id.view_information)).setVisibility(View.GONE);
        ((ButtonLoading) findCachedViewById(R.id.click_leave)).setOnClickListener(view ->
                startActivity(CreateSubmissionActivity.Companion.createIntent(this, true, getString(R.string.label_submission))));

        // The three sums start at zero, so an empty list shows 0 in every label and gives the ring
        // a maximum of 0.
        int total = 0;
        int totalUsed = 0;
        int totalRemaining = 0;
        // Each string is cut at its first dot before parsing, so a value written as "12.0" counts
        // as 12. A null field counts as zero;
        // a non-numeric string throws NumberFormatException.
        for (CutiDetailDto item : data) {
            String itemTotal = item.getTotal();
            // For example "7.9" becomes "7" and parses to 7, so fractions are dropped rather than
            // rounded; the replace step finds no dot left after substringBefore. The same
            // conversion is repeated for used and remaining below.
            Integer totalValue = itemTotal != null ? Integer.parseInt(StringsKt.replace(StringsKt.substringBefore(itemTotal, ".", itemTotal), ".", "", false)) : 0;
            total += totalValue;
            String itemUsed = item.getUsed();
            Integer usedValue = itemUsed != null ? Integer.parseInt(StringsKt.replace(StringsKt.substringBefore(itemUsed, ".", itemUsed), ".", "", false)) : 0;
            totalUsed += usedValue;
            String itemRemaining = item.getRemaining();
            Integer remainingValue = itemRemaining != null ? Integer.parseInt(StringsKt.replace(StringsKt.substringBefore(itemRemaining, ".", itemRemaining), ".", "", false)) : 0;
            totalRemaining += remainingValue;
        }

        ((AppCompatTextView) findCachedViewById(R.id.total_leave)).setText(String.valueOf(total));
        ((AppCompatTextView) findCachedViewById(R.id.leave_used)).setText(String.valueOf(totalUsed));
        ((AppCompatTextView) findCachedViewById(R.id.leave_balance)).setText(String.valueOf(totalRemaining));

        CircularProgressBar circularCuti = (CircularProgressBar) findCachedViewById(R.id.circular_cuti);
        // The ring is scaled to the summed total and filled to the remaining days, so a total of
        // 12 with 4 remaining shows a third of the ring.
        circularCuti.setProgressMax(total);
        circularCuti.setProgress(totalRemaining);
    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null from findViewById is stored as well, but get then returns null again, so the
        // lookup is simply repeated on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /** The application menu opens the screen with this intent. */
    public static Intent newIntent(Context context) {
        return new Intent(context, LeaveActivity.class);
    }
}
