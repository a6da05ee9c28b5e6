/*
 * Shows one test schedule entry with its approval history, close-contact members and attachment,
 * and lets the employee it belongs to submit contacts with a complaint or start a QR scan.
 * onCreate wires three RecyclerViews, attaches itself to the injected DetailPresenter and passes
 * it the EXTRA_DATA string; the DetailView overrides then update the screen from whatever the
 * presenter delivers. The members list is shared state: it is filled from showDetail and from
 * contact-picker results, kept free of repeated Id_Pegawai values, and joined into the participant
 * string sent by submitApproval. Nested listener classes run the location, mock-location and
 * permission checks before scanning, and the storage permission checks before opening or
 * downloading the attachment PDF. Back navigation goes to the master screen when the intent is
 * flagged as coming from a push notification.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.media.session.MediaSessionCompat
import android.util.Base64
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.renvolia.presenter.detail.AddContactClickListener
import app.renvolia.presenter.detail.ApprovalHistoryClickListener
import app.renvolia.presenter.detail.AttachmentDownloadPermissionListener
import app.renvolia.presenter.detail.DetailDaftarParticipantListener
import app.renvolia.presenter.detail.DetailPresenter
import app.renvolia.presenter.detail.DetailView
import app.renvolia.presenter.detail.UploadFileClickListener
import app.ui.base.BaseActivity
import app.ui.base.MockLocationCallback
import app.ui.report.adapter.MemberDispositionAdapter
import app.util.FormValidator
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto
import id.co.fenbetec.absenku.data.model.local.LampiranDto
import id.co.fenbetec.absenku.data.model.local.TeamsDto
import id.co.fenbetec.absenku.ui.master.MasterActivity
import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_detail_daftar.*
import overtime.adapter.ApprovalHistoryAdapter
import overtime.adapter.AttachFileAdapter
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Acts as the DetailView for DetailPresenter, so every screen update arrives through the
 * overridden show* methods below; injected fields are only usable after super.onCreate runs,
 * because BaseActivity is the only place injection could happen before onCreate uses them.
 */
class DetailDaftarActivity : BaseActivity(), DetailView {

    @Inject
    lateinit var presenter: DetailPresenter
    @Inject
    lateinit var validator: FormValidator

    //APPROVAL HISTORY
    @Inject
    lateinit var adapterHistory: ApprovalHistoryAdapter
    /**
     * Each RecyclerView gets its own injected LinearLayoutManager, because one layout manager
     * instance cannot be attached to two RecyclerViews at the same time.
     */
    @Inject
    lateinit var layoutManagerHistory: LinearLayoutManager

    //ADAPYER FILE
    @Inject
    lateinit var adapterFile: AttachFileAdapter
    @Inject
    lateinit var layoutManagerFile: LinearLayoutManager

    // MEMBER DISPOSITION
    @Inject
    lateinit var adapterMember: MemberDispositionAdapter
    @Inject
    lateinit var layoutManagerMember: LinearLayoutManager

    @Inject
    lateinit var downloaderDialog: ProgressDialog

    /**
     * Mirrors the rows added to adapterMember; it is used to skip repeated Id_Pegawai values and
     * to build the comma-separated participant list on submit, so both must be changed together.
     */
    var members = ArrayList<TeamsDto>()
    /**
     * Only assigned in onBackPressed, from the EXTRA_PUSH_NOTIF extra.
     */
    private var pushNotif = false

