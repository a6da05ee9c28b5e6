package id.co.fenbetec.absenku.ui.schedule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.adapter.BaseListAdapter
import app.common.adapter.OnItemActionListener
import app.common.holder.BaseViewHolder
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.DaysDto
import javax.inject.Inject

/**
 * The month grid of the WFA schedule (ScheduleWfaActivity). While editable, tapping a day of the
 * shown month selects or unselects it; the selected days are what the screen submits.
 */
class DateAdapter @Inject constructor() : BaseListAdapter<DaysDto, DateAdapter.ViewHolder>() {

    /** The screen that owns the grid. */
    interface LoadingView

    /** Told the number of selected days after each change. */
    interface DateClickListener {
        fun onDateClick(count: Int)
    }

    var isEditable: Boolean = false

    var dateClickListener: DateClickListener? = null

    /**
     * Membership uses DaysDto equality, both for toggling and for the blue circle in
     * bindViewHolder.
     */
    val selectedDays = ArrayList<DaysDto>()

    fun addData(data: ArrayList<DaysDto>) = addItems(data)

    fun clearData() = clearItems()

    fun setOnItemClickListener(listener: OnItemActionListener<DaysDto>) = setOnItemActionListener(listener)

    /** Selects or unselects a day of the shown month, when the grid is editable. */
    fun toggle(position: Int, item: DaysDto?) {
        // Days of the previous month cannot be selected, and nothing changes while the grid is not
        // editable.
        if (!isEditable || item == null || item.isLastMonth) return
        // remove returns false when the day was not selected, so this one line both unselects and
        // selects.
        if (!selectedDays.remove(item)) selectedDays.add(item)
        notifyItemChanged(position)
        // The listener gets the new count after every change, not the changed day.
        dateClickListener?.onDateClick(selectedDays.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(listener, LayoutInflater.from(parent.context).inflate(R.layout.item_wfa_date, parent, false))

    override fun bindViewHolder(holder: ViewHolder, item: DaysDto?) {
        holder.lblDate.text = item?.name
        // An alpha of 0.3 marks days outside the shown month; all other days are fully opaque.
        holder.lblDate.alpha = if (item != null && item.isLastMonth) 0.3f else 1f
        if (item != null && selectedDays.contains(item)) {
            holder.lblDate.setBackgroundResource(R.drawable.bg_circle_wfa_blue)
        } else {
            holder.lblDate.background = null
        }
    }

    class ViewHolder(listener: OnItemActionListener<in DaysDto>?, itemView: View) :
        BaseViewHolder<DaysDto>(listener, itemView) {
        val lblDate: TextView = itemView.findViewById(R.id.lbl_date)
    }
}
