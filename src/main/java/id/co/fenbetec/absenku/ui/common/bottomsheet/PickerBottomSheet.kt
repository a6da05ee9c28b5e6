/*
 * Shows a list of picker items in a bottom sheet and reports the tapped one. setData stores the
 * title and a copy of the items and then shows the sheet; onViewCreated reads both to fill the
 * title and a SinglePickerAdapter. A tap on an item of the picker type goes to
 * onItemSelectedListener, and then the sheet dismisses itself.
 */
package id.co.fenbetec.absenku.ui.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.OnItemActionListener
import app.picker.sheet.SinglePickerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

/**
 * Bottom sheet with a titled single-choice list (the business-trip form's pickers). A tapped item
 * goes to onItemSelectedListener, then the sheet closes. The one caller passes isSearchable false;
 * the list has no search field.
 */
class PickerBottomSheet : BottomSheetDialogFragment() {
    /**
     * May stay null; a tap then only closes the sheet.
     */
    var onItemSelectedListener: OnItemSelectedListener? = null
    private var title: String = ""
    private var data: List<SinglePickerListAbs> = emptyList()

    fun setData(fragomanger: FragmentManager, title: String, data: ArrayList<SinglePickerListAbs>, isSearchable: Boolean) {
        // While the sheet is already shown, a second call is ignored and does not replace its
        // list.
        if (isAdded) return
        this.title = title
        // Copied, so later changes to the caller's list do not alter the sheet.
        this.data = ArrayList(data)
        show(fragomanger, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recycler_picker_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.txt_title).text = title
        val adapter = SinglePickerAdapter(requireContext())
        adapter.setListener(object : OnItemActionListener<Any?> {
            override fun onItemAction(position: Int, item: Any?, type: Int, view: View?, action: String?, checked: Boolean) {
                // Other row objects are ignored and leave the sheet open.
                if (item is SinglePickerListAbs) {
                    onItemSelectedListener?.onItemSelected(item)
                    dismiss()
                }
            }
        })
        adapter.addItems(ArrayList<Any?>(data))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /** Wraps the caller's function that takes the picked item. */
    class OnItemSelectedListener(private val onSelected: (SinglePickerListAbs) -> Unit) {
        fun onItemSelected(item: SinglePickerListAbs) = onSelected(item)
    }
}
