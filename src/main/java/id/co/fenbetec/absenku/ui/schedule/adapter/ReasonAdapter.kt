/*
 * Lists WFA requests one row per WfaDescDto, showing its date, note and status as given, with no
 * formatting. Items and the click listener live in BaseListAdapter, and each new holder receives
 * that listener. The add, clear and listener methods are thin aliases of the base ones.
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
import id.co.fenbetec.absenku.data.model.local.WfaDescDto
import javax.inject.Inject

/**
 * The requested WFA days with their reason and status (ScheduleWfaActivity).
 */
class ReasonAdapter @Inject constructor() : BaseListAdapter<WfaDescDto, ReasonAdapter.ViewHolder>() {

    fun addData(data: ArrayList<WfaDescDto>) = addItems(data)

    fun clearData() = clearItems()

    fun setOnItemClickListener(listener: OnItemActionListener<WfaDescDto>) = setOnItemActionListener(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(listener, LayoutInflater.from(parent.context).inflate(R.layout.item_wfa_reason, parent, false))

    /**
     * All three labels are set on every bind, so a recycled row never keeps an earlier request's
     * text; a null item blanks all three.
     */
    override fun bindViewHolder(holder: ViewHolder, item: WfaDescDto?) {
        holder.lblDate.text = item?.date
        holder.lblNote.text = item?.note
        holder.lblStatus.text = item?.status
    }

    class ViewHolder(listener: OnItemActionListener<in WfaDescDto>?, itemView: View) :
        BaseViewHolder<WfaDescDto>(listener, itemView) {
        val lblDate: TextView = itemView.findViewById(R.id.lbl_date)
        val lblNote: TextView = itemView.findViewById(R.id.lbl_note)
        val lblStatus: TextView = itemView.findViewById(R.id.lbl_status)
    }
}
