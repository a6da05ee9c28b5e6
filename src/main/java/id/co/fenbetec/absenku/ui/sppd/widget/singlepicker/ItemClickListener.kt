package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import android.app.Activity
import android.content.Intent
import android.view.View
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

/**
 * A picked row ends the picker: the item goes back to the opener under SinglePickerListAbs's
 * simple name, the key createIntent hands the current selection in by.
 */
class ItemClickListener(private val activity: SinglePickerActivity) : OnItemActionListener<SinglePickerListAbs> {
    override fun onItemAction(position: Int, item: SinglePickerListAbs?, type: Int, view: View?, action: String?, checked: Boolean) {
        // A null item is ignored and the picker stays open.
        if (item == null) return
        val data = Intent()
        // The opener reads the pick under this same key, as DetailTripActivity does, so renaming
        // SinglePickerListAbs changes the key on both sides.
        data.putExtra(SinglePickerListAbs::class.java.simpleName, item)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
