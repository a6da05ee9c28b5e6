/*
 * Shows the about screen: a toolbar title from resources, an optional logo, the installed version
 * name and the MODE string resource. onCreate inflates the layout before any getViewById call. It
 * then attaches the activity to the injected AboutPresenter before asking it for the current user.
 * That user's logo URL decides whether Picasso loads an image or the powered-by block is hidden.
 */
package id.co.fenbetec.absenku.ui.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.BaseActivity;
import app.ui.base.MvpView;

import about.AboutErrorHandler;
import about.AboutPresenter;

import java.util.HashMap;

import javax.inject.Inject;

public final class AboutActivity extends BaseActivity implements MvpView {

    @Inject
    public AboutPresenter presenter;
    /**
     * Maps view ids to views; getViewById creates it lazily, and it lasts as long as this activity
     * instance.
     */
    public HashMap _$_findViewCache;

    public static final AboutActivity.Companion Companion = new AboutActivity.Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) this.getViewById(R.id.toolbar);
        setupToolbar(toolbar);
        AppCompatTextView toolbarTitle = (AppCompatTextView) this.getViewById(R.id.toolbar_title);
        toolbarTitle.setText(this.getString(R.string.label_about));
        AppCompatImageView menuAdd = (AppCompatImageView) this.getViewById(R.id.img_menu_add);
        menuAdd.setVisibility(View.GONE);

        // presenter is filled by injection, so it must already be set when onCreate runs or this
        // call throws.
        this.presenter.attachView(this);

        UserDto user = this.presenter.getUser();
        String logo = user != null ? user.getLogo() : null;

        // A null user, a null logo or an empty logo string all hide the powered-by block instead
        // of loading an image.
        if (logo != null && logo.length() != 0) {
            UserDto logoUser = this.presenter.getUser();
            Picasso.get().load(logoUser != null ? logoUser.getLogo() : null).into((AppCompatImageView) this.getViewById(R.id.img_logo), new AboutErrorHandler());
        } else {
            LinearLayoutCompat poweredBy = (LinearLayoutCompat) this.getViewById(R.id.img_powered_by);
            poweredBy.setVisibility(View.GONE);
        }

        PackageInfo packageInfo;
        // The checked NameNotFoundException is rethrown unchanged through sneakyThrow, so onCreate
        // needs no throws clause and a failure ends it.
        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        AppCompatTextView lblVersion = (AppCompatTextView) this.getViewById(R.id.lbl_version);
        lblVersion.setText(this.getResources().getString(R.string.label_version, packageInfo.versionName));
        AppCompatTextView lblStatus = (AppCompatTextView) this.getViewById(R.id.lbl_status);
        lblStatus.setText(this.getString(R.string.MODE));
    }

    /** Finds a view by id, caching the result. */
    public View getViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // An id missing from the layout is cached as null, so later calls for that id fall through
        // to findViewById again.
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {

            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }

        return view;

    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as it is; the
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
