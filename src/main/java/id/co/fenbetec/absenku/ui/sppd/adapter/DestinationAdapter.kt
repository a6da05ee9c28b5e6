/*
 * Shows business-trip legs from two model types in one list. addItems appends SppdDestinationDto
 * rows, while setItems replaces everything with SppdTransportation rows. Both kinds fill the same
 * three labels (city, date and transportation) through Holder.bind. A tap on any row reports its
 * position and item to the listener as type 0.
 */
package id.co.fenbetec.absenku.ui.sppd.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto
import id.co.fenbetec.absenku.data.model.local.SppdTransportation
import javax.inject.Inject

/**
 * Destinations of a business trip (SPPD), read only: the request's destinations on the detail
 * screen, the booked transportation legs on the report screen. Each row shows the city, the date
 * and the transportation.
 */
class DestinationAdapter @Inject constructor() : RecyclerView.Adapter<DestinationAdapter.Holder>() {
    /**
     * Holds both model types, so entries are typed Any and sorted out at bind time.
     */
    private val items = ArrayList<Any>()
    private var listener: OnItemClickListener<Any>? = null

    fun setListener(listener: OnItemClickListener<Any>) {
        this.listener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener<Any>) = setListener(listener)

    /**
     * Appends without clearing; call clear first to replace the rows.
     */
    fun addItems(destinations: List<SppdDestinationDto>) {
        items.addAll(destinations)
        notifyDataSetChanged()
    }

    /**
     * Clears first, so any destinations added before are dropped.
     */
    fun setItems(transportations: ArrayList<SppdTransportation>) {
        items.clear()
        items.addAll(transportations)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun clearItems() = clear()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sppd_destination, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // An item of any other type binds nothing, so a recycled row would keep its earlier text.
        when (val item = items[position]) {
            is SppdDestinationDto -> holder.bind(item.goesToCity(), item.startDate(), item.typeOfTransportation())
            is SppdTransportation -> holder.bind(item.cityToName, item.dateTicket, item.transportationName)
        }
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // The position is taken at tap time; NO_POSITION during a layout change is ignored,
            // and nothing happens without a listener.
            if (index != RecyclerView.NO_POSITION) listener?.onItemClick(index, items[index], 0, it)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(city: String?, date: String?, transportation: String?) {
            // The labels are looked up on each bind rather than kept in the holder.
            itemView.findViewById<AppCompatTextView>(R.id.lbl_city).text = city
            itemView.findViewById<AppCompatTextView>(R.id.lbl_date).text = date
            itemView.findViewById<AppCompatTextView>(R.id.lbl_transportation).text = transportation
        }
    }
}
