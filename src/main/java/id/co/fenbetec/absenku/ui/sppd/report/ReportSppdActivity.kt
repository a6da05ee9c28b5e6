/*
 * Shows the detail and report form for one SppdDetailDto, lets the user attach a photo or
 * document, and opens or downloads the stored attachment. The activity is the view for
 * ReportSppdPresenter. onCreate attaches itself to the presenter, wires adapters, listeners and
 * the EasyImage picker, then passes the intent's detail and Action to loadDetail. Picked files
 * arrive in onActivityResult, are compressed or copied to local storage, and are handed to
 * presenter.saveBitmap. The attachment list changes only through addAttachment and
 * removeAttachment. Posting status 21 or 26 makes the form read-only, and downloads are cached as
 * PDFs in a folder under public Documents and opened through a FileProvider.
 */
package id.co.fenbetec.absenku.ui.sppd.report

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.SppdTransportation
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.data.model.local.UserDto
import app.ui.base.BaseActivity
import id.co.fenbetec.absenku.ui.common.dialog.ConfirmDialog
import id.co.fenbetec.absenku.ui.common.dialog.DialogDismissListener
import id.co.fenbetec.absenku.ui.sppd.adapter.AttachmentAdapter
import id.co.fenbetec.absenku.ui.sppd.adapter.DestinationAdapter
import id.co.fenbetec.absenku.presentation.sppd.report.AttachmentItemListener
import id.co.fenbetec.absenku.presentation.sppd.report.DestinationItemListener
import id.co.fenbetec.absenku.presentation.sppd.report.PermissionResultListener
import id.co.fenbetec.absenku.presentation.sppd.report.ReportSppdPresenter
import id.co.fenbetec.absenku.presentation.sppd.report.ReportSppdView
import id.co.fenbetec.absenku.presentation.sppd.report.ValidationCallback
import id.co.fenbetec.absenku.util.Action
import id.co.fenbetec.absenku.util.DateFormatter
import app.util.FormValidator as InputValidator
import id.co.fenbetec.absenku.widget.IconTextMenuView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.math.min
import kotlinx.android.synthetic.main.activity_report_sppd.*
import unnamed.AttachmentClickListener
import unnamed.PickerOptionListener
import unnamed.ReportClickListener

/**
 * Implements ReportSppdView so the presenter can drive it, and EasyImageStateHandler so EasyImage
 * can store its picker state in savedState.
 */
