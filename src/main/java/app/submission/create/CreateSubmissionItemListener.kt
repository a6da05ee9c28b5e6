/*
 * Removes a member from the submission form when its row fires action 2. The profile is dropped
 * from the activity's selected set and from the member adapter, and the list is updated in place.
 */
package app.submission.create

import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity

class CreateSubmissionItemListener constructor(private val activity: CreateSubmissionActivity): OnItemActionListener<Any> {
    override fun onItemAction(position: Int, item: Any?, action: Int, view: View?, data: String?, isLoading: Boolean) {
        (item as ProfileDto?).let {
            if (action == 2) {
                activity.selectedMembers.remove(it)
                // The adapter row is removed by position, not by value, so position must still
                // match items here.
                activity.adapterMember.items.removeAt(position)
                activity.adapterMember.notifyItemRemoved(position)
                // Rebinds the rows from the removed position onward, so their bound positions
                // match the shorter list.
                activity.adapterMember.notifyItemRangeChanged(position, activity.adapterMember.itemCount)
            }
        }
    }
}
