/*
 * Shows one month's schedule on a calendar and lets the user either pick days to submit or view an
 * existing schedule and its status. onCreate attaches this activity to the injected presenter as
 * its ScheduleView, then chooses multiple-selection or read-only mode from the intent's ActionPage
 * extra, then asks the presenter to load schedules. showSchedules builds the calendar bounds from
 * the presenter's getToken and getScheduleId strings, marks the given dates, and connects the save
 * button only when editable. DateChangedListener keeps the day-count labels in step with the
 * selection as dates are toggled.
 */
package id.co.fenbetec.absenku.ui.schedule

import android.os.Bundle
import android.view.View

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.format.ArrayTitleFormatter
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter

import id.co.fenbetec.absenku.R
import app.ui.base.BaseActivity
import id.co.fenbetec.absenku.util.ActionPage
import app.util.DateUtils
import app.util.FormValidator

import kotlinx.android.synthetic.main.activity_schedule.*

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject
import app.schedule.SchedulePresenter
import app.schedule.ScheduleView

class ScheduleActivity : BaseActivity(), ScheduleView {

    override fun showScheduleId(scheduleId: String?) {
        this.showWarningMessage(scheduleId)
    }

    override fun setLoading(loading: Boolean) {
        // The flag chooses the button, not the loading state: true starts the approve spinner and
        // false starts the reject spinner.
        if (loading) btn_approve.setLoading(true) else btn_reject.setLoading(true)
    }

    override fun setEmptyState(target: Boolean) {
        // The flag picks which button stops loading, with true for approve and false for reject,
        // matching setLoading.
        if (target) btn_approve.setLoading(false) else btn_reject.setLoading(false)
    }

    override fun showMessage(resultMessage: String?) {
        // The screen is closed through the base back handling first, and only then is the result
        // message shown.
        super.onBackPressed()
        this.showWarningMessage(resultMessage)
    }

