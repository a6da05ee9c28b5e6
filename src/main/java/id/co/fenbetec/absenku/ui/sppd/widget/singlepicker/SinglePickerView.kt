package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import app.ui.base.MvpView
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

/**
 * A full-screen, searchable and paged pick from one business-trip (SPPD) reference list
 * (SinglePickerActivity).
 */
interface SinglePickerView : MvpView {
    fun showRefreshing()

    fun hideRefreshing()

    /**
     * Called at the start of every search, before page 1 arrives.
     */
    fun clearData()

    /**
     * Set up again on every search, after removeLoadMore has dropped the old state.
     */
    fun setupLoadMore()

    fun removeLoadMore()

    fun showLoadMore()

    fun hideLoadMore()

    fun showInformation(message: String)

    fun showData(data: ArrayList<SinglePickerListAbs>)
}
