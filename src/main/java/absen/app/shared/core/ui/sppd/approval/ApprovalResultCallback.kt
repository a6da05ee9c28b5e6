package absen.app.shared.core.ui.sppd.approval

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity

/**
 * Back from a request's detail. The list is loaded again in the activity's onResume on every
 * return, so the result itself needs nothing more.
 */
class ApprovalResultCallback(private val activity: ApprovalSppdActivity) : ActivityResultCallback<ActivityResult> {
    /**
     * Refreshing here as well would load the list a second time, since onResume already reloads
     * it.
     */
    override fun onActivityResult(result: ActivityResult) {
    }
}
