/*
 * Shows one overtime request and lets the assigned approver approve or reject it. onCreate
 * attaches the screen to the presenter, reads the launch extras, wires the history and attachment
 * lists, and then asks the presenter to load the request. The presenter answers through
 * showOvertimeDetail, which fills the labels and picks the visible action views by comparing the
 * current user's id with the approver id and checking the approval status. It also installs the
 * validator callback. A button click sets isApprove and runs the validator, whose callback submits
 * through the presenter; showProgress, hideProgress and the success dialog complete the round
 * trip.
 */
package id.co.fenbetec.absenku.ui.overtime.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.OvertimeDetailDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.ui.base.BaseActivity;
import app.common.adapter.BaseListAdapter;
import overtime.adapter.ApprovalHistoryAdapter;
import overtime.adapter.AttachFileAdapter;
import overtime.detail.ApprovalHistoryFileListener;
import overtime.detail.DetailOvertimePresenter;
import overtime.detail.DetailOvertimeView;
import overtime.detail.ExitToMasterListener;
import overtime.detail.UploadFileListener;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

public final class DetailOvertimeActivity extends BaseActivity implements DetailOvertimeView {
    /**
     * Shared IntentBuilder whose createIntent$default builds launch intents carrying the extras
     * that onCreate and onBackPressed read.
     */
    public static final IntentBuilder Companion = new IntentBuilder(null);
    /**
     * Map from view id to looked-up view; it is created lazily on the first call to
     * _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Injected fields are null-checked where they are used, and a missing one stops the method
     * with an uninitialized-property exception.
     */
    @Inject
    public DetailOvertimePresenter presenter;
    @Inject
    public AttachFileAdapter fileAdapter;
    @Inject
    public ApprovalHistoryAdapter historyAdapter;
    /**
     * The attachment list and the history list each get their own layout manager, because one
     * LinearLayoutManager can only be attached to a single RecyclerView at a time.
     */
    @Inject
    public LinearLayoutManager fileLayoutManager;
    @Inject
    public LinearLayoutManager historyLayoutManager;
    @Inject
    public FormValidator validator;
    /**
     * Taken from the "ID" extra, so it is null when the extra is absent; it is passed as-is to
     * loadOvertimeDetail.
     */
    public String requestId;
    /**
     * Chooses which of the two visibility branches showOvertimeDetail runs; it defaults to false
     * when the extra is missing.
     */
    public boolean isRequest;
    /**
     * Filled only inside onBackPressed, from the "isPushNotif" extra.
     */
    public boolean fromPushNotif;
    /**
     * Written by the button listener just before validation, and read by the progress methods and
     * the validator callback. This makes the spinner and the submitted decision follow the button
     * that was clicked; it starts as approve.
     */
    public boolean isApprove = true;

    @Override
    public void showProgress() {
        // Only the clicked button shows loading, so the other button looks unchanged while the
        // request runs.
        if (this.isApprove) {
            ((ButtonLoading) _$_findCachedViewById(R.id.btn_approve)).setLoading(true);
        } else {
            ((ButtonLoading) _$_findCachedViewById(R.id.btn_reject)).setLoading(true);
        }
    }

    @Override
    public void hideProgress() {
        // This resets whichever button isApprove names now, so it matches showProgress only if the
        // flag has not changed between the two calls.
        if (this.isApprove) {
            ((ButtonLoading) _$_findCachedViewById(R.id.btn_approve)).setLoading(false);
        } else {
            ((ButtonLoading) _$_findCachedViewById(R.id.btn_reject)).setLoading(false);
        }
    }

