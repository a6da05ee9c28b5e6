/*
 * Binds each BidangDto to an item_bidang row. BaseListAdapter provides the list storage, clearing
 * and item listener; the methods here only forward to it or fill the row's two labels.
 */
package absen.app.core.main.ui.bidang.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.adapter.BaseListAdapter
import app.common.adapter.OnItemActionListener
import app.common.holder.BaseViewHolder
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.BidangDto
import javax.inject.Inject

/**
 * The found bidang list of the bidang picker (BidangActivity): title and division per row.
 */
class BidangAdapter @Inject constructor() : BaseListAdapter<BidangDto, BidangAdapter.ViewHolder>() {

    fun clear() = clearItems()

    fun setOnItemClickListener(listener: OnItemActionListener<BidangDto>) = setOnItemActionListener(listener)

    /**
     * Each holder is built with the listener the adapter holds at the moment the holder is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(listener, LayoutInflater.from(parent.context).inflate(R.layout.item_bidang, parent, false))

    override fun bindViewHolder(holder: ViewHolder, item: BidangDto?) {
        // A null item sets both labels to null, which leaves them empty.
        holder.lblTitle.text = item?.title
        holder.lblDivisi.text = item?.divisi
    }

    class ViewHolder(listener: OnItemActionListener<in BidangDto>?, itemView: View) :
        BaseViewHolder<BidangDto>(listener, itemView) {
        /**
         * The labels are looked up once per holder, not on every bind.
         */
        val lblTitle: TextView = itemView.findViewById(R.id.lbl_title)
        val lblDivisi: TextView = itemView.findViewById(R.id.lbl_divisi)
    }
}
