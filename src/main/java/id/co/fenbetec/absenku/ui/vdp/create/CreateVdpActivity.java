/*
 * Shows a form for commenting on one VDP. onCreate reads the "title" and "ID" extras, attaches
 * this activity to the injected presenter and asks it to load the VDP detail. When the presenter
 * calls showVdp, the name and title fields are filled and the submit button is wired to the
 * validator, whose callback sends the comment through submitVdp. The presenter reports the save
 * through showFileName, which closes the screen with RESULT_OK, or showDate, which shows an error.
 * Views are looked up through a per-instance cache.
 */
package id.co.fenbetec.absenku.ui.vdp.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.picker.click.Formatter;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.data.model.local.VdpDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import j.a.a.a.a.vdp.create.CreateVdpPresenter;
import j.a.a.a.a.vdp.create.CreateVdpView;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Activity untuk mengisi dan mengirim komentar pada sebuah VDP.
 */

public final class CreateVdpActivity extends BaseActivity implements CreateVdpPresenter {

    public static final Companion companion = new Companion(null);

    /**
     * Receives the attachView, downloadFile, getCurrentUser and submitVdp calls, and calls back
     * into this activity through the methods below.
     */
    @Inject
    public CreateVdpView presenter;
    @Inject
    public FormValidator validator;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public LinearLayoutManager secondLayoutManager;
    @Inject
    public Formatter repository;
    @Inject
    public com.google.android.material.bottomsheet.BottomSheetDialog provider;

    /**
     * Can be replaced after injection through setPickerBottomSheetView.
     */
    @Inject
    public View pickerBottomSheetView;

    /**
     * Taken from the "ID" extra and passed to the presenter to load the VDP detail.
     */
    public String notificationId;

    /**
     * Lazily created map from view id to the view found for it, filled by findViewByIdCached.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_vdp);

        setupToolbar((Toolbar) findViewByIdCached(R.id.toolbar));
        ((AppCompatTextView) findViewByIdCached(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));

        ((LinearLayoutCompat) findViewByIdCached(R.id.img_menu_add_more)).setVisibility(View.GONE);



        // Attaching before downloadFile lets the presenter's loading and result callbacks reach
        // this activity.
        presenter.attachView(this);

        notificationId = getIntent().getStringExtra("ID");

        // The comment field is registered here, but the submit callback is only set in showVdp, so
        // submitting works once the detail has loaded.
        validator.addInputField(((InputEditText) findViewByIdCached(R.id.txt_komentar)));

        // String.valueOf turns a missing "ID" extra into the text "null" rather than passing null.
        presenter.downloadFile(this, String.valueOf(notificationId));

    }

    /**
     * Called by the presenter with the loaded detail; the name field gets the result of
     * MediaSessionCompat.U on the user's name (null when no user is stored) and " ", and the title
     * field gets the trimmed title or null.
     */
    @Override
    public void showVdp(final VdpDto data1) {
        UserDto user = presenter.getCurrentUser(this);
        ((InputEditText) findViewByIdCached(R.id.txt_nama)).setText(MediaSessionCompat.U(user != null ? user.getNama() : null, " "));
        String title = data1.getTitle();
        ((InputEditText) findViewByIdCached(R.id.txt_judul)).setText(title != null ? StringsKt.trim(title).toString() : null);

        // Captures data1, so the id and title sent with the comment are those of the VDP shown
        // when this ran; a later showVdp replaces the callback.
        validator.callback = new FormValidator.ValidationCallback() {
            @Override
            public void onValidated() {
                presenter.submitVdp(
                        CreateVdpActivity.this,
                        String.valueOf(((InputEditText) findViewByIdCached(R.id.txt_komentar)).getText()),
                        data1.getId(),
                        data1.getTitle()

                );
            }
        };

        ((ButtonLoading) findViewByIdCached(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            // A click only triggers validation; submitVdp runs from onValidated above.
            @Override
            public void onClick(View view) {
                validator.validate();
            }
        });
    }

    /**
     * Called after a save the server accepted; it closes the screen and returns RESULT_OK with an
     * empty intent to the caller.
     */
    @Override
    public void showFileName(String message) {
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Called when the save response has a non-empty first part; the message is shown as an error
     * and the screen stays open.
     */
    @Override
    public void showDate(String message) {
        showErrorMessage(message);
    }



    /**
     * These hooks and showMessage are empty, so submit progress and messages from loading the
     * detail change nothing on screen.
     */
    @Override
    public void showSubmitLoading() {
    }

    @Override
    public void hideSubmitLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Looks the id up in viewCache and falls back to findViewById on a miss, storing the result; a
     * null result is stored too, so that id is searched again on each later call.
     */
    public View findViewByIdCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }


    /**
     * Holds no members; it exists only as the companion instance above, built through the marker
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Replaces the injected pickerBottomSheetView with the given view.
     */
    public final void setPickerBottomSheetView(View view) {
        pickerBottomSheetView = (View) view;
    }

}
