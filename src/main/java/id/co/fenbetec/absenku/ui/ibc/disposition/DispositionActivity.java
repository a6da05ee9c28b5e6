/*
 * Collects a disposition for the letter whose id arrives under EXTRA_ID. The action list comes
 * from presenter.loadActions through showActions. Recipients come back from DispositionAddActivity
 * into selectedTeams and the member adapter, and the comment field gets a CommentTextWatcher.
 * Pressing save runs validator.validate, whose callback is a DispositionSubmitListener on this
 * activity, and the presenter then drives showProgress, hideProgress, showError and showSuccess.
 * Views are fetched through _$_findCachedViewById.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition;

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
import id.co.fenbetec.absenku.data.model.local.ActionDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.disposition.ActionItemClickListener;
import app.disposition.CommentTextWatcher;
import app.disposition.DispositionParticipantListener;
import app.disposition.DispositionPresenter;
import app.disposition.DispositionSubmitListener;
import app.disposition.DispositionView;
import app.ui.adapter.ActionListAdapter;
import app.ui.adapter.MemberDispositionAdapter;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Disposes a letter: the follow-up actions to tick, the recipients picked on
 * DispositionAddActivity and a comment, sent with checkDispositionSubmit.
 */
public final class DispositionActivity extends BaseActivity implements DispositionView {
    public static final String EXTRA_ID = "id";
    /**
     * The request code matched in onActivityResult for the recipient picker.
     */
    public static final int REQUEST_CODE_DISPOSITION = 1;
    public static final Companion factory = new Companion();

    @Inject
    public DispositionPresenter presenter;
    @Inject
    public MemberDispositionAdapter adapter;
    @Inject
    public ActionListAdapter adapterAction;
    @Inject
    public FormValidator validator;
    /**
     * Mirrors the recipients given to the member adapter and is the list checked for duplicates.
     * Both change together in onActivityResult.
     */
    public ArrayList<TeamsDto> selectedTeams = new ArrayList<>();
    /**
     * The letter id from EXTRA_ID. It is null when the activity is started without that extra.
     */
    public String uniqueId;
    /**
     * Created on the first lookup, not at construction.
     */
    public HashMap<Integer, View> viewCache;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, DispositionActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disposition);
        setupToolbar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ((AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_disposition));
        uniqueId = getIntent().getStringExtra(EXTRA_ID);
        presenter.attachView(this);

        adapterAction.attachListener(new ActionItemClickListener());
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view_action)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view_action)).setAdapter(adapterAction);
        adapter.attachListener(new DispositionParticipantListener(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setAdapter(adapter);

        ((AppCompatTextView) _$_findCachedViewById(R.id.lbl_add_member)).setOnClickListener(view -> startActivityForResult(
                DispositionAddActivity.Companion.newIntent(this, getString(R.string.label_disposition)), REQUEST_CODE_DISPOSITION));
        ((TextInputEditText) _$_findCachedViewById(R.id.txt_comment)).addTextChangedListener(new CommentTextWatcher(this));
        ((ButtonLoading) _$_findCachedViewById(R.id.btn_save)).setStyle(5);
        // The callback is set before the save button gets its listener, so a press always has a
        // callback to report to.
        validator.callback = new DispositionSubmitListener(this);
        ((ButtonLoading) _$_findCachedViewById(R.id.btn_save)).setOnClickListener(view -> validator.validate());

        // Called last, after both adapters are attached, so showActions has a list to fill.
        presenter.loadActions();
    }

    /**
     * Recipients come back from DispositionAddActivity under the key "TeamsDto"; ones already
     * chosen are not added twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled pickers and results without data.
        if (requestCode != REQUEST_CODE_DISPOSITION || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Unchecked cast: the extra must hold an ArrayList of TeamsDto under the class's simple
        // name.
        ArrayList<TeamsDto> teams = (ArrayList<TeamsDto>) data.getSerializableExtra(TeamsDto.class.getSimpleName());
        if (teams == null) {
            return;
        }
        for (TeamsDto team : teams) {
            boolean chosen = false;
            for (TeamsDto selected : selectedTeams) {
                // Matching is by employee id only, and a returned team with a null id never
                // matches, so it is always added. Example: selectedTeams holds id 7 and the picker
                // returns 7, 9, 9. The 7 is skipped and the first 9 is added. The second 9 is
                // skipped because it is checked against the list just extended.
                if (team.getId_Pegawai() != null && team.getId_Pegawai().equals(selected.getId_Pegawai())) {
                    chosen = true;
                }
            }
            if (!chosen) {
                selectedTeams.add(team);
                adapter.addItem(team);
            }
        }
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showActions(ArrayList<ActionDto> actions) {
        // Clearing first makes each call replace the list rather than append to it.
        adapterAction.clearItems();
        adapterAction.addItems(actions);
    }

    @Override
    public void showProgress() {
        ((ButtonLoading) _$_findCachedViewById(R.id.btn_save)).setLoading(true);
    }

    @Override
    public void hideProgress() {
        ((ButtonLoading) _$_findCachedViewById(R.id.btn_save)).setLoading(false);
    }

    @Override
    public void showSuccess(String message) {
        showSuccessMessage(getString(R.string.label_disposition_sent));
        // RESULT_OK tells the screen that started this one that the disposition went out.
        setResult(RESULT_OK);
        finish();
    }

    // Looks a view up once and keeps it for later calls.
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A view that findViewById cannot find is cached as null and is looked up again on the
        // next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Companion and Factory both build the same intent through createIntent.
     */
    public static final class Companion {
        public Intent createIntent(Context context, String id) {
            return DispositionActivity.createIntent(context, id);
        }
    }

    public static final class Factory {
        public static Intent newIntent(Context context, String id) {
            return DispositionActivity.createIntent(context, id);
        }
    }
}
