package id.co.fenbetec.absenku.ui.schedule.presenter

import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.local.WfaDescDto

/**
 * The WFA reason rows are read-only: a tap does nothing.
 */
class ReasonItemDecoration : OnItemActionListener<WfaDescDto> {
    /**
     * Empty body: a tap on a reason row changes nothing.
     */
    override fun onItemAction(position: Int, item: WfaDescDto?, type: Int, view: View?, action: String?, checked: Boolean) {
    }
}
