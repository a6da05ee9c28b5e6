package absen.app.shared.core.ui.sppd.approval

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity

/**
 * Pull to refresh on the approval list: loads it again from the first page.
 */
class RefreshListener(private val activity: ApprovalSppdActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.adapter.clear()
        activity.presenter.resetState()
    }
}
