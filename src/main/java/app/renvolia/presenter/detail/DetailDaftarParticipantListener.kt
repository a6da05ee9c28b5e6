/*
 * Handles row actions in the detail screen's member list. Action code 2 removes the tapped member
 * from the activity's members and from the adapter's items; other codes are ignored.
 */
package app.renvolia.presenter.detail

import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.local.TeamsDto
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity

class DetailDaftarParticipantListener(private val activity: DetailDaftarActivity)
    : OnItemActionListener<TeamsDto> {
    override fun onItemAction(position: Int, item: TeamsDto,
                              action: Int, view: View?, label: String?, enabled: Boolean) {
        when (action) {
            // 2: remove the member
            2 -> {
                activity.members.remove(item)
                activity.adapterMember.items.removeAt(position)
                activity.adapterMember.notifyItemRangeRemoved(position, 1)
                // Rows after the removed one move up one index, so they are rebound from position
                // to the end.
                activity.adapterMember.notifyItemRangeChanged(position, activity.adapterMember.itemCount)
            }
        }
    }
}
