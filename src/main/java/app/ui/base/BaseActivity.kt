/*
 * Base for the app's screens. It applies the stored locale when the context is attached, injects
 * dependencies and registers a connectivity receiver on create, and unregisters that receiver on
 * destroy. On resume the activity makes itself ConnectivityReceiver's static listener, so
 * connectivity changes reach the screen most recently resumed. Those changes go through
 * onConnectivityChanged, showStatusMessage and showOfflineSnackbar. Error, warning and status
 * messages appear as TopSnackbars. They go in the layout_content_coordinator view when the layout
 * has one, otherwise in the window's root view. One progressDialog field is shared by the loading
 * and progress helpers.
 */
package app.ui.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.util.AppLocale
import com.orhanobut.hawk.Hawk
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.android.AndroidInjection
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.LocaleDto
import id.co.fenbetec.absenku.service.ConnectivityReceiver
import id.co.fenbetec.absenku.ui.master.MasterActivity
import id.co.fenbetec.absenku.widget.TopSnackbar
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener,
    MvpView {
    private var alertDialog: AlertDialog? = null

    /**
     * Created lazily by whichever of showLoading or showProgress runs first. showLoading's
     * transparent background and custom layout are applied only when showLoading is the one that
     * creates it.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Each new offline notice replaces this reference, so a later dismissal reaches only the most
     * recent one.
     */
    var offlineSnackbar: TopSnackbar? = null

    private val connectivityReceiver = ConnectivityReceiver()

    /**
     * These do nothing on click. The button press still dismisses the AlertDialog by default.
     */
    private object OkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    /**
     * Returns true when there is no sliding panel or it is already collapsed, letting back
     * proceed. In any other state (expanded, anchored, dragging or hidden) it collapses the panel
     * and returns false, so that back press only closes the panel.
     */
    open fun collapsePanelIfExpanded(): Boolean {
        val layout: SlidingUpPanelLayout? = findViewById(R.id.sliding_layout)
        if (layout != null) {
            if (layout.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) return true
            layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            return false
        }
        return true
    }

    open fun hideKeyboard2() {
        // The soft input mode is set even when no view has focus. The explicit hide only runs when
        // one does.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        currentFocus?.let {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    open fun hideKeyboard() = hideKeyboard2()

    open fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // LocationManagerCompat gives the same check on API levels that lack
        // LocationManager.isLocationEnabled.
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    open fun setupToolbar(toolbar: Toolbar) {
        // Must come first, because supportActionBar only refers to this toolbar once it is set as
        // the action bar.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        toolbar.apply {
            setTitleTextAppearance(this@BaseActivity, R.style.TextAppearance_App_TextView_Toolbar)
        }
    }

    open fun showInfoDialog(message: String?, isCancellable: Boolean) {
        AlertDialog.Builder(this@BaseActivity).apply {
            setTitle(R.string.label_info)
            setMessage(message)
            setCancelable(isCancellable)
            // toUpperCase uses the default Locale, which attachBaseContext sets to the app locale.
            setPositiveButton(this@BaseActivity.getString(R.string.action_ok).toUpperCase(), OkClickListener)
        }.create().show()
    }

    open fun showGpsDialog(packageName: String) {
        AlertDialog.Builder(this@BaseActivity).apply {
            setMessage(getString(R.string.message_offer_enable_gps))
            setCancelable(true)
            setNegativeButton(getString(R.string.action_cancel).toUpperCase(), CancelClickListener)
            // The enable button opens the system location settings. The cancel button only closes
            // the dialog.
            setPositiveButton(getString(R.string.action_enable)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }.create().show()
    }

    fun showColoredSnackbar(root: View, message: String, color: Int) {
        TopSnackbar
            .make(root, message, TopSnackbar.LENGTH_LONG)
            .apply {
                // color is a color resource id, resolved here. The text is always forced to white.
                view.setBackgroundColor(ContextCompat.getColor(this@BaseActivity, color))
                view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
                show()
            }
    }

    override fun showLoading() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog?.let {
                // show() runs before setContentView so the custom layout replaces the content
                // ProgressDialog sets up when first shown.
                it.show()
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setContentView(R.layout.layout_progress_dialog)
                it.isIndeterminate = true
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
            }
        } else {
            progressDialog?.show()
        }
    }

    open fun showOfflineSnackbar(root: View, message: String, color: Int, shouldDismissOffline: Boolean) {
        if (!shouldDismissOffline) {
            // LENGTH_INDEFINITE keeps the notice up until it is dismissed through the else branch.
            offlineSnackbar = TopSnackbar
                .make(root, message, TopSnackbar.LENGTH_INDEFINITE)
                .apply {
                    view.setBackgroundColor(ContextCompat.getColor(this@BaseActivity, color))
                    view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
                    show()
                }
        } else {
            offlineSnackbar?.dispatchDismiss(3)
        }
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun showEmptyState() {
    }

    override fun onConnectivityChanged(dismissOffline: Boolean) {
        showStatusMessage(getString(R.string.err_your_are_offline), dismissOffline)
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so Hawk must already be initialised and injected fields are not
        // yet available. The LocaleDto is stored under its class's simple name. Without it, the
        // non-null AppLocale.defaultLocale is used.
        val locale = if (Hawk.get<LocaleDto>(LocaleDto::class.java.simpleName, null) != null) {
            Hawk.get<LocaleDto>(LocaleDto::class.java.simpleName, null)?.locale!!
        } else {
            AppLocale.defaultLocale!!
        }

        val l = Locale(locale)

        // Setting the JVM default as well keeps default-locale string operations, such as the
        // uppercase button labels, in the same language as the resources.
        Locale.setDefault(l)

        val res = newBase.resources
        val config = Configuration(res.configuration)

        config.setLocale(l);

        val context = newBase.createConfigurationContext(config)

        // The configured context is wrapped by ViewPump before the activity attaches to it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    override fun showNetworkError() {
        hideLoading()
        showErrorMessage(getString(R.string.err_not_found))
    }

    override fun showStatusMessage(message: String?, dismissOffline: Boolean) {
        // A null message shows nothing. An empty one falls back to the offline text. The notice is
        // red inside the coordinator and azure on the root view.
        message?.let {
            val errorMsg = if (message.isEmpty()) this.getString(R.string.err_your_are_offline) else message
            findViewById<CoordinatorLayout>(R.id.layout_content_coordinator)?.run {
                showOfflineSnackbar(this, errorMsg, R.color.red, dismissOffline)
            } ?: run {
                showOfflineSnackbar(window.decorView.rootView, errorMsg, R.color.azure, dismissOffline)
            }
        }
    }

    override fun showErrorMessage(message: String?) {
        message?.let {
            findViewById<CoordinatorLayout>(R.id.layout_content_coordinator)?.run {
                showColoredSnackbar(this, message, R.color.red)
            } ?: run {
                showColoredSnackbar(window.decorView.rootView, message, R.color.red)
            }
        }
    }

    /** Up navigation on the action bar set with setSupportActionBar. */
    open fun setupActionBar() {
        // Unlike setupToolbar, this only sets the up indicator and applies no toolbar style.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The blocking progress dialog, whatever showLoading shows on this screen. */
    open fun showProgress() {
        val dialog = progressDialog ?: ProgressDialog(this).also {
            it.isIndeterminate = true
            it.setCancelable(false)
            progressDialog = it
        }
        dialog.show()
    }

    open fun hideProgress() {
        progressDialog?.dismiss()
    }

    /** A short toast with the message; nothing for a null message. */
    open fun showToast(message: String?) {
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    override fun showSuccessMessage(message: String?) {
        hideLoading()
        showErrorMessage(getString(R.string.msg_unexpected_error_sorry))
    }

    override fun showWarningMessage(message: String?) {
        message?.let {
            findViewById<CoordinatorLayout>(R.id.layout_content_coordinator)?.run {
                showColoredSnackbar(this, message, R.color.azure)
            } ?: run {
                showColoredSnackbar(window.decorView.rootView, message, R.color.azure)
            }
        }
    }

    override fun onBackPressed() {
        // Back is passed on only when collapsePanelIfExpanded reports nothing left to collapse.
        if (collapsePanelIfExpanded()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning rather than or-ing replaces any other system UI flags. Dark status bar
            // icons stay readable on the white status bar set next.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }

        // The receiver registered on create is unregistered on destroy.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in onCreate.
        // Unregistering a receiver that was never registered throws.
        unregisterReceiver(connectivityReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A static field, so the listener is whichever BaseActivity resumed last.
        ConnectivityReceiver.listener = this
    }

    override fun showNoInternet() {
        alertDialog?.run {
            if (!isShowing) show()
        }
        val intent = Intent(applicationContext, MasterActivity::class.java)
        // NEW_TASK with CLEAR_TASK starts MasterActivity in a fresh task. finishAffinity then
        // closes this task's activities.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Deleting all Hawk data also removes the stored LocaleDto, so the next attachBaseContext
        // falls back to AppLocale.defaultLocale.
        Hawk.deleteAll()
        startActivity(intent)
        finishAffinity()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back, so with an open sliding panel it only collapses the panel. The
        // result still comes from the default up handling.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

}
