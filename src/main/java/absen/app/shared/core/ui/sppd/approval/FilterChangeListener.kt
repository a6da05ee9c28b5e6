/*
 * Connects FilterHolder to the approval screen: the picked status and cities go straight to the
 * presenter's applyFilter, unchanged.
 */
package absen.app.shared.core.ui.sppd.approval

import absen.app.shared.core.ui.sppd.filter.dialog.FilterHolder
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity

/**
 * The filter sheet's choice reloads the approval list with it.
 */
class FilterChangeListener(private val activity: ApprovalSppdActivity) : FilterHolder.OnFilterChangeListener {
    override fun onFilterChanged(status: SinglePickerListAbs, cities: ArrayList<SinglePickerListAbs>) {
        // FilterHolder hands over a copy of its city list, so later use of the sheet does not
        // change this one.
        activity.presenter.applyFilter(status, cities)
    }
}
