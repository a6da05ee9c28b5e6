/*
 * Builds the report form and wires each input to its picker or handler. For an update, it fills
 * the fields from the passed TeamReportDto and hands the report id to the presenter. Results come
 * back through onActivityResult: photos through EasyImage, files by path or by content Uri, and
 * participants as a TeamsDto list. A content Uri is first copied into cacheDir by copyToCache.
 * Files go to presenter.uploadFile and come back through showFiles. Participants pass through
 * showTeams, which keeps selectedTeams and the adapter in step without repeats.
 */
package id.co.fenbetec.absenku.ui.teamreport.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.picker.calendar.CalendarPickerSheet
import app.submission.adapter.UploadFileAdapter
import app.teamreport.create.CreateTeamReportPresenter
import app.teamreport.create.CreateTeamReportSubmitListener
import app.teamreport.create.CreateTeamReportView
import app.teamreport.create.EndTimePickerListener
import app.teamreport.create.FileItemClickListener
import app.teamreport.create.StartDateClickListener
import app.teamreport.create.StartTimePickerListener
import app.teamreport.create.TeamReportParticipantListener
import app.timepicker.TimePickerSheet
import app.ui.base.BaseActivity
import app.ui.report.adapter.MemberDispositionAdapter
import app.util.CrudAction
import app.util.FormValidator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nbsp.materialfilepicker.ui.FilePickerActivity
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.TeamReportDto
import id.co.fenbetec.absenku.data.model.local.TeamsDto
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_create_team_report.*
import unnamed.TeamReportTimeClickListener

/**
 * Writes a new team activity report (CrudAction.CREATE) or changes one of mine (CrudAction.UPDATE,
 * with the report as TeamReportDto extra): title, date, start and end time, description,
 * participants picked in DispositionAddActivity (request 2) and one attached file, taken with the
 * camera or picked as a document (requests 1 and 3) and uploaded at once.
 */
class CreateTeamReportActivity : BaseActivity(), CreateTeamReportView {

    companion object {
        /**
         * Extras are keyed by the simple class names of CrudAction and TeamReportDto, the same
         * keys onCreate reads. The report may be null, since onCreate reads it only for UPDATE.
         */
        fun newInstance(context: Context, action: CrudAction, report: TeamReportDto?, title: String): Intent {
            val intent = Intent(context, CreateTeamReportActivity::class.java)
            intent.putExtra(CrudAction::class.java.simpleName, action)
            intent.putExtra(TeamReportDto::class.java.simpleName, report)
            intent.putExtra("title", title)
            return intent
        }
    }

    @Inject
    lateinit var presenter: CreateTeamReportPresenter

    @Inject
    lateinit var validator: FormValidator

    @Inject
    lateinit var adapter: MemberDispositionAdapter

    @Inject
    lateinit var fileAdapter: UploadFileAdapter

    @Inject
    lateinit var startTimePickerSheet: TimePickerSheet

    @Inject
    lateinit var endTimePickerSheet: TimePickerSheet

    @Inject
    lateinit var calendarBottomSheet: CalendarPickerSheet

    @Inject
    lateinit var pickerBottomSheet: BottomSheetDialog

    @Inject
    lateinit var pickerView: View

    lateinit var easyImage: pl.aprilapps.easyphotopicker.EasyImage