class ReportSppdActivity : BaseActivity(), ReportSppdView,
        pl.aprilapps.easyphotopicker.EasyImage.EasyImageStateHandler  {

    companion object {
        /**
         * Asks XXPermissions for image-read and camera permission in one request; the result goes
         * to a PermissionResultListener built around the given activity, not handled here.
         */
        fun requestMediaPermissions(activity: ReportSppdActivity) {
            val permissions = com.hjq.permissions.XXPermissions.with(activity)
            permissions.permission(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.permission(Manifest.permission.CAMERA)
            permissions.request(PermissionResultListener(activity))
        }
    }
    /**
     * Starts empty and is replaced, not merged, each time EasyImage saves state;
     * restoreEasyImageState returns this same instance.
     */
    private var savedState: Bundle = Bundle()

    /**
     * attachView in onCreate runs before loadDetail so the presenter's view callbacks reach this
     * activity.
     */
    @Inject lateinit var presenter: ReportSppdPresenter

    /**
     * Its content is pickerBottomSheetView, set in onCreate, where the camera and document buttons
     * inside that view are also wired.
     */
    @Inject
    lateinit var pickerBottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog

    @Inject lateinit var pickerBottomSheetView: View

    /**
     * Backs rv_attachment_file; addAttachment and removeAttachment edit its attachments list
     * directly and then send the matching notify call.
     */
    @Inject lateinit var adapterAttachments: AttachmentAdapter

    @Inject lateinit var layoutManagerFilterAttachments: LinearLayoutManager

    @Inject lateinit var validatorUtils: InputValidator

    /**
     * Not injected but built in onCreate, so onActivityResult depends on onCreate having run.
     */
    lateinit var easyImage: pl.aprilapps.easyphotopicker.EasyImage

    @Inject lateinit var layoutManagerDestination: LinearLayoutManager

    @Inject lateinit var adapter: DestinationAdapter

    /**
     * Shown while a download runs; the completed, error and start-failure paths each dismiss it.
     */
    @Inject lateinit var downloaderDialog: ProgressDialog

    /**
     * Fills the form: refills the destination list, copies agenda and report text into the two
     * fields, turns a non-empty uploadFile path into one attachment entry, and locks editing for
     * status 21 or 26.
     */
    override fun showDetail(detailDto: SppdDetailDto) {
        showDetailContent()

        // Cleared even when there is no transportation, so a null or empty list leaves the
        // destination list empty.
        adapter.clear()

        val transportations = detailDto.sppdDetailsTransportation()
        if (transportations != null && transportations.isNotEmpty()) {
            // Only the first transportation detail is shown.
            val detail = transportations[0]
            if (detail != null)
                adapter.setItems(detail.sppdTransportation as ArrayList<SppdTransportation>)
        }

        // Only status 21 reveals the img_menu_html icon, whose click goes to
        // ReportClickListener(0, ...) set in onCreate.
        if (detailDto.postingStatus() == 21) {
            findViewById<AppCompatImageView>(R.id.img_menu_html).visibility = View.VISIBLE
            agenda_of_activoty.setFocusable(false)
            mattery_of_follow_up.setFocusable(false)
        }

        // Text is set even when the fields were made non-focusable above, because that only blocks
        // editing.
        agenda_of_activoty.setText(detailDto.agenda)
        mattery_of_follow_up.setText(detailDto.reportText)

        //Try to view Attach File
        val uploadFile = detailDto.uploadFile
        if (uploadFile != null) {
            if (uploadFile.isNotEmpty()) {
                val attachments = arrayListOf<UploadFileDto>()

                // Example: uploadFile "docs/12/report.pdf" gives fileName "report.pdf" and
                // fileType "pdf"; a name with no dot, such as "README", gives a type equal to the
                // whole name.
                val fileName = uploadFile.split("/").last()
                val fileType = fileName.split(".").last()
                // urlPath joins a fixed download endpoint with the raw uploadFile path, and that
                // URL is what later reaches downloadAttachment.
                val attachmentFile = UploadFileDto(
                    fileName,
                    type = fileType,
                    urlPath = "https://files.example/isppd-cdn/api/downloadSppd/$uploadFile"
                )
                // The list is new and holds only this entry, so the adapter is cleared and then
                // given exactly one attachment.
                if (attachments.add(attachmentFile)) {
                    rv_attachment_file.visibility = View.VISIBLE
                    txt_insert_attachment.visibility = View.GONE
                    adapterAttachments.clear()
                    adapterAttachments.setItems(attachments)
                }
            } else {
                // An empty path shows the empty-attachment prompt, except in status 21 or 26,
                // where neither the prompt nor the attach icon is offered. A null path leaves this
                // section's visibility untouched.
                rv_attachment_file.visibility = View.GONE
                txt_insert_attachment.visibility = View.VISIBLE

                if (detailDto.postingStatus() == 21 || detailDto.postingStatus() == 26) {
                    txt_insert_attachment.visibility = View.GONE
                    img_attach.visibility = View.GONE
                }
            }
        }

        // Read-only mode for status 21 or 26: attachments can no longer be deleted, both fields
        // stop taking focus, and every add control and the file-type note are hidden. It runs
        // after the attachment branch, so it overrides the visibility set there.
        if (detailDto.postingStatus() == 21 || detailDto.postingStatus() == 26) {
            adapterAttachments.isDeletable = false

            agenda_of_activoty.setFocusable(false)
            mattery_of_follow_up.setFocusable(false)
            txt_insert_attachment.visibility = View.GONE
            img_attach.visibility = View.GONE
            txt_insert_attachment.visibility = View.GONE

            ic_add.visibility = View.GONE
            label_add_more.visibility = View.GONE
            id_note_file_type_size.visibility = View.GONE
        }
    }

    /**
     * Only the Action whose ordinal is 1 hides the submit button; any other value shows it.
     */
    override fun applyAction(action: Action) {
        if (action.ordinal != 1) {
            btn_submit_report.visibility = View.VISIBLE
        } else {
            btn_submit_report.visibility = View.GONE
        }
    }

    /**
     * Appends the attachment, then swaps the empty-state prompt for the add-more controls and
     * shows the list.
     */
    override fun addAttachment(attachment: UploadFileDto) {
        adapterAttachments.attachments.add(attachment)
        // The size is read after the add, so the new item's index is one less.
        adapterAttachments.notifyItemInserted(adapterAttachments.attachments.size - 1)
        showAddAttachmentControls()
        rv_attachment_file.visibility = View.VISIBLE
    }

    /**
     * showAddAttachmentControls hides the empty-state prompt, and the lines after it hide the
     * add-more controls it just showed. So while uploading no add control is visible, submit is
     * disabled and the list is hidden.
     */
    override fun showUploadProgress() {
        btn_submit_report.isEnabled = false
        loading_container.visibility = View.VISIBLE
        showAddAttachmentControls()
        rv_attachment_file.visibility = View.GONE

        ic_add.visibility = View.GONE
        label_add_more.visibility = View.GONE
    }

    /**
     * position must be a valid index into the adapter's attachments, or removeAt throws. Removing
     * the last item returns the section to its empty-state prompt; otherwise the add-more controls
     * stay visible.
     */
    override fun removeAttachment(position: Int) {
        adapterAttachments.attachments.removeAt(position)
        adapterAttachments.notifyItemRemoved(position)

        if(adapterAttachments.attachments.isEmpty()){
            img_attach.visibility = View.VISIBLE
            txt_insert_attachment.visibility = View.VISIBLE

            ic_add.visibility = View.GONE
            label_add_more.visibility = View.GONE
            rv_attachment_file.visibility = View.GONE

            adapterAttachments.clear()
        } else {
            showAddAttachmentControls()
            rv_attachment_file.visibility = View.VISIBLE
        }
    }

    /**
     * Re-enables submit and shows the list again but leaves the add controls as they are;
     * addAttachment or removeAttachment sets those.
     */
    override fun hideUploadProgress() {
        btn_submit_report.isEnabled = true
        loading_container.visibility = View.GONE
        rv_attachment_file.visibility = View.VISIBLE
    }

    /**
     * Uses the submit button's own loading state rather than the loading container used for
     * uploads.
     */
    override fun showLoading() {
        btn_submit_report.isLoading = true
    }

    override fun hideLoading() {
        btn_submit_report.isLoading = false
    }

    /**
     * After permission, opens <fileId>.pdf from the app's folder in public Documents if it already
     * exists; otherwise it downloads url to that path and opens the file on completion. A denial
     * that is not permanent, or a partial grant, does nothing.
     */
    override fun downloadAttachment(url: String, fileId: String) {
        val permissions = com.hjq.permissions.XXPermissions.with(this)
        permissions.permission(Manifest.permission.READ_MEDIA_IMAGES)
        permissions.permission(Manifest.permission.CAMERA)
        permissions.request(object : com.hjq.permissions.OnPermissionCallback {
            override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                // A permanent denial sends the user to the system permission screen through
                // XXPermissions.
                if (permanentlyDenied) {
                    com.hjq.permissions.XXPermissions.startPermissionActivity(this@ReportSppdActivity, permissions)
                }
            }

            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) {
                    // This is the same folder the download below writes to, so an earlier download
                    // is reused instead of fetched again.
                    val pdfUploadFile = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        ).toString() + "/iOffice"
                    )
                    val uploadFile = File(pdfUploadFile, "$fileId.pdf")
                    if (uploadFile.exists()) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The authority is the package name plus ".provider"; it must match a
                        // FileProvider declared for the app, or getUriForFile throws
                        // IllegalArgumentException.
                        val uris =
                            FileProvider.getUriForFile(
                                this@ReportSppdActivity,
                                applicationContext.packageName + ".provider",
                                File(pdfUploadFile, "$fileId.pdf")
                            )
                        intent.data = uris
                        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        // The read grant lets the chosen viewer open the content URI.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        val chooser = Intent.createChooser(intent, "Open File")

                        try {
                            startActivity(chooser)
                        } catch (e: ActivityNotFoundException) {
                            // No app available to open the file
                        }
                    } else {
                        downloaderDialog.show()
                        // Example: fileId "77" gives <public Documents>/<app folder>/77.pdf, the
                        // same file checked above.
                        val destinationPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        ).toString() + "/iOffice" + "/" + "$fileId.pdf"
                        try {
                            // Creating or starting the task can throw; the catch below dismisses
                            // the dialog and shows the exception message.
                            val task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                            task.setPath(destinationPath)
                            val listener = object : com.liulishuo.filedownloader.FileDownloadListener() {
                                // Runs once the file is fully written: dismisses the dialog, shows
                                // a success message, then opens the saved file as in the cached
                                // case, also granting write access.
                                override fun completed(task: com.liulishuo.filedownloader.BaseDownloadTask?) {
                                    downloaderDialog.dismiss()
                                    showSuccessMessage("Attachment Anda berhasil disimpan")
                                    //View file
                                    val pdfUploadFiles = File(
                                        Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS
                                        ).toString() + "/iOffice"
                                    )
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    val uris =
                                        FileProvider.getUriForFile(
                                            this@ReportSppdActivity,
                                            applicationContext.packageName + ".provider",
                                            File(pdfUploadFiles, "$fileId.pdf")
                                        )
                                    intent.data = uris
                                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                    val chooser = Intent.createChooser(intent, "Open File")

                                    try {
                                        startActivity(chooser)
                                    } catch (e: ActivityNotFoundException) {
                                        // No app available to open the file
                                    }
                                }

                                // A null throwable shows the text "null", because toString is
                                // called on the null message.
                                override fun error(task: com.liulishuo.filedownloader.BaseDownloadTask?, e: Throwable?) {
                                    downloaderDialog.dismiss()
                                    showErrorMessage(e?.message.toString())
                                }

                                override fun progress(
                                    task: com.liulishuo.filedownloader.BaseDownloadTask?,
                                    soFarBytes: Int,
                                    totalBytes: Int
                                ) {
                                    // Integer division by 1,000,000: 2,500,000 of 10,000,000 bytes
                                    // shows "2 MB from 10 MB", and anything below 1,000,000 bytes
                                    // shows 0.
                                    downloaderDialog.setMessage(
                                        "Downloading attachment ${soFarBytes / 1000000} MB from ${totalBytes / 1000000} MB ..."
                                    )
                                }

                                // pending, paused and warn are empty, so the dialog keeps its last
                                // message.
                                override fun pending(
                                    task: com.liulishuo.filedownloader.BaseDownloadTask?,
                                    soFarBytes: Int,
                                    totalBytes: Int
                                ) {
                                }

                                override fun paused(
                                    task: com.liulishuo.filedownloader.BaseDownloadTask?,
                                    soFarBytes: Int,
                                    totalBytes: Int
                                ) {
                                }

                                override fun warn(task: com.liulishuo.filedownloader.BaseDownloadTask?) {}
                            }
                            task.setListener(listener)
                            task.start()
                        } catch (e: Exception) {
                            downloaderDialog.dismiss()
                            showErrorMessage(e.message.toString())
                        }
                    }
                }
            }
        })
    }

    /**
     * saveEasyImageState and restoreEasyImageState store and return the state bundle for the pl.aprilapps.easyphotopicker.EasyImage.EasyImageStateHandler interface.
     */
    override fun saveEasyImageState(bundle: Bundle) {
        savedState = bundle
    }

    override fun restoreEasyImageState(): Bundle {
        return savedState
    }

    /**
     * setContentView must come before any synthetic view property such as toolbar is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_sppd)
        setSupportActionBar(toolbar)
        toolbar_title.text = getString(R.string.label_view_report)
        presenter.attachView(this)

        findViewById<AppCompatImageView>(R.id.img_menu_html).setOnClickListener(ReportClickListener(0, this))

        // A single-selection chooser for camera and documents; onActivityResult relies on this and
        // reads only imageFiles[0]. Picked camera images are also copied to a public gallery
        // folder.
        val builder = pl.aprilapps.easyphotopicker.EasyImage.Builder(this)
        builder.setChooserTitle("Pick media")
        builder.setCopyImagesToPublicGalleryFolder(true)
        builder.setChooserType(pl.aprilapps.easyphotopicker.ChooserType.CAMERA_AND_DOCUMENTS)
        builder.setFolderName("iOffice")
        builder.allowMultiple(false)
        easyImage = builder.build()

        // Both picker buttons use PickerOptionListener and are told apart by index 0 or 1.
        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_camera).setOnClickListener(PickerOptionListener(0,this))
        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_document).setOnClickListener(PickerOptionListener(1,this))
        adapterAttachments.setOnItemClickListener(AttachmentItemListener(this))

        rv_attachment_file.adapter = adapterAttachments
        layoutManagerFilterAttachments.orientation = RecyclerView.VERTICAL
        rv_attachment_file.layoutManager = layoutManagerFilterAttachments

        adapter.setOnItemClickListener(DestinationItemListener())
        rv_destination.adapter = adapter
        layoutManagerDestination.orientation = RecyclerView.VERTICAL
        rv_destination.layoutManager = layoutManagerDestination

        // Four views open the attachment flow through one listener class, told apart by index 0 to
        // 3.
        txt_insert_attachment.setOnClickListener(AttachmentClickListener(0, this))
        img_attach.setOnClickListener(AttachmentClickListener(1, this))
        ic_add.setOnClickListener(AttachmentClickListener(2, this))
        label_add_more.setOnClickListener(AttachmentClickListener(3, this))
        pickerBottomSheet.setContentView(pickerBottomSheetView)
        // Both text fields are registered with the validator, which reports through a
        // ValidationCallback bound to this activity.
        validatorUtils.addInputField(agenda_of_activoty)
        validatorUtils.addInputField(mattery_of_follow_up)
        validatorUtils.callback = ValidationCallback(this)
        btn_submit_report.setOnClickListener(ReportClickListener(1, this))
        // Both extras are keyed by the simple class names of Action and SppdDetailDto; a missing
        // extra makes the non-null cast throw.
        val action = intent.getSerializableExtra(Action::class.java.simpleName) as Action
        val sppdDetail = intent.getSerializableExtra(SppdDetailDto::class.java.simpleName) as SppdDetailDto
        // Called last, so the presenter's view callbacks find the adapters and listeners already
        // set up.
        presenter.loadDetail(sppdDetail, action)
    }

    /**
     * showDetailLoading, showDetailContent and showError each show one of three panes: shimmer,
     * scrolling content or the information panel.
     */
    override fun showDetailLoading() {
        shimmer_detail_sppd.visibility = View.VISIBLE
        nestedScrollView2.visibility = View.GONE
        view_information.visibility = View.GONE
    }

    override fun showDetailContent() {
        shimmer_detail_sppd.visibility = View.GONE
        nestedScrollView2.visibility = View.VISIBLE
        view_information.visibility = View.GONE
    }

    /**
     * Shows the message twice: through showErrorMessage and in lbl_information on the information
     * pane.
     */
    override fun showError(message: String) {
        showErrorMessage(message)
        shimmer_detail_sppd.visibility = View.GONE
        nestedScrollView2.visibility = View.GONE
        view_information.visibility = View.VISIBLE
        lbl_information.text = message
    }

    /**
     * EasyImage is offered every result first, and its callback handles files picked through it.
     * The when block below then handles request codes 3 and 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : pl.aprilapps.easyphotopicker.DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<pl.aprilapps.easyphotopicker.MediaFile>, source: pl.aprilapps.easyphotopicker.MediaSource) {
                // allowMultiple(false) in onCreate means the first file is the picked one.
                val pickedFile = imageFiles[0].file
                val user: UserDto = presenter.getUser()
                // Compressed copy is stored in the public pictures folder
                val destinationPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/iOffice/Images"
                ).absolutePath + File.separator +
                        (user.nama + SimpleDateFormat("yyyyMMddHHmmss_").format(Date()) + user.id + ".jpg")
                // The file name is the user's nama, a yyyyMMddHHmmss_ timestamp, the user's id and
                // ".jpg". The Images subfolder is created on first use.
                val parentFile = File(destinationPath).parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                // The stream is flushed and closed in finally so the file is complete before
                // scanning, even if compress throws; the exception still propagates.
                var outputStream: FileOutputStream? = null
                try {
                    outputStream = FileOutputStream(destinationPath)
                    // The picked file is scaled by decodeScaledBitmap with 640 and 480, then
                    // written as JPEG at quality 40.
                    id.image.util.BitmapUtils.decodeScaledBitmap(pickedFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 40, outputStream)
                } finally {
                    outputStream?.flush()
                    outputStream?.close()
                }
                val compressedFile = File(destinationPath)
                try {
                    // Registers the new file with the media store so gallery apps can see it;
                    // ScanLogListener receives the completion.
                    MediaScannerConnection.scanFile(
                        this@ReportSppdActivity, arrayOf(compressedFile.toString()), null, ScanLogListener
                    )
                } catch (e: IOException) {
                    Toast.makeText(this@ReportSppdActivity, "Gagal Memuat File", Toast.LENGTH_SHORT).show()
                }
                // The compressed copy, not the original pick, goes to the presenter, with the
                // current time formatted as yyyy-MM-dd HH:mm:ss.
                presenter.saveBitmap(
                    this@ReportSppdActivity, compressedFile, "kosong", DateFormatter.format(
                        DateFormatter.now().time, "yyyy-MM-dd HH:mm:ss"
                    ), true
                )
            }
        })
        // Only RESULT_OK is handled. Code 3 carries a file path in the "result_file_path" extra,
        // and code 1 carries a content URI that getFileName turns into a local path.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3 -> {
                    val filePath = data?.getStringExtra("result_file_path")
                    filePath?.let { path ->
                        val uploadFile = File(path)
                        presenter.saveBitmap(this, uploadFile, "kosong", DateFormatter.format(
                            DateFormatter.now().time, "yyyy-MM-dd HH:mm:ss"), true)
                    }
                }
                1 -> {
                    data?.data?.let { returnUri ->
                        getFileName(returnUri)?.let { fileName ->
                            val uploadFile = File(fileName)
                            presenter.saveBitmap(this, uploadFile, "kosong", DateFormatter.format(
                                DateFormatter.now().time, "yyyy-MM-dd HH:mm:ss"), true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a full path, not just a name. It first copies the URI's content into cacheDir under
     * its display name and returns that copy's absolute path. If any step of the copy throws, it
     * falls back to the media store DATA column, and the result stays null if that cursor has no
     * row.
     */
    private fun getFileName(uri: Uri): String? {
        var fileName: String? = try {
                val returnCursor =
                    contentResolver.query(uri, arrayOf(
                        MediaStore.MediaColumns._ID,
                        MediaStore.MediaColumns.TITLE,
                        MediaStore.MediaColumns.DATA,
                        OpenableColumns.SIZE,
                        MediaStore.MediaColumns.DATE_ADDED,
                        OpenableColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)

                returnCursor!!.moveToFirst()
                // File(...).name keeps only the last path segment of the display name, e.g.
                // "a/b/photo.jpg" becomes "photo.jpg".
                val name = File(returnCursor.getString(returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))).name
                val file = File(cacheDir, name)
                // A name such as ".." resolves outside cacheDir; throwing here drops into the
                // catch, so the media-store fallback is used instead.
                if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                    throw IOException("Invalid file name: $name")
                }
                val inputStream = contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                var read = 0
                val maxBufferSize = 1 * 1024 * 1024
                // available() may return 0, in which case the full maximum buffer size is used.
                val bytesAvailable: Int = inputStream!!.available()

                // Example: 4,096 available bytes give a 4,096-byte buffer, while 5,000,000 is
                // capped at 1,048,576.
                val bufferSize = if (bytesAvailable > 0) min(bytesAvailable, maxBufferSize) else maxBufferSize
                val buffers = ByteArray(bufferSize)
                // Copies until read returns -1; each write uses only the bytes just read, so a
                // short final read is not padded.
                while (inputStream.read(buffers).also { read = it } != -1) {
                    outputStream.write(buffers, 0, read)
                }
                inputStream.close()
                outputStream.close()
                file.absolutePath

            } catch (e: Exception) {
                null
            }
        // managedQuery ties the fallback cursor to this activity's lifecycle.
        if (fileName == null) {
            // MEDIA GALLERY
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = managedQuery(uri, projection, null, null, null)
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (cursor.moveToFirst()) {
                fileName = cursor.getString(columnIndex)
            }
        }
        return fileName
    }

    /**
     * Both the OK button and any other dismissal of the dialog call finish, so either way of
     * closing the dialog ends the screen.
     */
    override fun onReportSent() {
        val ad = ConfirmDialog()
        ad.showDialog(
            supportFragmentManager, getString(R.string.lable_to_send_report),
            getString(R.string.lable_body_report_sppd), getString(R.string.action_ok),
            false) { dialog ->
                dialog.dismiss()
                finish()
            }

        ad.setDismissListener(object : DialogDismissListener{
            override fun onDismiss() {
                ad.dismiss()
                finish()
            }
        })
    }

    /**
     * Swaps the empty-state prompt (img_attach, txt_insert_attachment) for the add-more controls;
     * addAttachment, showUploadProgress and removeAttachment share it.
     */
    fun showAddAttachmentControls() {
        img_attach.visibility = View.GONE
        txt_insert_attachment.visibility = View.GONE
        ic_add.visibility = View.VISIBLE
        label_add_more.visibility = View.VISIBLE
    }
}
