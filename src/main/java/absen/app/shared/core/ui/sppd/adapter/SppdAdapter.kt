package absen.app.shared.core.ui.sppd.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SppdDto
import javax.inject.Inject

/**
 * The paged list of business-trip (SPPD) requests waiting for approval. While a further page
 * loads (refresh), isLoading is set and a loading row ends the list; loadNextPage takes it away
 * once the page has come.
 */
class SppdAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var isLoading = false
    private val items = ArrayList<SppdDto>()
    private var listener: OnItemClickListener<SppdDto>? = null

    fun setItemClickListener(listener: OnItemClickListener<SppdDto>) {
        this.listener = listener
    }

    fun addItems(data: ArrayList<SppdDto>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        isLoading = false
        notifyDataSetChanged()
    }

    /** A further page is being fetched: shows the loading row. */
    fun refresh() {
        // The guard keeps a second call from announcing a loading row that getItemCount never
        // counts.
        if (isLoading) return
        isLoading = true
        // The loading row sits at index items.size, one past the last request.
        notifyItemInserted(items.size)
    }

    /** The page fetch has ended: takes the loading row away. */
    fun loadNextPage() {
        if (!isLoading) return
        isLoading = false
        // The loading row is at items.size, so this removes it; the early return keeps a second
        // call from removing a request row.
        notifyItemRemoved(items.size)
    }

    /**
     * Example: 10 requests while loading give 11 rows, the last one the loading row.
     */
    override fun getItemCount() = items.size + if (isLoading) 1 else 0

    /**
     * Only while loading can position reach items.size.
     */
    override fun getItemViewType(position: Int) = if (position == items.size) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == VIEW_TYPE_LOADING) R.layout.layout_loading_adapter else R.layout.item_sppd
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (position >= items.size) return
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbl_city).text = item.getDestinationSppd()
        holder.itemView.findViewById<AppCompatTextView>(R.id.lbl_date).text = item.getDateScheduleSppd()
        val status = holder.itemView.findViewById<AppCompatTextView>(R.id.lbl_status)
        status.text = item.getStatusNameSppd()
        try {
            status.setTextColor(Color.parseColor(item.getStatusColorSppd()))
        } catch (e: IllegalArgumentException) {
            // a colour the server names otherwise keeps the row's default text colour
        }
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // index < items.size keeps a tap on the loading position from reading past the list.
            if (index != RecyclerView.NO_POSITION && index < items.size) listener?.onItemClick(index, items[index], 0, it)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }
}
