/*
 * Runs a form for creating a submission whose layout has three modes, chosen in onCreate from the
 * "title" extra (overtime or not) and the "is_leave" extra. Form fields are registered with the
 * injected FormValidator, and clicks are routed to listener objects built around this activity.
 * Loading, quota, upload and submit work goes to the injected presenter, which reports back
 * through the CreateSubmissionView callbacks to toggle spinners, fill the lists and finish or
 * leave the screen. Attachments arrive in onActivityResult from EasyImage, a content picker
 * (request 1) or a file-path result (request 3), and each one ends in presenter.uploadFile.
 * presenter.attachView and the EasyImage build both run in onCreate, so they are in place before
 * any of these callbacks.
 */
package id.co.fenbetec.absenku.ui.submission.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.picker.calendar.CalendarPickerSheet
import app.timepicker.TimePickerSheet
import app.submission.adapter.ProfileAdapter
import app.submission.adapter.SubmissionAdapter2
import app.submission.adapter.UploadFileAdapter
import app.submission.create.CreateSubmissionItemListener
import app.submission.create.CreateSubmissionOpenDateClickListener
import app.submission.create.CreateSubmissionPresenter
import app.submission.create.CreateSubmissionView
import app.submission.create.DatePickerClickListener
import app.submission.create.EndDateClickListener
import app.submission.create.EndDatePickerClickListener
import app.submission.create.ReturnToMasterClickListener
import app.submission.create.StartDateChangeListener
import app.submission.create.StartDateClickListener
import app.submission.create.StartDatePickerClickListener
import app.submission.create.StartDateSelectedListener
import app.submission.create.StoragePermissionClickListener
import app.submission.create.SubmissionItemSelectListener
import app.submission.create.SubmitClickListener
import app.submission.create.UploadFileClickListener
import app.util.DateUtils
import app.util.FormValidator
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.data.model.local.SubmissionDto
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.ui.login.LoginActivity
import id.co.fenbetec.absenku.ui.master.MasterActivity
import id.co.fenbetec.absenku.widget.ButtonLoading
import id.co.fenbetec.absenku.widget.IconTextMenuView
import id.co.fenbetec.absenku.widget.InputEditText
import unnamed.CreateSubmissionClickListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlin.math.min

/**
 * Implementing EasyImageStateHandler lets EasyImage save and restore its own state through
 * stateBundle instead of the activity's saved-instance bundle.
 */
class CreateSubmissionActivity : BaseActivity(), CreateSubmissionView, pl.aprilapps.easyphotopicker.EasyImage.EasyImageStateHandler {

    @Inject lateinit var presenter: CreateSubmissionPresenter
    @Inject lateinit var validator: FormValidator
    @Inject lateinit var adapter: SubmissionAdapter2
    /**
     * Each RecyclerView gets its own injected LinearLayoutManager, because RecyclerView does not
     * allow one layout manager to be attached to two lists.
     */
    @Inject lateinit var layoutManager: LinearLayoutManager

    @Inject lateinit var adapterFile: UploadFileAdapter

    @Inject
    lateinit var adapterMember: ProfileAdapter
    @Inject lateinit var layoutManagerMember: LinearLayoutManager

    @Inject lateinit var layoutManagerFile: LinearLayoutManager

    /**
     * pickerBottomSheetView becomes the content of pickerBottomSheet in onCreate, and its camera
     * and document buttons get click codes 7 and 8 there.
     */
    @Inject lateinit var pickerBottomSheet: BottomSheetDialog
    @Inject lateinit var pickerBottomSheetView: View

    /**
     * Two separate time picker sheets are used, and each one gets its own selection listener at
     * the end of onCreate.
     */
    @Inject lateinit var startTimePickerSheet: TimePickerSheet
    @Inject lateinit var endTimePickerSheet: TimePickerSheet

    /**
     * easyImage is built at the end of onCreate, and onActivityResult reads it, so that build has
     * to happen before any result arrives.
     */
    lateinit var easyImage: pl.aprilapps.easyphotopicker.EasyImage

    /**
     * stateBundle starts as an empty bundle, and EasyImage may later replace it with null through
     * saveEasyImageState.
     */
    var stateBundle: Bundle? = Bundle()

    override fun saveEasyImageState(state: Bundle?) {
        stateBundle = state
    }

