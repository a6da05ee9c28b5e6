/*
 * Change-password screen. onCreate inflates the layout, titles the toolbar and attaches itself to
 * the injected presenter. It then registers the password and confirm fields with the injected
 * FormValidator and wires the listeners: a strength watcher on the first field, a confirm watcher
 * on the second and a click listener on the submit button, with PasswordSubmitListener set as the
 * validator's callback. Both injected fields must be set by the time onCreate reads them, or it
 * throws UninitializedPropertyAccessException. The screen closes itself when a child activity
 * started with request code 1 returns RESULT_OK.
 */
package id.co.fenbetec.absenku.ui.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.changepassword.ChangePasswordPresenter;
import app.changepassword.ConfirmPasswordWatcher;
import app.changepassword.PasswordStrengthWatcher;
import app.changepassword.PasswordSubmitListener;
import app.changepassword.ValidateButtonListener;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;
import app.util.FormValidator;
import app.util.helpers.CommonHelpers;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.HashMap;

import javax.inject.Inject;

public final class ChangePasswordActivity extends BaseActivity implements MvpView {
    @Inject
    public FormValidator validator;
    @Inject
    public ChangePasswordPresenter presenter;
    /**
     * Cache of looked-up views keyed by their resource id. It is created lazily on the first
     * lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Starts out true for each new activity instance.
     */
    public boolean isPasswordWeak = true;

    /**
     * Calls findViewById on the first lookup of an id and caches the result. A null result is
     * stored too, but because get then returns null again, that id is looked up anew on later
     * calls. Cached views go stale if the content view is ever replaced.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Areequal compares the two strings by content, not identity. The same field is styled with
     * either the matching label or the mismatching label, and the other arguments are identical in
     * both cases.
     */
    public final void checkPasswordMatch(String str1, String str2, InputEditText inputEditText) {

        Intrinsics.checkParameterIsNotNull(str1, "str1");

        Intrinsics.checkParameterIsNotNull(str2, "str2");

        Intrinsics.checkParameterIsNotNull(inputEditText, "inputEditText");

        if (Intrinsics.areEqual(str1, str2)) {

            CommonHelpers.applyChangePasswordStyle(this, R.string.label_sesuai, inputEditText, 5);

        } else {

            CommonHelpers.applyChangePasswordStyle(this, R.string.label_tidak_sesuai, inputEditText, 5);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of -1 is Activity.RESULT_OK. Only a successful result for request code 1
        // finishes this screen; all other results are ignored.
        if (resultCode == -1 && requestCode == 1) {

            finish();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any cached lookup, since the lookups read from the
        // inflated hierarchy.
        this.setContentView(R.layout.activity_change_password);

        Toolbar toolbar = (Toolbar)this._$_findCachedViewById(R.id.toolbar);

        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");

        this.setupToolbar(toolbar);

        TextView toolbarTitle = (AppCompatTextView)this._$_findCachedViewById(R.id.toolbar_title);

        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");

        toolbarTitle.setText(this.getString(R.string.label_ubah_password));

        // The view is attached before any listener is wired, so callbacks fired later already find
        // a presenter with a view.
        MvpPresenter mvpPresenter = (MvpPresenter)this.presenter;

        if (mvpPresenter != null) {

            mvpPresenter.attachView( this );

            MediaSessionCompat.B(this);

            FormValidator formValidator = this.validator;

            if (formValidator != null) {

                // The fields are registered with the validator in this order: the password first,
                // then the confirmation.
                formValidator.addInputField((InputEditText)this._$_findCachedViewById(R.id.txt_password));

                formValidator = this.validator;

                if (formValidator != null) {

                    formValidator.addInputField((InputEditText)this._$_findCachedViewById(R.id.txt_confirm_password));

                    formValidator = this.validator;

                    if (formValidator != null) {

                        // The callback is set before the button listener exists, so a click that
                        // triggers validation already has a target.
                        formValidator.callback = new PasswordSubmitListener(this);

                        ((InputEditText)this._$_findCachedViewById(R.id.txt_password)).addTextWatcher(new PasswordStrengthWatcher(this));

                        ((InputEditText)this._$_findCachedViewById(R.id.txt_confirm_password)).addTextWatcher(new ConfirmPasswordWatcher(this));

                        ((ButtonLoading)this._$_findCachedViewById(R.id.btn_ubah)).setOnClickListener( new ValidateButtonListener(this));

                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("validator");

                        throw null;

                    }

                } else {

                    Intrinsics.throwUninitializedPropertyAccessException("validator");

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

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }

    static {
        new ChangePasswordActivity.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
    }
}
