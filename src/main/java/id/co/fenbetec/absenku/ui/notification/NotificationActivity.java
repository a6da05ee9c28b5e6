/*
 * Shows the user's notification list and opens the matching detail screen when a notification is
 * tapped, choosing the screen from the notification's jenis code. onCreate attaches the injected
 * presenter, wires the adapter and layout manager into the RecyclerView and installs the
 * pull-to-refresh listener. onResume then passes the launching intent's extras to the presenter,
 * which calls back into the view methods here to show the shimmer, the list, an information
 * message or to stop the refresh spinner. Every view lookup goes through findCachedViewById, and
 * the adapter and layout manager are single injected instances used by both the list and the
 * endless-scroll listener.
 */
package id.co.fenbetec.absenku.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.NotificationDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity;
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.notification.NotificationRefreshListener;
import app.notification.NotificationView;
import app.notification.NotificationPresenter;
import app.notification.adapter.NotificationAdapter;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.OnItemActionListener;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.util.FormValidator;
import app.ui.widget.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Acts as the view side of the notification screen: the presenter drives it through the
 * NotificationPresenter callbacks it implements, and the injected fields must be set before
 * onCreate uses them.
 */
public final class NotificationActivity extends BaseActivity implements NotificationPresenter {

    /**
     * Single shared instance of the nested Companion; the class holds no members, so this field
     * only exposes that instance.
     */
    public static final NotificationActivity.Companion Companion = new NotificationActivity.Companion((DefaultConstructorMarker)null);

    /**
     * Attached to this activity in onCreate; every later call reads it through the field or
     * getPresenter, both of which throw if injection has not happened.
     */
    @Inject
    public NotificationView presenter;

    @Inject
    public FormValidator dateHelper;

    @Inject
    public NotificationAdapter adapter;

    /**
     * The same instance is set on the RecyclerView in initRecyclerView and handed to the
     * EndlessScrollListener in addScrollListener, so the listener reads positions from the manager
     * that actually lays out the list.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Raw map from view id to the View found for it, created lazily by findCachedViewById and only
     * added to in this class.
     */
    public HashMap viewCache;

