/*
 * Login screen fragment. It sets up the toolbar, starts fetching the Firebase instance ID token,
 * registers the email and password fields with the injected FormValidator, and wires the register,
 * forgot-password and login views. When validation passes, LoginValidatorListener sends both
 * fields and fcmToken to the presenter. fcmToken is filled in by LoginTaskListener, and until then
 * the string "null" is sent. Views are looked up through a lazily built id-to-view cache, which is
 * cleared on onDestroyView and releaseResources.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;

import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.ui.base.BaseFragment;
import app.ui.base.MvpView;
import app.util.FormValidator;

import unnamed.AuthNavigationClickListener;

import java.util.HashMap;

import javax.inject.Inject;

public final class LoginFragment extends BaseFragment implements MvpView {
    /**
     * Always 0; it is assigned once in the static initializer.
     */
    public static final int requestCode;
    @Inject
    public LoginPresenter presenter;
    @Inject
    public FormValidator validator;
    /**
     * Set only when the instance-ID task succeeds; it stays null until then.
     */
    public String fcmToken;
    /**
     * Created on first lookup and maps a boxed view id to its View, or to null when the id is
     * absent.
     */
    public HashMap viewCache;

    static {
        requestCode = 0;
        // Creates a Companion and discards it; Companion holds no state.
        new Companion(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * attachView runs on every attach, so presenter must be injected by this point.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    /**
     * The cached views belong to the destroyed hierarchy. Clearing them makes the next lookup
     * search the new root instead of returning stale views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar must become the support action bar before getSupportActionBar is called, or
        // that call would not return this toolbar's bar.
        AppCompatActivity activity = getBaseActivity();
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        toolbar.setTitleTextAppearance(activity, R.style.TextAppearance_App_TextView_Toolbar);
        AppCompatTextView toolbarTitle = (AppCompatTextView) findCachedViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.label_login));

        // The instance ID token is sent along with the login request
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        // The call is asynchronous and its result is delivered on the main thread to
        // LoginTaskListener. A login validated before it completes sends "null" as the token.
        com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task = instanceId.getInstanceId();
        task.addOnCompleteListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new LoginTaskListener<>(this));

        MediaSessionCompat.B(getBaseActivity());

        // Both fields are registered before the callback is set. The callback then reads these
        // same two views when validation passes.
        validator.addInputField((InputEditText) findCachedViewById(R.id.txt_email));
        validator.addInputField((InputEditText) findCachedViewById(R.id.txt_password));
        validator.callback = new LoginValidatorListener(this);

        ((AppCompatTextView) findCachedViewById(R.id.lbl_register)).setOnClickListener(new AuthNavigationClickListener(0, this));
        ((AppCompatTextView) findCachedViewById(R.id.lbl_lupa_password)).setOnClickListener(new AuthNavigationClickListener(1, this));
        ((ButtonLoading) findCachedViewById(R.id.btn_login)).setOnClickListener(new AuthNavigationClickListener(2, this));
    }

    /**
     * Returns the view with this id from the cache, searching the fragment's root on a miss. For
     * example, the first call for txt_email finds the view and stores it, and later calls return
     * the stored one.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // getView is null before onCreateView returns and after the view is destroyed, so
            // nothing is cached in that case and callers get null.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Stores the result even when it is null.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Drops the cached views so they are not held past this point; they are looked up again on
     * demand.
     */
    @Override
    public void releaseResources() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Empty holder class; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
