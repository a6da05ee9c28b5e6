/*
 * Shows a screen that inflates its layout, installs the toolbar with a title from string
 * resources, then attaches itself to the injected presenter as its MvpView. Views are fetched
 * through findCachedViewById, which keeps found views in a map keyed by resource id.
 */
package id.co.fenbetec.absenku.ui.submission.approve;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import id.co.fenbetec.absenku.R;

import app.submission.approve.SubmissionApproveRejectView;
import app.ui.base.BaseActivity;
import app.ui.base.MvpView;
import app.util.FormValidator;

import java.util.HashMap;

import javax.inject.Inject;

public final class SubmissionApproveRejectActivity extends BaseActivity implements MvpView {

    /**
     * Companion object
     */

    public static final class Companion {

    }

    /**
     * Properties
     */

    @Inject
    public SubmissionApproveRejectView presenter;

    @Inject
    public FormValidator repository;

    /**
     * Methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup below, because findViewById only searches the
        // inflated content.
        setContentView(R.layout.activity_notification);

        // setting & initiate toolbar layout
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));
        // toolbar title
        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.menu_notification));

        presenter.attachView(this);
        MediaSessionCompat.B(this);
    }

    public HashMap viewCache;

    /**
     * Creates the map on first use and returns a stored view for a repeated id; a null lookup
     * result is stored too, so that id is looked up again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
