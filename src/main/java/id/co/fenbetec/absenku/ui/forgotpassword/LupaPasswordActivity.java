/*
 * Sets up the forgot-password screen: a toolbar with a title, the injected presenter attached to
 * this activity as its view, and the email field registered with the injected form validator. A
 * ForgotPasswordSubmitListener becomes the validator's callback, and a
 * ForgotPasswordValidateListener handles clicks on the send button. Both listeners are built with
 * this activity. Both injected fields must be set before onCreate runs, or the null checks throw.
 * Views are read through a per-activity cache that is created lazily. A result of -1 for request
 * code 1 ends this screen with the same result.
 */
package id.co.fenbetec.absenku.ui.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;
import app.forgotpassword.handlers.ForgotPasswordSubmitListener;
import app.forgotpassword.handlers.ForgotPasswordValidateListener;
import app.forgotpassword.handlers.ForgotPasswordPresenter;
import app.util.FormValidator;

import java.util.HashMap;

import javax.inject.Inject;

public final class LupaPasswordActivity extends BaseActivity implements MvpView {

    @Inject
    public ForgotPasswordPresenter presenter;

    @Inject
    public FormValidator validator;

    /**
     * Maps view ids to View objects. It stays null until the first findViewCachedById call creates
     * it.
     */
    public HashMap _$_findViewCache;

    public static final LupaPasswordActivity.Companion Companion = new LupaPasswordActivity.Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lupa_password);
        Toolbar toolbar = (Toolbar)this.findViewCachedById(id.co.fenbetec.absenku.R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        TextView toolbarTitle = (AppCompatTextView)this.findViewCachedById(id.co.fenbetec.absenku.R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
        toolbarTitle.setText(this.getString(R.string.label_lupa_password));
        MvpPresenter basePresenter = this.presenter;
        // If injection has not filled presenter, this throws an uninitialized-property exception
        // here instead of failing later on the attachView call.
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // The presenter is attached before the form and button are wired, so it already holds this
        // view when a click can arrive.
        basePresenter.attachView(this);
        MediaSessionCompat.B(this);
        FormValidator formValidator = this.validator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }

        // Only the email field is registered, so the validator checks this one input and no other.
        formValidator.addInputField((InputEditText)this.findViewCachedById(id.co.fenbetec.absenku.R.id.txt_email));
        formValidator = this.validator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }

        // The callback is set after the field is registered. The click listener is wired last, so
        // a click cannot reach the validator before it is fully set up.
        formValidator.callback = new ForgotPasswordSubmitListener(this);
        ((ButtonLoading)this.findViewCachedById(id.co.fenbetec.absenku.R.id.btn_kirim)).setOnClickListener(new ForgotPasswordValidateListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. When request code 1 returns OK, this screen passes OK back to
        // its own caller with an empty Intent and closes.
        if (resultCode == -1 && requestCode == 1) {
            this.setResult(-1, new Intent());
            this.finish();
        }

    }

    /**
     * Looks up the id in the cache first and calls findViewById only on a miss, then stores the
     * result under the boxed id. An id with no view is stored as null, so it is looked up again on
     * every call.
     */
    public View findViewCachedById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
