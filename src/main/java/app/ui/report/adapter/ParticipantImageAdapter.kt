/*
 * Grid adapter that shows each ImageDto as a circular participant photo. Glide loads urlFoto into
 * the cell, and a default profile icon is used when the URL is null or empty.
 */
package app.ui.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ImageDto
import id.co.fenbetec.absenku.widget.CircleImageView

class ParticipantImageAdapter constructor(
    private val context: Context,
    menuList: ArrayList<ImageDto>
) : BaseAdapter() {

    private var items = menuList

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new cell is inflated on every call and convertView is ignored. Each bind therefore starts
     * a fresh Glide load into a new view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = items[position]
        val menuVh: ImageDto = item

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val menuView = inflater.inflate(R.layout.item_grid_report_participant, null)

        val imageViewParticipant: CircleImageView = menuView.findViewById(R.id.img_participant) as CircleImageView

        // Both null and empty URLs take the fallback branch, so Glide is never asked to load a
        // blank address.
        if (!menuVh.urlFoto.isNullOrEmpty()) {
            Glide.with(context).load(menuVh.urlFoto).into(imageViewParticipant)
        } else {
            Glide.with(context).load(R.drawable.icon_profile_account).into(imageViewParticipant)
        }

        return menuView
    }

}
