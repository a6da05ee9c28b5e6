/*
 * Shows one employee's approval request to a superior and sends the superior's decision. onCreate
 * attaches the presenter, registers the superior-note field with the validator and asks the
 * presenter to load the approval for the id from the launching intent. showApproval fills the form
 * from the ProfileDto, loads the photo and picks one of three layouts from isApproved and the
 * approval value. The reject and approve buttons share a Ref.ObjectRef with the validator
 * callback: a button stores its letter, validation runs, and the callback submits id, note, letter
 * and unix. A back press after a push-notification launch restarts the master screen.
 */
package id.co.fenbetec.absenku.ui.superior.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.ui.base.BaseActivity;
import app.superior.approval.SuperiorApprovalPresenter;
import app.superior.approval.SuperiorApprovalView;
import app.util.FormValidator;
import app.util.helpers.CommonHelpers;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

public final class SuperiorApprovalActivity extends BaseActivity implements SuperiorApprovalView {
    public static final Companion companion = new Companion(null);
    public HashMap _$_findViewCache;
    /**
     * Read from the launching intent in onCreate and passed to loadApproval; it is null when the
     * extra is missing.
     */
    public String employeeId;
    /**
     * Only set in onBackPressed, from the "isPushNotif" extra.
     */
    public boolean fromPushNotif;

    @Inject
    public SuperiorApprovalPresenter presenter;

    @Inject
    public FormValidator validator;

    public static final class Companion {
        private Companion() {
        }

        // Each set bit of defaults replaces the matching argument with its default value.
        public static Intent createIntent(Companion companion, Context context, String str, boolean z, boolean z2, int defaults) {
            // For example, defaults 6 sets bits 2 and 4, so employeeId becomes null and isAdd
            // false while isPushNotif keeps z2. Bit 1 is never read, so the given context is
            // always used.
            String employeeId = (defaults & 2) != 0 ? null : str;
            boolean isAdd = (defaults & 4) != 0 ? false : z;
            boolean isPushNotif = (defaults & 8) != 0 ? false : z2;
            // The companion argument is only null-checked.
            Objects.requireNonNull(companion);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, SuperiorApprovalActivity.class);
            intent.putExtra("", employeeId);
            intent.putExtra("isAdd", isAdd);
            intent.putExtra("isPushNotif", isPushNotif);
            return intent;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Caches view lookups by id.
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Rejects a null message, then shows it through the inherited error display.
     */
    @Override
    public void showError(String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        showErrorMessage(str);
    }