    companion object IntentFactory {
        private const val EXTRA_DATA = ""
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_PUSH_NOTIF = "isPushNotif"

        /**
         * Request codes that onActivityResult uses to tell the QR scan result apart from the
         * contact-picker result, which must carry a serializable TeamsDto list.
         */
        private const val REQUEST_SCAN_REGISTRATION_VISITOR = 1
        private const val REQUEST_CODE_CONTACT_DAFTAR = 2

        /**
         * data is nullable here, but onCreate and the submit callback read it back with !!, so
         * callers must pass a non-null value or the activity crashes.
         */
        fun createIntent(context: Context, title: String, data: String?, pushNotif: Boolean) =
            Intent(context, DetailDaftarActivity::class.java).apply {
                putExtra(DetailDaftarActivity.EXTRA_DATA, data)
                putExtra(DetailDaftarActivity.EXTRA_TITLE, title)
                putExtra(DetailDaftarActivity.EXTRA_PUSH_NOTIF, pushNotif)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_daftar)
        setupToolbar(toolbar)

        // The title comes only from the intent; the screen has no other source for it.
        toolbar_title.text = intent.getStringExtra(DetailDaftarActivity.EXTRA_TITLE)

        // Attaching the view before the presenter call at the end of onCreate lets the presenter
        // reach this activity's DetailView methods.
        presenter.attachView(this)

        adapterHistory.attachListener(ApprovalHistoryClickListener(this))
        recycler_view.adapter = adapterHistory
        recycler_view.layoutManager = layoutManagerHistory

        adapterMember.attachListener(DetailDaftarParticipantListener(this))
        recycler_view_subordinate.adapter = adapterMember
        recycler_view_subordinate.layoutManager = layoutManagerMember


        adapterFile.attachListener(UploadFileClickListener(this))
        recycler_view_file.adapter = adapterFile
        recycler_view_file.layoutManager = layoutManagerFile

        view_add.setOnClickListener(AddContactClickListener(this))

        val data = intent.getStringExtra(EXTRA_DATA)
        // The same presenter call, with the same extra, is repeated after a successful QR scan in
        // onActivityResult.
        presenter.deleteFile(this, data!!)
    }

