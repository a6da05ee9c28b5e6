/*
 * Shows the attendance records of one month so the user can sync them. updateCalendarTitle formats
 * calendar into the title, passes month and year to the presenter and asks it to load. The
 * presenter answers through the view methods: showAttendanceList replaces the adapter items,
 * add/removeScrollListener turn paging on and off, and hideShimmer swaps the placeholder for the
 * list. createAttendanceFile writes a record's bytes to a jpg, and finishWithResult closes with
 * RESULT_OK. The month arrows and the sync button share AttendanceMonthClickListener, told apart
 * by codes 0, 1 and 2.
 */
package id.co.fenbetec.absenku.ui.taldetix

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.widget.EndlessScrollListener
import taldetix.TaldeTixPresenter
import taldetix.TaldeTixView
import taldetix.PresensiItemClickListener
import taldetix.SyncRefreshListener
import taldetix.SyncScanCompletedListener
import taldetix.adapter.PresensiAdapter
import app.ui.base.BaseActivity
import app.util.DateUtils
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_attendance_sync.*
import unnamed.AttendanceMonthClickListener

class TaldeTixActivity : BaseActivity(), TaldeTixView {

    @Inject
    lateinit var adapterAttendance: PresensiAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var presenter: TaldeTixPresenter

    private lateinit var photoFile: File

    /**
     * calendar is the month on screen, so any change to it needs a following updateCalendarTitle
     * call to refresh the title and reload.
     */
    @JvmField val calendar = Calendar.getInstance(Locale.ENGLISH)
    @JvmField val calendarCopy = Calendar.getInstance(Locale.ENGLISH)

    private var lastTimeStamp = "timeStamp"

    /**
     * This clears every scroll listener on the list, which stops endless paging until
     * addScrollListener runs again.
     */
    override fun removeScrollListener() {
        recycler_view.clearOnScrollListeners()
    }

    override fun finishWithResult() {
        val intent = android.content.Intent()
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    override fun addScrollListener() {
        recycler_view.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                // Requests are skipped while the adapter reports loading, so repeated scroll
                // events do not start overlapping loads.
                if (!adapterAttendance.loading) presenter.loadMore(this@TaldeTixActivity)
            }
        })
    }

    override fun showAttendanceList(data: MutableList<PresensiV1Dto>) {
        // The update is posted to the UI thread, so the presenter may call this from a background
        // thread. The list must really be an ArrayList, or the cast throws ClassCastException.
        runOnUiThread {
            adapterAttendance.clearItems()
            adapterAttendance.addItems(data as ArrayList<PresensiV1Dto>)
            adapterAttendance.notifyDataSetChanged()
        }
    }

    companion object {}

    override fun createAttendanceFile(dto: PresensiV1Dto?, filename: String): File? {
        val user = presenter.getUser(this@TaldeTixActivity)
        // The name is the time, "_1_", then the user id, for example <14 digits>_1_7, cleaned by
        // the same regex.
        lastTimeStamp = SimpleDateFormat("yyyyMMddHHmmss_").format(Date()) + "1" + "_" + user?.id
        // The file name drops characters that are not allowed in file names
        val imageFileName = lastTimeStamp.replace("[:|!@()+']".toRegex(), "")

        val imagesDir: File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/iOffice/Images")
        if (!imagesDir.exists())
            imagesDir.mkdirs()

        // The empty jpg exists from this point, so a failure while writing leaves it on disk.
        val image = File.createTempFile(imageFileName, ".jpg", imagesDir)

        try {
            android.media.MediaScannerConnection.scanFile(this@TaldeTixActivity, arrayOf(image.toString()), null, SyncScanCompletedListener.INSTANCE)
        } catch (e: IOException) {
            "Error writing $image"
        }

        photoFile = image

        with(photoFile) {
            FileOutputStream(this).apply {
                // The record's raw bytes become the image content, and a null dto or null bytes
                // make write throw.
                write(dto?.file)
                close()
            }
        }
        return photoFile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_sync)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_sync_attendance)
        img_menu_add.visibility = View.GONE

        // The presenter is attached before any listener or load can call back into this view.
        presenter.attachView(this)
        view_left.setOnClickListener(AttendanceMonthClickListener(0, this))
        view_right.setOnClickListener(AttendanceMonthClickListener(1, this))
        adapterAttendance.attachListener(PresensiItemClickListener())
        recycler_view.adapter = adapterAttendance
        recycler_view.layoutManager = layoutManager
        // Calling this after the adapter and layout manager are set makes the first load fill a
        // wired list.
        updateCalendarTitle()
        btn_sync.setOnClickListener(AttendanceMonthClickListener(2, this))
        // The refresh listener is attached, but the pull gesture stays off until swipe_layout is
        // enabled again.
        swipe_layout.isEnabled = false
        swipe_layout.setOnRefreshListener(SyncRefreshListener(this))
    }

    override fun hideShimmer() {
        shimmer_attendance.stopShimmer()
        // The shimmer is cleared after stopping, and the view is hidden so the list takes its
        // place.
        shimmer_attendance.setShimmer(null)
        shimmer_attendance.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
    }

    fun updateCalendarTitle() {
        val monthYear: String = DateUtils.instance.formatMillis(calendar.timeInMillis, "MMMM yyyy")
        lbl_cal_title.text = monthYear
        // The month is sent without a leading zero (e.g. "3" for March) and the year as four
        // digits, then loadAttendance fetches that month.
        presenter.setMonth(DateUtils.instance.formatMillis(calendar.timeInMillis, "M"))
        presenter.setYear(DateUtils.instance.formatMillis(calendar.timeInMillis, "yyyy"))
        presenter.loadAttendance(this)
    }
}