    /**
     * Returns the injected adapter, throwing Kotlin's UninitializedPropertyAccessException when
     * the field is still null, so callers never receive null.
     */
    public final NotificationAdapter getAdapter() {
        NotificationAdapter notificationAdapter = this.adapter;
        if (notificationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return notificationAdapter;
    }

    /**
     * Same guard as getAdapter for the presenter; the anonymous listeners in this class go through
     * it.
     */
    public final NotificationView getPresenter() {
        NotificationView notificationPresenter = this.presenter;
        if (notificationPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return notificationPresenter;
    }

    /**
     * Attaches the tap handler before handing the adapter to the RecyclerView, so rows already
     * have a listener when they are first bound; must run after setContentView because it looks up
     * recycler_view.
     */
    public void initRecyclerView() {
        NotificationAdapter notificationAdapter = this.adapter;
        if (notificationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // Receives every row action from the adapter; only action 1 is handled, and any other
        // action value is ignored.
        notificationAdapter.attachListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position, Object item, int action, View view, String intentName, boolean isLogout) {
                NotificationDto dto = (NotificationDto)item;
                if (action == 1) {
                    String id;
                    // A null item at this point throws a NullPointerException instead of reaching
                    // the lookups below.
                    if (dto == null) {
                        Intrinsics.throwNpe();
                    }
                    // For an item whose isBaca value is "N", the notification id is passed to the
                    // presenter's showError before navigation; any other value, including null,
                    // skips this call and goes straight to routing.
                    if (Intrinsics.areEqual(dto.isBaca(), "N")) {
                        id = dto.getIdNotifikasi();
                        NotificationActivity.this.getPresenter().showError(id);
                    }

                    // A null jenis opens nothing, and so does any code without a case below (for
                    // example "E" or "N"); only the tap handling above has then run.
                    String jenis = dto.getJenis();
                    if (jenis != null) {
                        String idSubmission;
                        Activity activity;
                        UploadFileDto uploadDto;
                        // the trailing int given to createIntentDefault marks which arguments take their default values
                        switch(jenis.hashCode()) {
                            // A one-character string's hashCode equals its char code, so 65
                            // selects "A", 66 "B" and so on; the equals check makes sure a longer
                            // string whose hash happens to collide does not match. "A", "D" and
                            // "M" all open DetailSubmissionActivity with the submission id.
                            case 65:
                                if (jenis.equals("A")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity notificationActivity =  NotificationActivity.this;
                                    notificationActivity.startActivity(DetailSubmissionActivity.Companion.createIntent$default(DetailSubmissionActivity.companion, notificationActivity, id, false, false, 12));
                                }
                                break;
                            // "B" and "G" both open ScheduleDetailActivity with the submission id
                            // and a null third argument.
                            case 66:
                                if (jenis.equals("B")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(ScheduleDetailActivity.Companion.createIntent$default(
                                            ScheduleDetailActivity.companion, activity, id, null, 4));
                                }
                                break;
                            // "C" and "F" both open SuperiorApprovalActivity with the same
                            // arguments.
                            case 67:
                                if (jenis.equals("C")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, activity, id, false, false, 12));
                                }
                                break;
                            case 68:
                                if (jenis.equals("D")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(DetailSubmissionActivity.Companion.createIntent$default(DetailSubmissionActivity.companion, activity, id, false,false,  12));
                                }
                                break;
                            case 70:
                                if (jenis.equals("F")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, activity, id, false, false, 12));
                                }
                                break;
                            case 71:
                                if (jenis.equals("G")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(ScheduleDetailActivity.Companion.createIntent$default(
                                            ScheduleDetailActivity.companion, activity, id, null, 4));
                                }
                                break;
                            case 72:
                                if (jenis.equals("H")) {
                                    // "H" builds an UploadFileDto flagged through setIbc with its
                                    // url path set, and passes it with the submission id to
                                    // ViewFileActivity rather than an id-only detail screen.
                                    uploadDto = new UploadFileDto();
                                    uploadDto.setIbc(true);
                                    uploadDto.setUrlPath("");
                                    activity = NotificationActivity.this;
                                    idSubmission = dto.getIdSubmission();

                                    NotificationActivity.this.startActivity(ViewFileActivity.Factory.createIntent(activity, uploadDto, idSubmission, null, true, false));
                                }
                                break;
                            // "I" and "L" both open DetailCorrectionActivity with false as the
                            // last argument.
                            case 73:
                                if (jenis.equals("I")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(DetailCorrectionActivity.Companion.createIntent(activity, id, false));
                                }
                                break;
                            // "J" and "K" both open DetailOvertimeActivity through its
                            // IntentBuilder.
                            case 74:
                                if (jenis.equals("J")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(DetailOvertimeActivity.IntentBuilder.createIntent$default(DetailOvertimeActivity.Companion, activity, id, false, false, 12));
                                }
                                break;
                            case 75:
                                if (jenis.equals("K")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(DetailOvertimeActivity.IntentBuilder.createIntent$default(DetailOvertimeActivity.Companion, activity, id, false, false, 12));
                                }
                                break;
                            case 76:
                                if (jenis.equals("L")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(DetailCorrectionActivity.Companion.createIntent(activity, id, false));
                                }
                                break;
                            case 77:
                                if (jenis.equals("M")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    NotificationActivity.this.startActivity(DetailSubmissionActivity.Companion.createIntent$default(DetailSubmissionActivity.companion, activity, id, false, false, 12));
                                }
                                break;
                            // "O" and "P" both open DetailReimburseActivity through the builder
                            // held in its static intentBuilder field.
                            case 79:
                                if (jenis.equals("O")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    DetailReimburseActivity.IntentBuilder builder = DetailReimburseActivity.intentBuilder;
                                    NotificationActivity.this.startActivity(DetailReimburseActivity.IntentBuilder.createIntentDefault(builder, activity, id, false, 4));
                                }
                                break;
                            case 80:
                                if (jenis.equals("P")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    DetailReimburseActivity.IntentBuilder builder = DetailReimburseActivity.intentBuilder;
                                    NotificationActivity.this.startActivity(DetailReimburseActivity.IntentBuilder.createIntentDefault(builder, activity, id, false, 4));
                                }
                                break;
                            case 84:
                                if (jenis.equals("T")) {
                                    NotificationActivity notificationActivity =  NotificationActivity.this;
                                    // "T" and "W" both open DetailDaftarActivity, titled with the
                                    // label_detail string and given the submission id.
                                    Intent detailIntent = DetailDaftarActivity.IntentFactory.createIntent(notificationActivity,  notificationActivity.getString(R.string.label_detail), dto.getIdSubmission(), false);
                                    NotificationActivity.this.startActivity(detailIntent);
                                }
                                break;
                            case 85:
                                if (jenis.equals("U")) {
                                    activity = NotificationActivity.this;
                                    GalveRoActivity.IntentFactory
                                            factory = GalveRoActivity.Companion;
                                    Boolean isResult = true;
                                    // GalveRoActivity takes a numeric id, so the submission id
                                    // string is parsed: "42" becomes 42, a null id passes null,
                                    // and a non-numeric string makes Integer.parseInt throw
                                    // NumberFormatException before any screen starts.
                                    String submissionId = dto.getIdSubmission();
                                    Integer parsedId = null;
                                    if (submissionId != null) {
                                        parsedId = Integer.parseInt(submissionId);
                                    }
                                    NotificationActivity.this.startActivity(factory.createIntent(activity, isResult, parsedId, NotificationActivity.this.getString(R.string.label_pcr_result), false));
                                }
                                break;
                            case 86:
                                if (jenis.equals("V")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    // "V" opens CreateTracingActivity with only the submission id.
                                    NotificationActivity.this.startActivity(CreateTracingActivity.FACTORY.createIntent(activity, id));
                                }
                                break;
                            case 87:
                                if (jenis.equals("W")) {
                                    activity = NotificationActivity.this;
                                    id = dto.getIdSubmission();
                                    DetailDaftarActivity.IntentFactory daftarFactory = DetailDaftarActivity.IntentFactory;
                                    String title = NotificationActivity.this.getString(R.string.label_detail);

                                    NotificationActivity.this.startActivity(daftarFactory.createIntent(activity, title, id, false));
                                }
                        }
                    }
                }
            }
        });
        // Fixed size lets the list skip re-measuring itself when items change, and a view cache of
        // 20 keeps up to 20 off-screen rows ready to reattach without rebinding.
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        RecyclerView cachedRecyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(cachedRecyclerView, "recycler_view");
        // Turns on the drawing cache for the list view before the adapter is attached.
        cachedRecyclerView.setDrawingCacheEnabled(true);
        recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        NotificationAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The list shows nothing until both the adapter and the layout manager are set; each
        // getter-style check here throws if injection left the field null.
        recyclerView.setAdapter(listAdapter);
        recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        LinearLayoutManager manager = this.layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        recyclerView.setLayoutManager(manager);
    }

    /**
     * Empty body, so when the presenter calls this the screen does not change.
     */
    @Override
    public void hideLoading20() {
    }

    /**
     * Ends the loading state: the shimmer animation is stopped and its shimmer set to null before
     * the placeholder is hidden, then view_normal is shown in its place.
     */
    @Override
    public void showContent() {
        ((ShimmerFrameLayout)this.findCachedViewById(R.id.shimmer_notification)).stopShimmer();
        ((ShimmerFrameLayout)this.findCachedViewById(R.id.shimmer_notification)).setShimmer(null);
        FrameLayout shimmerLayout = (ShimmerFrameLayout)this.findCachedViewById(R.id.shimmer_notification);
        Intrinsics.checkExpressionValueIsNotNull(shimmerLayout, "shimmer_notification");
        shimmerLayout.setVisibility(View.GONE);
        RelativeLayout normalLayout = (RelativeLayout)this.findCachedViewById(R.id.view_normal);
        Intrinsics.checkExpressionValueIsNotNull(normalLayout, "view_normal");
        normalLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Empty body, so this presenter callback has no visible effect on this screen.
     */
    @Override
    public void showLoading18() {
    }

    /**
     * Makes the placeholder visible before starting its animation, so the animation runs on a
     * shown view.
     */
    @Override
    public void showShimmer() {
        FrameLayout shimmerLayout = (ShimmerFrameLayout)this.findCachedViewById(R.id.shimmer_notification);
        Intrinsics.checkExpressionValueIsNotNull(shimmerLayout, "shimmer_notification");
        shimmerLayout.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout)this.findCachedViewById(R.id.shimmer_notification)).startShimmer();
    }

    /**
     * Installs paging: when EndlessScrollListener decides more rows are needed, it calls
     * onLoadMore, which asks the presenter to continue only if the adapter is not already loading.
     */
    @Override
    public void addScrollListener() {
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view);
        LinearLayoutManager manager = this.layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        }

        LinearLayoutManager scrollManager = manager;
        recyclerView.addOnScrollListener(new EndlessScrollListener(scrollManager) {
            @Override
            public void onLoadMore(int page) {
                // The adapter's loading flag stops repeated scroll events from asking the
                // presenter again while an earlier request is still in progress.
                if (!NotificationActivity.this.getAdapter().loading) {
                    NotificationActivity.this.getPresenter().setAdapter(NotificationActivity.this);
                }
            }
        });
    }

    /**
     * Halts any scroll or fling currently running on the list.
     */
    @Override
    public void stopScroll() {
        ((RecyclerView) this.findCachedViewById(R.id.recycler_view)).stopScroll();
    }

    /**
     * Removes every item through BaseListAdapter.clearItems; it does not change which of the list
     * or the information view is visible.
     */
    @Override
    public void clearAdapter() {
        BaseListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listAdapter.clearItems();
    }

    /**
     * The scroll is posted so it runs after the list has processed pending layout, and the
     * isDestroyed check keeps it from being queued on a finished activity.
     */
    @Override
    public void scrollToTop() {
        if (!this.isDestroyed()) {
            ((RecyclerView) this.findCachedViewById(R.id.recycler_view)).post(new Runnable() {
                @Override
                public final void run() {
                    ((RecyclerView) NotificationActivity.this.findCachedViewById(R.id.recycler_view)).scrollToPosition(0);
                }
            });
        }

    }

    /**
     * Posts a scroll to the last row, clamped with Math.max: 15 items scroll to position 14, while
     * an empty adapter gives max(0, -1) = 0 instead of a negative position.
     */
    @Override
    public void scrollToBottom() {
        ((RecyclerView) this.findCachedViewById(R.id.recycler_view)).post(new Runnable() {
            @Override
            public final void run() {
                ((RecyclerView) NotificationActivity.this.findCachedViewById(R.id.recycler_view)).scrollToPosition(Math.max(0, NotificationActivity.this.getAdapter().getItemCount() - 1));
            }
        });
    }

    /**
     * Stops the pull-to-refresh spinner on a later pass of the UI thread.
     */
    @Override
    public void hideRefresh() {
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) this.findCachedViewById(R.id.swipe_layout);
        // The layout is checked for null both here and again inside the posted runnable, because
        // the lookup happens twice and may return null at either time.
        if (swipeLayout != null) {
            swipeLayout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) NotificationActivity.this.findCachedViewById(R.id.swipe_layout);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }

                }
            });
        }

    }

    /**
     * Order matters: setContentView must come first so the view lookups find the toolbar and list,
     * and the presenter is attached before initRecyclerView and the refresh listener can trigger
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notification);
        Toolbar toolbar = (Toolbar) this.findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        AppCompatTextView toolbarTitle = (AppCompatTextView)this.findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
        // The toolbar title comes from the "title" extra; when it is absent, getStringExtra
        // returns null and that null is set as the text.
        toolbarTitle.setText(this.getIntent().getStringExtra("title"));
        MvpPresenter basePresenter = this.presenter;
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Registers this activity as the view the presenter reports back to.
        basePresenter.attachView(this);
        this.initRecyclerView();
        ((SwipeRefreshLayout) this.findCachedViewById(R.id.swipe_layout)).setOnRefreshListener(new NotificationRefreshListener(this));
    }

    /**
     * Runs on every resume, so returning from a detail screen repeats the presenter calls below.
     */
    @Override
    public void onResume() {
        super.onResume();
        NotificationView notificationPresenter = this.presenter;
        if (notificationPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // The "isRequest" extra, false when absent, is passed to the presenter's setRefreshing.
        notificationPresenter.setRefreshing(this.getIntent().getBooleanExtra("isRequest", false));
        // Only when launched with "isApproval" true does the activity pass the "status" extra to
        // showMessage and call setEmptyVisible, which here always receives true.
        if (this.getIntent().getBooleanExtra("isApproval", false)) {
            notificationPresenter = this.presenter;
            if (notificationPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            String status = this.getIntent().getStringExtra("status");
            // Throws if the intent has no "status" extra, so an approval launch must also supply a
            // status.
            Intrinsics.checkExpressionValueIsNotNull(status, "intent.getStringExtra(Constant.STATUS)");
            notificationPresenter.showMessage(status);
            notificationPresenter = this.presenter;
            if (notificationPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            notificationPresenter.setEmptyVisible(this.getIntent().getBooleanExtra("isApproval", false));
        }

        notificationPresenter = this.presenter;
        if (notificationPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Ends each resume by handing this activity to the presenter's setLayoutManager.
        notificationPresenter.setLayoutManager(this);
    }

    /**
     * Replaces the list contents instead of appending: the adapter is cleared and refilled with
     * data, then the information view is hidden and the list shown; a null data argument throws
     * before anything changes.
     */
    @Override
    public void showNotifications(ArrayList<NotificationDto> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        BaseListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listAdapter.clearItems();
        listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listAdapter.addItems(data);
        LinearLayoutCompat informationView = (LinearLayoutCompat)this.findCachedViewById(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(informationView, "view_information");
        informationView.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Opposite of showNotifications: writes the text into lbl_information, shows view_information
     * and hides the list, leaving the adapter's items in place.
     */
    @Override
    public void showInformation(String data) {
        AppCompatTextView informationLabel = (AppCompatTextView)this.findCachedViewById(R.id.lbl_information);
        Intrinsics.checkExpressionValueIsNotNull(informationLabel, "lbl_information");
        informationLabel.setText(data);
        LinearLayoutCompat informationView = (LinearLayoutCompat)this.findCachedViewById(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(informationView, "view_information");
        informationView.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Looks up each view id once with findViewById and keeps the result in viewCache, so the
     * repeated lookups throughout this class reuse one View.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A stored null also reads back as null here, so an id missing from the layout is searched
        // again on every call rather than cached.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Holds no state or methods; it exists only to provide the single instance stored in the outer
     * Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Accepts a DefaultConstructorMarker, ignores it and runs the private constructor; the
         * outer class calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
