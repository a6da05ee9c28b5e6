/*
 * Feeds a grid of month choices, one cell per SinglePickerListAbs entry showing its monthCal text.
 * Each cell is styled either highlighted (primary background, white text) or plain (munsel
 * background, saintpatrickblue text) by two checks: first against the externally set selected id,
 * then against selectedPosition, which only a tap sets. Because the position check runs second,
 * once any cell has been tapped it decides the styling of every cell and the selected id no longer
 * has any visible effect. A tap reports the entry to the listener and then redraws the whole grid
 * so that only one cell stays highlighted.
 */
package app.picker.month

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.adapter.OnItemActionListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

class MonthYearAdapter constructor(private val context: Context, private val menuList: List<SinglePickerListAbs>,listener: OnItemActionListener<in SinglePickerListAbs>): BaseAdapter() {
    /**
     * Position of the last tapped cell; it stays null until the first tap, so until then only
     * selected drives the styling.
     */
    private var selectedPosition: Int? = null
    /**
     * Id of the entry to show as chosen before any tap, compared with each entry's id; when both
     * this and selectedPosition are null, cells keep the layout's own styling.
     */
    var selected: Long ? = null
    private val listener: OnItemActionListener<in SinglePickerListAbs> = listener

    companion object {}

    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): Any {
        return menuList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent on every call, so each cell is newly built rather than reused
        // from convertView.
        val menuView: View = inflater.inflate(R.layout.item_grid_month_calendar, null)
        val data = menuList[position];
        menuView.findViewById<TextView>(R.id.lbl_month).text = data.monthCal

        selected?.let {
            if(data.id != it)
                {
                    menuView.findViewById<RelativeLayout>(R.id.view_root).background = context.resources.getDrawable(R.drawable.bg_button_oval_calendar_munsel)
                    menuView.findViewById<TextView>(R.id.lbl_month).setTextColor(ContextCompat.getColor(context, R.color.saintpatrickblue))
                }else{
                menuView.findViewById<RelativeLayout>(R.id.view_root).background = context.resources.getDrawable(R.drawable.bg_button_oval_calendar_primary)
                menuView.findViewById<TextView>(R.id.lbl_month).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        // Runs after the id check and overrides it: with selected matching the id at position 2
        // and selectedPosition 5, cell 5 ends up highlighted and cell 2 plain.
        selectedPosition?.let {
            if(it ==  position)

            {
                menuView.findViewById<RelativeLayout>(R.id.view_root).background = context.resources.getDrawable(R.drawable.bg_button_oval_calendar_primary)
                menuView.findViewById<TextView>(R.id.lbl_month).setTextColor(ContextCompat.getColor(context, R.color.white))
            }else{
                menuView.findViewById<RelativeLayout>(R.id.view_root).background = context.resources.getDrawable(R.drawable.bg_button_oval_calendar_munsel)
                menuView.findViewById<TextView>(R.id.lbl_month).setTextColor(ContextCompat.getColor(context, R.color.saintpatrickblue))
            }
        }
        menuView.setOnClickListener {

            selectedPosition = position

            menuView.findViewById<RelativeLayout>(R.id.view_root).background = context.resources.getDrawable(R.drawable.bg_button_oval_calendar_primary)
            menuView.findViewById<TextView>(R.id.lbl_month).setTextColor(ContextCompat.getColor(context, R.color.white))
            // The listener is told before notifyDataSetChanged, which rebuilds every cell through
            // getView so the cell highlighted earlier turns plain again.
            listener.onItemAction(position,menuList[position],0,menuView,"",false)
            notifyDataSetChanged()
        }
        return menuView
    }
}
