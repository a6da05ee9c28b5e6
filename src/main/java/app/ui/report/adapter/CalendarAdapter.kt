/*
 * Adapter for a row of calendar day cells built from CalendarDto items, with exactly one
 * highlighted position. Clicking a cell reports it to the listener with action 1, moves the
 * highlight there and redraws every cell. Each cell shows the day and date text and an event line
 * whose visibility comes from isEvent.
 */
package app.ui.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.CalendarDto

class CalendarAdapter constructor(
    private val context: Context,
    menuList: ArrayList<CalendarDto>,
    private val listener: OnItemClickListener<CalendarDto>
) : BaseAdapter() {

    private var items = menuList

    /**
     * Starts at 6, so the seventh cell is highlighted before any click. With fewer than seven
     * items, no cell matches and all are drawn unselected.
     */
    private var selectedPosition: Int? = 6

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
     * convertView is ignored and a new cell is inflated on every call. Because of this, every
     * colour and visibility is set fresh on each bind.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = items[position]
        val menuVh: CalendarDto = item

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the root layout parameters declared in the item layout are not
        // applied.
        val menuView = inflater.inflate(R.layout.item_calendar_report, null)

        val textViewMonth: AppCompatTextView = menuView.findViewById(R.id.lbl_month) as AppCompatTextView
        textViewMonth.text = menuVh.day

        val textViewDate: AppCompatTextView = menuView.findViewById(R.id.lbl_date) as AppCompatTextView
        textViewDate.text = menuVh.date

        val viewSquare = menuView.findViewById<ConstraintLayout>(R.id.view_square) as ConstraintLayout
        val viewLine = menuView.findViewById<View>(R.id.view_line)

        val viewRoot = menuView.findViewById<ConstraintLayout>(R.id.view_root) as ConstraintLayout
        // The listener sees the clicked item before the selection moves. notifyDataSetChanged then
        // rebuilds all cells, which clears the old highlight.
        viewRoot.setOnClickListener {
            listener.onItemClick(position, items[position], 1, null)
            selectedPosition = position
            notifyDataSetChanged()
        }

        // isEvent must be non-null; a null value throws here.
        if (menuVh.isEvent!!) viewLine.visibility = View.VISIBLE else viewLine.visibility = View.GONE

        // Selected cell: rounded background with white text and line. Others: unselected
        // background, dark pastel blue text, primary-coloured line.
        selectedPosition?.let {
            if (it == position) {
                viewSquare.background = context.resources.getDrawable(R.drawable.bg_rounded_calendar)
                textViewMonth.setTextColor(ContextCompat.getColor(context, R.color.white))
                textViewDate.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewLine.setBackgroundColor(context.resources.getColor(R.color.white))
            } else {
                viewSquare.background = context.resources.getDrawable(R.drawable.bg_rounded_calendar_unselected)
                textViewMonth.setTextColor(ContextCompat.getColor(context, R.color.darkpastelblue))
                textViewDate.setTextColor(ContextCompat.getColor(context, R.color.darkpastelblue))
                viewLine.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
            }
        }

        return menuView
    }

}
