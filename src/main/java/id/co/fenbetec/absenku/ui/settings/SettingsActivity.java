/*
 * The settings screen: onCreate attaches the activity to the injected presenter and fills the two
 * switches and the selfie-timer label from values the presenter reads. It then wires the click and
 * check listeners. When the presenter confirms a new timer, it calls back showError with the value
 * as text; the activity shows it and hands it back to the presenter's saveSelfieTimer to be
 * stored. All view lookups go through findCachedView, which memoises findViewById results in a
 * lazily created map.
 */
package id.co.fenbetec.absenku.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ui.base.BaseActivity;
import app.picker.selfie.SelfieTimerSheet;
import app.settings.SettingsOnClickListener;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;

import id.co.fenbetec.absenku.R;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.TaldeTixListener;

public final class SettingsActivity extends BaseActivity implements SettingsView {

    /**
     * Sole instance of the nested Companion, which has only a private constructor and no members.
     */
    public static final Companion Companion = new Companion();

    @Inject public SettingsPresenter presenter;
    @Inject public SelfieTimerSheet numberPickerBottomSheet;

    /**
     * Map from boxed view id to looked-up view; it stays null until the first findCachedView call
     * creates it.
     */
    public HashMap _$_findViewCache;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar((Toolbar) findCachedView(R.id.toolbar));
        ((AppCompatTextView) findCachedView(R.id.toolbar_title)).setText(getString(R.string.label_settings));
        ((AppCompatImageView) findCachedView(R.id.img_menu_add)).setVisibility(View.GONE);
        // The presenter is attached before any listener is wired, so callbacks it makes into this
        // view, such as showError, have a target.
        presenter.attachView(this);
        ((SwitchCompat) findCachedView(R.id.switch_save_photo)).setChecked(presenter.isSavePhoto(this));
        ((SwitchCompat) findCachedView(R.id.switch_sync)).setChecked(presenter.isNotificationEnabled(this));
        ((AppCompatTextView) findCachedView(R.id.lbl_seflie_timer)).setText(String.valueOf(presenter.getSelfieTimer(this)));
        ((RelativeLayout) findCachedView(R.id.view_selfie_timer)).setOnClickListener(new SettingsOnClickListener(this));
        ((SwitchCompat) findCachedView(R.id.switch_save_photo)).setOnCheckedChangeListener(new TaldeTixListener(0, this));
        ((SwitchCompat) findCachedView(R.id.switch_sync)).setOnCheckedChangeListener(new TaldeTixListener(1, this));
    }

    /**
     * The presenter's setSelfieTimer calls this with String.valueOf of an int, so the parse
     * round-trips, e.g. 10 becomes "10" and then 10 again before it is saved.
     */
    @Override public void showError(String timer) {
        ((AppCompatTextView) findCachedView(R.id.lbl_seflie_timer)).setText(timer);
        presenter.saveSelfieTimer(this, Integer.parseInt(timer));
    }

    public final SettingsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Left empty, so the presenter's branch for a non-empty first response field leaves the screen
     * unchanged.
     */
    @Override public void showMessage(String message) {
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        // A missing view is cached as null, so later calls find null in the map and repeat the
        // findViewById lookup.
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
