package id.co.fenbetec.absenku.ui.sppd.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto
import javax.inject.Inject

/**
 * The trip's destinations on the business-trip (SPPD) form, one row each (city, dates,
 * transportation); a round trip gets one more row for the way back.
 */
class FormDestinationTripAdapter @Inject constructor() : RecyclerView.Adapter<FormDestinationTripAdapter.Holder>() {
    val datas = ArrayList<SppdDestinationDto>()
    private var callback: FormExplorerCallback? = null

    fun setBottomSheetCallback(callback: FormExplorerCallback) {
        this.callback = callback
    }

    /**
     * Appends to the rows already held and never replaces them; showDetailTrip calls clear first,
     * so a reload does not show every row twice.
     */
    fun setDatas(destinations: List<SppdDestinationDto>) {
        datas.addAll(destinations)
        notifyDataSetChanged()
    }

    fun clear() {
        datas.clear()
        notifyDataSetChanged()
    }

    /** Adds the way back (from the last destination to the origin) as the last row. */
    fun setupForRoundedTrip(returnTrip: SppdDestinationDto) {
        datas.add(returnTrip)
        // The new row is always the last one, so its index is size - 1 once it has been added.
        notifyItemInserted(datas.size - 1)
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sppd_destination, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = datas[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbl_city).text = item.goesToCity()
        // With no end date the row shows only the start date, without a dangling " - ".
        val dates = if (item.endDate().isNullOrEmpty()) item.startDate() else item.startDate() + " - " + item.endDate()
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbl_date).text = dates
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbl_transportation).text = item.typeOfTransportation()
        // the fields a check of the row (validateDestinations) found missing show in red
        holder.mark(R.id.lbl_city, item.isGoesProvinceError || item.isGoesCityError)
        holder.mark(R.id.lbl_date, item.isStartError || item.isEndDateError)
        holder.mark(R.id.lbl_transportation, item.isTransportationError || item.isReturnTransportationError)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not bind time, since rows shift as others are
            // inserted or removed; NO_POSITION (a row on its way out) is ignored.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) callback?.onDestinationClick(index, datas[index])
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Taken from the date label when the holder is created, before any mark can have turned it
         * red.
         */
        private val normalColor = itemView.findViewById<AppCompatTextView>(R.id.lbl_date).currentTextColor

        /**
         * Sets the colour both ways because holders are recycled; a row marked red would otherwise
         * stay red for the next item bound to it.
         */
        fun mark(id: Int, error: Boolean) {
            itemView.findViewById<AppCompatTextView>(id).setTextColor(if (error) Color.RED else normalColor)
        }
    }

    /** Told of a tapped row; the request form only shows its rows, the trip-detail step edits them. */
    interface FormExplorerCallback {
        fun onDestinationClick(position: Int, destination: SppdDestinationDto) {}
    }
}