    override fun restoreEasyImageState(): Bundle? = stateBundle

    fun findViewByIdCached(id: Int): View? = findViewById(id)

    fun findCachedViewById(id: Int): View? = findViewById(id)

    @JvmField var submissionDate: String? = null
    @JvmField var submissionListShown = false
    @JvmField var isStatusExpanded = false

    /**
     * This flag takes the status that the presenter passes to showUploadedFiles.
     */
    @JvmField var uploadComplete = false

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun backPress() = onBackPressed()

    /**
     * This runs only when presenter.isLeaveEnabled() returns exactly true; a false or null result
     * leaves the quota views untouched. Both values are cut at their first dot, so a remaining
     * value of "12.5" with a quota of "20.0" is shown as "12" of "20".
     */
    override fun showLeaveQuota(remaining: String?, quota: String?) {
        if(presenter.isLeaveEnabled() == true) {
            val remain = remaining?.substringBefore(".")?.replace(".", "")
            findViewById<AppCompatTextView>(R.id.lbl_remaining_leave).text =
                resources.getString(R.string.label_remaining_leave_of,
                    remaining?.substringBefore(".")?.replace(".", ""),
                    quota?.substringBefore(".")?.replace(".", ""))
            // The bottom action bar depends on the whole-number part of the remaining leave. For
            // example, "0.5" becomes 0 and hides the bar, while "3.0" becomes 3 and shows it.
            if (remain?.toInt()!! < 1) {
                findViewById<LinearLayoutCompat>(R.id.view_bottom).visibility = View.GONE
            } else {
                findViewById<LinearLayoutCompat>(R.id.view_bottom).visibility = View.VISIBLE
            }
        }
    }

    private var unusedFlag = false

    private var alertDialog: AlertDialog? = null

    override fun onSubmitFailed(message: String?) {
        showErrorMessage(message)
    }

    /**
     * The dialog is built only on the first call and then cached, so later calls show that first
     * message again. OK leaves the screen through the base back handling, and Cancel only closes
     * the dialog.
     */
    override fun showConfirmDialog(message: String) {
        if (alertDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(
                    getString(R.string.action_cancel).toUpperCase()
                ) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(
                    getString(R.string.action_ok).toUpperCase()
                ) { _, _ -> super.onBackPressed() }
            alertDialog = builder.create()
        }

        // The show call is skipped while the dialog is already visible, so repeated calls never
        // stack copies of it.
        if (alertDialog != null && !alertDialog!!.isShowing) {
            alertDialog!!.show()
        }
    }

