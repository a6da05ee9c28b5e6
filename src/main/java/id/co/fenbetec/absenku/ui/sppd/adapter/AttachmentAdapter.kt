package id.co.fenbetec.absenku.ui.sppd.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import javax.inject.Inject

/**
 * Attachments of a business trip (SPPD) request or report, one file name per row. While deletable,
 * each row has a delete icon; a tap on it goes to the explorer callback when one is set, else to the
 * item listener as type 1. A tap on the row goes to the item listener as type 0.
 */
class AttachmentAdapter @Inject constructor() : RecyclerView.Adapter<AttachmentAdapter.Holder>() {
    val datas = ArrayList<UploadFileDto>()
    /**
     * This is the same list object as datas, not a copy. Changes made through it skip
     * notifyDataSetChanged.
     */
    val attachments: ArrayList<UploadFileDto>
        get() = datas
    /**
     * Read only in onBindViewHolder, so rows already bound keep their old icon until they are
     * rebound.
     */
    var isDeletable = true
    private var callback: AttachmentExplorerCallback? = null
    private var listener: OnItemClickListener<UploadFileDto>? = null

    fun setBottomSheetCallback(callback: AttachmentExplorerCallback) {
        this.callback = callback
    }

    fun setListener(listener: OnItemClickListener<UploadFileDto>) {
        this.listener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener<UploadFileDto>) = setListener(listener)

    /** Replaces the rows with the given files. */
    fun setDatas(items: List<UploadFileDto>) {
        // Clearing first and then calling addItems sends one notification for both steps.
        datas.clear()
        addItems(items)
    }

    fun setItems(items: List<UploadFileDto>) = setDatas(items)

    fun addItems(items: List<UploadFileDto>) {
        datas.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        datas.clear()
        notifyDataSetChanged()
    }

    fun clearItems() = clear()

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sppd_removable, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = datas[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_title).text = item.filename
        val delete = holder.itemView.findViewById<View>(R.id.img_delete)
        delete.visibility = if (isDeletable) View.VISIBLE else View.GONE
        // The index is read at tap time, so a row that moved since binding reports its current
        // position.
        delete.setOnClickListener {
            val index = holder.adapterPosition
            // NO_POSITION means the row is being removed or is not laid out yet, and the tap is
            // dropped.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val cb = callback
            // When a callback is set it alone gets the delete tap; the item listener gets type 1
            // only when none is set.
            if (cb != null) cb.remove(index, datas[index]) else listener?.onItemClick(index, datas[index], 1, it)
        }
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onItemClick(index, datas[index], 0, it)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface AttachmentExplorerCallback {
        fun remove(adapterPosition: Int, item: UploadFileDto)
    }
}
