/*
 * Shows the login screen and, when onApiClientReady supplies a Google API client, launches Google
 * sign-in and passes the chosen account's e-mail and id to the presenter. In onCreate the activity
 * attaches itself to the injected presenter as its view, so the presenter's callbacks
 * (showProgress, hideProgress, showError, showMessage) land here afterwards. Each of the three
 * buttons gets its own click handler given this activity. Views are fetched through a per-instance
 * lookup cache that all callbacks share.
 */
package id.co.fenbetec.absenku.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

import app.ui.base.BaseActivity;
import app.login2.LoginPermissionClick;
import app.login2.LoginPresenter;
import app.login2.LoginView;
import app.login2.OpenCorporateClick;
import app.login2.OtpPermissionClick;
import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoadingGoogle;

import java.util.HashMap;

import javax.inject.Inject;

public final class LoginActivity extends BaseActivity implements LoginView {
   /**
    * Single instance of the nested Companion, which holds the createIntent factory that the static
    * createIntent below delegates to.
    */
   public static final Companion Companion = new Companion();
   @Inject
   public LoginPresenter presenter;
   @Inject
   public FormValidator validator;
   /**
    * Maps view ids to looked-up views; stays null until the first _$_findCachedViewById call
    * creates it.
    */
   public HashMap _$_findViewCache;

   @Override
   public void onApiClientReady(GoogleApiClient apiClient) {
        // request code 1 marks the Google sign-in result in onActivityResult
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(apiClient), 1);
   }

   /**
    * The loading state is drawn on btn_login, the button wired to OpenCorporateClick, not on
    * btn_login_google.
    */
   @Override
   public void showProgress() {
        ((ButtonLoadingGoogle) _$_findCachedViewById(R.id.btn_login)).setLoading(true);
   }

   @Override
   public void hideProgress() {
       ((ButtonLoadingGoogle) _$_findCachedViewById(R.id.btn_login)).setLoading(false);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       // Both conditions must hold, so a cancelled sign-in or a result for another request code
       // never reaches the presenter.
       if (resultCode == RESULT_OK && requestCode == 1) {
           GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
           // When there is no account, the presenter is still called, with null for both e-mail
           // and id.
           GoogleSignInAccount acct = result.getSignInAccount();
           // login type "2" is the Google sign-in
           presenter.loginUser(acct != null ? acct.getEmail() : null, acct != null ? acct.getId() : null, "2", this);
       }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_login);
       // Registers this activity as the presenter's view before any button listener exists, so no
       // click can reach the presenter without a view.
       presenter.attachView(this);
       presenter.dispose();
       ((ButtonLoadingGoogle) _$_findCachedViewById(R.id.btn_login)).setOnClickListener(new OpenCorporateClick(this));
       ((ButtonLoadingGoogle) _$_findCachedViewById(R.id.btn_login_google)).setOnClickListener(new LoginPermissionClick(this));
       ((ButtonLoadingGoogle) _$_findCachedViewById(R.id.btn_login_facebook)).setOnClickListener(new OtpPermissionClick(this));
   }

    @Override
    public void showError(String message) {
        // The message is not shown; the activity opens MasterActivity with null, null and 0, then
        // finishes so back does not return to login.
        startActivity(MasterActivity.Companion.createIntent(this, null, null, 0));
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Forwards to the base activity's showErrorMessage.
        showErrorMessage(message);
    }

    // looks a view up once and keeps it for later calls
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A null from findViewById is stored too, but since get then returns null again, the
        // lookup repeats on every later call for that id.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        /**
         * Private constructor, so the static Companion field is the only instance.
         */
        private Companion() {}

        public static Intent createIntent(Context context) {
            return new Intent(context, LoginActivity.class);
        }
    }

    public static Intent createIntent(Context context) {
        return Companion.createIntent(context);
    }
}
