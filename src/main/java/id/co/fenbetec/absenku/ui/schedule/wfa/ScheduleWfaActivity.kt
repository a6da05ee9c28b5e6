/*
 * Shows a monthly WFA calendar for one employee and lets them select days or lets an approver
 * accept or reject them. onCreate wires the day, date and reason lists and attaches itself to the
 * injected SchedulePresenter. Depending on the ActionPage mode, it then asks the presenter for a
 * detail by the UNIX extra or for the schedule. The presenter answers through ScheduleView:
 * showSchedule builds a week-aligned month grid from the bulan and tahun extras, fills the reason
 * list and picks which bottom, approver, submit and status views are visible. It then attaches
 * ButtonClickListener to the save, reject and approve buttons. Loading state is shown only on
 * btn_save, and messages go to toasts.
 */
package id.co.fenbetec.absenku.ui.schedule.wfa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.DaysDto
import id.co.fenbetec.absenku.data.model.local.LegendsDto
import id.co.fenbetec.absenku.data.model.local.WfaDescDto
import app.ui.base.BaseActivity
import id.co.fenbetec.absenku.ui.common.dialog.LoadingDialog
import id.co.fenbetec.absenku.ui.common.dialog.ProgressDialog2
import id.co.fenbetec.absenku.ui.schedule.adapter.DateAdapter
import id.co.fenbetec.absenku.ui.schedule.adapter.DaysAdapter
import id.co.fenbetec.absenku.ui.schedule.adapter.ReasonAdapter
import id.co.fenbetec.absenku.ui.schedule.presenter.DateItemClickListener
import id.co.fenbetec.absenku.ui.schedule.presenter.DateItemDecoration
import id.co.fenbetec.absenku.ui.schedule.presenter.DaysItemDecoration
import id.co.fenbetec.absenku.ui.schedule.presenter.LegendClickListener
import id.co.fenbetec.absenku.ui.schedule.presenter.ReasonItemDecoration
import id.co.fenbetec.absenku.ui.schedule.presenter.ScheduleView
import id.co.fenbetec.absenku.ui.schedule.presenter.SchedulePresenter
import id.co.fenbetec.absenku.util.ActionPage
import app.util.FormValidator as InputValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_schedule_wfa.*

class ScheduleWfaActivity : BaseActivity(), ScheduleView, DateAdapter.LoadingView {


    companion object {

        /**
         * Packs the launch arguments into the extras that onCreate and showSchedule read back. The
         * ActionPage goes under its class simple name, month and year as strings under bulan and
         * tahun, and the reason id under UNIX. When bulan or tahun is null, showSchedule falls
         * back to formatting the current time.
         */
        fun newIntent(
            context: Context,
            actionPage: ActionPage,
            idPegawai: String? = null,
            bulan: String? = null,
            tahun: String? = null,
            isReview: Boolean? = null,
            uuidReason: String? = null,
            ): Intent {
            val intent = Intent(context, ScheduleWfaActivity::class.java)
            intent.putExtra(ActionPage::class.java.simpleName, actionPage)
            intent.putExtra("", idPegawai)
            intent.putExtra("bulan", bulan)
            intent.putExtra("tahun", tahun)
            intent.putExtra("isReview", isReview)
            intent.putExtra("UNIX", uuidReason)
            return intent
        }
    }

    // Attached in onCreate before any load call; ButtonClickListener also calls it directly
    // through this field.
    @Inject
    lateinit var presenter: SchedulePresenter

    @Inject
    lateinit var sessionManager: InputValidator

    @Inject
    lateinit var adapterDays: DaysAdapter

    // Holds the month grid. onCreate sets its isEditable flag, showSchedule may clear it, and the
    // save button reads its selectedDays.
    @Inject
    lateinit var adapterDate: DateAdapter

    @Inject
    lateinit var layoutManagerDate: LinearLayoutManager

    @JvmField
    var progressDialog2: ProgressDialog2? = null

    @Inject
    lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var adapterReason: ReasonAdapter

    // Lays out the reason list in recycler_view_atasan.
    @Inject
    lateinit var layoutManagerWfa: LinearLayoutManager


    private val dayFormat: SimpleDateFormat = SimpleDateFormat("")
    // Gives each grid cell its fullDates string; yearFormat below supplies the fallback year.
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val monthFormat: SimpleDateFormat = SimpleDateFormat("")
    private val yearFormat: SimpleDateFormat = SimpleDateFormat("yyyy")


    override fun showMessage(message: String?) {
        showToast(message)
    }

    // Runs the default back handling first, then shows the toast.
    override fun showMessageAndClose(message: String?) {
        super.onBackPressed()
        showToast(message)
    }

