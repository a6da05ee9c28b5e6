/*
 * Receives taps on slider items but does nothing with them, because onItemClick is empty.
 */
package id.co.fenbetec.absenku.ui.welcomepage

import android.view.View
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.data.model.local.SliderDto

class SliderItemCallback : OnItemClickListener<SliderDto> {
    override fun onItemClick(position: Int, item: SliderDto, code: Int, view: View) {

    }
}
