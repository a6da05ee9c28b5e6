package absen.app.shared.core.ui.sppd.approval

import android.view.View
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.data.model.local.SppdDto
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity
import id.co.fenbetec.absenku.ui.sppd.detail.DetailSppdActivity
import id.co.fenbetec.absenku.util.Action

/**
 * A tapped request opens its detail, where the superior can approve or reject it.
 */
class SppdClickListener(private val activity: ApprovalSppdActivity) : OnItemClickListener<SppdDto> {
    override fun onItemClick(position: Int, item: SppdDto, type: Int, view: View?) {
        // Launched through activityResultLauncher so the return reaches ApprovalResultCallback.
        activity.activityResultLauncher.launch(DetailSppdActivity.newIntent(activity, item, Action.READ, true))
    }
}
