/*
 * Shows the corporate e-mail and password form and registers both inputs with the injected form
 * validator, whose callback is a CredentialsSubmitListener given this activity. The activity
 * attaches itself to the presenter in onCreate and then receives showProgress, hideProgress,
 * showError and showMessage from it, with progress drawn on the login button. Views come from a
 * per-instance lookup cache.
 */
package id.co.fenbetec.absenku.ui.login.corporate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.base.BaseActivity;
import app.login.corporate.CorporateBackClick;
import app.login.corporate.CorporateLoginPresenter;
import app.login.corporate.CorporateLoginView;
import app.login.corporate.CorporatePermissionClick;
import app.login.corporate.CredentialsSubmitListener;
import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.HashMap;

import javax.inject.Inject;

public final class LoginCorporateActivity extends BaseActivity implements CorporateLoginView {
   public static final Companion companion = new Companion();
   @Inject
   public FormValidator validator;
   @Inject
   public CorporateLoginPresenter presenter;
   public HashMap _$_findViewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_login_corporate);
       presenter.attachView(this);
       presenter.dispose();
       // Only these two inputs are registered with the validator; no other field on the form is
       // checked by it.
       validator.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_email));
       validator.addInputField((InputEditText) _$_findCachedViewById(R.id.txt_password));
       ((AppCompatImageView) _$_findCachedViewById(R.id.back_btn)).setOnClickListener(new CorporateBackClick(this));
       // The validator reports through this callback, while the login button gets a separate
       // CorporatePermissionClick handler on the next line.
       validator.callback = new CredentialsSubmitListener(this);
       ((ButtonLoading) _$_findCachedViewById(R.id.btn_login)).setOnClickListener(new CorporatePermissionClick(this));
   }

   @Override
   public void showProgress() {
       ((ButtonLoading) _$_findCachedViewById(R.id.btn_login)).setLoading(true);
   }

   @Override
   public void hideProgress() {
       ((ButtonLoading) _$_findCachedViewById(R.id.btn_login)).setLoading(false);
   }

    @Override
    public void showError(String message) {
        // The message is not shown; the activity opens MasterActivity with null, null and 0.
        startActivity(MasterActivity.Companion.createIntent(this, null, null, 0));
        // finishAffinity also closes the activities below this one in the same task, unlike
        // LoginActivity, which only finishes itself.
        finishAffinity();
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    // looks a view up once and keeps it for later calls
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A null from findViewById is stored, but get returns null again, so the lookup repeats on
        // later calls for that id.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Holds nothing but a private constructor; this class exposes no factory of its own.
     */
    public static final class Companion {
        private Companion() {}
    }
}
