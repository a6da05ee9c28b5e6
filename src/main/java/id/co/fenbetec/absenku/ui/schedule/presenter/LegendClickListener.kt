package id.co.fenbetec.absenku.ui.schedule.presenter

import android.view.View
import app.picker.sheet.RecyclerPickerSheet
import id.co.fenbetec.absenku.data.model.local.LegendsDto
import id.co.fenbetec.absenku.ui.schedule.wfa.ScheduleWfaActivity

/**
 * Opens the legend sheet (what each colour of the WFA grid means) on the WFA schedule screen.
 */
class LegendClickListener(
    private val activity: ScheduleWfaActivity,
    private val items: MutableList<LegendsDto>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A new sheet is built on every click, each one showing the same legend list given to this
        // listener.
        val sheet = RecyclerPickerSheet()
        sheet.items = items
        // A new fragment has no tag yet, so the sheet is shown with a null tag.
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }
}
