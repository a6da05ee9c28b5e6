/*
 * Shows the home tab as the view side of DashboardPresenter. The presenter is attached in
 * onAttach, so by onViewCreated the load started there can answer through showProfile,
 * showSliders, showMenuItems and the loading calls. The stored user is drawn first, so the header
 * is filled before the network answers. Views are found through a per-view map that onViewCreated
 * and onDestroyView reset, and onDestroyView also clears the presenter's subscriptions. Token
 * registration and the Play update check start once for each created view, and each answers on its
 * own listener.
 */
package id.co.fenbetec.absenku.ui.master.mdashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import app.dashboard.DashboardPresenter;
import app.dashboard.DashboardQuietCallback;
import app.dashboard.DashboardRefreshListener;
import app.dashboard.DashboardView;
import app.dashboard.IntentSenderLauncher;
import app.dashboard.SliderClickListener;
import app.dashboard.StartIntentSenderFunction;
import app.dashboard.TokenResultListener;
import app.dialog.permission.PermissionBottomSheet;
import app.ui.base.BaseFragment;
import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SliderModel;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Home tab: greeting, today's status, news sliders and the week and month attendance charts;
 * pull to refresh reloads, the bell opens the notifications. On start it also hands the push
 * token to the server once and asks Play for an immediate update.
 */
public final class DashboardFragment extends BaseFragment implements DashboardView {
    /**
     * Request code that the immediate update flow reports its result with.
     */
    public static final int REQUEST_UPDATE = 530;

    @Inject public DashboardPresenter presenter;
    @Inject public FormValidator validator;
    @Inject public PermissionBottomSheet permissionBottomSheet;
    @Inject public View rootView;

    /** The push token last handed out (TokenResultListener). */
    public String token = "";

    /**
     * Views by id for the current view; it is dropped whenever the view is made or destroyed, so
     * no view from an earlier layout comes back.
     */
    private HashMap<Integer, View> _$_findViewCache;

