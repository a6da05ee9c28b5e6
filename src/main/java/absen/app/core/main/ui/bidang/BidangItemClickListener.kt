package absen.app.core.main.ui.bidang

import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.local.BidangDto
import id.co.fenbetec.absenku.ui.bidang.BidangActivity

/**
 * A tap on a bidang saves it as the user's level and bidang.
 */
class BidangItemClickListener(private val activity: BidangActivity) : OnItemActionListener<BidangDto> {
    override fun onItemAction(position: Int, item: BidangDto?, type: Int, view: View?, action: String?, checked: Boolean) {
        // A null item is ignored, so only a shown row's bidang is saved.
        item ?: return
        activity.presenter.saveBidang(activity, item.lvl, item.bidang)
    }
}