    // Called back by the presenter. It rebuilds the date grid and reason list, sets view
    // visibility from ownership and status, and attaches the three button listeners again on every
    // call.
    override fun showSchedule(data: ArrayList<DaysDto>, status: String, _idPegawai: String) {
        if (status == "") {
            adapterDate.isEditable = false
        }

        // bulan is a 1-based month; toInt throws if the extra or fallback text is not numeric.
        val monthFilter: Int = (intent.getStringExtra("bulan") ?: monthFormat.format(Calendar.getInstance().time)).toInt()
        val yearFilter: Int = (intent.getStringExtra("tahun") ?: yearFormat.format(Calendar.getInstance().time)).toInt()

        val todays = Calendar.getInstance()
        val calendar = Calendar.getInstance()

        // Month grid padded out to whole weeks
        calendar.set(Calendar.MONTH, monthFilter - 1)
        calendar.set(Calendar.YEAR, yearFilter)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Reading time makes Calendar resolve the fields set so far. The following DAY_OF_WEEK set
        // then moves to day 1 of the week that holds the 1st, as the locale defines that week.
        calendar.time
        calendar.set(Calendar.DAY_OF_WEEK, 1)

        // dateStart is the same object as calendar, not a copy, so the loop below advances both.
        val dateStart = calendar

        val calendarEnd = Calendar.getInstance()

        // Calendar months are 0-based, so the 1-based monthFilter names the following month here;
        // bulan 3 yields the 1st of April.
        calendarEnd.set(Calendar.MONTH, monthFilter)
        calendarEnd.set(Calendar.YEAR, yearFilter)
        calendarEnd.set(Calendar.DAY_OF_MONTH, 1)
        calendarEnd.time
        // Lenient day -1 resolves to two days before the 1st of the next month. For bulan 3 of
        // 2024 that is Saturday 30 March, and DAY_OF_WEEK 7 then keeps the Saturday of that week.
        calendarEnd.set(Calendar.DAY_OF_MONTH, -1)
        calendarEnd.set(Calendar.DAY_OF_WEEK, 7)

        // Forces the pending DAY_OF_WEEK change on the start calendar to resolve before the loop
        // compares dates.
        calendar.time
        // This compares a 0-based month with monthFilter, the following month's index. In the
        // March 2024 case the month is 2, not 3, so the end moves a week later to 6 April.
        if (calendarEnd.get(Calendar.MONTH) != monthFilter) {
            calendarEnd.add(Calendar.DAY_OF_MONTH, 7)
        }

        val dateEnd = calendarEnd

        var no = 1L
        val listDate = ArrayList<DaysDto>()
        var i = 1
        // Each pass adds one DaysDto numbered from 1 and moves the start one day on. before
        // compares full instants, so the time of day taken from getInstance is part of the test.
        while (dateStart.before(dateEnd)) {
            val dayOfWeek: String = dayFormat.format(dateStart.time)
            val isToday: Int = dayFormat.format(todays.time).toInt()
            val isSameMonth = monthFormat.format(dateStart.time) != monthFilter.toString()
            // Takes the status of the first presenter day whose name equals the formatted day; it
            // is null when none matches.
            val status = presenter.getDays().firstOrNull { it.name == dayOfWeek }?.status
            val date = dateFormat.format(dateStart.time)

            listDate.add(DaysDto(no, isToday, dayOfWeek, isSameMonth, status, fullDates = date))
            if (i % 7 == 0) {
                i = 1
            } else {
                i++
            }
            no++
            dateStart.add(Calendar.DAY_OF_MONTH, 1)
        }

        adapterDate.clearData()
        adapterDate.addData(listDate)

        // The reason panel is only ever made visible here. With empty data it keeps whatever
        // visibility it already had.
        if (data.size > 0) {
            view_reason.visibility = View.VISIBLE
            val list = ArrayList<WfaDescDto>()
            data.forEach {
                list.add(WfaDescDto(it.name, it.reason, it.status))
            }
            adapterReason.clearData()
            adapterReason.addData(list)
        }
        // Shows the number of entries in data, including zero.
        lbl_wfh_schedule.text = data.size.toString()

        // Splits on whether the schedule belongs to the logged-in user: the owner gets the submit
        // controls, anyone else the approver controls.
        if (presenter.isCurrentUser(_idPegawai!!)) {
            view_approver.visibility = View.GONE
            view_submit.visibility = View.GONE
            view_status.visibility = View.GONE

            // The cast throws if the extra is missing, as it does in onCreate.
            val actionPage = intent.getSerializableExtra(ActionPage::class.java.simpleName) as ActionPage

            // Ordinal 3 is the read-only mode in which onCreate calls loadDetail instead of
            // loadSchedule.
            if (actionPage.ordinal == 3) {
                view_bottom.visibility = View.GONE
                view_status.visibility = View.GONE
            } else {
                when (status) {
                    "" -> {
                        view_bottom.visibility = View.VISIBLE
                        view_approver.visibility = View.GONE
                        view_submit.visibility = View.VISIBLE
                        view_status.visibility = View.GONE
                        lbl_status.text = getString(R.string.label_approved)
                    }
                    "" -> {
                        view_bottom.visibility = View.GONE
                        view_approver.visibility = View.GONE
                        view_submit.visibility = View.VISIBLE
                        view_status.visibility = View.GONE
                        lbl_status.text = getString(R.string.label_waiting)
                    }
                    else -> {
                        view_bottom.visibility = View.VISIBLE
                        view_approver.visibility = View.GONE
                        view_submit.visibility = View.VISIBLE
                        view_status.visibility = View.GONE
                    }
                }
            }
        } else {
            when (status) {
                "" -> {
                    view_bottom.visibility = View.VISIBLE
                    view_approver.visibility = View.VISIBLE
                    view_submit.visibility = View.GONE
                    view_status.visibility = View.GONE
                    lbl_status.text = getString(R.string.label_approved)
                }
            }
        }

        // Sets the status label again after the visibility branches, so it applies on both the
        // owner and the approver paths.
        when (status) {
            "" -> {
                lbl_status.text = getString(R.string.label_approved)
            }
            "" -> {
                lbl_status.text = getString(R.string.label_waiting)
            }
        }


        // Each listener holds this activity and reads adapterDate and presenter only when clicked.
        btn_save.setOnClickListener(ButtonClickListener(0, this))
        btn_reject.setOnClickListener(ButtonClickListener(1, this))
        btn_approve.setOnClickListener(ButtonClickListener(2, this))
    }

