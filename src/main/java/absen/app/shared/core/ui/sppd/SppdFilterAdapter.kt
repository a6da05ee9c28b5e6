/*
 * Keeps its own list of filter labels and a single click listener. addItems appends to the list,
 * so a caller replaces the chips by calling clear first, and each change rebinds the whole list.
 */
package absen.app.shared.core.ui.sppd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.R
import javax.inject.Inject

/**
 * The filter chips above the business-trip (SPPD) approval list; a tap on a chip goes to the item
 * listener.
 */
class SppdFilterAdapter @Inject constructor() : RecyclerView.Adapter<SppdFilterAdapter.Holder>() {
    private val items = ArrayList<String>()
    private var listener: OnItemClickListener<String>? = null

    fun setItemClickListener(listener: OnItemClickListener<String>) {
        this.listener = listener
    }

    fun addItems(data: ArrayList<String>) {
        // Items are appended, so the same labels added twice appear twice.
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbl_name).text = items[position]
        holder.itemView.setOnClickListener {
            // The position is read at click time, not at bind, so a row that has moved since it
            // was bound still reports its current index. NO_POSITION, the value for a row that is
            // being removed, is ignored.
            val index = holder.adapterPosition
            // Without a listener the tap does nothing, and type is always passed as 0.
            if (index != RecyclerView.NO_POSITION) listener?.onItemClick(index, items[index], 0, it)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
