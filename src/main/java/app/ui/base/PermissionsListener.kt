package app.ui.base

import android.location.LocationManager
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlin.jvm.internal.Ref

/**
 * Writes the mock-location result into the shared flag given by the caller.
 */
class PermissionsListener(
    private val result: Ref.BooleanRef,
    private val locationManager: LocationManager?
) :
    MultiplePermissionsListener {
    /**
     * Only the last known GPS fix is checked; with no fix, no location manager, or no location
     * permission, the result is false.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        val loc = try {
            locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        val isMockLocationOn = if (loc != null)
            loc.isFromMockProvider
        else
            false

        result.element = isMockLocationOn
    }

    /**
     * Continues the request without showing any rationale.
     */
    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest?>?, token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