    override fun showFailedMessage(message: String?) {
        showErrorMessage(message)
    }

    // An unauthorized response is shown with the same screen as a lost connection.
    override fun onUnauthorized() {
        showNoInternet()
    }

    override fun showTotalDays(count: Int) {
        // A count of 1 uses label_day; 0 and 3 both use label_days.
        lbl_days.text =
            " ${" $count ".plus(if (count > 1) getString(R.string.label_days) else getString(R.string.label_day))} "
    }

    override fun showLoading() {
        btn_save.setLoading(true)
    }

    override fun hideLoading() {
        btn_save.setLoading(false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_wfa)

        setSupportActionBar(toolbar)

        toolbar_title.text = getString(R.string.label_schedule)

        // Attached before the load calls below, whose results come back through the ScheduleView
        // methods.
        presenter.attachView(this)

        // These legend entries are shown by LegendClickListener when the reason panel is tapped.
        val icon: MutableList<LegendsDto> = mutableListOf()
        icon.add(LegendsDto("Approved", R.drawable.bg_circle_wfa_green))
        icon.add(LegendsDto("Waiting", R.drawable.bg_circle_wfa_yellow))
        icon.add(LegendsDto("Rejected", R.drawable.bg_circle_wfa_red))
        icon.add(LegendsDto("Selected", R.drawable.bg_circle_wfa_blue))

        view_reason.setOnClickListener(LegendClickListener(this, icon))

        adapterDays.setOnItemClickListener(DaysItemDecoration())

        recycler_view_days.adapter = adapterDays
        // Seven columns match the seven-day rows that showSchedule builds.
        recycler_view_days.layoutManager = GridLayoutManager(this, 7)
        adapterDays.clearData()
        adapterDays.addData(presenter.getEmptyDays())

        adapterDate.dateClickListener = DateItemClickListener(this)
        adapterDate.setOnItemClickListener(DateItemDecoration(this))

        recycler_view_date.adapter = adapterDate
        recycler_view_date.layoutManager = GridLayoutManager(this, 7)

        adapterReason.setOnItemClickListener(ReasonItemDecoration())
        recycler_view_atasan.adapter = adapterReason
        recycler_view_atasan.layoutManager = layoutManagerWfa

        // The ActionPage extra is required; the cast throws if it is absent.
        val actionPage = intent.getSerializableExtra(ActionPage::class.java.simpleName) as ActionPage

        // Page mode 3 shows the schedule without date selection
        if (actionPage.ordinal == 3) {
            adapterDate.isEditable = false
            // The second argument to setEmployee follows the isEditable value set just above.
            presenter.setEmployee(intent.getStringExtra(""), false)
            presenter.loadDetail(intent.getStringExtra("UNIX"))
        } else {
            adapterDate.isEditable = true
            presenter.setEmployee(intent.getStringExtra(""), true)
            presenter.loadSchedule()
        }


    }

}
