package id.co.fenbetec.absenku.ui.schedule.presenter

import id.co.fenbetec.absenku.ui.schedule.adapter.DateAdapter
import id.co.fenbetec.absenku.ui.schedule.wfa.ScheduleWfaActivity

/**
 * Shows the number of selected days on the WFA schedule screen after each selection change.
 */
class DateItemClickListener(private val activity: ScheduleWfaActivity) : DateAdapter.DateClickListener {
    /**
     * Receives the selection size after each toggle and passes it on to the screen.
     */
    override fun onDateClick(count: Int) {
        activity.showTotalDays(count)
    }
}
