/*
 * Fills the week-day header row of a month grid, holding DaysDto items through BaseListAdapter and
 * showing only each item's name. The add, clear and listener methods pass straight to the base
 * class under the names the screen calls. Each new holder is given the base class's listener.
 */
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
 * Week-day header row of the WFA schedule grid (ScheduleWfaActivity).
 */
class DaysAdapter @Inject constructor() : BaseListAdapter<DaysDto, DaysAdapter.ViewHolder>() {

    fun addData(data: ArrayList<DaysDto>) = addItems(data)

    fun clearData() = clearItems()

    fun setOnItemClickListener(listener: OnItemActionListener<DaysDto>) = setOnItemActionListener(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(listener, LayoutInflater.from(parent.context).inflate(R.layout.item_wfa_days, parent, false))

    /**
     * A null item leaves the label empty.
     */
    override fun bindViewHolder(holder: ViewHolder, item: DaysDto?) {
        holder.lblDay.text = item?.name
    }

    class ViewHolder(listener: OnItemActionListener<in DaysDto>?, itemView: View) :
        BaseViewHolder<DaysDto>(listener, itemView) {
        val lblDay: TextView = itemView.findViewById(R.id.lbl_day)
    }
}
