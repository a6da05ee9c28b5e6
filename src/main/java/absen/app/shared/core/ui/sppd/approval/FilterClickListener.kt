package absen.app.shared.core.ui.sppd.approval

import android.view.View
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.ui.sppd.approvalsppd.ApprovalSppdActivity

/**
 * The "Filter" chip opens the filter sheet on the presenter's statuses and cities, with the
 * current choice shown picked.
 */
class FilterClickListener(private val activity: ApprovalSppdActivity) : OnItemClickListener<String> {
    override fun onItemClick(position: Int, item: String?, type: Int, view: View?) {
        val filter = activity.presenter.getFilter()
        // A city list not loaded yet gives an empty list, so the sheet opens with statuses only.
        val cities = activity.presenter.getCityList() ?: arrayListOf()
        // filter.first is the statuses with the picked index, filter.second the picked cities.
        activity.filterHolder.show(activity.supportFragmentManager, filter.first.first, filter.first.second, cities, filter.second)
    }
}
