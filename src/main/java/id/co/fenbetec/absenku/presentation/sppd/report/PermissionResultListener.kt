package id.co.fenbetec.absenku.presentation.sppd.report

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import id.co.fenbetec.absenku.ui.sppd.report.ReportSppdActivity

/**
 * Opens the camera once media and camera access are granted; a permanent refusal leads to the
 * app's permission settings.
 */
class PermissionResultListener(private val activity: ReportSppdActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // Only a full grant opens the camera; a partial grant leaves it closed.
        if (all) activity.easyImage.openCameraForImage(activity)
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // A refusal that may still be asked again does nothing; the user has to tap again.
        if (never) XXPermissions.startPermissionActivity(activity, permissions)
    }
}
