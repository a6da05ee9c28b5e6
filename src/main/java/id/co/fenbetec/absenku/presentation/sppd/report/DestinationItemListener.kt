package id.co.fenbetec.absenku.presentation.sppd.report

import android.view.View
import app.common.adapter.OnItemClickListener

/**
 * The report's transportation rows are for reading only: a tap does nothing.
 */
class DestinationItemListener : OnItemClickListener<Any> {
    /**
     * Any row, position and type are accepted, and item may be null.
     */
    override fun onItemClick(position: Int, item: Any?, type: Int, view: View?) {
    }
}