    public final DashboardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attached here, before the view exists, so the load started in onViewCreated has a view
        // to answer to.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emptied first, so a recreated view does not reuse views cached from the last one.
        _$_findViewCache = null;
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh)).setOnRefreshListener(new DashboardRefreshListener(this));
        findCachedViewById(R.id.img_notification).setOnClickListener(new NotificationClickListener(this));
        RecyclerView sliders = (RecyclerView) findCachedViewById(R.id.recycler_slider);
        // The slider row scrolls sideways.
        sliders.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Both charts are styled now; their data arrives later through showMenuItems.
        setupChart((BarChart) findCachedViewById(R.id.chart1));
        setupChart((BarChart) findCachedViewById(R.id.chart2));

        // The stored user fills name, position and photo before loadDashboard answers.
        UserDto user = presenter.getUser(getBaseActivity());
        if (user != null) {
            showUser(user);
        }
        presenter.loadDashboard(getBaseActivity());
        requestToken();
        checkUpdate();
    }

    /**
     * The cast expects the injected presenter to extend BasePresenterImp, and any other class
     * would throw ClassCastException; the view cache is dropped after super so the next view
     * starts empty.
     */
    @Override
    public void onDestroyView() {
        // An answer still on its way would find no views; onViewCreated loads again.
        ((BasePresenterImp<?>) presenter).disposables.clear();
        super.onDestroyView();
        _$_findViewCache = null;
    }

    public View findCachedViewById(int id) {
        // Created lazily, so lookups after a reset still work.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        // A miss or a cached null looks the view up again; before a view exists the result is null
        // and nothing is stored.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /** Pull to refresh (DashboardRefreshListener). */
    public final void reloadData() {
        presenter.reload(getBaseActivity());
    }

    /**
     * Asks Firebase for this install's push token; TokenResultListener sends it when the server
     * does not have it yet. Without a configured Firebase app there is no token to send.
     */
    private void requestToken() {
        try {
            // TokenResultListener receives the finished task with the token.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenResultListener<>(this));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /** An immediate update from Play, when one is available, runs before the app goes on. */
    private void checkUpdate() {
        // Only a successful info request is handled; a failed one leaves no trace here.
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(requireContext());
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                // Both conditions are required: an update must be available, and the immediate
                // type must be allowed for it.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // IntentSenderLauncher starts the flow through this fragment with
                        // REQUEST_UPDATE as the request code; a SendIntentException is only
                        // printed.
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE,
                                new IntentSenderLauncher(new StartIntentSenderFunction(DashboardFragment.this)), REQUEST_UPDATE);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setupChart(BarChart chart) {
        chart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 values are visible; showChart turns them
        // off for its data sets in any case.
        chart.setMaxVisibleValueCount(60);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawValueAboveBar(false);
        // The right axis and legend are hidden, and the x axis sits at the bottom without grid
        // lines or an axis line.
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(false);
    }

    private void showChart(BarChart chart, ArrayList<BarEntry> entries, ArrayList<String> labels, ArrayList<Integer> colors) {
        // One data set per chart; its label text is never shown because the legend is off.
        BarDataSet dataSet = new BarDataSet(entries, "label");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        // Colors are applied bar by bar and start again from the first when there are fewer colors
        // than bars.
        dataSet.setColors(colors);
        // Labels go by index: an entry at x 0 takes labels.get(0), x 1 takes labels.get(1), and so
        // on.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        chart.setData(new BarData(dataSets));
        // setFitBars pads the x range by half a bar width so the outer bars are not cut off, and
        // the bars grow in over 300 ms.
        chart.setFitBars(true);
        chart.animateY(300);
    }

    /**
     * Stops the pull spinner and swaps the loading view for the content.
     */
    @Override
    public void hideProgress() {
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh)).setRefreshing(false);
        findCachedViewById(R.id.view_loading).setVisibility(View.GONE);
        findCachedViewById(R.id.view_normal).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Only shows the loading view; the content stays as it is until hideProgress.
        findCachedViewById(R.id.view_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /** No news: the slider row goes, the rest stays. */
    @Override
    public void showEmptyState() {
        findCachedViewById(R.id.recycler_slider).setVisibility(View.GONE);
    }

    @Override
    public void showMenuItems(ArrayList<BarEntry> firstEntries, ArrayList<String> firstLabels, ArrayList<Integer> firstColors, ArrayList<BarEntry> secondEntries, ArrayList<String> secondLabels, ArrayList<Integer> secondColors) {
        // The first set of entries, labels and colors goes to chart1, the second to chart2.
        showChart((BarChart) findCachedViewById(R.id.chart1), firstEntries, firstLabels, firstColors);
        showChart((BarChart) findCachedViewById(R.id.chart2), secondEntries, secondLabels, secondColors);
    }

    @Override
    public void showSliders(List<SliderModel> sliders) {
        RecyclerView recycler = (RecyclerView) findCachedViewById(R.id.recycler_slider);
        // Visible again after showEmptyState; each call installs a new adapter with the given
        // list.
        recycler.setVisibility(View.VISIBLE);
        recycler.setAdapter(new SliderAdapter(this, sliders));
    }

    @Override
    public void showMessage(String message) {
        showWarningMessage(message);
    }

    @Override
    public void showProfile(UserDto user, String status, String message) {
        // A null user leaves the header as it is, while the status and message are set in every
        // case.
        if (user != null) {
            showUser(user);
        }
        ((TextView) findCachedViewById(R.id.lbl_status)).setText(status);
        ((TextView) findCachedViewById(R.id.lbl_message)).setText(message);
    }

    @Override
    public void showUser(UserDto user) {
        ((TextView) findCachedViewById(R.id.lbl_name)).setText(user.getNama());
        ((TextView) findCachedViewById(R.id.lbl_position)).setText(user.getJabatan());
        String photo = user.getPhoto();
        // A missing or empty photo leaves the image as it was; while a photo loads the placeholder
        // shows, and DashboardQuietCallback receives the result.
        if (photo != null && !photo.isEmpty()) {
            Picasso.get().load(photo).placeholder(R.drawable.icon_profile).into((ImageView) findCachedViewById(R.id.img_profile), new DashboardQuietCallback());
        }
    }

    /** The bell opens the notification list. */
    public static final class NotificationClickListener implements View.OnClickListener {
        public final DashboardFragment fragment;

        public NotificationClickListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The notification screen gets its title through the "title" extra.
            fragment.startActivity(new android.content.Intent(fragment.getBaseActivity(), id.co.fenbetec.absenku.ui.notification.NotificationActivity.class)
                    .putExtra("title", fragment.getString(R.string.label_notification)));
        }
    }

    /** One news card per slider (item_slider); a tap opens its link (SliderClickListener). */
    public static final class SliderAdapter extends RecyclerView.Adapter<SliderViewHolder> {
        public final DashboardFragment fragment;
        public final List<SliderModel> items;

        public SliderAdapter(DashboardFragment fragment, List<SliderModel> items) {
            this.fragment = fragment;
            this.items = items;
        }

        @Override
        public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false);
            return new SliderViewHolder(fragment, view);
        }

        @Override
        public void onBindViewHolder(SliderViewHolder holder, int position) {
            // Each position binds the slider model at the same index.
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class SliderViewHolder extends RecyclerView.ViewHolder {
        /** The fragment that starts the slider's link. */
        public final DashboardFragment this$0;

        public SliderViewHolder(DashboardFragment fragment, View itemView) {
            super(itemView);
            this.this$0 = fragment;
        }

        /**
         * The category label shows the creator field.
         */
        public final void bind(SliderModel model) {
            ((TextView) itemView.findViewById(R.id.lbl_name)).setText(model.getName());
            ((TextView) itemView.findViewById(R.id.lbl_content)).setText(model.getContent());
            ((TextView) itemView.findViewById(R.id.lbl_date)).setText(model.getDate());
            ((TextView) itemView.findViewById(R.id.lbl_kategori)).setText(model.getCreatedBy());
            try {
                // Color.parseColor throws IllegalArgumentException for a colour it cannot read and
                // NullPointerException for null; both are RuntimeExceptions and are caught.
                itemView.findViewById(R.id.view_border).setBackgroundColor(Color.parseColor(model.getWarna()));
            } catch (RuntimeException e) {
                // an unreadable colour keeps the layout's
            }
            // A new listener on each bind replaces the one left from the holder's previous item.
            itemView.findViewById(R.id.view_root).setOnClickListener(new SliderClickListener(this, model));
        }
    }
}