    override fun showSchedules(
            schedules: ArrayList<CalendarDay>,
            pEditable: Boolean,
            status: String,
            pScheduleID: String?
    ) {
        // The presenter's getToken and getScheduleId strings are joined with a dash into one
        // month-year string, and the Calendar built from it supplies that month's first and last
        // day numbers used as bounds below.
        val datePick = DateUtils.instance.getCalendarFromMonthYear("${presenter.getToken()}-${presenter.getScheduleId()}")
        // Holds the smallest day number of the loaded month (1 on a Gregorian calendar), not a
        // month; the read-only branch uses it as the lower bound.
        val thisMonth = datePick.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDayInMonth = datePick.getActualMaximum(Calendar.DAY_OF_MONTH)
        // page fills the month slot and mPage the year slot of CalendarDay.from. A non-numeric
        // string makes toInt throw NumberFormatException, and a null leaves the value null until
        // the !! below throws.
        val page = presenter.getToken()?.toInt()
        val mPage = presenter.getScheduleId()?.toInt()
        if (pEditable) {
            // Style 1 is set only in the editable branch; onCreate and the read-only branch use
            // style 5.
            btn_save.setStyle(1)

            calender_view.setWeekDayFormatter(ArrayWeekDayFormatter(resources.getTextArray(R.array.custom_weekdays)))
            calender_view.setTitleFormatter(ArrayTitleFormatter(resources.getTextArray(R.array.custom_months)))
            // The editable range runs from today to the last day of the loaded month, so days
            // already past cannot be picked.
            calender_view.state().edit()
                    .setMinimumDate(CalendarDay.today())
                    .setMaximumDate(CalendarDay.from(mPage!!, page!!, maxDayInMonth))
                    .commit()

            // Dates already in the schedule start out selected, so saving resends them along with
            // any new picks.
            for (selectedDat in schedules) {
                calender_view.setDateSelected(selectedDat, true)
            }

            btn_save.setOnClickListener {
                var deletedDates = ""
                val selections = calender_view.getSelectedDates()
                // Nothing is sent to the presenter when no date is selected.
                if (selections.size > 0) {
                    try {
                        // Sorting is by day of month only. If it throws, the dates are joined in
                        // their existing order.
                        selections.sortBy { it.day }
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    // days of the month joined with "##"
                    for (selecteds in selections) {
                        deletedDates += selecteds.day
                        deletedDates += "##"
                    }
                    // Removes the trailing separator. For example, days 12 and 5 sort to 5 and 12,
                    // join to "5##12##", and are trimmed to "5##12".
                    if (deletedDates.length > 0) deletedDates = deletedDates.substring(0, deletedDates.length - 2)
                    presenter.deleteSchedule(deletedDates)
                }
            }
            calender_view.setOnDateChangedListener(DateChangedListener(0, this))
            // This label shows how many days the month has, not how many dates are selected.
            lbl_work_day_schedule.text = maxDayInMonth.toString()
            // Uses label_days only when more than one date is selected. Zero or one uses
            // label_day, so an empty selection reads " 0 " followed by label_day.
            lbl_days.text = " " + calender_view.getSelectedDates().size + if (calender_view.getSelectedDates().size > 1)
                " ${getString(R.string.label_days)} "
            else
                " ${getString(R.string.label_day)} "

            lbl_wfh_schedule.text = "${calender_view.getSelectedDates().size}"

            // Without a valid schedule id, the approver, submit and status sections are all
            // hidden.
            if (!presenter.isValidSchedule(pScheduleID)) {
                view_approver.visibility = View.GONE
                view_submit.visibility = View.GONE
                view_status.visibility = View.GONE
            }

            // In editable mode only status "A" changes the layout; any other status keeps the
            // visibility already set.
            when (status) {
                "A" -> {
                    view_approver.visibility = View.GONE
                    view_submit.visibility = View.GONE
                    view_status.visibility = View.VISIBLE
                    lbl_status.text = getString(R.string.label_approved)
                }
            }
        } else {
            // Read-only mode turns off selection and spans the whole loaded month, from its first
            // day to its last.
            calender_view.selectionMode = MaterialCalendarView.SELECTION_MODE_NONE
            calender_view.state().edit()
                    .setMinimumDate(CalendarDay.from(mPage!!, page!!, thisMonth))
                    .setMaximumDate(CalendarDay.from(mPage, page, maxDayInMonth))
                    .commit()
            // The schedule's dates are still marked so they can be seen.
            for (selectedDat in schedules) {
                calender_view.setDateSelected(selectedDat, true)
            }

            calender_view.setOnDateChangedListener(DateChangedListener(1, this))
            lbl_work_day_schedule.text = datePick.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
            lbl_days.text = " " + calender_view.getSelectedDates().size + if (calender_view.getSelectedDates().size > 1)
                " ${getString(R.string.label_days)} "
            else
                " ${getString(R.string.label_day)} "
            lbl_wfh_schedule.text = "${calender_view.getSelectedDates().size}"
            btn_save.setStyle(5)
            // Removing the listener leaves the save button inert in read-only mode.
            btn_save.setOnClickListener(null)

            // Unlike the editable branch, this branch leaves the status section as it is when the
            // schedule id is not valid.
            if (!presenter.isValidSchedule(pScheduleID)) {
                view_approver.visibility = View.GONE
                view_submit.visibility = View.GONE
            }

            calender_view.setTitleFormatter(ArrayTitleFormatter(resources.getTextArray(R.array.custom_months)))
            // Each of "A", "W" and "R" hides the approver and submit sections and shows the
            // matching status label; any other code leaves the views unchanged.
            when (status) {
                "A" -> {
                    view_approver.visibility = View.GONE
                    view_submit.visibility = View.GONE
                    view_status.visibility = View.VISIBLE
                    lbl_status.text = getString(R.string.label_approved)
                }
                "W" -> {
                    view_approver.visibility = View.GONE
                    view_submit.visibility = View.GONE
                    view_status.visibility = View.VISIBLE
                    lbl_status.text = getString(R.string.label_waiting)
                }
                "R" -> {
                    view_approver.visibility = View.GONE
                    view_submit.visibility = View.GONE
                    view_status.visibility = View.VISIBLE
                    lbl_status.text = getString(R.string.label_rejected)
                }
            }
        }
    }

    override fun showProgress() {
        btn_save.setLoading(true)
    }

    override fun hideProgress() {
        btn_save.setLoading(false)
    }

    /**
     * Must be injected before onCreate runs, since onCreate calls attachView on it at once;
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SchedulePresenter
    @Inject
    lateinit var helper: FormValidator

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_schedule)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_schedule)

        presenter.attachView(this)
        var label = arrayListOf<String>()

        val isReview = intent.getBooleanExtra("isReview", false)

        btn_save.setStyle(5)
        btn_save.setOnClickListener(null)
        // Only "tahun" is checked, yet "bulan" is parsed too, so both extras must then hold
        // numeric strings. The calendar then opens on day 1 of that month.
        if (intent.getStringExtra("tahun") != null) {
            calender_view.setCurrentDate(CalendarDay.from(
                    Integer.parseInt(this.intent.getStringExtra("tahun")),
                    Integer.parseInt(this.intent.getStringExtra("bulan")), 1))
        }
        // MENU_SCHEDULE opens a read-only view; every other page, or none (the team menu sends its
        // page under another key), allows selecting multiple dates and submitting.
        val menuItem = intent.getSerializableExtra(ActionPage::class.java.simpleName) as ActionPage?
        when (menuItem) {
            ActionPage.MENU_SCHEDULE -> {
                calender_view.selectionMode = MaterialCalendarView.SELECTION_MODE_NONE
                // The second argument is false here and true in the other branch, and is the only
                // difference in what the presenter is told.
                presenter.setScheduleStatus(intent.getStringExtra("ID"), false)
            }
            else -> {
                calender_view.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
                calender_view.setTitleFormatter(ArrayTitleFormatter(resources.getTextArray(R.array.custom_months)))
                view_submit.visibility = View.VISIBLE
                view_approver.visibility = View.GONE
                presenter.setScheduleStatus(intent.getStringExtra("ID"), true)
            }
        }

        // Both buttons share the same listener class and are told apart by the first argument, 0
        // for approve and 1 for reject.
        btn_approve.setOnClickListener(ApprovalClickListener(0, this))
        btn_reject.setOnClickListener(ApprovalClickListener(1, this))
        calender_view.isDynamicHeightEnabled = true
        // Runs only when a month extra is present, and always before loadSchedules.
        if (this.intent.getStringExtra("bulan") != null) {
            val month = this.intent.getStringExtra("bulan")
            val year = this.intent.getStringExtra("tahun")
            presenter.updateSchedule(month, year)
        }
        presenter.loadSchedules()
    }

    /**
     * Recounts from the calendar's whole current selection after each toggle instead of using the
     * toggled date. Modes 0 and 1 behave the same, and any other mode throws.
     */
    class DateChangedListener(
            private val mode: Int,
            private val activity: ScheduleActivity
    ) : OnDateSelectedListener {
        override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
            when (mode) {
                0, 1 -> {
                    activity.lbl_wfh_schedule.text = "${activity.calender_view.getSelectedDates().size}"
                    activity.lbl_days.text = " " + activity.calender_view.getSelectedDates().size + if (activity.calender_view.getSelectedDates().size > 1)
                        " ${activity.getString(R.string.label_days)} "
                    else
                        " ${activity.getString(R.string.label_day)} "
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object
}
