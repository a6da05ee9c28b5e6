/*
 * Supplies a grid of menu cells from a list of GridMenuDto entries, each cell an
 * IconTextBottomMenuView given that entry's title, icon and stateNew value. Positions double as
 * item ids, and items exposes the same backing list so a caller can read the entry under a tapped
 * position.
 */
package app.ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.GridMenuDto
import id.co.fenbetec.absenku.widget.IconTextBottomMenuView

class GridMenuAdapter constructor(private val context: Context, private val menuList: ArrayList<GridMenuDto>): BaseAdapter() {

    companion object {}

    /** The menu entries, read by the grid's click handler by position. */
    val items: ArrayList<GridMenuDto> get() = menuList

    override fun getCount(): Int {
        return menuList.size;
    }

    override fun getItem(position: Int): Any {
        return menuList.get(position);
    }

    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        val dto = menuList.get(position);


        var inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        // Inflated with no parent on every call, so each cell is newly built rather than reused
        // from convertView.
        var menuView: View = inflater.inflate(R.layout.item_grid_application, null)
        menuView.findViewById<IconTextBottomMenuView>(R.id.icon_text).title  = dto.title

        menuView.findViewById<IconTextBottomMenuView>(R.id.icon_text).image = dto.icon
        // An item built without a state (null) takes GridMenuDto's default, 1.
        menuView.findViewById<IconTextBottomMenuView>(R.id.icon_text).stateNew  = dto.stateNew ?: 1

        return menuView;
    }
}
