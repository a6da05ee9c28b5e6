package id.co.fenbetec.absenku.ui.schedule.presenter

import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.local.DaysDto

/**
 * The week-day header of the WFA grid does nothing on a tap.
 */
class DaysItemDecoration : OnItemActionListener<DaysDto> {
    /**
     * Empty body: a tap on a week-day cell changes nothing.
     */
    override fun onItemAction(position: Int, item: DaysDto?, type: Int, view: View?, action: String?, checked: Boolean) {
    }
}
