/*
 * Binds a list of GridMenuDto entries to a grid. Each entry becomes one tile with a background, a
 * title and an icon. Positions double as item ids. getView builds every tile afresh from the entry
 * at that position.
 */
package app.teams.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.GridMenuDto
import java.util.ArrayList

/**
 * menuList is public and mutable. After replacing or changing it, call notifyDataSetChanged so the
 * grid asks getCount and getView again.
 */
class GridMenuAdapter(private val context: Context, var menuList: ArrayList<GridMenuDto>) :
    BaseAdapter() {

    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): Any {
        return menuList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val menu = getItem(i) as GridMenuDto
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val menuView = layoutInflater.inflate(R.layout.item_grid_teams, null)

        val viewSquare = menuView.findViewById<LinearLayoutCompat>(R.id.view_square)
        // background and image are asserted non-null, so an entry missing either throws a
        // NullPointerException while the grid draws.
        viewSquare.setBackgroundResource(menu.background!!)

        val lblTitle = menuView.findViewById<AppCompatTextView>(R.id.lbl_title)
        lblTitle.text = menu.title

        val imgIcon = menuView.findViewById<AppCompatImageView>(R.id.img_icon)
        imgIcon.setImageResource(menu.image!!)

        return menuView
    }
}
