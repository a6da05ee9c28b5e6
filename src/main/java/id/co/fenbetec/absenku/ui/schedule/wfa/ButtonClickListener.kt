/*
 * Handles the three action buttons of the WFA schedule screen. The type fixed at construction
 * picks the action: 0 collects the days selected in adapterDate into one string for
 * presenter.applyWfa, and 1 and 2 call presenter.submitWfa for the presenter's current month and
 * year.
 */
package id.co.fenbetec.absenku.ui.schedule.wfa

import android.view.View
import id.co.fenbetec.absenku.R

class ButtonClickListener(
    private val type: Int,
    private val activity: ScheduleWfaActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // showSchedule wires type 0 to btn_save, 1 to btn_reject and 2 to btn_approve; any other
        // type does nothing.
        when (type) {
            0 -> {
                val dates = activity.adapterDate.selectedDays
                val stringBuilder = StringBuilder()
                if (dates.size > 0) {
                    // Entries are joined as name%%reason## and the trailing separator is cut off
                    dates.forEach {
                        stringBuilder.append(it.name).append("%%${it.reason}##")
                    }
                    val string = stringBuilder.toString()
                    val wfa = if (string.isNotEmpty()) {
                        // Two days named 3 and 5 with reasons x and y build 3%%x##5%%y##, which
                        // becomes 3%%x##5%%y.
                        string.substring(0, string.length - 2)
                    } else {
                        null
                    }
                    activity.presenter.applyWfa(wfa)
                } else {
                    activity.showToast(activity.getString(R.string.label_pilih_salah_satu_tanggal))
                }
            }
            // Reject sends code R with false as the fourth argument; approve sends A with true.
            1 -> activity.presenter.submitWfa(
                "R",
                activity.presenter.getMonth(),
                activity.presenter.getYear(),
                false,
                null
            )
            2 -> activity.presenter.submitWfa(
                "A",
                activity.presenter.getMonth(),
                activity.presenter.getYear(),
                true,
                null
            )
        }
    }
}