    /**
     * Visibility blocks run in a fixed order and later blocks override earlier ones: status and
     * approve decide first, then a non-owner hides every action, then an existing team list hides
     * the add and tracing controls. Reordering them changes what the user can do.
     */
    override fun showDetail(
        data: JadwalRtaDto,
        approvalHistoryDto: ArrayList<ApprovalHistoryDto>,
        _teamsDto: ArrayList<TeamsDto>
    ) {
        // Registers the complaint field with the validator; validate() on the tracing button only
        // reaches onValidated once this field passes.
        validator.addInputField(txt_keluhan)


        lbl_number.text = data.unix.toString()
        lbl_status.text = data.statusName

        // Color.parseColor throws IllegalArgumentException if data.color is not a valid color
        // string, which would abort the rest of this method.
        lbl_status.setTextColor(Color.parseColor(data.color))

        lbl_nik.text = presenter.getUser(this)?.nik
        lbl_location.text = MediaSessionCompat.U(data.namaKantor, " ")
        lbl_no_ktp.text = presenter.getUser(this)?.noKtp
        lbl_fullname.text = MediaSessionCompat.U(presenter.getUser(this)?.nama, " ")
        // The date row is hidden when tanggal is null or empty, but lbl_time is still set below.
        if (data.tanggal.isNullOrEmpty()) {
            view_tanggal.visibility = View.GONE
        } else {
            view_tanggal.visibility = View.VISIBLE
        }
        lbl_time.text = data.tanggal
        lbl_bidang.text = MediaSessionCompat.U(presenter.getUser(this)?.bidang, " ")

        lbl_description.text = data.description
        lbl_result.text = data.hasilTest
        lbl_type.text = data.jenisTestName




        txt_keluhan.text = data.keluhan
        view_bottom.visibility = View.VISIBLE


        if (data.isDetail != "") {
            view_bottom.visibility = View.GONE
        }

        // When approve is set, every submit and contact control is hidden whatever the status;
        // otherwise the status chooses between the contact-and-complaint path and the plain submit
        // button.
        if (data.approve != "") {
            view_contact.visibility = View.GONE
            txt_keluhan.visibility = View.GONE
            btn_submit_tracing.visibility = View.GONE
            btn_submit.visibility = View.GONE
        } else if (data.status == "" || data.status == "") {
            btn_submit.visibility = View.GONE
            view_contact.visibility = View.VISIBLE
            btn_submit_tracing.visibility = View.VISIBLE
            txt_keluhan.visibility = View.VISIBLE
            /* kalau sudah submit kontak dan keluhan */
            if (!data.idRequest.isNullOrEmpty()) {
                view_contact.visibility = View.GONE
                txt_keluhan.visibility = View.GONE
                btn_submit_tracing.visibility = View.GONE
            }
        } else {
            view_contact.visibility = View.GONE
            txt_keluhan.visibility = View.GONE
            btn_submit_tracing.visibility = View.GONE
            btn_submit.visibility = View.VISIBLE
        }

        /*bukan dia*/
        if (data.idPegawai != presenter.getUser(this)?.id) {
            view_contact.visibility = View.GONE
            txt_keluhan.visibility = View.GONE
            btn_submit_tracing.visibility = View.GONE
            btn_submit.visibility = View.GONE
        }


        // The submit button starts the location and permission flow in SubmitClickListener rather
        // than calling the presenter directly.
        btn_submit.setOnClickListener(SubmitClickListener(this, data))
        validator.callback = object : FormValidator.ValidationCallback {
            override fun onValidated() {
                // With no members the user is warned and nothing is sent.
                if (members.size < 1) {
                    showWarningMessage(getString(R.string.label_anda_belum_kontak_erat))
                } else {
                    var otherParticipant = ""
                    for (member in members) {
                        otherParticipant += "${member.Id_Pegawai},"
                    }

                    // Drops the trailing comma added in the loop, e.g. members with Id_Pegawai 12
                    // and 7 give "12,7," and then "12,7"; members is non-empty here, so the length
                    // is at least 1.
                    otherParticipant = otherParticipant.substring(0, otherParticipant.length - 1)

                    // Sends the same EXTRA_DATA string that onCreate passed to the presenter,
                    // together with the joined participant ids and the complaint text.
                    val visitDto = intent.getStringExtra(EXTRA_DATA)
                    presenter.submitApproval(
                        this@DetailDaftarActivity, visitDto!!, otherParticipant,
                        txt_keluhan.text.toString()
                    )
                }


            }
        }
        btn_submit_tracing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                validator.validate()
            }
        })
        // Depends on what adapterFile already holds when showDetail runs; nothing in this method
        // adds files to it.
        if (adapterFile.items.size <= 0) {
            view_file.visibility = View.GONE
        } else {
            view_file.visibility = View.VISIBLE
        }
        // Clearing first keeps repeated showDetail calls from stacking duplicate history rows.
        adapterHistory.clearItems()
        adapterHistory.addItems(approvalHistoryDto)



        // A non-empty team list from the server means contacts were already recorded, so adding
        // and tracing are turned off and the complaint field stops taking focus.
        if (_teamsDto.size > 0) {
            view_add.visibility = View.GONE
            btn_submit_tracing.visibility = View.GONE
            txt_keluhan.isFocusable = false
        }

        // The first fill copies the whole list; later calls add only entries whose Id_Pegawai is
        // not already in members, so a reload does not duplicate rows.
        if (members.size < 1) {
            adapterMember.addItems(_teamsDto)
            members.addAll(_teamsDto)
        } else {
            //cek ada yang baru nggak
            for (newTeam in _teamsDto) {
                // notContains becomes true when a matching Id_Pegawai is already in members, so
                // the addItem branch runs only for unmatched entries.
                var notContains = false
                for (team in members) {
                    if (newTeam.Id_Pegawai == team.Id_Pegawai) notContains = true
                }
                if (!notContains) {
                    adapterMember.addItem(newTeam)
                    members.add(
                        TeamsDto(
                            Id_Pegawai = newTeam.Id_Pegawai,
                            isCheck = newTeam.isCheck,
                            Nama = newTeam.Nama
                        )
                    )
                }
            }
        }


        // the attachment menu depends on the status, the request and the schedule
        if (data.status == "" || data.status == "" ||
            ((data.status == "" || data.status == "") && data.idRequest.isNullOrEmpty() && data.idJadwal != "")
        ) {
            // When the condition does not hold, the menu icon keeps whatever visibility the layout
            // gives it and gets no click listener here.
            img_menu_html.visibility = View.VISIBLE
            img_menu_html.setOnClickListener(AttachmentClickListener(this, data))
        }

    }

    /**
     * image is treated as Base64 text of a PDF, written to a fixed subfolder of the public
     * Documents directory as "<namaFile>.pdf", then offered to other apps through a chooser.
     */
    override fun showStatus(image: String?, namaFile: String?) {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/iOffice"
        val pdfFolder = File(path)
        // mkdirs creates any missing parent folders; its result is not checked, so a failed create
        // shows up as an exception from FileOutputStream below.
        if (!pdfFolder.exists()) {
            pdfFolder.mkdirs()
        }

        try {
            //Save the downloaded file to external storage
            val pdfFile = File(pdfFolder, "$namaFile.pdf")
            val os = FileOutputStream(pdfFile)
            // A null or malformed Base64 string throws here and is caught by the outer catch,
            // which shows the exception message as an error.
            val pdfAsBytes: ByteArray = Base64.decode(image, Base64.NO_WRAP)
            os.write(pdfAsBytes)
            os.close()

            //create an intent and attach the required intent-filter to open the pdf on it.
            val intent = Intent(Intent.ACTION_VIEW)
            // Other apps cannot read a raw file path, so a content URI is built through the
            // FileProvider registered under "<packageName>.provider"; that authority must match
            // the manifest entry.
            var uri: Uri =
                FileProvider.getUriForFile(
                    this@DetailDaftarActivity,
                    "${applicationContext.packageName}.provider",
                    File(pdfFolder, "$namaFile.pdf")
                )
            intent.setDataAndType(
                uri,
                "application/pdf"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val chooser = Intent.createChooser(intent, "Open File");
            try {
                startActivity(chooser)
            } catch (e: ActivityNotFoundException) {
                e.message.toString()
            }

        } catch (e: Exception) {
            showErrorMessage(e.message.toString())
        }
    }


    /**
     * Replaces the history list with an information text and hides the history section; the list
     * is cleared so stale rows are not kept behind the message.
     */
    override fun showMessage(message: String?) {
        adapterHistory.clearItems()

        lbl_information.text = message
        view_information.visibility = View.VISIBLE

        recycler_view.visibility = View.GONE
        view_history_approval.visibility = View.GONE
    }

    /**
     * The message is not shown; the screen finishes with RESULT_OK, so the caller sees the same
     * result code as a normal back press.
     */
    override fun showError(message: String?) {
        setResult(Activity.RESULT_OK, Intent())
        finish()

    }


    /**
     * Holds the activity and the schedule entry so the nested permission callback can start the
     * scan with the entry's unix value.
     */
    private class SubmitClickListener(private val activity: DetailDaftarActivity, val jadwal: JadwalRtaDto) : View.OnClickListener {
        override fun onClick(v: View?) {
            // GPS must be on before anything else; otherwise only the GPS dialog is shown.
            if (activity.isLocationEnabled()) {
                // A BooleanRef is a shared mutable holder, letting MockLocationCallback write the
                // flag that is read below.
                var mockLocationActivated = Ref.BooleanRef()
                mockLocationActivated.element = false
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                XXPermissions.with(activity).apply {
                    permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    permission(Manifest.permission.ACCESS_COARSE_LOCATION)

                    request(MockLocationCallback(activity, mockLocationActivated, locationManager))
                }

                // If MockLocationCallback has not set the flag, camera and location permissions
                // are requested and the scanner opens once they are granted; if it has, an info
                // dialog is shown and no scan starts.
                if (!mockLocationActivated.element) {
                    XXPermissions.with(activity).apply {
                        permission(Manifest.permission.CAMERA)
                        permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        permission(Manifest.permission.ACCESS_COARSE_LOCATION)

                        request(ScanPermissionListener(this@SubmitClickListener))
                    }
                } else {
                    activity.showInfoDialog(
                        activity.getString(R.string.label_you_are_using_mock_location),
                        true
                    )
                }
            } else {
                activity.showGpsDialog(activity.packageName)
            }
        }

        /**
         * Nested so it can read the outer listener's activity and jadwal.
         */
        private class ScanPermissionListener(private val submitListener: SubmitClickListener) : OnPermissionCallback {

            override fun onGranted(permissions: List<String>?, granted: Boolean) {
                if (granted) {
                    val activity = submitListener.activity
                    // The scanner receives the entry's unix value as text, and its result comes
                    // back to onActivityResult under REQUEST_SCAN_REGISTRATION_VISITOR.
                    activity.startActivityForResult(
                        ScanQrcodeActivity.Companion.newIntent(activity, submitListener.jadwal.unix.toString()), REQUEST_SCAN_REGISTRATION_VISITOR
                    )
                }
            }

            override fun onDenied(permissions: List<String>?, granted: Boolean) {
                if (granted) {
                    // When the second argument is true, the app's permission settings screen is
                    // opened for the listed permissions; otherwise nothing happens.
                    XXPermissions.startPermissionActivity(submitListener.activity, permissions)
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CONTACT_DAFTAR -> {
                    //handle contact
                    try {
                        // A missing extra or a wrong type makes this cast throw; the catch below
                        // drops it, so the members list stays unchanged.
                        val teams = data?.getSerializableExtra(TeamsDto::class.java.simpleName) as ArrayList<TeamsDto>
                        if (members.size < 1) {
                            adapterMember.addItems(teams)
                            members.addAll(teams)
                        } else {
                            //cek ada yang baru nggak
                            for (newTeam in teams) {
                                var notContains = false
                                for (team in members) {
                                    if (newTeam.Id_Pegawai == team.Id_Pegawai) notContains = true
                                }
                                if (!notContains) {
                                    adapterMember.addItem(newTeam)
                                    // This copy carries only Id_Pegawai and Nama, unlike the copy
                                    // in showDetail, which also keeps isCheck.
                                    members.add(
                                        TeamsDto(
                                            Id_Pegawai = newTeam.Id_Pegawai,
                                            Nama = newTeam.Nama
                                        )
                                    )
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.message.toString()
                    }


                }

                REQUEST_SCAN_REGISTRATION_VISITOR -> {
                    // Clears the history before repeating the presenter call from onCreate, so
                    // rows from the earlier result do not remain.
                    adapterHistory.clearItems()
                    val visitDto = intent.getStringExtra(EXTRA_DATA)
                    presenter.deleteFile(this, visitDto!!)
                }
            }

        }
    }

    /**
     * Opens the schedule's PDF attachment: with no urlFile it checks for a local copy or asks the
     * presenter to download it, otherwise it hands a LampiranDto built from urlFile to
     * AttachmentDownloadPermissionListener.
     */
    private class AttachmentClickListener(
        private val activity: DetailDaftarActivity,
        val jadwal: JadwalRtaDto
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (jadwal.urlFile.isNullOrEmpty()){
                Dexter.withActivity(activity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(AttachmentPermissionListener(this))
                    .check()
            } else {

                val documentModel = LampiranDto()
                documentModel.attachment_url = jadwal.urlFile
                // Both the display name and the file name are the unix value as text, the same
                // name used for the local "<unix>.pdf" lookup in AttachmentPermissionListener.
                documentModel.attachment_name = jadwal.unix.toString()
                documentModel.attachment_name_file = jadwal.unix.toString()
                var namaFile =jadwal.unix.toString()
                Dexter.withActivity(activity)
                    .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(AttachmentDownloadPermissionListener(activity, namaFile, documentModel))
                    .check()
            }
        }

        /**
         * Runs only after the storage permission check; if any permission is denied, nothing
         * happens.
         */
        private class AttachmentPermissionListener(private val clickListener:
                                                   DetailDaftarActivity.AttachmentClickListener) : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if (report != null && report.areAllPermissionsGranted()) {
                    val path =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/iOffice"
                    val directory = File(path)
                    // Looks in the same folder that showStatus writes to, so a PDF saved there
                    // under the unix name is opened without downloading again.
                    val file = File(directory, "${clickListener.jadwal.unix.toString()}.pdf")
                    if (file.exists()){
                        val intent = Intent(Intent.ACTION_VIEW)
                        var uri: Uri =
                            FileProvider.getUriForFile(
                                clickListener.activity,
                                "${clickListener.activity.applicationContext.packageName}.provider",
                                File(directory, "${clickListener.jadwal.unix.toString()}.pdf")
                            )
                        intent.setDataAndType(
                            uri,
                            "application/pdf"
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        val chooser = Intent.createChooser(intent, "Open File");
                        try {
                            clickListener.activity.startActivity(chooser)
                        } catch (e: ActivityNotFoundException) {
                        }

                    } else {
                        val activity = clickListener.activity
                        // With no local copy, the presenter is asked to fetch the file by the unix
                        // value.
                        activity.presenter.downloadFile(activity, clickListener.jadwal.unix.toString())
                    }
                }
            }

            /**
             * Continuing the request lets the system dialog appear again instead of showing a
             * custom rationale.
             */
            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                token?.continuePermissionRequest()

            }
        }
    }

    /**
     * The push-notification flag is read from the intent at back-press time rather than in
     * onCreate.
     */
    override fun onBackPressed() {
        pushNotif = intent.getBooleanExtra(EXTRA_PUSH_NOTIF, false)

        if (pushNotif) {
            // finishAffinity closes this activity and those below it in the task, so the master
            // screen becomes the only screen when entered from a notification.
            startActivity(MasterActivity.createIntent(this, null, null, 0))
            finishAffinity()
        } else{
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

}
