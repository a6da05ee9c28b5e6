package id.co.fenbetec.absenku.ui.schedule.presenter

import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.local.DaysDto
import id.co.fenbetec.absenku.ui.schedule.wfa.ScheduleWfaActivity

/**
 * A tap on a day of the WFA month grid selects or unselects it.
 */
class DateItemDecoration(private val activity: ScheduleWfaActivity) : OnItemActionListener<DaysDto> {
    /**
     * Position and item go straight to toggle, which ignores the tap when the grid is not editable
     * or the day belongs to the previous month.
     */
    override fun onItemAction(position: Int, item: DaysDto?, type: Int, view: View?, action: String?, checked: Boolean) {
        activity.adapterDate.toggle(position, item)
    }
}
