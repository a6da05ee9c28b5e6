package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh on the picker: loads the first page again.
 */
class RefreshListener(private val activity: SinglePickerActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Keeps the query last searched; only the page goes back to the first.
        activity.presenter.refresh()
    }
}
