/*
 * Handles row actions from the disposition screen's participant list; only action code 2 acts,
 * removing the tapped participant from selectedTeams and from the adapter.
 */
package app.disposition

import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.local.TeamsDto
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity

class DispositionParticipantListener(private val activity: DispositionActivity)
    : OnItemActionListener<TeamsDto> {
    override fun onItemAction(position: Int, item: TeamsDto,
                              action: Int, view: View, label: String, enabled: Boolean) {
        when (action) {
            // 2: remove the participant
            2 -> {
                // remove(item) drops the first equal entry and does nothing if none matches, while
                // the adapter's list is trimmed by index instead.
                activity.selectedTeams.remove(item)
                activity.adapter.items.removeAt(position)
                activity.adapter.notifyItemRangeRemoved(position, 1)
                activity.adapter.notifyItemRangeChanged(position, activity.adapter.itemCount)
            }
        }
    }
}
