/*
 * Shows one schedule with the user's data and its approval history, and books it. onCreate
 * attaches the presenter, wires the history list and the submit button, and asks
 * presenter.loadDetail for the detail last. The detail arrives through showApprovalHistory, which
 * fills the labels and shows view_bottom. The button runs formValidator.validate. The validator's
 * callback calls saveSubmission, whose answer comes through showFormSuccess or showFormError.
 * Views are reached through findCachedView.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.addjadwal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import testing.listjadwal.addjadwal.AddTestingPresenter;
import testing.listjadwal.addjadwal.AddTestingView;
import testing.listjadwal.addjadwal.ApprovalHistoryClickListener;
import testing.listjadwal.addjadwal.ResultDialogClickListener;
import overtime.adapter.ApprovalHistoryAdapter;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * One test schedule picked on TestingActivity ("ID" and "title" extras): its detail with the
 * user's data and history, and the button that books it. The list gets "data" and "is_success"
 * back.
 */
public final class AddTestingActivity extends BaseActivity implements AddTestingView {
    @Inject
    public AddTestingPresenter presenter;
    @Inject
    public FormValidator formValidator;
    @Inject
    public ApprovalHistoryAdapter adapter;
    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Created lazily by findCachedView; maps view ids to the views found.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_testing);
        // view_bottom is hidden here and made visible again only at the end of
        // showApprovalHistory, so the bottom bar stays hidden until a detail has arrived.
        setupToolbar((Toolbar) findCachedView(R.id.toolbar));
        ((AppCompatTextView) findCachedView(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        ((LinearLayoutCompat) findCachedView(R.id.img_menu_add_more)).setVisibility(View.GONE);
        ((LinearLayoutCompat) findCachedView(R.id.view_bottom)).setVisibility(View.GONE);
        presenter.attachView(this);
        adapter.attachListener(new ApprovalHistoryClickListener(this));
        ((RecyclerView) findCachedView(R.id.recycler_view)).setLayoutManager(layoutManager);
        ((RecyclerView) findCachedView(R.id.recycler_view)).setAdapter(adapter);
        // The schedule id is read from the intent when the callback runs; no input field is added
        // to this validator.
        formValidator.callback = () -> presenter.saveSubmission(this, getIntent().getStringExtra("ID"));
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setText(getString(R.string.label_book_schedule));
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setOnClickListener(view -> formValidator.validate());
        // Uses the same "ID" extra that the booking callback reads.
        presenter.loadDetail(this, getIntent().getStringExtra("ID"));
    }

    @Override
    public void showApprovalHistory(JadwalRtaDto item, ArrayList<ApprovalHistoryDto> items) {
        // The user may be null; each user label is then set to null.
        UserDto user = presenter.getUser(this);
        ((AppCompatTextView) findCachedView(R.id.lbl_number)).setText(String.valueOf(item.getUnix()));
        ((AppCompatTextView) findCachedView(R.id.lbl_status)).setText(item.getStatusName());
        String color = item.getColor();
        // A value like "#4CAF50" colours the status; a null value, or one without a leading "#",
        // keeps the layout's colour.
        if (color != null && color.startsWith("#")) {
            ((AppCompatTextView) findCachedView(R.id.lbl_status)).setTextColor(Color.parseColor(color));
        }
        ((AppCompatTextView) findCachedView(R.id.lbl_nik)).setText(user != null ? user.getNik() : null);
        ((AppCompatTextView) findCachedView(R.id.lbl_no_ktp)).setText(user != null ? user.getNoKtp() : null);
        ((AppCompatTextView) findCachedView(R.id.lbl_fullname)).setText(user != null ? user.getNama() : null);
        ((AppCompatTextView) findCachedView(R.id.lbl_bidang)).setText(user != null ? user.getBidang() : null);
        ((AppCompatTextView) findCachedView(R.id.lbl_location)).setText(item.getNamaKantor());
        ((AppCompatTextView) findCachedView(R.id.lbl_time)).setText(item.getTanggal());
        ((AppCompatTextView) findCachedView(R.id.lbl_description)).setText(item.getDescription());
        // Clearing first makes a repeated load replace the rows instead of appending to them.
        adapter.clearItems();
        adapter.addItems(items);
        ((LinearLayoutCompat) findCachedView(R.id.view_bottom)).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFormLoading() {
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setLoading(true);
    }

    @Override
    public void hideFormLoading() {
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setLoading(false);
    }

    @Override
    public void showFormError(String message) {
        // Form errors use the base activity's message display; the dialog is kept for success.
        showErrorMessage(message);
    }

    /**
     * The confirmation stays on screen until it is acknowledged; then the list gets the result.
     */
    @Override
    public void showFormSuccess(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.action_ok), new ResultDialogClickListener(this, message))
                .create()
                .show();
    }

    @Override
    public void showFileName(String fileName) {
        // Shows the uploaded file's URL path, passed in by the presenter's uploadFile, as a
        // success message.
        showSuccessMessage(fileName);
    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A view missing from the layout is stored as null, so it is looked up again on every
        // call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