    /**
     * On a quota error the bar holding the submit action is hidden, and both quota numbers show
     * "--".
     */
    override fun showLeaveQuotaError(message: String?) {
        showErrorMessage(message)
        findViewById<LinearLayoutCompat>(R.id.view_bottom).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.lbl_remaining_leave).text =
            resources.getString(R.string.label_remaining_leave_of, "--", "--")
    }

    override fun onSessionExpired() {
        // finishAffinity removes this activity and the ones below it in the task, so Back cannot
        // return to the form after the login screen opens.
        startActivity(LoginActivity.createIntent(this))
        finishAffinity()
    }

    /**
     * While the quota loads, the outer quota container is shown with only the spinner inside.
     * hideQuotaLoading brings the child view back but leaves view_bottom hidden; its visibility is
     * then set by showLeaveQuota.
     */
    override fun showQuotaLoading() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE

        findViewById<LinearLayoutCompat>(R.id.view_bottom).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.view_remaining_leave).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.view_remaining_leave_child).visibility = View.GONE
    }

    override fun showSubmitLoading() {
        findViewById<ButtonLoading>(R.id.btn_submit).setLoading(true)
    }

    /**
     * For overtime, success is shown in a dialog that cannot be cancelled, and its OK button hands
     * off to ReturnToMasterClickListener. Other modes go straight to MasterActivity. CLEAR_TOP
     * removes the activities stacked above an existing MasterActivity, and this form is then
     * finished.
     */
    override fun onSubmitSuccess(message: String?) {
        val title = intent.getStringExtra("title")
        if (title == getString(R.string.label_overtime)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.label_info)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        getString(R.string.action_ok).toUpperCase(),
                        ReturnToMasterClickListener(this)
                )
            builder.create().show()
        } else {
            startActivity(
                    Intent(this@CreateSubmissionActivity, MasterActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finish()
        }
    }

    override fun hideSubmitLoading() {
        findViewById<ButtonLoading>(R.id.btn_submit).setLoading(false)
    }

    /**
     * The submission list is replaced as a whole rather than merged, so every call shows only the
     * latest data.
     */
    override fun showSubmissionList(submissionDto: ArrayList<SubmissionDto>) {
        adapter.clearItems()
        adapter.addItems(submissionDto)
    }

    override fun hideQuotaLoading() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.view_remaining_leave_child).visibility = View.VISIBLE
    }

    /**
     * EasyImage sees the result first, and its callback fires only for results it started. After
     * that, the request-code switch below handles results from the other sources.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : pl.aprilapps.easyphotopicker.DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<pl.aprilapps.easyphotopicker.MediaFile>, source: pl.aprilapps.easyphotopicker.MediaSource) {
                // Only the first picked file is used; if that file is null, the callback returns
                // without uploading anything.
                val imageFile =
                    imageFiles[0].file?:return
                val user = presenter.getCurrentUser(this@CreateSubmissionActivity)
                // Scaled-down JPEG copy stored in the public pictures folder
                val destinationDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/iOffice/Images"
                ).absolutePath
                // The name joins the user's nama, a 14-digit timestamp followed by "_", and the
                // user id, then ".jpg". If the user is null, Kotlin string templates write the
                // text "null" in place of both parts.
                val destinationPath = destinationDirectory + File.separator +
                    "${user?.nama}${SimpleDateFormat("yyyyMMddHHmmss_").format(Date())}${user?.id}.jpg"
                // Missing folders in the destination path are created before the file stream is
                // opened.
                val parentFile = File(destinationPath).parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                // The finally block flushes and closes the stream even if compression throws, so
                // the file handle is always released.
                var stream: FileOutputStream? = null
                try {
                    stream = FileOutputStream(destinationPath)
                    // The image is scaled to at most 640 x 480, then written as JPEG at quality 40.
                    id.zelory.compressor.Compressor(this@CreateSubmissionActivity).setMaxWidth(640).setMaxHeight(480).compressToBitmap(imageFile).compress(Bitmap.CompressFormat.JPEG, 40, stream)
                } finally {
                    if (stream != null) {
                        stream.flush()
                        stream.close()
                    }
                }

                val outFile = File(destinationPath)
                try {
                    // Scanning registers the new JPEG with the media store so it appears in
                    // galleries. The completion callback is empty.
                    MediaScannerConnection.scanFile(
                        this@CreateSubmissionActivity,
                        arrayOf(outFile.toString()),
                        null
                    ) { _, _ -> }
                } catch (ex: IOException) {
                    "Error writing $outFile"
                }
                // The compressed copy is uploaded, not the original pick, along with the current
                // time as "yyyy-MM-dd HH:mm:ss", the literal "kosong" and true. Requests 1 and 3
                // below pass the same arguments.
                presenter.uploadFile(this@CreateSubmissionActivity, outFile,"kosong",
                    DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().time, "yyyy-MM-dd HH:mm:ss"),
                    true)
            }
        })

        // Only RESULT_OK is handled here, so a cancelled picker or camera adds nothing.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                // For request 1, the picked content URI is turned into a local file path by
                // readPickedPath, and that file is uploaded.
                1 -> {
                    if (data != null) {
                        val selectedImage: Uri? = data.data
                        if (selectedImage != null) {
                            val filePath: String? = readPickedPath(selectedImage)

                            if (filePath != null) {
                                val file = File(filePath)
                                presenter.uploadFile(this,file,"kosong",
                                    DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().time, "yyyy-MM-dd HH:mm:ss"),
                                    true)
                            }
                        }
                    }
                }
                2 -> {
                    try {
                        // The member is read from a serializable extra keyed by ProfileDto's
                        // simple class name. If the extra is missing, the cast throws, and the
                        // catch below makes the pick a no-op.
                        val member = data?.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto
                        if(selectedMembers.size >= 1) {
                            // status becomes true if any member already selected has the same id,
                            // so a member picked twice is added only once.
                            var status = false
                            for(selected in selectedMembers) {
                                if(member.id == selected.id) {
                                    status = true
                                }
                            }

                            if(!status) {
                                adapterMember.items.add(member)
                                // The adapter is notified with the new item's position.
                                adapterMember.notifyItemInserted(adapterMember.items.size - 1)
                                // selectedMembers gets a copy holding only id and nama, while the
                                // adapter gets the full picked object.
                                selectedMembers.add(
                                    ProfileDto(
                                    id = member.id,
                                        nama = member.nama

                                    )
                                )
                            }
                        } else {
                            // With an empty selection there is nothing to compare against, so the
                            // first member goes into the adapter and the list as is.
                            adapterMember.items.add(member)
                            adapterMember.notifyItemInserted(adapterMember.items.size - 1)
                            selectedMembers.add(member)
                        }
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                }
                3 -> {
                    // Request 3 returns a plain file path in the "result_file_path" extra, and a
                    // missing path is ignored.
                    val path = data?.getStringExtra("result_file_path")
                    if (path != null) {
                        val file = File(path)
                        presenter.uploadFile(this,
                            file,"kosong",
                            DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().time, "yyyy-MM-dd HH:mm:ss"),
                            true)
                    }
                }
            }
        }
    }

    /**
     * Once files exist, the attach prompt is swapped for the file list, and the list is refilled
     * from the given files.
     */
    override fun showUploadedFiles(status: Boolean, files: ArrayList<UploadFileDto>) {
        uploadComplete = status
        findViewById<RecyclerView>(R.id.recycler_view_file).visibility = View.VISIBLE
        findViewById<LinearLayoutCompat>(R.id.view_attach).visibility = View.GONE

        adapterFile.clearItems()
        adapterFile.addItems(files)
    }

    override fun showInfoMessage(message: String?) {
        // The screen is closed first, and the message is then shown as an error message.
        super.onBackPressed()
        showErrorMessage(message)
    }

    @JvmField var unusedLabel: String? = null
    @JvmField var unusedText: String? = null

    /**
     * setContentView has to run before any findViewById, and presenter.attachView has to run
     * before the presenter is queried for leave and version flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            val myString = savedInstanceState.getString("message")
        }
        setContentView(R.layout.activity_create_submission)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        findViewById<AppCompatTextView>(R.id.toolbar_title).text =
                intent.getStringExtra("title")
        presenter.attachView(this)

        // The quota section starts hidden in every mode; only showQuotaLoading makes it visible
        // again.
        findViewById<RelativeLayout>(R.id.view_remaining_leave).visibility = View.GONE
        if (presenter.isLeaveEnabled() == false) {
            findViewById<RelativeLayout>(R.id.view_remaining_leave).visibility = View.GONE
        }

        // The "is_leave" extra defaults to false here, which replaces the field's initial value of
        // true.
        isLeave = intent.getBooleanExtra("is_leave", false)

        // These five fields are registered with the validator, and its callback is set to
        // SubmitClickListener.
        with(validator) {
            addInputField(findViewById<InputEditText>(R.id.txt_submission_status))
            addInputField(findViewById<InputEditText>(R.id.txt_date))
            addInputField(findViewById<InputEditText>(R.id.txt_start_date))
            addInputField(findViewById<InputEditText>(R.id.txt_end_date))
            addInputField(findViewById<InputEditText>(R.id.txt_reason))
            callback = SubmitClickListener(this@CreateSubmissionActivity)
        }

        // CreateSubmissionClickListener takes a number for each control: 0 and 1 are the overtime
        // start and end fields, 2 is the add-member area, 3 and 4 are the non-leave start and end
        // fields, 5 is submit, 6 is the status field, and 7 and 8 are the camera and document
        // buttons.
        findViewById<ButtonLoading>(R.id.btn_submit).setOnClickListener(
                CreateSubmissionClickListener(5, this)
        )

        adapter.attachListener(SubmissionItemSelectListener(this))
        adapterFile.attachListener(UploadFileClickListener(this))

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager

        findViewById<RecyclerView>(R.id.recycler_view_file).adapter = adapterFile
        findViewById<RecyclerView>(R.id.recycler_view_file).layoutManager = layoutManagerFile

        findViewById<InputEditText>(R.id.txt_submission_status).setOnClickListener(
            CreateSubmissionClickListener(6, this)
        )

        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_camera).setOnClickListener(
            CreateSubmissionClickListener(7, this)
        )
        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_document).setOnClickListener(
            CreateSubmissionClickListener(8, this)
        )

        // Tapping the attach area goes through StoragePermissionClickListener rather than opening
        // the picker sheet directly.
        findViewById<LinearLayoutCompat>(R.id.view_attach).setOnClickListener(StoragePermissionClickListener(this))

        pickerBottomSheet.setContentView(pickerBottomSheetView)

        // Overtime mode is chosen by comparing the title extra with the label_overtime string.
        // That mode shows the date field, time-style hints, the attachment area and, depending on
        // the presenter flag, the subordinate list.
        if (intent.getStringExtra("title") == getString(R.string.label_overtime)) {
            // The subordinate section is shown only when the flag is "Y"
            if(presenter.getAppVersion(this).equals("Y")) {
                findViewById<LinearLayoutCompat>(R.id.view_subordinate).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayoutCompat>(R.id.view_subordinate).visibility = View.GONE
            }

            findViewById<LinearLayoutCompat>(R.id.view_file).visibility = View.VISIBLE

            findViewById<InputEditText>(R.id.txt_submission_status).visibility = View.GONE
            findViewById<InputEditText>(R.id.txt_date).visibility = View.VISIBLE
            findViewById<InputEditText>(R.id.txt_date).setOnClickListener(
                DatePickerClickListener(this))

            findViewById<InputEditText>(R.id.txt_reason).hint = getString(R.string.label_comment)
            findViewById<InputEditText>(R.id.txt_start_date).hint = getString(R.string.label_start_time)
            findViewById<InputEditText>(R.id.txt_end_date).hint = getString(R.string.label_end_time)

            findViewById<InputEditText>(R.id.txt_start_date).setOnClickListener(
                CreateSubmissionClickListener(0, this))
            findViewById<InputEditText>(R.id.txt_end_date).setOnClickListener(
                CreateSubmissionClickListener(1, this))


            findViewById<LinearLayoutCompat>(R.id.view_add).setOnClickListener(
                CreateSubmissionClickListener(2, this)
            )

            // The member list is wired only in overtime mode; request 2 in onActivityResult adds
            // picked members to this adapter.
            adapterMember.attachListener(CreateSubmissionItemListener(this))
            findViewById<RecyclerView>(R.id.recycler_view_subordinate).adapter = adapterMember
            findViewById<RecyclerView>(R.id.recycler_view_subordinate).layoutManager = layoutManagerMember
        } else {
            findViewById<LinearLayoutCompat>(R.id.view_subordinate).visibility = View.GONE
            // Outside overtime mode, a false isLeave gives the same date, time and attachment
            // layout as overtime, but with its own listeners and without subordinates.
            if (!isLeave) {
                findViewById<InputEditText>(R.id.txt_submission_status).visibility = View.GONE
                findViewById<InputEditText>(R.id.txt_date).visibility = View.VISIBLE
                findViewById<InputEditText>(R.id.txt_date).setOnClickListener(
                    CreateSubmissionOpenDateClickListener(this))

                findViewById<LinearLayoutCompat>(R.id.view_file).visibility = View.VISIBLE

                findViewById<InputEditText>(R.id.txt_reason).hint = getString(R.string.label_comment)
                findViewById<InputEditText>(R.id.txt_start_date).hint = getString(R.string.label_start_time)
                findViewById<InputEditText>(R.id.txt_end_date).hint = getString(R.string.label_end_time)

                findViewById<InputEditText>(R.id.txt_start_date).setOnClickListener(
                    CreateSubmissionClickListener(3, this))
                findViewById<InputEditText>(R.id.txt_end_date).setOnClickListener(
                    CreateSubmissionClickListener(4, this))
            } else {
                // On API levels above LOLLIPOP_MR1, each date field gets its own
                // CalendarPickerSheet instance; older versions use the picker click listeners
                // instead.
                if (Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP_MR1){
                    val startFragment = CalendarPickerSheet()
                    val endFragment = CalendarPickerSheet()

                    findViewById<InputEditText>(R.id.txt_start_date).setOnClickListener(
                        StartDateClickListener(this, startFragment))
                    findViewById<InputEditText>(R.id.txt_end_date).setOnClickListener(
                        EndDateClickListener(this, endFragment))
                } else {
                    findViewById<InputEditText>(R.id.txt_start_date).setOnClickListener(
                        StartDatePickerClickListener(this))
                    findViewById<InputEditText>(R.id.txt_end_date).setOnClickListener(
                        EndDatePickerClickListener(this))
                }
                // resetForm is called only in leave mode.
                presenter.resetForm()
            }
        }

        // The start sheet reports through StartDateSelectedListener and the end sheet through
        // StartDateChangeListener.
        startTimePickerSheet.listener = StartDateSelectedListener(this)

        endTimePickerSheet.listener = StartDateChangeListener(this)

        // EasyImage offers camera and documents in one chooser, allows one item at a time and
        // copies images into the public gallery folder.
        easyImage = pl.aprilapps.easyphotopicker.EasyImage.Builder(this).apply {
            setChooserTitle("Pick media")
            setCopyImagesToPublicGalleryFolder(true)
            setChooserType(pl.aprilapps.easyphotopicker.ChooserType.CAMERA_AND_DOCUMENTS)
            setFolderName("iOffice")
            allowMultiple(false)
        }.build()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putString("message", "This is my message to be reloaded")
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * The method first copies the URI's content into the app cache under its display name and
     * returns that copy's path. If that step fails or throws, it falls back to the DATA column
     * lookup below.
     */
    private fun readPickedPath(sourceuri: Uri): String? {
        try {
            val filePathColumn = arrayOf(
                BaseColumns._ID, MediaStore.MediaColumns.TITLE,
                MediaStore.Files.FileColumns.DATA,
                OpenableColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Images.Media.DISPLAY_NAME
            )
            val cursor: Cursor? = contentResolver.query(sourceuri, filePathColumn, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                // Copies the picked content into the cache directory under its display name
                val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                val fileName = cursor.getString(columnIndex)
                // File(fileName).name drops any folder part, so "a/b.pdf" becomes "b.pdf". A name
                // such as ".." still resolves outside cacheDir, so the check throws, and the catch
                // sends control to the fallback lookup.
                val filePath = File(cacheDir, File(fileName).name)
                if (filePath.canonicalFile.parentFile != cacheDir.canonicalFile) {
                    throw IOException("Invalid file name: $fileName")
                }
                val src: InputStream? = contentResolver.openInputStream(sourceuri)
                val out = FileOutputStream(filePath)
                // The buffer size is available() clamped between DEFAULT_BUFFER_SIZE (8192) and 1
                // MiB. For example, 200 available bytes give 8192, and 5,000,000 give 1,048,576.
                val buf = ByteArray(
                    min(
                        src!!.available(),
                        1024 * 1024
                    ).coerceAtLeast(DEFAULT_BUFFER_SIZE)
                )

                var len = 0
                // Each read is written out until read returns -1 at the end of the stream.
                while (src.read(buf).also { len = it } != -1) {
                    out.write(buf, 0, len)
                }
                src.close()
                out.close()
                filePath.path
                filePath.length()
                return filePath.absolutePath
            }

        } catch (m: Exception) {
            // An exception is swallowed and the lookup falls through.
        }

        // This is reached when the query gave a null cursor or the copy failed. It returns the
        // DATA column of the first row, or null when there is no cursor or it is empty.
        val projection =
            arrayOf(MediaStore.Images.Media.DATA)
        val cursor = managedQuery(sourceuri, projection, null, null, null)
        // An index of -1 is used only when the cursor is null, and in that case the cursor is
        // never read.
        val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA) ?: -1
        return if (cursor != null && cursor.moveToFirst()) cursor.getString(column_index) else null
    }

    companion object {
        /**
         * This builds the intent that onCreate reads: "is_leave" and "title" together choose which
         * of the three form modes is shown.
         */
        fun createIntent(context: Context, isLeave: Boolean, title: String): Intent =
                Intent(context, CreateSubmissionActivity::class.java)
                        .putExtra("is_leave", isLeave)
                        .putExtra("title", title)
    }

    @JvmField var isLeave = true
    /**
     * This list holds the ids of picked members, and request 2 adds a member only when its id is
     * not already in it.
     */
    @JvmField val selectedMembers = ArrayList<ProfileDto>()
}
