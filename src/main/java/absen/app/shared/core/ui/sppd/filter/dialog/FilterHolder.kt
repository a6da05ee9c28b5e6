/*
 * Holds the filter choice only while the sheet is being set up and is open. show copies the status
 * list, the picked status index and the cities into fields. onViewCreated builds two ChoiceAdapter
 * lists that read and change those fields, and the select button reads them back out. Changes made
 * in the sheet reach the caller only through the listener when select is pressed; closing the
 * sheet any other way drops them.
 */
package absen.app.shared.core.ui.sppd.filter.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.widget.ButtonLoading

/**
 * The filter sheet of the business-trip (SPPD) approval list: one status (single choice) and any
 * number of cities (each row toggles). The select button hands both to the filter change listener
 * and closes the sheet.
 */
class FilterHolder : BottomSheetDialogFragment() {
    /**
     * With no listener set, the select button only closes the sheet.
     */
    private var listener: OnFilterChangeListener? = null
    private var statuses: List<SinglePickerListAbs> = emptyList()
    /**
     * An index into statuses, not an id. An index out of range leaves no row checked, and select
     * then sends nothing.
     */
    private var selectedStatus = 0
    private var cities: List<SinglePickerListAbs> = emptyList()
    /**
     * Holds the very objects from cities, so contains and remove in the city rows match the rows'
     * own items.
     */
    private val selectedCities = ArrayList<SinglePickerListAbs>()

    fun setFilterChangeListener(listener: OnFilterChangeListener) {
        this.listener = listener
    }

    /** Opens the sheet on the given choices; selectedIndex is the status shown picked. */
    fun show(
        fragmentManager: FragmentManager,
        statuses: List<SinglePickerListAbs>,
        selectedIndex: Int,
        cities: List<SinglePickerListAbs>,
        selected: List<SinglePickerListAbs>
    ) {
        // A second call while the sheet is attached returns early and leaves the open sheet's
        // state untouched.
        if (isAdded) return
        this.statuses = statuses
        this.selectedStatus = selectedIndex
        this.cities = cities
        selectedCities.clear()
        // Picked cities are matched by getID against the full list. With cities A(1), B(2) and
        // C(3), and selected holding a separate object with ID 2, selectedCities becomes [B]. A
        // selected ID that is missing from cities is dropped.
        selectedCities.addAll(cities.filter { city -> selected.any { it.getID() == city.getID() } })
        show(fragmentManager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sppd_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusList = view.findViewById<RecyclerView>(R.id.recycler_view)
        statusList.layoutManager = LinearLayoutManager(requireContext())
        // indexOf returns the first match, so if two statuses are equal only the first can show as
        // checked.
        statusList.adapter = ChoiceAdapter(statuses, { statuses.indexOf(it) == selectedStatus }) { item, adapter ->
            selectedStatus = statuses.indexOf(item)
            // The whole list is rebound because the row that was checked before must be turned off
            // too.
            adapter.notifyDataSetChanged()
        }
        val cityList = view.findViewById<RecyclerView>(R.id.recycler_view_filter)
        cityList.layoutManager = LinearLayoutManager(requireContext())
        cityList.adapter = ChoiceAdapter(cities, { selectedCities.contains(it) }) { item, adapter ->
            if (!selectedCities.remove(item)) selectedCities.add(item)
            adapter.notifyDataSetChanged()
        }
        view.findViewById<ButtonLoading>(R.id.btn_select).setOnClickListener {
            // show clears and refills selectedCities, so without this copy the next show would
            // empty the list the caller kept. A status index out of range sends nothing but still
            // closes the sheet.
            statuses.getOrNull(selectedStatus)?.let { listener?.onFilterChanged(it, ArrayList(selectedCities)) }
            dismiss()
        }
    }

    /** Told the status and cities picked. */
    interface OnFilterChangeListener {
        fun onFilterChanged(status: SinglePickerListAbs, cities: ArrayList<SinglePickerListAbs>)
    }

    private class ChoiceAdapter(
        private val items: List<SinglePickerListAbs>,
        private val isChecked: (SinglePickerListAbs) -> Boolean,
        private val onTap: (SinglePickerListAbs, ChoiceAdapter) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_single_picker_radio, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_title).text = item.title
            val check = holder.itemView.findViewById<AppCompatRadioButton>(R.id.rb)
            // The radio button takes no taps of its own, so every tap reaches the row's listener
            // and the checked state comes only from isChecked at bind.
            check.isClickable = false
            check.isChecked = isChecked(item)
            // Passes this adapter so that onTap can rebind the list the row belongs to.
            holder.itemView.setOnClickListener { onTap(item, this) }
        }
    }
}
