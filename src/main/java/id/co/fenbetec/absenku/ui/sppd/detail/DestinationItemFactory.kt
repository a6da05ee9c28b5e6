package id.co.fenbetec.absenku.ui.sppd.detail

import android.view.View
import app.common.adapter.OnItemClickListener

/**
 * The request's destination rows are for reading only: a tap does nothing.
 */
class DestinationItemFactory : OnItemClickListener<Any> {
    /**
     * Empty: a tap on a destination row has no effect.
     */
    override fun onItemClick(position: Int, item: Any?, type: Int, view: View?) {
    }
}
