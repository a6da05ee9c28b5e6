/*
 * The screen loads the submission through presenter.downloadFile with the ID extra, and
 * showSubmissionDetail stores it, fills the labels and attachments, and decides whether the
 * approve and reject buttons appear. A button tap records the wanted decision in isApprove and
 * runs the validator, whose callback sends the reason and "A" or "R" to the presenter and sets
 * decided. The presenter's answer comes through showSuccessMessage, which reloads the submission
 * only when decided is set. Views are looked up once and then kept in viewCache by
 * findCachedViewById.
 */
package id.co.fenbetec.absenku.ui.submission.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.submission.detail.DetailFileClickListener;
import app.submission.detail.DetailSubmissionPresenter;
import app.submission.detail.DetailSubmissionView;
import app.submission.detail.adapter.FileAttachmentAdapter;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Detail screen for one absence, permit or leave submission. It loads the submission by id, shows
 * it with its attachment, and lets the requester's superior approve or reject a waiting one.
 */
public final class DetailSubmissionActivity extends BaseActivity implements DetailSubmissionView {
    /**
     * The single shared Companion instance, whose createIntent$default fills in default arguments
     * for createIntent.
     */
    public static final Companion companion = new Companion();
    @Inject
    public DetailSubmissionPresenter presenter;
    @Inject
    public FormValidator validator;
    @Inject
    public FileAttachmentAdapter attachmentAdapter;
    @Inject
    public LinearLayoutManager layoutManager;
    public HashMap<Integer, View> viewCache;
    /**
     * Set by showSubmissionDetail and read by the validation callback; the decision buttons stay
     * hidden until it is set, so it is not null when a decision is sent.
     */
    public SubmissionDto submission;
    /** Which button is in flight: approve (true) or reject (false). */
    public boolean isApprove = true;
    /** A decision was sent and its answer has not come back yet. */
    public boolean decided;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_submission);
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));
        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_submission_detail));
        ((ButtonLoading) findCachedViewById(R.id.btn_approve)).setText(getString(R.string.action_approve));
        ((ButtonLoading) findCachedViewById(R.id.btn_reject)).setText(getString(R.string.action_reject));
        // Hidden until showSubmissionDetail has stored a submission and found it open for a
        // decision.
        findCachedViewById(R.id.view_btn_approval).setVisibility(View.GONE);

        presenter.attachView(this);
        attachmentAdapter.attachListener(new DetailFileClickListener(this));
        ((RecyclerView) findCachedViewById(R.id.recycler_view_file)).setAdapter(attachmentAdapter);
        ((RecyclerView) findCachedViewById(R.id.recycler_view_file)).setLayoutManager(layoutManager);

        findCachedViewById(R.id.btn_approve).setOnClickListener(new ButtonClickListener(true));
        findCachedViewById(R.id.btn_reject).setOnClickListener(new ButtonClickListener(false));
        // Runs only after validator.validate() passes, which each button's listener calls right
        // after setting isApprove.
        validator.callback = new FormValidator.ValidationCallback() {
            @Override
            public void onValidated() {
                String reason = String.valueOf(((TextInputEditText) findCachedViewById(R.id.txt_reason_reject)).getText());
                // Set before sending so that showSuccessMessage knows this answer follows a
                // decision.
                decided = true;
                presenter.submitDetail(reason, isApprove ? "A" : "R", submission.getIdSubmission(), submission.getCode());
            }
        };

        // The submission id comes from the ID extra that createIntent puts in.
        presenter.downloadFile(getIntent().getStringExtra("ID"));
    }

    // Implement DetailSubmissionView
    @Override
    public void showSubmissionDetail(SubmissionDto data, ArrayList<UploadFileDto> uploads) {
        this.submission = data;
        ((AppCompatTextView) findCachedViewById(R.id.lbl_fullname)).setText(data.getName());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_nik)).setText(data.getNik());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_type)).setText(data.getPerihal());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_start_date)).setText(data.getStartDate());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_end_date)).setText(data.getEndDate());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_reason)).setText(data.getReason());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_status)).setText(data.getApprove());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_approver)).setText(data.getApproverName());
        ((AppCompatTextView) findCachedViewById(R.id.lbl_reason_reviewer)).setText(data.getReasonReviewer());
        // Cleared first so that a reload after a decision replaces the attachments instead of
        // adding to them.
        attachmentAdapter.clearItems();
        attachmentAdapter.addItems(uploads);

        // Only someone else (the requester's superior) decides, and only while it is waiting
        boolean waiting = "W".equals(data.getApprove()) || "Waiting".equals(data.getApprove());
        // For example, status W with isFileExists false shows the buttons and the reason field;
        // status A, or isFileExists true, hides both.
        int decide = !presenter.isFileExists(data.getIdPegawai()) && waiting ? View.VISIBLE : View.GONE;
        findCachedViewById(R.id.view_btn_approval).setVisibility(decide);
        findCachedViewById(R.id.text_input_layout_message).setVisibility(decide);
    }

    @Override
    public void showLoadError(String message) {
        // A failed load hides the whole content, leaving just the message.
        findCachedViewById(R.id.view_root).setVisibility(View.GONE);
        showErrorMessage(message);
    }

    /**
     * The spinner goes on the button tapped last; before any tap isApprove is true, so it shows on
     * approve.
     */
    @Override
    public void showLoading() {
        ((ButtonLoading) findCachedViewById(isApprove ? R.id.btn_approve : R.id.btn_reject)).setLoading(true);
    }

    @Override
    public void hideLoading() {
        ((ButtonLoading) findCachedViewById(isApprove ? R.id.btn_approve : R.id.btn_reject)).setLoading(false);
    }

    @Override
    public void showSuccessMessage(String message) {
        hideLoading();
        showColoredSnackbar(getWindow().getDecorView().getRootView(), message, R.color.colorPrimary);
        // The decision is made: reload so the new status shows and the buttons go away. Only after
        // a decision: the presenters' error handling also reports through this method, and a
        // reload there would retry the failed load without end.
        if (decided) {
            // Cleared before reloading, so the reload's own success report does not start yet
            // another reload.
            decided = false;
            presenter.downloadFile(getIntent().getStringExtra("ID"));
        }
    }

    @Override
    public void showMessage(String message) {
        showWarningMessage(message);
    }

    @Override
    public void onBackPressed() {
        // Opened from a push notification: go back to the main screen
        if (getIntent().getBooleanExtra("isPushNotif", false)) {
            startActivity(MasterActivity.Companion.createIntent(this, null, null, 0));
            // finishAffinity closes this activity and those beneath it in the task with the same
            // affinity, so the new main screen is what remains.
            finishAffinity();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The map is created on first use. A view that findViewById does not find is stored as null,
     * reads back as null, and so is looked up again on every call.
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

    public static Intent createIntent(Context context, String id, boolean isRequest, boolean isPushNotif) {
        Intent intent = new Intent(context, DetailSubmissionActivity.class);
        // The keys ID and isPushNotif are the ones onCreate and onBackPressed read back.
        intent.putExtra("ID", id);
        intent.putExtra("isRequest", isRequest);
        intent.putExtra("isPushNotif", isPushNotif);
        return intent;
    }

    public final class ButtonClickListener implements View.OnClickListener {
        public final boolean approve;

        public ButtonClickListener(boolean approve) {
            this.approve = approve;
        }

        @Override
        public void onClick(View view) {
            // Set before validating because both the validation callback and
            // showLoading/hideLoading read it.
            isApprove = approve;
            validator.validate();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Bits 2, 4 and 8 of the mask select the defaults (null, false, false) for the id, the
         * request flag and the push flag.
         */
        public static Intent createIntent$default(Companion companion, Context context, String id, boolean isRequest, boolean isPushNotif, int mask) {
            // For example, mask 12 keeps the id and forces both flags to false, while mask 0
            // passes all three as given.
            return createIntent(context, (mask & 2) != 0 ? null : id, (mask & 4) == 0 && isRequest, (mask & 8) == 0 && isPushNotif);
        }
    }
}
