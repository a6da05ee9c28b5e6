/*
 * Builds the support screen. onCreate inflates the layout, sets up the toolbar with the support
 * title and hides the add button, then attaches the injected presenter. It fills the version label
 * from the package's versionName and gives the phone and e-mail rows click listeners. All view
 * lookups go through a per-activity map from view id to View. Any failure inside onCreate is
 * rethrown unchanged.
 */
package id.co.fenbetec.absenku.ui.support;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;

import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;
import support.di.SupportPresenter;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.ContactClickListener;

/**
 * Support screen: shows the app version and the phone and e-mail contact entries.
 */
public final class SupportActivity extends BaseActivity implements MvpView {
    public static final Companion companion = new Companion(null);
    public HashMap _$_findViewCache;

    /**
     * Filled by injection before onCreate reads it; if it is still null there, the Kotlin
     * intrinsic throws UninitializedPropertyAccessException naming presenter, so attachView is
     * never reached with null.
     */
    @Inject
    public SupportPresenter presenter;

    /**
     * The phone and e-mail rows share ContactClickListener, told apart by its first constructor
     * argument: 0 for view_phone and 1 for view_email, each also given this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_support);
            Toolbar toolbar = (Toolbar)this._$_findCachedViewById(R.id.toolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
            this.setupToolbar(toolbar);
            AppCompatTextView toolbarTitle = (AppCompatTextView)this._$_findCachedViewById(R.id.toolbar_title);
            Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
            toolbarTitle.setText((CharSequence) this.getString(R.string.label_support));
            AppCompatImageView menuAddButton = (AppCompatImageView)this._$_findCachedViewById(R.id.img_menu_add);
            Intrinsics.checkExpressionValueIsNotNull(menuAddButton, "img_menu_add");
            menuAddButton.setVisibility(android.view.View.GONE);
            MvpPresenter basePresenter = this.presenter;
            if (basePresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            basePresenter.attachView(this);
            // Flag 0 asks for no extra package data, and only versionName is read. getPackageInfo
            // declares the checked NameNotFoundException, which is why the body sits in the try
            // block.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            Intrinsics.checkExpressionValueIsNotNull(packageInfo, "this.packageManager.getP\u2026Info(this.packageName, 0)");
            AppCompatTextView versionLabel = (AppCompatTextView)this._$_findCachedViewById(R.id.lbl_version);
            Intrinsics.checkExpressionValueIsNotNull(versionLabel, "lbl_version");
            versionLabel.setText((CharSequence)this.getResources().getString(R.string.label_version, new Object[]{packageInfo.versionName}));
            ((LinearLayoutCompat)this._$_findCachedViewById(R.id.view_phone)).setOnClickListener((View.OnClickListener)((ContactClickListener)(new ContactClickListener(0, (Object)this))));
            ((LinearLayoutCompat)this._$_findCachedViewById(R.id.view_email)).setOnClickListener((View.OnClickListener)((ContactClickListener)(new ContactClickListener(1, (Object)this))));
        } catch (Throwable throwable) {
            // Any Throwable leaves onCreate as the same object, not wrapped, because rethrow
            // throws its argument directly.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the cached View for id, or calls findViewById and stores the result. A null result
     * is stored too, but get then returns null again, so an id with no view is searched on every
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View)this._$_findViewCache.get(id);
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the original throwable
        // propagates. The compiler infers T as RuntimeException at the call site and asks for no
        // throws clause. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
