/*
 * Displays the devices registered to one employee and lets the presenter decide what is shown.
 * onCreate reads the employee id from the "ID" extra and attaches this activity to the injected
 * presenter. It then connects the injected adapter and layout manager to the recycler view and
 * asks the presenter for the device list. The presenter answers through the DeviceListView
 * callbacks: showDevices fills the adapter and reveals the list, showInformation hides the list
 * behind a text panel, and showMessage starts a fresh load. The view cache and employeeId are the
 * only state kept between those calls.
 */
package id.co.fenbetec.absenku.ui.dradabex.device;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.DeviceDto;

import app.ui.base.BaseActivity;
import list.adapter.DeviceAdapter;
import device.list.DeviceListItemListener;
import device.list.DeviceListPresenter;
import device.list.DeviceListView;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class DeviceListActivity extends BaseActivity implements DeviceListView {
    /**
     * Single instance of the nested holder, which carries no state; its marker constructor only
     * forwards to the private one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Maps view ids to View objects; it stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;

    /**
     * Each injected field is null-checked where it is read, and a null one throws
     * UninitializedPropertyAccessException naming the field, so injection has to be done before
     * onCreate uses them.
     */
    @Inject
    public DeviceAdapter adapter;
    /**
     * Set in onCreate from the "ID" extra and reused for every list request; a missing extra
     * leaves it null, and null is passed on as is.
     */
    public String employeeId;

    @Inject
    public LinearLayoutManager layoutManager;

    @Inject
    public DeviceListPresenter presenter;

    @Inject
    public FormValidator validator;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Caches view lookups by id.
    public View _$_findCachedViewById(int i) {
        // A view found by findViewById is stored and returned on later calls. A null result is
        // stored too, but it reads back as a miss, so that id is searched again next time.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * The message text is ignored and the list is reloaded for employeeId, so a successful device
     * reset in the presenter leads straight to a refreshed list.
     */
    @Override
    public void showMessage(String str) {
        DeviceListPresenter deviceListPresenter = this.presenter;
        if (deviceListPresenter != null) {
            deviceListPresenter.openDeviceDetail(this, this.employeeId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showInformation(String str) {
        // The text goes into the panel, and 0 and 8 are View.VISIBLE and View.GONE. showDevices
        // applies the opposite pair, so after either call only one of the panel and the list is
        // shown.
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_information);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_information");
        appCompatTextView.setText(str);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
        linearLayoutCompat.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setVisibility(8);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before any cached lookup, because findViewById searches the
        // content view; otherwise lookups return null and the checks below throw.
        setContentView(R.layout.activity_device_list);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "toolbar_title");
        appCompatTextView.setText(getString(R.string.label_device_list));
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.img_menu_add);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "img_menu_add");
        // The add icon in the toolbar is hidden (View.GONE) on this screen.
        appCompatImageView.setVisibility(8);
        DeviceListPresenter deviceListPresenter = this.presenter;
        if (deviceListPresenter != null) {
            // The view is attached before the first request so the presenter's callbacks have a
            // view to reach.
            deviceListPresenter.attachView(this);
            this.employeeId = getIntent().getStringExtra("ID");
            DeviceAdapter deviceAdapter = this.adapter;
            if (deviceAdapter != null) {
                // Item events from the adapter go to a listener bound to this activity.
                deviceAdapter.attachListener(new DeviceListItemListener(this));
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                DeviceAdapter deviceAdapter2 = this.adapter;
                if (deviceAdapter2 != null) {
                    recyclerView.setAdapter(deviceAdapter2);
                    RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
                    LinearLayoutManager linearLayoutManager = this.layoutManager;
                    if (linearLayoutManager != null) {
                        // Both the adapter and the layout manager are set before the load, so
                        // results can be drawn as soon as they arrive.
                        recyclerView2.setLayoutManager(linearLayoutManager);
                        DeviceListPresenter deviceListPresenter2 = this.presenter;
                        if (deviceListPresenter2 != null) {
                            // Initial load; results come back on the UI scheduler through
                            // showDevices or showInformation.
                            deviceListPresenter2.openDeviceDetail(this, this.employeeId);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Because the adapter is cleared before adding, the list shows only this response's devices
     * and does not keep earlier loads. An empty list still hides the panel and shows an empty
     * recycler.
     */
    @Override
    public void showDevices(ArrayList<DeviceDto> arrayList) {
        // A null list throws here before the adapter is touched.
        Intrinsics.checkParameterIsNotNull(arrayList, "data");
        DeviceAdapter deviceAdapter = this.adapter;
        if (deviceAdapter != null) {
            deviceAdapter.clearItems();
            DeviceAdapter deviceAdapter2 = this.adapter;
            if (deviceAdapter2 != null) {
                deviceAdapter2.addItems(arrayList);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_information);
                Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
                linearLayoutCompat.setVisibility(8);
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                recyclerView.setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