    /**
     * Read from the intent in onCreate. A missing extra leaves it null, which acts like a create,
     * since only UPDATE is tested.
     */
    var action: CrudAction? = null
    /**
     * Set only for UPDATE, from the TeamReportDto extra.
     */
    var teamReport: TeamReportDto? = null
    /**
     * Participants already on screen, kept alongside the adapter so showTeams can drop repeats by
     * Id_Pegawai.
     */
    val selectedTeams: ArrayList<TeamsDto> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_team_report)
        setupToolbar(toolbar)
        toolbar_title.text = intent.getStringExtra("title")
        // Attached before onCreate's own presenter calls, setReportDate and the report-id call at
        // its end.
        presenter.attachView(this)

        action = intent.getSerializableExtra(CrudAction::class.java.simpleName) as CrudAction?

        validator.addInputField(txt_title)
        validator.addInputField(txt_date)
        validator.addInputField(txt_start_time)
        validator.addInputField(txt_end_time)
        // txt_desc is not added above, so the description takes no part in validation; submission
        // is started through this callback.
        validator.callback = CreateTeamReportSubmitListener(this)

        txt_date.setOnClickListener(StartDateClickListener(this))
        // Start time, end time, submit, camera, document and add-participant all use
        // TeamReportTimeClickListener, each with its own integer.
        txt_start_time.setOnClickListener(TeamReportTimeClickListener(0, this))
        txt_end_time.setOnClickListener(TeamReportTimeClickListener(1, this))
        btn_submit.setOnClickListener(TeamReportTimeClickListener(2, this))
        btn_add_participant.setOnClickListener(TeamReportTimeClickListener(5, this))
        startTimePickerSheet.listener = StartTimePickerListener(this)
        endTimePickerSheet.listener = EndTimePickerListener(this)

        // The sheet's content is set once here. btn_upload only shows it, and the sheet's camera
        // and document buttons are wired next.
        pickerBottomSheet.setContentView(pickerView)
        pickerView.findViewById<View>(R.id.btn_camera).setOnClickListener(TeamReportTimeClickListener(3, this))
        pickerView.findViewById<View>(R.id.btn_document).setOnClickListener(TeamReportTimeClickListener(4, this))
        btn_upload.setOnClickListener { pickerBottomSheet.show() }

        adapter.setListener(TeamReportParticipantListener(this))
        recycler_view_participant.layoutManager = LinearLayoutManager(this)
        recycler_view_participant.adapter = adapter
        fileAdapter.setListener(FileItemClickListener(this))
        recycler_view_file.layoutManager = LinearLayoutManager(this)
        recycler_view_file.adapter = fileAdapter

        // Only one file can be picked at a time, and onActivityResult reads only the first picked
        // file anyway.
        easyImage = pl.aprilapps.easyphotopicker.EasyImage.Builder(this).apply {
            setChooserTitle("Pick media")
            setFolderName("iOffice")
            allowMultiple(false)
        }.build()

        // For CREATE or a missing action, the form starts empty and no report is read.
        if (action == CrudAction.UPDATE) {
            teamReport = intent.getSerializableExtra(TeamReportDto::class.java.simpleName) as TeamReportDto?
            teamReport?.let { report ->
                txt_title.setText(report.title)
                txt_date.setText(report.date)
                txt_start_time.setText(report.startTime)
                txt_end_time.setText(report.endTime)
                txt_desc.setText(report.desc)
                // A report without a date passes "" here.
                presenter.setReportDate(report.date ?: "")
                // The participants of the report are loaded by its id
                report.idReport?.let { presenter.showError(it) }
            }
        }
    }


    /**
     * Calls findViewById each time; nothing is stored between calls.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun showMessage(message: String) {
        // The report is saved: back to the report list, which reloads
        finish()
    }

    override fun showTeams(teams: ArrayList<TeamsDto>) {
        for (team in teams) {
            // With A on screen and [A, B, B] coming in, only the first B is added. Each added team
            // joins selectedTeams at once, so a later repeat within the same list is skipped too.
            if (selectedTeams.none { it.Id_Pegawai == team.Id_Pegawai }) {
                selectedTeams.add(team)
                adapter.addItem(team)
            }
        }
    }

    override fun showFiles(added: Boolean, files: ArrayList<UploadFileDto>) {
        // One file per report: a new upload replaces the one shown
        fileAdapter.clearItems()
        fileAdapter.addItems(files)
    }

    override fun showProgress() {
        btn_submit.isLoading = true
    }

    override fun hideProgress() {
        btn_submit.isLoading = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : pl.aprilapps.easyphotopicker.DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<pl.aprilapps.easyphotopicker.MediaFile>, source: pl.aprilapps.easyphotopicker.MediaSource) {
                // Only the first picked file is used; a null file ends the callback without an
                // upload, and a photo is always sent with extension "jpg".
                val imageFile = imageFiles[0].file ?: return
                presenter.uploadFile(this@CreateTeamReportActivity, imageFile, "jpg", imageFile.name, false)
            }
        })
        // EasyImage has already seen this result above. A cancelled pick or a null Intent stops
        // here, for requests 1 to 3 alike.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            // A file from the in-app picker
            1 -> {
                // Without RESULT_FILE_PATH nothing is uploaded. For "/x/report.pdf" the presenter
                // gets extension "pdf" and name "report.pdf"; a name without a dot gets extension
                // "".
                val path = data.getStringExtra(FilePickerActivity.RESULT_FILE_PATH) ?: return
                val file = File(path)
                presenter.uploadFile(this, file, file.extension, file.name, false)
            }
            // The participants picked in DispositionAddActivity
            2 -> {
                // A missing list ends here; otherwise showTeams drops repeats as usual.
                @Suppress("UNCHECKED_CAST")
                val teams = data.getSerializableExtra(TeamsDto::class.java.simpleName) as ArrayList<TeamsDto>? ?: return
                showTeams(teams)
            }
            // A document from the system picker, copied into the cache first
            3 -> {
                val uri = data.data ?: return
                // copyToCache returns null when the resolver gives no stream, and then nothing is
                // uploaded.
                val file = copyToCache(uri) ?: return
                presenter.uploadFile(this, file, file.extension, file.name, false)
            }
        }
    }

    private fun copyToCache(uri: Uri): File? {
        var name: String? = null
        // The display name comes from the first row, if there is one; use closes the cursor.
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                name = cursor.getString(0)
            }
        }
        // Falls back to the Uri's last segment, then to "document". File(...).name keeps only the
        // last path part, so "a/b.pdf" becomes "b.pdf" and the copy stays directly in cacheDir. A
        // later document with the same name overwrites it.
        val file = File(cacheDir, File(name ?: uri.lastPathSegment ?: "document").name)
        val input = contentResolver.openInputStream(uri) ?: return null
        // Both streams are closed by use, even when the copy throws.
        input.use { src -> FileOutputStream(file).use { out -> src.copyTo(out) } }
        return file
    }
}
