/*
 * Sets up a screen on the notification layout, puts the approval title in its toolbar and attaches
 * the injected presenter; findCachedViewById keeps looked-up views in a map so that a found view
 * is searched for only once.
 */
package id.co.fenbetec.absenku.ui.approval.detailapproval;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import id.co.fenbetec.absenku.R;

import app.ui.base.BaseActivity;
import app.util.FormValidator;
import j.a.a.a.a.f.detailapproval.DetailApprovalPresenter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Approval detail screen of another version: its presenter does nothing and nothing opens it.
 */
public final class DetailApprovalActivity extends BaseActivity {
    @Inject
    public DetailApprovalPresenter presenter;

    @Inject
    public FormValidator router;

    /**
     * Made on the first lookup and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The toolbar and its title both go through the cache, so both are in the map afterwards.
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));
        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_approval));
        presenter.attachView(this);
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null entry, cached for an id the layout lacks, is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
