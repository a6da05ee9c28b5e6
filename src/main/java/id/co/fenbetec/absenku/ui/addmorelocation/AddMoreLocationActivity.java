/*
 * Lets the user search offices by name and shows the matches in a RecyclerView. onCreate sets up
 * the toolbar and attaches itself to the injected presenter. It then connects the query field,
 * clear button, search row and list to their listeners, adapter and layout manager. From then on
 * the presenter drives the screen through the AddLocationView callbacks below: showOffices and
 * clearOffices refill the adapter, showProgress and hideProgress toggle the save button's loading
 * state, and showErrorMessage3 closes the screen with a result. Views are looked up once and kept
 * in viewCache.
 */
package id.co.fenbetec.absenku.ui.addmorelocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.addlocation.AddLocationPresenter;
import app.addlocation.AddLocationView;
import app.addlocation.OfficeItemClickListener;
import app.addlocation.OfficeSearchWatcher;
import app.addlocation.SearchActionListener;
import app.office.adapter.OfficeAdapter;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.AddMoreLocationClickListener;

public final class AddMoreLocationActivity extends BaseActivity implements AddLocationView {
    public static final Companion companion = new Companion(null);
    /**
     * Starts as "0" and is replaced in onCreate by the "UNIX" intent extra, which is null when the
     * launching intent lacks that extra.
     */
    public String unixCode = "0";

    @Inject
    public AddLocationPresenter presenter;

    @Inject
    public FormValidator dataHelper;

    @Inject
    public OfficeAdapter adapter;

    @Inject
    public LinearLayoutManager layoutManager;
    /**
     * Maps view ids to the views found by findViewCached; it is created lazily on the first
     * lookup.
     */
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_more_location);
        // findViewCached returns null when the layout lacks the id, and the Kotlin check then
        // throws an IllegalStateException naming the view.
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewCached(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView view = (AppCompatTextView) findViewCached(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(view, "toolbar_title");
        view.setText(getString(R.string.label_add_more_location));
        // Each injected field is null-checked before use, so a missing injection ends onCreate
        // with an exception naming that field rather than a NullPointerException later.
        AddLocationPresenter addLocationPresenter = this.presenter;
        if (addLocationPresenter != null) {
            // The activity is attached to the presenter before any listener below is installed, so
            // presenter callbacks already have a target once input can start.
            addLocationPresenter.attachView(this);
            MediaSessionCompat.B(this);
            this.unixCode = getIntent().getStringExtra("UNIX");
            hideKeyboard2();
            ((AppCompatEditText) findViewCached(R.id.txt_query)).addTextChangedListener(new OfficeSearchWatcher(this));
            ((AppCompatEditText) findViewCached(R.id.txt_query)).setOnEditorActionListener(new SearchActionListener(this));
            ((AppCompatImageView) findViewCached(R.id.btn_clear)).setOnClickListener(new AddMoreLocationClickListener(0, this));
            // Just above, the clear button gets AddMoreLocationClickListener with 0; the search
            // row later gets the same class with 1, and that number is what tells the two apart.
            OfficeAdapter officeAdapter = this.adapter;
            if (officeAdapter != null) {
                // Item taps in the list go to an OfficeItemClickListener that holds this activity.
                officeAdapter.attachListener(new OfficeItemClickListener(this));
                RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view_office);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_office");
                OfficeAdapter officeAdapter2 = this.adapter;
                if (officeAdapter2 != null) {
                    recyclerView.setAdapter(officeAdapter2);
                    RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.recycler_view_office);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view_office");
                    LinearLayoutManager linearLayoutManager = this.layoutManager;
                    if (linearLayoutManager != null) {
                        recyclerView2.setLayoutManager(linearLayoutManager);
                        ((RelativeLayout) findViewCached(R.id.view_btn_search)).setOnClickListener(new AddMoreLocationClickListener(1, this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    @Override
    public void showErrorMessage3(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Ignores the message: sets result -1 (Activity.RESULT_OK) with an empty intent and closes
        // the screen. The presenter sends this when the first entry of a save reply is not empty.
        setResult(-1, new Intent());
        finish();
    }


    /**
     * Puts the save button into its loading state; the presenter calls this when the save request
     * is subscribed and calls hideProgress when it ends, whatever the outcome.
     */
    @Override
    public void showProgress() {
        ((ButtonLoading) findViewCached(R.id.btn_save)).setLoading(true);
    }


    @Override
    public void showOffices(ArrayList<OfficeDto> officeDto) {
        Intrinsics.checkParameterIsNotNull(officeDto, "officeDto");
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view_office);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_office");
        // 0 is View.VISIBLE, so the list shows even if it was hidden earlier.
        recyclerView.setVisibility(0);
        OfficeAdapter officeAdapter = this.adapter;
        if (officeAdapter != null) {
            // Clearing before adding makes the list hold only the latest result set rather than
            // the sum of every search.
            officeAdapter.clearItems();
            OfficeAdapter officeAdapter2 = this.adapter;
            if (officeAdapter2 != null) {
                officeAdapter2.addItems(officeDto);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }


    @Override
    public void hideProgress() {
        ((ButtonLoading) findViewCached(R.id.btn_save)).setLoading(false);
    }


    @Override
    public void clearOffices() {
        // The presenter calls this before it rebuilds the office list from a successful search.
        OfficeAdapter officeAdapter = this.adapter;
        if (officeAdapter != null) {
            officeAdapter.clearItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }


    @Override
    public void showSuccessMessage2(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Forwards to the base class's showErrorMessage; the presenter passes the second entry of
        // a successful save reply here.
        showErrorMessage(message);
    }

    /**
     * Returns the view for an id and searches the layout only on a cache miss. A null result is
     * stored but reads back as null, so an absent id is searched again on every call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Alias of findViewCached that shares the same cache.
     */
    public View findCachedViewById(int viewId) {
        return findViewCached(viewId);
    }
}
