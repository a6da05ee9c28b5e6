package id.co.fenbetec.absenku.ui.sppd.detail

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh on a business-trip (SPPD) request: loads it again.
 */
class RefreshListener(private val activity: DetailSppdActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Each pull asks the presenter to load the request again.
        activity.presenter.refresh()
    }
}
