/*
 * Builds the registration screen. onCreate attaches the injected presenter and registers the
 * email, full name, phone, password and confirm-password inputs with the injected FormValidator.
 * It then sets the validator's callback, two password text watchers, and click listeners for the
 * register button and two text labels. Views are reached through _$_findCachedViewById, which
 * keeps each looked-up view in a map keyed by its id. onActivityResult closes the screen when
 * request code 1 returns RESULT_OK.
 */
package id.co.fenbetec.absenku.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.ui.base.BaseActivity;
import app.ui.base.MvpView;
import app.util.FormValidator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import j.a.a.a.a.register.ConfirmPasswordTextWatcher;
import j.a.a.a.a.register.IdleClickListener;
import j.a.a.a.a.register.NoOpClickListener;
import j.a.a.a.a.register.PasswordTextWatcher;
import j.a.a.a.a.register.RegisterPresenter;
import j.a.a.a.a.register.RegisterValidationListener;
import j.a.a.a.a.register.SilentClickListener;
import j.a.a.a.a.register.ValidateClickListener;

import java.util.HashMap;

import javax.inject.Inject;

public final class RegisterActivity extends BaseActivity
        implements MvpView {
    /**
     * Static instance of the Companion class, which holds no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * View cache filled by _$_findCachedViewById; it stays null until the first lookup.
     */
    public HashMap _$_findViewCache;
    public boolean isPasswordWeak = true;
    /**
     * Both injected fields must be filled before onCreate runs; if either is still null, onCreate
     * throws an uninitialized-property exception naming it.
     */
    @Inject
    public RegisterPresenter presenter;
    @Inject
    public FormValidator validator;

    /**
     * Compares the two strings with a null-safe equality check. It passes either the matching or
     * the non-matching label resource to the same call, together with the input field and the
     * value 5. Each argument must be non-null or the parameter checks throw.
     */
    public final void showPasswordMatch(String str1, String str2, InputEditText inputEditText) {
        Intrinsics.checkParameterIsNotNull(str1, "str1");
        Intrinsics.checkParameterIsNotNull(str2, "str2");
        Intrinsics.checkParameterIsNotNull(inputEditText, "inputEditText");
        if (Intrinsics.areEqual(str1, str2)) {
            d1.a.a.a.a.W(this, R.string.label_sesuai, inputEditText, 5);
        } else {
            d1.a.a.a.a.W(this, R.string.label_tidak_sesuai, inputEditText, 5);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; any other result or request code leaves the screen open.
        if (i2 == -1 && i == 1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_register);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        TextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "toolbar_title");
        textView.setText(getString(R.string.label_daftar_sekarang));
        RegisterPresenter registerPresenter = this.presenter;
        // The presenter is checked first, then the validator before each use; the first null found
        // ends onCreate with an exception and no later step runs.
        if (registerPresenter != null) {
            registerPresenter.attachView(this);
            MediaSessionCompat.B(this);
            FormValidator formValidator = this.validator;
            if (formValidator != null) {
                // Fields are added in form order: email, full name, phone, password, confirm
                // password.
                formValidator.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_email));
                FormValidator formValidator2 = this.validator;
                if (formValidator2 != null) {
                    formValidator2.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_nama_lengkap));
                    FormValidator formValidator3 = this.validator;
                    if (formValidator3 != null) {
                        formValidator3.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_no_hp));
                        FormValidator formValidator4 = this.validator;
                        if (formValidator4 != null) {
                            formValidator4.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_password));
                            FormValidator formValidator5 = this.validator;
                            if (formValidator5 != null) {
                                formValidator5.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_confirm_password));
                                FormValidator formValidator6 = this.validator;
                                if (formValidator6 != null) {
                                    // The callback is set only after all five fields are
                                    // registered. A view keeps a single click listener, so of the
                                    // two listeners given to lbl_kebijakan below, only the later
                                    // SilentClickListener stays in effect.
                                    formValidator6.callback = new RegisterValidationListener(this);
                                    ((InputEditText) _$_findCachedViewById(R.id.txt_password)).addTextWatcher(new PasswordTextWatcher(this));
                                    ((InputEditText) _$_findCachedViewById(R.id.txt_confirm_password)).addTextWatcher(new ConfirmPasswordTextWatcher(this));
                                    ((AppCompatTextView) _$_findCachedViewById(R.id.lbl_kebijakan)).setOnClickListener(NoOpClickListener.INSTANCE);
                                    ((ButtonLoading) _$_findCachedViewById(R.id.btn_register)).setOnClickListener(new ValidateClickListener(this));
                                    ((AppCompatTextView) _$_findCachedViewById(R.id.lbl_aturan)).setOnClickListener(IdleClickListener.INSTANCE);
                                    ((AppCompatTextView) _$_findCachedViewById(R.id.lbl_kebijakan)).setOnClickListener(SilentClickListener.INSTANCE);
                                    // Returning here skips the throw branches below, which are
                                    // reached only when an injected field is null.
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("validator");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("validator");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("validator");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Looks a view up once and reuses it: the first call for R.id.toolbar runs findViewById and
     * stores the result, and later calls return the stored view. A null result is stored too, but
     * it reads back as null, so a missing id is searched again on every call. The map is never
     * cleared, so it relies on the content view set in onCreate staying in place.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    public View findCachedViewById(int viewId) {
        return _$_findCachedViewById(viewId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
