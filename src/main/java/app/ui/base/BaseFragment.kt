/*
 * Base class for fragments that implements the MvpView callbacks mostly by handing them to the
 * host BaseActivity. Error and warning snackbars go into the fragment's own coordinator layout
 * when it has one, and otherwise fall back to the activity. In onAttach the fragment injects
 * itself with dagger-android before the framework attach runs. onDestroyView calls the
 * releaseResources hook for subclasses. checkLocationPermission asks for camera, location and
 * storage permissions through Dexter and reports whether the last GPS fix came from a mock
 * provider.
 */
package app.ui.base

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.karumi.dexter.Dexter
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.widget.TopSnackbar
import kotlin.jvm.internal.Ref

abstract class BaseFragment : Fragment(), MvpView {

    open fun showMessage(message: String?, flag: Boolean) {
        baseActivity.showInfoDialog(message, flag)
    }

    open fun openPackageSettings(packageName: String) = baseActivity.showGpsDialog(packageName)

    override fun showLoading() = baseActivity.showLoading()


    /**
     * The background colour is resolved against the host activity. The snackbar's text view is
     * found by id and forced to white, so any colorRes needs enough contrast with white.
     */
    fun showSnackbar(root: View, message: String, colorRes: Int) {
        val topSnackbar = TopSnackbar.make(root, message, 0)
        val view = topSnackbar.view
        view.setBackgroundColor(
            ContextCompat.getColor(
                baseActivity,
                colorRes
            )
        )

        val textView = view.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.WHITE)

        topSnackbar.show()
    }

    override fun hideLoading() {
        baseActivity.hideLoading()
    }

    override fun showEmptyState() {
        baseActivity
    }

    override fun showNetworkError() {
        baseActivity.apply {
            hideLoading()
            showErrorMessage(getString(R.string.err_not_found))
        }
    }

    /**
     * An empty message is replaced by the offline string. The snackbar goes into the fragment's
     * coordinator if it has one, else the activity's decor root view.
     */
    override fun showStatusMessage(message: String, flag: Boolean) {
        var newMessage = message
        if (newMessage.isEmpty()) newMessage = getString(R.string.err_your_are_offline)

        val rootLayout = view?.findViewById<CoordinatorLayout>(R.id.layout_content_coordinator)
        if (rootLayout != null) {
            baseActivity.showOfflineSnackbar(
                rootLayout,
                newMessage,
                R.color.red,
                flag
            )
        } else {
            baseActivity.showOfflineSnackbar(
                baseActivity.window.decorView.rootView,
                newMessage,
                R.color.red,
                flag
            )
        }
    }

    /**
     * A null message shows nothing. Without a coordinator, the fallback is the activity's warning
     * display, not a red snackbar.
     */
    override fun showErrorMessage(message: String?) {
        message?.let {
            val rootLayout = view?.findViewById<CoordinatorLayout>(R.id.layout_content_coordinator)
            if (rootLayout != null) {
                showSnackbar(rootLayout, it, R.color.red)
            } else {
                baseActivity.showWarningMessage(it)
            }
        }
    }

    /**
     * The cast throws when the fragment is detached (activity is null) or when the host is not a
     * BaseActivity. Every delegating method here depends on it.
     */
    val baseActivity: BaseActivity
        get() {
            return activity as BaseActivity
        }

    override fun showWarningMessage(message: String?) {
        message?.let {
            val rootLayout = view?.findViewById<CoordinatorLayout>(R.id.layout_content_coordinator)
            if (rootLayout != null) {
                showSnackbar(rootLayout, it, R.color.azure)
            } else {
                baseActivity.showWarningMessage(it)
            }
        }
    }

    /**
     * Lookup order: nearest ancestor fragment implementing HasAndroidInjector, then the host
     * activity, then its application. If none is found, an IllegalArgumentException is thrown.
     */
    override fun onAttach(context: Context) {
        var parentFragment: Fragment? = this.parentFragment
        var injector: HasAndroidInjector? = null
        while (parentFragment != null) {
            if (parentFragment is HasAndroidInjector) {
                injector = parentFragment as HasAndroidInjector
                break
            }
            parentFragment = parentFragment.parentFragment
        }
        if (injector == null) {
            // Throws if no host activity is attached at this point.
            val hostActivity = activity!!
            if (hostActivity is HasAndroidInjector) {
                injector = hostActivity as HasAndroidInjector
            } else if (hostActivity.application is HasAndroidInjector) {
                injector = hostActivity.application as HasAndroidInjector
            } else {
                throw IllegalArgumentException(String.format("No injector was found for %s", javaClass.canonicalName))
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            val injectorClassName: String = javaClass.canonicalName
            val parentName = injector!!.javaClass.canonicalName
            String.format("An injector for %s was found in %s", injectorClassName, parentName)
        }
        val androidInjector: AndroidInjector<Any> = injector!!.androidInjector()
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", injector.javaClass)
        // Injection runs before super.onAttach, so injected members are set before later lifecycle
        // callbacks.
        androidInjector.inject(this)
        super.onAttach(context)
    }


    override fun onDetach() {
        super.onDetach()
    }

    override fun showNoInternet() = baseActivity.showNoInternet()

    open fun isOnline(): Boolean {
        return baseActivity.isLocationEnabled()
    }

    open fun releaseResources() {
    }

    /**
     * releaseResources runs after the view is torn down. Subclasses override it to free view-bound
     * resources.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    /**
     * The result is whatever PermissionsListener has written into the BooleanRef by the time
     * check() returns. It stays false if the report has not been delivered by then.
     */
    open fun checkLocationPermission(): Boolean {
        val mockLocationDetected = Ref.BooleanRef() // false
        // A null context makes this cast throw before any permission request starts.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        Dexter.withActivity(baseActivity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(PermissionsListener(mockLocationDetected, locationManager))
            .check()

        return mockLocationDetected.element
    }

    override fun showSuccessMessage(message: String) {
        baseActivity.apply {
            hideLoading()
            showErrorMessage(getString(R.string.msg_unexpected_error_sorry))
        }
    }
}
