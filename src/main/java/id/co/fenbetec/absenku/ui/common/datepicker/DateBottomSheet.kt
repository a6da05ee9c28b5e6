package id.co.fenbetec.absenku.ui.common.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.widget.ButtonLoading
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet with a calendar (the business-trip form's dates). startDate is the first day that
 * can be picked, endDate the day shown picked at the start, maxDate the last day that can be
 * picked (all in millis). The select button hands the picked day to onDateSelectedListener and
 * closes the sheet.
 */
class DateBottomSheet : BottomSheetDialogFragment() {
    var onDateSelectedListener: OnDateSelectedListener? = null
    private var title: String = ""
    private var startDate: Long? = null
    private var endDate: Long? = null
    private var maxDate: Long? = null

    fun showDialog(fragmentManager: FragmentManager, title: String, startDate: Long?, endDate: Long?, maxDate: Long?) {
        this.title = title
        this.startDate = startDate
        this.endDate = endDate
        this.maxDate = maxDate
        show(fragmentManager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_calender_picker_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at now, moved up to startDate or down to maxDate when outside them; endDate then
        // replaces it unchecked.
        val calendar = Calendar.getInstance()
        val calendarView = view.findViewById<CalendarView>(R.id.calendr_view)
        startDate?.let {
            calendarView.minDate = it
            if (calendar.timeInMillis < it) calendar.timeInMillis = it
        }
        maxDate?.let {
            calendarView.maxDate = it
            if (calendar.timeInMillis > it) calendar.timeInMillis = it
        }
        // Set last, so it wins over the clamping above even when it lies outside startDate to
        // maxDate.
        endDate?.let { calendar.timeInMillis = it }
        calendarView.date = calendar.timeInMillis
        // Only the day changes; the time of day stays that of now or of the passed millis. Month
        // is 0-based in both.
        calendarView.setOnDateChangeListener { _, year, month, day -> calendar.set(year, month, day) }
        view.findViewById<AppCompatTextView>(R.id.txt_title).text = title
        view.findViewById<ButtonLoading>(R.id.btn_select).setOnClickListener {
            // If the calendar was never tapped, the starting day is handed over.
            onDateSelectedListener?.onDateSelected(calendar.time)
            dismiss()
        }
    }

    /** Wraps the caller's function that takes the picked day. */
    class OnDateSelectedListener(private val onSelected: (Date) -> Unit) {
        fun onDateSelected(date: Date) = onSelected(date)
    }
}