    @Override
    public void showDetailError(String message) {
        // Hiding the whole root content means that no half-filled detail stays visible next to the
        // error message.
        RelativeLayout view_root = (RelativeLayout) this._$_findCachedViewById(R.id.view_root);
        Intrinsics.checkExpressionValueIsNotNull(view_root, "view_root");
        view_root.setVisibility(View.GONE);
        showErrorMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstances) {
        // The content view must be set before any cached lookup, since findViewById can only find
        // views of the current layout.
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_detail_overtime);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView toolbar_title = (AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbar_title, "toolbar_title");
        toolbar_title.setText(getString(R.string.label_overtime_detail));
        DetailOvertimePresenter detailOvertimePresenter = this.presenter;
        if (detailOvertimePresenter != null) {
            // The view is attached before loadOvertimeDetail runs at the end, so the presenter's
            // callbacks have a screen to call into.
            detailOvertimePresenter.attachView(this);
            this.requestId = getIntent().getStringExtra("ID");
            this.isRequest = getIntent().getBooleanExtra("isRequest", false);
            BaseListAdapter baseListAdapter = this.historyAdapter;
            if (baseListAdapter != null) {
                // Taps on files in the approval history go to ApprovalHistoryFileListener, which
                // holds this activity.
                baseListAdapter.attachListener(new ApprovalHistoryFileListener(this));
                RecyclerView recycler_view = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view");
                ApprovalHistoryAdapter approvalHistoryAdapter = this.historyAdapter;
                if (approvalHistoryAdapter != null) {
                    recycler_view.setAdapter(approvalHistoryAdapter);
                    RecyclerView recycler_view2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recycler_view2, "recycler_view");
                    LinearLayoutManager linearLayoutManager = this.historyLayoutManager;
                    if (linearLayoutManager != null) {
                        recycler_view2.setLayoutManager(linearLayoutManager);
                        AttachFileAdapter attachFileAdapter = this.fileAdapter;
                        if (attachFileAdapter != null) {
                            // The attachment list gets its own listener, UploadFileListener, which
                            // also holds this activity.
                            attachFileAdapter.attachListener(new UploadFileListener(this));
                            RecyclerView recycler_view_file = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_file);
                            Intrinsics.checkExpressionValueIsNotNull(recycler_view_file, "recycler_view_file");
                            AttachFileAdapter attachFileAdapter2 = this.fileAdapter;
                            if (attachFileAdapter2 != null) {
                                recycler_view_file.setAdapter(attachFileAdapter2);
                                RecyclerView recycler_view_file2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_file);
                                Intrinsics.checkExpressionValueIsNotNull(recycler_view_file2, "recycler_view_file");
                                LinearLayoutManager linearLayoutManager2 = this.fileLayoutManager;
                                if (linearLayoutManager2 != null) {
                                    recycler_view_file2.setLayoutManager(linearLayoutManager2);
                                    DetailOvertimePresenter detailOvertimePresenter2 = this.presenter;
                                    if (detailOvertimePresenter2 != null) {
                                        // Loading starts only after both lists are wired, because
                                        // showOvertimeDetail writes straight into historyAdapter.
                                        detailOvertimePresenter2.loadOvertimeDetail(this.requestId);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("layoutManagerFile");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManagerHistory");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterHistory");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterHistory");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showSuccessDialog(String message) {
        // The dialog cannot be cancelled, so the only way out is the OK button, which runs
        // ExitToMasterListener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.label_info);
        AlertDialog.Builder params = alertDialogBuilder;
        params.setMessage(message);
        params.setCancelable(false);
        String string = getString(R.string.action_ok);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.action_ok)");
        // toUpperCase() with no argument uses the device's default locale when it upper-cases the
        // OK label.
        String upperCase = string.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
        ExitToMasterListener listener = new ExitToMasterListener(this);
        alertDialogBuilder.setPositiveButton(upperCase, listener);
        alertDialogBuilder.create().show();
    }

    @Override
    public void showWarning(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showOvertimeDetail(final OvertimeDetailDto data, ArrayList<ApprovalHistoryDto> approvalHistoryDto) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(approvalHistoryDto, "approvalHistoryDto");
        BaseListAdapter baseListAdapter = this.historyAdapter;
        if (baseListAdapter != null) {
            // Clearing before adding makes a repeated call replace the history list instead of
            // appending to it.
            baseListAdapter.clearItems();
            BaseListAdapter baseListAdapter2 = this.historyAdapter;
            if (baseListAdapter2 != null) {
                baseListAdapter2.addItems(approvalHistoryDto);
                AppCompatTextView lbl_submission_number = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_submission_number);
                Intrinsics.checkExpressionValueIsNotNull(lbl_submission_number, "lbl_submission_number");
                String unix = data.getUnix();
                lbl_submission_number.setText(unix);
                AppCompatTextView lbl_status = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_status);
                Intrinsics.checkExpressionValueIsNotNull(lbl_status, "lbl_status");
                String nama = data.getNama();
                lbl_status.setText(nama);
                ((AppCompatTextView) _$_findCachedViewById(R.id.lbl_status)).setTextColor(Color.parseColor(data.getColor()));
                AppCompatTextView lbl_nik = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_nik);
                Intrinsics.checkExpressionValueIsNotNull(lbl_nik, "lbl_nik");
                String nik = data.getNik();
                lbl_nik.setText(nik);
                AppCompatTextView lbl_fullname = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_fullname);
                Intrinsics.checkExpressionValueIsNotNull(lbl_fullname, "lbl_fullname");
                String namaPegawai = data.getNamaPegawai();
                lbl_fullname.setText(MediaSessionCompat.U(namaPegawai, " "));
                AppCompatTextView lbl_start_date = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_start_date);
                Intrinsics.checkExpressionValueIsNotNull(lbl_start_date, "lbl_start_date");
                String tanggalMulai = data.getTanggalMulai();
                lbl_start_date.setText(tanggalMulai);
                AppCompatTextView lbl_end_date = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_end_date);
                Intrinsics.checkExpressionValueIsNotNull(lbl_end_date, "lbl_end_date");
                String tanggalSelesai = data.getTanggalSelesai();
                lbl_end_date.setText(tanggalSelesai);
                TextInputLayout text_input_layout_message = (TextInputLayout) _$_findCachedViewById(R.id.text_input_layout_message);
                Intrinsics.checkExpressionValueIsNotNull(text_input_layout_message, "text_input_layout_message");
                // The message field's hint text comes from the loaded data rather than from a
                // fixed resource.
                text_input_layout_message.setHint(data.getFieldReason());
                AppCompatTextView lbl_reason = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_reason);
                Intrinsics.checkExpressionValueIsNotNull(lbl_reason, "lbl_reason");
                String keterangan = data.getKeterangan();
                lbl_reason.setText(keterangan);
                // Listener code 0 sets isApprove to true and code 1 sets it to false, before each
                // runs the validator.
                _$_findCachedViewById(R.id.btn_approve).setOnClickListener(new DetailOvertimeActivity$ButtonClickListener(0, this));
                _$_findCachedViewById(R.id.btn_reject).setOnClickListener(new DetailOvertimeActivity$ButtonClickListener(1, this));
                // Request mode only changes the layout when the current user is the approver;
                // otherwise the layout keeps its inflated visibility.
                if (this.isRequest) {
                    Integer approveAtasanPegawai = data.getApproveAtasanPegawai();
                    DetailOvertimePresenter detailOvertimePresenter = this.presenter;
                    if (detailOvertimePresenter != null) {
                        UserDto currentUser = detailOvertimePresenter.getCurrentUser(this);
                        // The user id string is parsed to an Integer so it can be compared with
                        // the approver id. A non-numeric id throws NumberFormatException, and a
                        // missing user gives null.
                        String id3 = currentUser != null ? currentUser.getId() : null;
                        Integer valueOf = id3 != null ? Integer.valueOf(Integer.parseInt(id3)) : null;
                        // Intrinsics.areEqual is true when both values are null, or when they are
                        // equal; for example, approver 42 and user id "42" match.
                        if (Intrinsics.areEqual(approveAtasanPegawai, valueOf)) {
                            Integer isApproval = data.isApproval();
                            // Any isApproval other than 3, including null, hides both the bottom
                            // bar and the message field.
                            if (isApproval == null || isApproval.intValue() != 3) {
                                ViewGroup view_bottom = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_bottom);
                                Intrinsics.checkExpressionValueIsNotNull(view_bottom, "view_bottom");
                                view_bottom.setVisibility(View.GONE);
                                LinearLayout text_input_layout_message2 = (TextInputLayout) _$_findCachedViewById(R.id.text_input_layout_message);
                                Intrinsics.checkExpressionValueIsNotNull(text_input_layout_message2, "text_input_layout_message");
                                text_input_layout_message2.setVisibility(View.GONE);
                            } else {
                                // With isApproval 3, the approve button is relabeled with
                                // label_finished, the reject button is hidden, and only that one
                                // action remains.
                                ButtonLoading btn_approve = (ButtonLoading) _$_findCachedViewById(R.id.btn_approve);
                                String string = getString(R.string.label_finished);
                                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.label_finished)");
                                btn_approve.setText(string);
                                LinearLayout text_input_layout_message3 = (TextInputLayout) _$_findCachedViewById(R.id.text_input_layout_message);
                                Intrinsics.checkExpressionValueIsNotNull(text_input_layout_message3, "text_input_layout_message");
                                text_input_layout_message3.setVisibility(View.VISIBLE);
                                ViewGroup view_bottom2 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_bottom);
                                Intrinsics.checkExpressionValueIsNotNull(view_bottom2, "view_bottom");
                                view_bottom2.setVisibility(View.VISIBLE);
                                LinearLayout btn_reject = (ButtonLoading) _$_findCachedViewById(R.id.btn_reject);
                                Intrinsics.checkExpressionValueIsNotNull(btn_reject, "btn_reject");
                                btn_reject.setVisibility(View.GONE);
                                ViewGroup view_btn = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
                                Intrinsics.checkExpressionValueIsNotNull(view_btn, "view_btn");
                                view_btn.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                } else {
                    // Approval mode handles three cases for the approver. isApproval 1 shows the
                    // message field and both button rows; 3 gives the single finished button;
                    // anything else hides the controls.
                    Integer approveAtasanPegawai2 = data.getApproveAtasanPegawai();
                    DetailOvertimePresenter detailOvertimePresenter2 = this.presenter;
                    if (detailOvertimePresenter2 != null) {
                        UserDto currentUser2 = detailOvertimePresenter2.getCurrentUser(this);
                        String id4 = currentUser2 != null ? currentUser2.getId() : null;
                        Integer valueOf2 = id4 != null ? Integer.valueOf(Integer.parseInt(id4)) : null;
                        if (Intrinsics.areEqual(approveAtasanPegawai2, valueOf2)) {
                            Integer isApproval2 = data.isApproval();
                            if (isApproval2 != null && isApproval2.intValue() == 1) {
                                LinearLayout text_input_layout_message5 = (TextInputLayout) _$_findCachedViewById(R.id.text_input_layout_message);
                                Intrinsics.checkExpressionValueIsNotNull(text_input_layout_message5, "text_input_layout_message");
                                text_input_layout_message5.setVisibility(View.VISIBLE);
                                ViewGroup view_bottom4 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_bottom);
                                Intrinsics.checkExpressionValueIsNotNull(view_bottom4, "view_bottom");
                                view_bottom4.setVisibility(View.VISIBLE);
                                ViewGroup view_btn2 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
                                Intrinsics.checkExpressionValueIsNotNull(view_btn2, "view_btn");
                                view_btn2.setVisibility(View.VISIBLE);
                                ViewGroup view_btn_approval = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn_approval);
                                Intrinsics.checkExpressionValueIsNotNull(view_btn_approval, "view_btn_approval");
                                // This is the only branch that makes view_btn_approval visible.
                                view_btn_approval.setVisibility(View.VISIBLE);
                            } else {
                                Integer isApproval3 = data.isApproval();
                                if (isApproval3 == null || isApproval3.intValue() != 3) {
                                    LinearLayout text_input_layout_message6 = (TextInputLayout) _$_findCachedViewById(R.id.text_input_layout_message);
                                    Intrinsics.checkExpressionValueIsNotNull(text_input_layout_message6, "text_input_layout_message");
                                    text_input_layout_message6.setVisibility(View.GONE);
                                    ViewGroup view_bottom5 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_bottom);
                                    Intrinsics.checkExpressionValueIsNotNull(view_bottom5, "view_bottom");
                                    view_bottom5.setVisibility(View.GONE);
                                } else {
                                    ButtonLoading btn_approve2 = (ButtonLoading) _$_findCachedViewById(R.id.btn_approve);
                                    String string2 = getString(R.string.label_finished);
                                    Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.label_finished)");
                                    btn_approve2.setText(string2);
                                    LinearLayout text_input_layout_message7 = (TextInputLayout) _$_findCachedViewById(R.id.text_input_layout_message);
                                    Intrinsics.checkExpressionValueIsNotNull(text_input_layout_message7, "text_input_layout_message");
                                    text_input_layout_message7.setVisibility(View.VISIBLE);
                                    ViewGroup view_bottom6 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_bottom);
                                    Intrinsics.checkExpressionValueIsNotNull(view_bottom6, "view_bottom");
                                    view_bottom6.setVisibility(View.VISIBLE);
                                    LinearLayout btn_reject2 = (ButtonLoading) _$_findCachedViewById(R.id.btn_reject);
                                    Intrinsics.checkExpressionValueIsNotNull(btn_reject2, "btn_reject");
                                    btn_reject2.setVisibility(View.GONE);
                                    ViewGroup view_btn3 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
                                    Intrinsics.checkExpressionValueIsNotNull(view_btn3, "view_btn");
                                    view_btn3.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A user who is not the approver never sees the bottom bar or the
                            // message field in approval mode.
                            ViewGroup view_bottom7 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_bottom);
                            Intrinsics.checkExpressionValueIsNotNull(view_bottom7, "view_bottom");
                            view_bottom7.setVisibility(View.GONE);
                            LinearLayout text_input_layout_message8 = (TextInputLayout) _$_findCachedViewById(R.id.text_input_layout_message);
                            Intrinsics.checkExpressionValueIsNotNull(text_input_layout_message8, "text_input_layout_message");
                            // 8 is the value of View.GONE, so this hides the field exactly like
                            // the other branches.
                            text_input_layout_message8.setVisibility(8);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                }
                FormValidator formValidator = this.validator;
                if (formValidator != null) {
                    // The callback runs once validation passes, which means after a button click,
                    // and reads isApprove at that moment. It captures this call's data, so it
                    // always submits the most recently shown request.
                    formValidator.callback = new FormValidator.ValidationCallback() {
                        @Override
                        public final void onValidated() {
                            DetailOvertimeActivity activity = DetailOvertimeActivity.this;
                            // Approve sends the next approval status, reject sends "R".
                            if (activity.isApprove) {
                                DetailOvertimePresenter detailPresenter = activity.presenter;
                                if (detailPresenter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                    throw null;
                                }
                                AppCompatEditText txt_reason_reject = (TextInputEditText) activity._$_findCachedViewById(R.id.txt_reason_reject);
                                Intrinsics.checkExpressionValueIsNotNull(txt_reason_reject, "txt_reason_reject");
                                String reason = String.valueOf(txt_reason_reject.getText());
                                // A null statusApproval throws a NullPointerException instead of
                                // submitting anything.
                                Integer statusApproval = data.getStatusApproval();
                                if (statusApproval == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Approving sends the reason text, statusApproval plus one as a
                                // string (a status of 1 sends "2"), and the request's unix value.
                                detailPresenter.submitApproval(reason, String.valueOf(statusApproval.intValue() + 1), data.getUnix());
                            } else {
                                DetailOvertimePresenter detailPresenter = activity.presenter;
                                if (detailPresenter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                    throw null;
                                }
                                AppCompatEditText txt_reason_reject = (TextInputEditText) activity._$_findCachedViewById(R.id.txt_reason_reject);
                                Intrinsics.checkExpressionValueIsNotNull(txt_reason_reject, "txt_reason_reject");
                                // Rejecting sends the same reason field, the literal "R" in place
                                // of a status number, and the same unix value.
                                detailPresenter.submitApproval(String.valueOf(txt_reason_reject.getText()), "R", data.getUnix());
                            }
                        }
                    };
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterHistory");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterHistory");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // The extra is read at the moment back is pressed, so the field is only current from this
        // point on.
        this.fromPushNotif = getIntent().getBooleanExtra("isPushNotif", false);
        if (this.fromPushNotif) {
            // Opened from a notification, back goes to a fresh master screen. finishAffinity then
            // closes this activity and the matching activities below it in the task, so back does
            // not return into the notification's stack.
            startActivity(MasterActivity.Companion.createIntent(this, null, null, 0));
            finishAffinity();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Returns the cached view, or on a miss looks it up with findViewById and stores the result. A
     * null result is stored too, but get then returns null, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Only the synthetic constructor is reachable from outside, and Companion is built through it.
     */
    public static final class IntentBuilder {
        private IntentBuilder() {
        }

        public /* synthetic */ IntentBuilder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bits of i choose defaults for omitted arguments: 2 sets the id to null, 4 sets the push
         * flag false, and 8 sets the request flag false. For example, i = 6 resets the id and the
         * push flag but keeps z2.
         */
        public static Intent createIntent$default(IntentBuilder intentBuilder, Context context, String str, boolean z, boolean z2, int i) {
            if ((i & 2) != 0) {
                str = null;
            }
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                z2 = false;
            }
            // A null intentBuilder throws a NullPointerException here, before any intent is built.
            Objects.requireNonNull(intentBuilder);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, DetailOvertimeActivity.class);
            // The extra keys "ID", "isPushNotif" and "isRequest" must match the keys that onCreate
            // and onBackPressed read.
            intent.putExtra("ID", str);
            intent.putExtra("isPushNotif", z);
            intent.putExtra("isRequest", z2);
            return intent;
        }
    }
}
