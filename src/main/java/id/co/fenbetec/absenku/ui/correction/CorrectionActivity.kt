/*
 * Shows an attendance correction form and hands the entered values to CorrectionPresenter. The
 * presenter is attached first, then the intent extras are read, then loadCorrectionData runs. The
 * presenter calls back into showAttendanceOptions and showWfhOptions to fill two recycler lists.
 * Date and time pickers, the attendance list and the validator report through listener classes
 * that receive this activity. Pressing submit only runs the validator, and
 * SubmitCorrectionListener carries the submission on. showTime then leaves for MasterActivity, and
 * showDate shows the returned text as a warning.
 */
package id.co.fenbetec.absenku.ui.correction

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.ui.base.BaseActivity
import app.correction.AttendanceSelectListener
import app.correction.CorrectionPresenter
import app.correction.CorrectionView
import app.correction.DatePickerClickListener
import app.correction.SubmitCorrectionListener
import app.correction.TimeSetListener
import app.correction.WfhSelectListener
import app.submission.status.CorrectionStatusAdapter
import app.submission.status.SubmissionStatusAdapter
import app.picker.calendar.CalendarPickerSheet
import app.timepicker.TimePickerSheet
import app.util.DateUtils
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto
import id.co.fenbetec.absenku.data.model.local.SubmissionDto
import id.co.fenbetec.absenku.ui.master.MasterActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_correction.*

class CorrectionActivity : BaseActivity(),
    CorrectionView {

    // Read in onCreate from the intent extra keyed by the DTO's simple class name. The non-null
    // cast throws if the caller did not put that extra.
    lateinit var dailyDetail: DailyDetailDto

    // "1" preselects the second WFH/WFO option and "0" the first. Null or any other value leaves
    // the field empty for the user to choose.
    var wfhWfo: String? = null

    @Inject
    lateinit var presenter: CorrectionPresenter

    @Inject
    lateinit var correctionTimePickerSheet: TimePickerSheet

    @JvmField var pendingSubmit: Boolean = false

    override fun showLoading() {
        btn_submit.setLoading(true)
    }

    override fun hideLoading() {
        btn_submit.setLoading(false)
    }

    override fun showAttendanceOptions(data: ArrayList<SubmissionDto>) {
        adapter.clearItems()
        adapter.addItems(data)
    }

    override fun showWfhOptions(data: ArrayList<SubmissionDto>) {
        adapterWfhWfo.clearItems()
        adapterWfhWfo.addItems(data)
        // With wfhWfo "1", data[1]'s name fills the field and its code goes to the presenter. The
        // list must then hold at least two entries.
        when(wfhWfo){
            "1"-> {
                txt_wfh_wfo.setText(data[1].name)
                presenter.setWfhType(data[1].code)
            }
            "0"-> {
                txt_wfh_wfo.setText(data[0].name)
                presenter.setWfhType(data[0].code)
            }
        }

    }

    // correctionId is not used here. CLEAR_TOP removes any activities above an existing
    // MasterActivity in the task, and finish() closes this screen as well.
    override fun showTime(correctionId: String?) {
        startActivity(Intent( this, MasterActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun showDate(correctionId: String?) {
        // The id string received from the presenter is passed straight through as the warning
        // text.
        showWarningMessage(correctionId)
    }

    @Inject
    lateinit var validator: FormValidator

    @Inject
    lateinit var adapter: SubmissionStatusAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var adapterWfhWfo: CorrectionStatusAdapter

    @Inject
    lateinit var layoutManagerWfhWfo: LinearLayoutManager

    @Inject
    lateinit var timePickerSheet: TimePickerSheet

    @Inject
    lateinit var datePickerSheet: CalendarPickerSheet

    fun getCachedView(id: Int): View? = findViewById(id)

    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_correction)

        val toolbar = toolbar
        setupToolbar(toolbar)
        val title = findViewById<AppCompatTextView>(R.id.toolbar_title)
        title.text = getString(R.string.label_correction)

        presenter.attachView(this)
        // Must follow attachView and come before loadCorrectionData, so the presenter's callbacks
        // find the detail set.
        dailyDetail = intent.getSerializableExtra(DailyDetailDto::class.java.simpleName) as DailyDetailDto

        // validate() checks these four fields, and only its callback, SubmitCorrectionListener,
        // continues the submission.
        validator.addInputField(txt_attendance)
        validator.addInputField(txt_wfh_wfo)
        validator.addInputField(txt_date)
        validator.addInputField(txt_date_correction)

        validator.callback = SubmitCorrectionListener(this)

        // Read before loadCorrectionData so that showWfhOptions can apply the preselection when
        // the options arrive.
        wfhWfo = intent.getStringExtra("wfhwfo")

        adapter.attachListener(AttendanceSelectListener(this))
        recycler_view.adapter = adapter
        recycler_view.layoutManager = layoutManager

        adapterWfhWfo.attachListener(WfhSelectListener(this))
        recycler_view_wfh.adapter = adapterWfhWfo
        recycler_view_wfh.layoutManager = layoutManagerWfhWfo

        txt_attendance.setOnClickListener {
            TransitionManager.beginDelayedTransition(main_content, AutoTransition())
            // Animates main_content while the attendance list toggles between shown and removed
            // from layout.
            recycler_view.visibility = if (recycler_view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // consumes clicks without any action
        txt_wfh_wfo.setOnClickListener { }

        txt_date.setOnClickListener(DatePickerClickListener(this))

            txt_date_correction.setOnClickListener {
                // The chosen time comes back through TimeSetListener, which is attached below,
                // before any click can happen.
                TimePickerSheet.show(timePickerSheet,
                    supportFragmentManager, getString(R.string.label_time_correction), false, null, null, null, null, 120)
        }

        timePickerSheet.listener = TimeSetListener(this)

        presenter.loadCorrectionData()

        btn_submit.setOnClickListener {
            validator.validate()
        }
    }

    companion object {
        @JvmStatic
        fun bindDates(activity: CorrectionActivity, date: String?) {
            try {
                activity.txt_date.setText(DateUtils.instance.convertDate(
                    date?.replace("  ", " "), "MMM dd yyyy hh:mmaa", "MM/dd/yyyy"))

                activity.txt_date_correction.setText(
                    DateUtils.instance.convertDate(
                    date?.replace("  ", " "), "MMM dd yyyy hh:mmaa", "HH:mm"))
            } catch (e: Exception) {
                // Any parse failure blanks both fields, so a date is never left without its time.
                activity.txt_date.setText("")
                activity.txt_date_correction.setText("")
            }
        }
    }

}
