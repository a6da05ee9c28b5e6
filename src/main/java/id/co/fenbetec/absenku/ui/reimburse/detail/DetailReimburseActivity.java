/*
 * Shows one reimbursement claim and lets the user post a comment on it. onCreate connects three
 * lists to their injected adapters and layout managers: the claim items, the receipts and the
 * approval history. It also hooks the comment field to the form validator and asks the presenter
 * to load the claim whose id came in the intent. The presenter answers through showReimburseDetail
 * or showMessage on this activity. Every view is fetched through findCachedView, which keeps each
 * lookup in viewCache for later calls.
 */
package id.co.fenbetec.absenku.ui.reimburse.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.reimburse.ui.adapter.ApprovalHistoryAdapter;
import app.reimburse.ui.adapter.ReimburseDetailAdapter;
import app.reimburse.ui.adapter.UploadFileAdapter;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import reimburse.detail.ApprovalHistoryClickListener;
import reimburse.detail.ReimburseNoOpClickListener;
import reimburse.detail.ReimbursePresenter;
import reimburse.detail.ReimburseView;
import reimburse.detail.UploadFileClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * One health reimbursement claim: its items, receipts and approval history, with a comment box.
 */
public final class DetailReimburseActivity extends BaseActivity implements ReimburseView {
    /**
     * Key of the claim id, read in onCreate and passed unchanged to loadDetail; a missing extra
     * gives null.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NOTIFICATION = "notification";
    /**
     * One shared builder, so callers can build the intent without an instance of the activity.
     */
    public static final IntentBuilder intentBuilder = new IntentBuilder();

    @Inject
    public ReimbursePresenter presenter;
    @Inject
    public FormValidator session;
    @Inject
    public ReimburseDetailAdapter adapter;
    /**
     * Each list has its own injected layout manager, because a RecyclerView LayoutManager can be
     * attached to only one RecyclerView at a time.
     */
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public UploadFileAdapter adapterFile;
    @Inject
    public LinearLayoutManager layoutManagerFile;
    @Inject
    public ApprovalHistoryAdapter adapterHistory;
    @Inject
    public LinearLayoutManager layoutManagerHistory;
    /**
     * Created on first use by findCachedView and kept for the activity's life; the views in it
     * belong to the layout set in onCreate.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_reimburse);
        setupToolbar((Toolbar) findCachedView(R.id.toolbar));
        ((AppCompatTextView) findCachedView(R.id.toolbar_title)).setText(getString(R.string.label_detail_reimburse));
        // Attached before the lists are set up and before the load is started at the end of
        // onCreate.
        presenter.attachView(this);

        adapter.attachListener(new ReimburseNoOpClickListener());
        ((RecyclerView) findCachedView(R.id.recycler_view)).setLayoutManager(layoutManager);
        ((RecyclerView) findCachedView(R.id.recycler_view)).setAdapter(adapter);
        // Receipt and history rows get listeners built with this activity; claim item rows get a
        // listener built without it.
        adapterFile.attachListener(new UploadFileClickListener(this));
        ((RecyclerView) findCachedView(R.id.recycler_view_file)).setLayoutManager(layoutManagerFile);
        ((RecyclerView) findCachedView(R.id.recycler_view_file)).setAdapter(adapterFile);
        adapterHistory.attachListener(new ApprovalHistoryClickListener(this));
        ((RecyclerView) findCachedView(R.id.recycler_view_history)).setLayoutManager(layoutManagerHistory);
        ((RecyclerView) findCachedView(R.id.recycler_view_history)).setAdapter(adapterHistory);

        // The submit button only calls validate. The comment is sent by this callback, which reads
        // the field's text at the moment it runs; submitComment reuses the claim id stored by
        // loadDetail.
        session.addInputField((InputEditText) findCachedView(R.id.txt_comment));
        session.callback = () -> presenter.submitComment(((InputEditText) findCachedView(R.id.txt_comment)).getText());
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setOnClickListener(view -> session.validate());

        presenter.loadDetail(getIntent().getStringExtra(EXTRA_ID));
    }

    /**
     * Called by the presenter after the first load and again after each comment, since both go
     * through the same request and answer handling.
     */
    @Override
    public void showReimburseDetail(ReimburseDto reimburseDto, ArrayList<ReimburseDto> listDiscount,
            ArrayList<UploadFileDto> listUploadFile, ArrayList<ApprovalHistoryDto> listApprovalHistory) {
        ((AppCompatTextView) findCachedView(R.id.lbl_name)).setText(reimburseDto.getNoReimburse());
        ((AppCompatTextView) findCachedView(R.id.lbl_date)).setText(reimburseDto.getCreatedDate());
        ((AppCompatTextView) findCachedView(R.id.lbl_total)).setText(reimburseDto.getTotalBiaya());
        ((AppCompatTextView) findCachedView(R.id.lbl_diagnosis)).setText(reimburseDto.getDiagnosa());
        ((AppCompatTextView) findCachedView(R.id.lbl_status)).setText(reimburseDto.getStatusMobile());
        // The status colour is applied only when the value is non-null and starts with "#";
        // otherwise the label keeps the colour it had before.
        String color = reimburseDto.getColor();
        if (color != null && color.startsWith("#")) {
            ((AppCompatTextView) findCachedView(R.id.lbl_status)).setTextColor(Color.parseColor(color));
        }
        // Each list is cleared before it is filled, so a reload replaces the rows instead of
        // adding to them; the comment field is then emptied, so a posted comment leaves the box
        // blank.
        adapter.clearItems();
        adapter.addItems(listDiscount);
        adapterFile.clearItems();
        adapterFile.addItems(listUploadFile);
        adapterHistory.clearItems();
        adapterHistory.addItems(listApprovalHistory);
        ((InputEditText) findCachedView(R.id.txt_comment)).setText("");
    }

    @Override
    public void showMessage(String message) {
        // Used by the presenter for the message that comes back when the claim is not found.
        showWarningMessage(message);
    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A lookup that returns null is stored as well, but get then yields null again, so the
        // next call looks the id up anew.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Builds the intent for one claim; fromNotification tells that a push message opened it.
     */
    public static final class IntentBuilder {
        public Intent createIntent(Context context, String id, boolean fromNotification) {
            Intent intent = new Intent(context, DetailReimburseActivity.class);
            // The id may be null; the activity passes whatever it receives to loadDetail.
            intent.putExtra(EXTRA_ID, id);
            intent.putExtra(EXTRA_NOTIFICATION, fromNotification);
            return intent;
        }

        // Bit 4 of the mask leaves fromNotification at its default, false.
        public static Intent createIntent$default(IntentBuilder builder, Context context, String id, boolean fromNotification, int mask) {
            // Example: mask 4 with true gives false; mask 0 with true gives true; any mask with
            // false gives false.
            return builder.createIntent(context, id, (mask & 4) == 0 && fromNotification);
        }

        /**
         * Gives the same result as createIntent$default with the same arguments.
         */
        public static Intent createIntentDefault(IntentBuilder builder, Context context, String id, boolean fromNotification, int mask) {
            return createIntent$default(builder, context, id, fromNotification, mask);
        }
    }
}
