/*
 * Shows picked companions as removable rows, using the same row layout as the attachment list.
 * Callers fill and change the public datas list themselves. The adapter only reports delete taps
 * to the callback from setBottomSheetCallback and never removes a row on its own.
 */
package id.co.fenbetec.absenku.ui.sppd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.Companion

/**
 * Companions picked on the business-trip form, one chip each; the chip's delete icon goes to the
 * explorer callback.
 */
class CompanionAdapter(private val context: Context) : RecyclerView.Adapter<CompanionAdapter.Holder>() {
    val datas = ArrayList<Companion>()
    private var callback: CompanionExplorerCallback? = null

    fun setBottomSheetCallback(callback: CompanionExplorerCallback) {
        this.callback = callback
    }

    override fun getItemCount() = datas.size

    /**
     * Inflates with the context given to the constructor, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_sppd_removable, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_title).text = datas[position].title
        holder.itemView.findViewById<View>(R.id.img_delete).setOnClickListener {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after rows above it move. NO_POSITION, seen during a layout change, is ignored, and
            // with no callback set a tap does nothing.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) callback?.remove(index, datas[index])
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface CompanionExplorerCallback {
        fun remove(index: Int, item: Companion)
    }
}