    @Override
    public void navigateToMaster() {
        // Opens the master screen with fixed intent flags and finishes this activity.
        startActivity(new Intent(this, MasterActivity.class).addFlags(335544320));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Re-read on every press. After a push-notification launch, back starts the master screen
        // and finishAffinity closes this activity and the ones below it with the same affinity,
        // instead of only popping this one.
        this.fromPushNotif = getIntent().getBooleanExtra("isPushNotif", false);
        if (this.fromPushNotif) {
            startActivity(MasterActivity.Companion.createIntent(this, null, null, 0));
            finishAffinity();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before any cached lookup, or the lookups find nothing and
        // the checks below throw.
        setContentView(R.layout.activity_superior_approval);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "toolbar_title");
        appCompatTextView.setText(getString(R.string.label_superior));
        SuperiorApprovalPresenter superiorApprovalPresenter = this.presenter;
        if (superiorApprovalPresenter != null) {
            // The presenter is attached before loadApproval so its results have a view to reach.
            superiorApprovalPresenter.attachView(this);
            this.employeeId = getIntent().getStringExtra("");
            FormValidator formValidator = this.validator;
            if (formValidator != null) {
                // Registers the superior-note field, which both decision buttons validate before
                // anything is submitted.
                formValidator.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_note_employee));
                SuperiorApprovalPresenter superiorApprovalPresenter2 = this.presenter;
                if (superiorApprovalPresenter2 != null) {
                    superiorApprovalPresenter2.loadApproval(this, this.employeeId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showApproval(ProfileDto profileDto) {
        InputEditText inputEditText = (InputEditText) _$_findCachedViewById(R.id.txt_name);
        // Every setter accepts null. A null profileDto leaves the form blank, skips the photo, and
        // later submits a null id and unix.
        String str = null;
        inputEditText.setText(profileDto != null ? profileDto.getNama() : null);
        InputEditText inputEditText2 = (InputEditText) _$_findCachedViewById(R.id.txt_nik);
        inputEditText2.setText(profileDto != null ? profileDto.getNik() : null);
        InputEditText inputEditText3 = (InputEditText) _$_findCachedViewById(R.id.txt_email);
        inputEditText3.setText(profileDto != null ? profileDto.getEmail() : null);
        InputEditText inputEditText4 = (InputEditText) _$_findCachedViewById(R.id.txt_division);
        inputEditText4.setText(profileDto != null ? profileDto.getBidang() : null);
        InputEditText inputEditText5 = (InputEditText) _$_findCachedViewById(R.id.txt_position);
        inputEditText5.setText(profileDto != null ? profileDto.getJabatan() : null);
        InputEditText inputEditText6 = (InputEditText) _$_findCachedViewById(R.id.txt_note);
        inputEditText6.setText(profileDto != null ? profileDto.getCatatanPegawai() : null);
        ((InputEditText) _$_findCachedViewById(R.id.txt_note_employee)).setText(profileDto != null ? profileDto.getCatatanAtasan() : null);
        // Holds the decision letter shared by the two button listeners and the validator callback.
        // It starts as a literal, and a button press overwrites it before validation.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";
        boolean z = true;
        if (profileDto != null) {
            str = profileDto.getPhoto();
        }
        // The photo is loaded only for a non-null, non-empty value; otherwise img_profile keeps
        // its layout image.
        if (!(str == null || str.length() == 0)) {
            z = false;
        }
        if (!z) {
            Picasso.get().load(profileDto != null ? profileDto.getPhoto() : null)
                    .into((AppCompatImageView) _$_findCachedViewById(R.id.img_profile), new Callback() {
                // A loaded photo fills the view, so the padding is removed.
                @Override
                public void onSuccess() {
                    ((AppCompatImageView) SuperiorApprovalActivity.this._$_findCachedViewById(R.id.img_profile)).setPadding(0, 0, 0, 0);
                }

                // On failure the default profile icon is shown with 5 pixels of padding on each
                // side.
                @Override
                public void onError(Exception e) {
                    ((AppCompatImageView) SuperiorApprovalActivity.this._$_findCachedViewById(R.id.img_profile))
                            .setImageResource(R.drawable.icon_profile);
                    ((AppCompatImageView) SuperiorApprovalActivity.this._$_findCachedViewById(R.id.img_profile)).setPadding(5, 5, 5, 5);
                }
            });
        }
        SuperiorApprovalPresenter superiorApprovalPresenter = this.presenter;
        if (superiorApprovalPresenter != null) {
            // First layout, for an approved profile id: the fields go through
            // focusAndFindSuperiorView in order, an empty superior note is hidden, and the button
            // row is hidden.
            if (superiorApprovalPresenter.isApproved(profileDto != null ? profileDto.getId() : null)) {
                InputEditText field = (InputEditText) CommonHelpers.focusAndFindSuperiorView((InputEditText) _$_findCachedViewById(R.id.txt_name), "txt_name", false, this, R.id.txt_nik);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "", false, this, R.id.txt_email);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_email", false, this, R.id.txt_division);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_division", false, this, R.id.txt_position);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_position", false, this, R.id.txt_note);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_note", false, this, R.id.txt_note_employee);
                String text = ((InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_note_employee", false, this, R.id.txt_note_employee)).getText();
                // Null or empty text hides the superior-note field.
                if (text == null || text.length() == 0) {
                    InputEditText inputEditText8 = (InputEditText) _$_findCachedViewById(R.id.txt_note_employee);
                    Intrinsics.checkExpressionValueIsNotNull(inputEditText8, "txt_note_employee");
                    inputEditText8.setVisibility(8);
                }
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
                Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_btn");
                linearLayoutCompat.setVisibility(8);
            } else if (!StringsKt.equals(profileDto != null ? profileDto.getApproval() : null, "", false)
                    && !StringsKt.equals(profileDto != null ? profileDto.getApproval() : null, "", false)
                    && !StringsKt.equals(profileDto != null ? profileDto.getApproval() : null, "", false)) {
                // Second layout, when isApproved is false and the approval value differs from the
                // compared literal: after the same chain, the view returned by the last lookup
                // gets style 1 and the button row is shown.
                InputEditText field = (InputEditText) CommonHelpers.focusAndFindSuperiorView((InputEditText) _$_findCachedViewById(R.id.txt_name), "txt_name", false, this, R.id.txt_nik);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "", false, this, R.id.txt_email);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_email", false, this, R.id.txt_division);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_division", false, this, R.id.txt_position);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_position", false, this, R.id.txt_note);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_note", false, this, R.id.txt_note_employee);
                field.setStyle(1);
                LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
                Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat5, "view_btn");
                linearLayoutCompat5.setVisibility(0);
            } else {
                // Third layout: the last call in the chain is given R.id.view_btn, and its result,
                // cast to LinearLayoutCompat, is hidden; the superior-note field gets style 6.
                InputEditText field = (InputEditText) CommonHelpers.focusAndFindSuperiorView((InputEditText) _$_findCachedViewById(R.id.txt_name), "txt_name", false, this, R.id.txt_nik);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "", false, this, R.id.txt_email);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_email", false, this, R.id.txt_division);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_division", false, this, R.id.txt_position);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_position", false, this, R.id.txt_note);
                field = (InputEditText) CommonHelpers.focusAndFindSuperiorView(field, "txt_note", false, this, R.id.txt_note_employee);
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) CommonHelpers.focusAndFindSuperiorView(field, "txt_note_employee", false, this, R.id.view_btn);
                Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat2, "view_btn");
                linearLayoutCompat2.setVisibility(8);
                ((InputEditText) _$_findCachedViewById(R.id.txt_note_employee)).setStyle(6);
            }
            FormValidator formValidator = this.validator;
            if (formValidator != null) {
                // The callback is replaced on every showApproval call and captures this call's
                // profileDto and objectRef. A submit therefore uses the latest profile and the
                // letter of the last button pressed. Both buttons get new listeners bound to the
                // same objectRef.
                formValidator.callback = new FormValidator.ValidationCallback() {
                    @Override
                    public final void onValidated() {
                        SuperiorApprovalActivity superiorApprovalActivity = SuperiorApprovalActivity.this;
                        SuperiorApprovalPresenter presenter = superiorApprovalActivity.presenter;
                        String str = null;
                        // A null presenter at submit time throws
                        // UninitializedPropertyAccessException.
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        String id = profileDto != null ? profileDto.getId() : null;
                        // The note is read when the submit happens, not when the form was filled,
                        // so it includes the superior's edits.
                        String valueOf = String.valueOf(((InputEditText) superiorApprovalActivity._$_findCachedViewById(R.id.txt_note_employee)).getText());
                        String str2 = (String) objectRef.element;
                        // The unix value comes from the profile, or null when profileDto is null.
                        presenter.submitApproval(superiorApprovalActivity, id, valueOf, str2, profileDto != null ? profileDto.getUnix() : str);
                    }
                };
                ((ButtonLoading) _$_findCachedViewById(R.id.btn_reject)).setOnClickListener(new ButtonClickListener(0, this, objectRef));
                ((ButtonLoading) _$_findCachedViewById(R.id.btn_approve)).setOnClickListener(new ButtonClickListener(1, this, objectRef));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showButtonLoading() {}

    @Override
    public void hideButtonLoading() {}
}
