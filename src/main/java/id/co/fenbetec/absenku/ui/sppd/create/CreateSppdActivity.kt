/*
 * Drives the form for creating or editing an SPPD request. Each field opens a shared picker sheet
 * or a date sheet, every choice is passed to CreateSppdPresenter, and the presenter's answers are
 * drawn through the CreateSppdView callbacks. In onCreate the view is attached and initForm runs
 * before bind and before the fields are prefilled from getSppdDto. Attachments arrive by three
 * routes: the EasyImage camera, the document picker and a request code 3 result. All three end in
 * presenter.reUpload, whose outcome returns in onUploadResult. Trip details are edited in
 * DetailTripActivity and come back through an activity result launcher.
 */
package id.co.fenbetec.absenku.ui.sppd.create

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.DATA
import android.provider.MediaStore.MediaColumns.DATE_ADDED
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.SIZE
import android.provider.MediaStore.MediaColumns.TITLE
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ActivitySppdDto
import id.co.fenbetec.absenku.data.model.local.Companion
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.Transportation
import id.co.fenbetec.absenku.data.model.local.TripEnterPriseDto
import id.co.fenbetec.absenku.data.model.local.Tripcategory
import id.co.fenbetec.absenku.data.model.local.TypeSppd
import id.co.fenbetec.absenku.data.model.local.Unit
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import app.ui.base.BaseActivity
import id.co.fenbetec.absenku.ui.common.bottomsheet.PickerBottomSheet
import id.co.fenbetec.absenku.ui.common.datepicker.DateBottomSheet
import id.co.fenbetec.absenku.ui.common.dialog.ConfirmDialog
import id.co.fenbetec.absenku.ui.common.dialog.DialogDismissListener
import id.co.fenbetec.absenku.ui.sppd.adapter.AttachmentAdapter
import id.co.fenbetec.absenku.ui.sppd.adapter.CompanionAdapter
import id.co.fenbetec.absenku.ui.sppd.adapter.FormDestinationTripAdapter
import id.co.fenbetec.absenku.ui.sppd.create.detailtrip.DetailTripActivity
import app.shared.main.core.ui.sppd.create.CreateSppdPresenter
import app.shared.main.core.ui.sppd.create.CreateSppdView
import id.co.fenbetec.absenku.util.Action
import id.co.fenbetec.absenku.util.DateFormatter
import app.util.FormValidator as InputValidator
import id.co.fenbetec.absenku.widget.ButtonLoading
import id.co.fenbetec.absenku.widget.IconTextMenuView
import id.co.fenbetec.absenku.widget.InputEditText
import id.image.util.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.math.min
import kotlinx.android.synthetic.main.activity_create_sppd.*
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import com.hjq.permissions.XXPermissions

class CreateSppdActivity : BaseActivity(), CreateSppdView, EasyImage.EasyImageStateHandler {

    /**
     * Gets this activity as its view in onCreate; every picker, date, upload and submit action
     * goes through it.
     */
    @Inject
    lateinit var presenter: CreateSppdPresenter
    @Inject
    lateinit var layoutManagerFilterAttachments: LinearLayoutManager
    @Inject
    lateinit var adapterAttachments: AttachmentAdapter
    @Inject
    lateinit var layoutManagerDestination: LinearLayoutManager
    @Inject
    lateinit var adapter: FormDestinationTripAdapter
    /**
     * One picker sheet shared by all list fields; a selection lands in whichever field last
     * installed its callback through setBottomSheetCallback.
     */
    @Inject
    lateinit var bottomSheet: PickerBottomSheet
    /**
     * The dialog offering camera or document. Its content is pickerBottomSheetView, set in
     * onCreate, where its btn_camera and btn_document buttons are also wired.
     */
    @Inject
    lateinit var pickerBottomSheet: BottomSheetDialog
    @Inject
    lateinit var pickerBottomSheetView: View
    /**
     * Watches the fields registered in onCreate and reports through setOnTextChanged.
     */
    @Inject
    lateinit var validatorUtils: InputValidator
    /**
     * Built in onCreate. Its camera results come back through onActivityResult and its state
     * through the EasyImageStateHandler methods below.
     */
    lateinit var easyImage: EasyImage
    /**
     * Registered in onCreate, since registerForActivityResult must be called before the activity
     * starts; launched by openDetailTrip.
     */
    private lateinit var resolutionForDetailTrip: ActivityResultLauncher<Intent>
    /**
     * Created in onCreate with this activity rather than injected; its rows are the chips in
     * companion_container.
     */
    private lateinit var adapterCompanion: CompanionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_sppd)
        setSupportActionBar(toolbar)
        toolbar_title.text = getString(R.string.label_create_sppd)
        // Attached first so every presenter call below can reach this view.
        presenter.attachView(this)
        // Pull to refresh runs bind again, reloading the form data the same way the end of
        // onCreate does.
        swipe_layout.setOnRefreshListener {
            presenter.bind(this)
        }
        // Each list field follows the same order: install the callback for the shared sheet, then
        // ask the presenter to open it, and the list reaches the sheet through showPicker. The
        // type check in each callback drops items of any other type, so an item from another
        // field's list is ignored.
        txt_companions.setOnClickListener {
            setBottomSheetCallback { item ->
                if (item is Companion) addCompanion(item)
            }
            presenter.opendCompanionBottomSheet()
        }
        txt_sppd_type.setOnClickListener {
            setBottomSheetCallback { item ->
                if (item is TypeSppd) {
                    presenter.typeSppdSelected(item)
                    txt_sppd_type.setText(item.title)
                }
            }
            presenter.openTypeSppdBottomSheet()
        }
        txt_trip_type_enterprise.setOnClickListener {
            setBottomSheetCallback { item ->
                if (item is TripEnterPriseDto) {
                    presenter.tripTypeEnterPriseSelected(item)
                    txt_trip_type_enterprise.setText(item.title)
                }
            }
            presenter.openTripTypeEnterPriceBottomSheet()
        }
        txt_activity_sppd.setOnClickListener {
            setBottomSheetCallback { item ->
                if (item is ActivitySppdDto) {
                    presenter.activitySppdSelected(item)
                    txt_activity_sppd.setText(item.title)
                }
            }
            presenter.openActivitySppdBottomSheet()
        }
        txt_consumer_sppd.setOnClickListener {
        }
        // Trip category choices go through onTripCategorySelected, which also shows or hides the
        // companion section.
        txt_trip_type.setOnClickListener {
            setBottomSheetCallback { item ->
                if (item is Tripcategory) onTripCategorySelected(item)
            }
            presenter.openTripTypeBottomSheet()
        }
        // Both date fields open the same sheet; openDatePicker picks the allowed range from the
        // field that was tapped.
        txt_date_start.setOnClickListener {
            openDatePicker(PlanTrip.CREATE_START_DATE_OF_SPPD)
        }
        txt_date_end.setOnClickListener {
            openDatePicker(PlanTrip.CREATE_END_DATE_OF_SPPD)
        }
        // The edit-trip label is made visible for every action except READ, where it keeps its
        // layout visibility.
        when (presenter.getAction()) {
            Action.READ -> {

            }
            else -> label_edit_trip.visibility = View.VISIBLE
        }
        // The placeholder field and the edit label open the same detail screen with the current
        // form state.
        txt_detail_trip.setOnClickListener {
            openDetailTrip()
        }
        label_edit_trip.setOnClickListener {
            openDetailTrip()
        }
        // The object overrides nothing, so every callback uses the interface's default members.
        adapter.setBottomSheetCallback(object : FormDestinationTripAdapter.FormExplorerCallback {})
        rv_destination.adapter = adapter
        layoutManagerDestination.initialPrefetchItemCount = 1
        rv_destination.layoutManager = layoutManagerDestination
        adapterCompanion = CompanionAdapter(this)
        // Removing a chip goes through removeCompanion, which updates the list and the adapter
        // together.
        adapterCompanion.setBottomSheetCallback(object : CompanionAdapter.CompanionExplorerCallback {
            override fun remove(index: Int, item: Companion) {
                removeCompanion(index)
            }
        })
        companion_container.adapter = adapterCompanion
        // Chips are laid out up to four per row, centred, with scrolling off. The row breaker
        // returns false, so no row is broken early.
        val layoutManager = ChipsLayoutManager.newBuilder(this)
            .setChildGravity(Gravity.TOP)
            .setScrollingEnabled(false)
            .setMaxViewsInRow(4)
            .setGravityResolver {
                Gravity.CENTER
            }
            .setRowBreaker {
                false
            }
            .setOrientation(1)
            .setRowStrategy(1)
            .withLastRow(true)
            .build()
        companion_container.layoutManager = layoutManager
        // Four views open the same camera-or-document dialog: the empty-state image and text, and
        // the add-more icon and label shown once attachments exist.
        txt_insert_attachment.setOnClickListener {
            pickerBottomSheet.show()
        }
        img_attach.setOnClickListener {
            pickerBottomSheet.show()
        }
        ic_add.setOnClickListener {
            pickerBottomSheet.show()
        }
        label_add_more.setOnClickListener {
            pickerBottomSheet.show()
        }
        // Removal from a row goes through removeAttachment, so the empty state comes back when the
        // last file goes.
        adapterAttachments.setBottomSheetCallback(object : AttachmentAdapter.AttachmentExplorerCallback {
            override fun remove(adapterPosition: Int, item: UploadFileDto) {
                removeAttachment(adapterPosition)
            }
        })
        rv_attachment_file.adapter = adapterAttachments
        layoutManagerFilterAttachments.initialPrefetchItemCount = 1
        rv_attachment_file.layoutManager = layoutManagerFilterAttachments
        // Only the description is passed here; the other fields reached the presenter when they
        // were picked.
        btn_submit.setOnClickListener {
            presenter.submitSppd(txt_desc.text)
        }
        // One file at a time, from camera or documents. Camera shots are also copied to the public
        // gallery folder named iOffice.
        easyImage = EasyImage.Builder(this)
            .setChooserTitle("Pick media")
            .setCopyImagesToPublicGalleryFolder(true)
            .setChooserType(ChooserType.CAMERA_AND_DOCUMENTS)
            .setFolderName("iOffice")
            .allowMultiple(false)
            .build()
        // The camera path asks for permissions first; the document path goes straight to the
        // system picker.
        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_camera).setOnClickListener {
            requestMediaPermissions()
        }
        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_document).setOnClickListener {
            openDocument()
        }
        // Every field registered here feeds setOnTextChanged. When the validator reports true,
        // submit is enabled only if presenter.isTripValid() also holds. When it reports false, the
        // button keeps whatever state it had.
        validatorUtils.validate(txt_sppd_type)
        validatorUtils.validate(txt_trip_type)
        validatorUtils.validate(txt_date_start)
        validatorUtils.validate(txt_date_end)
        validatorUtils.validate(txt_trip_type_enterprise)
        validatorUtils.validate(txt_activity_sppd)
        validatorUtils.validate(txt_consumer_sppd)
        validatorUtils.setOnTextChanged {
            if (it) btn_submit.isEnabled = presenter.isTripValid()
        }
        pickerBottomSheet.setContentView(pickerBottomSheetView)
        // The Action extra is required: it is cast to a non-null type, so a missing extra throws
        // here. The detail DTO is optional. Both keys are simple class names, the same ones
        // openDetailTrip writes.
        val action = intent.getSerializableExtra(Action::class.java.simpleName) as Action
        val sppdDetailDto = intent.getSerializableExtra(SppdDetailDto::class.java.simpleName) as SppdDetailDto?
        presenter.initForm(action, sppdDetailDto)
        presenter.bind(this)
        // Only an OK result that carries a SppdDetailDto under its simple class name updates the
        // summary. A cancel or a missing extra leaves the summary as it was.
        resolutionForDetailTrip = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val detailTrip = result.data?.getSerializableExtra(SppdDetailDto::class.java.simpleName) as SppdDetailDto?
                if (detailTrip != null) {
                    showDetailTrip(detailTrip)
                }
            }
        }

        val sppdDto = presenter.getSppdDto()
        txt_sppd_type.setText(sppdDto.sppTypejourney())
        txt_trip_type.setText(sppdDto.tripType())
        txt_date_start.setText(sppdDto.startDate())
        txt_date_end.setText(sppdDto.endDate())
        txt_trip_type_enterprise.setText(sppdDto.tripEnterPrise())
        txt_activity_sppd.setText(sppdDto.activityOfSppd())
        txt_consumer_sppd.setText(sppdDto.activityOfSppd())
        // The trip summary is shown only when the first destination has a start date. first()
        // throws NoSuchElementException on an empty destination list, so the DTO must hold at
        // least one destination.
        if (sppdDto.destination().first().startDate.isNotEmpty()) {
            showDetailTrip(sppdDto)
        }
        txt_desc.setText(sppdDto.description())
        adapterAttachments.setDatas(sppdDto.fileAttachment())
    }

    /**
     * The saved state starts as an empty Bundle and is replaced wholesale by saveEasyImageState, which
     * may set it to null.
     */
    private var savedState: Bundle? = Bundle()

    /**
     * EasyImage reads its state back from savedState; this is the other half of
     * saveEasyImageState.
     */
    override fun restoreEasyImageState(): Bundle? {
        return savedState
    }

    /**
     * Replaces the whole bundle, including with null.
     */
    override fun saveEasyImageState(savedState: Bundle?) {
        this.savedState = savedState
    }

    /**
     * The item is removed from datas before notifyItemRemoved, so the adapter sees the new size.
     * When the last file is gone, the empty-state image and text return, the list hides and the
     * adapter is cleared; otherwise the add-more controls stay. Example: removing position 0 of
     * two files leaves one, and the list stays visible.
     */
    override fun removeAttachment(adapterPosition: Int) {
        adapterAttachments.datas.removeAt(adapterPosition)
        adapterAttachments.notifyItemRemoved(adapterPosition)
        if (adapterAttachments.datas.isEmpty()) {
            hideAttachmentPreview()
            findViewById<RecyclerView>(R.id.rv_attachment_file).visibility = View.GONE
            adapterAttachments.clear()
        } else {
            showAddAttachmentButton()
            findViewById<RecyclerView>(R.id.rv_attachment_file).visibility = View.VISIBLE
        }
    }

    override fun addCompanion(companion: Companion) {
        adapterCompanion.datas.add(companion)
        // The index passed is the inserted item's position, size - 1.
        adapterCompanion.notifyItemInserted(adapterCompanion.datas.size - 1)
    }

    /**
     * index is the adapter position from the chip's remove callback. The removal and the
     * notification use the same index, so the RecyclerView animation matches the list.
     */
    override fun removeCompanion(index: Int) {
        adapterCompanion.datas.removeAt(index)
        adapterCompanion.notifyItemRemoved(index)
    }

    /**
     * EasyImage is handed every result first. The when block below then handles the document
     * picker (code 1) and code 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            @Throws(IOException::class)
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Only the first picked file is used, in line with allowMultiple(false).
                val files = imageFiles[0].file
                val userDto = presenter.getProfile()
                val format = Bitmap.CompressFormat.JPEG
                val path: String = cacheDir.path + File.separator
                val formatUpload = Bitmap.CompressFormat.JPEG
                val extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/iOffice/Images")
                // The name is the profile's nama, then the current time as yyyyMMddHHmmss with a
                // trailing underscore, then the id and .jpg. The file goes under
                // Pictures/iOffice/Images in public storage.
                val IMAGE_COMPRESS_FILE_PATH = extStorageDirectory.absolutePath + File.separator +  userDto.nama +SimpleDateFormat("yyyyMMddHHmmss_").format(Date())+ userDto.id + ".jpg"
                val dir = File(IMAGE_COMPRESS_FILE_PATH)
                // have the object build the directory structure, if needed.
                if (!dir.parentFile.exists()) {
                    dir.parentFile.mkdirs()
                }
                // The stream is opened before decoding. The finally block flushes and closes it
                // even when decoding or compressing throws, and the exception then leaves
                // onMediaFilesPicked.
                val out = FileOutputStream(IMAGE_COMPRESS_FILE_PATH)
                try {
                    // The picked image is decoded through BitmapUtils with 640 and 480 as
                    // arguments, then written as JPEG at quality 40.
                    val bitmap: Bitmap = BitmapUtils.decodeScaledBitmap(files, 640, 480)
                    bitmap.compress(formatUpload, 40, out)
                } finally {
                    out.flush()
                    out.close()
                }
                val newFile = File(IMAGE_COMPRESS_FILE_PATH)
                try {
                    // The scan registers the new file with the media store so gallery apps can
                    // list it.
                    MediaScannerConnection.scanFile(this@CreateSppdActivity, arrayOf(newFile.toString()), null, myMediaScanListener)
                } catch (e: IOException) {
                    Toast.makeText(this@CreateSppdActivity, "Gagal Memuat File", Toast.LENGTH_SHORT).show()
                }
                // The compressed copy, not the picked original, is uploaded. The other two routes
                // below pass the same literal and timestamp format.
                presenter.reUpload(this@CreateSppdActivity, newFile, "kosong", DateFormatter.format(DateFormatter.getTimeStamp().time, "yyyy-MM-dd HH:mm:ss"), true)
            }
        })

        when (requestCode) {
            // Code 1 is the document picker started by openDocument. The content is first copied
            // into cacheDir under its display name. If that fails for any reason, the media store
            // DATA column is tried instead.
            1 -> if (resultCode == RESULT_OK) {
                if (data != null) {
                    val imageUri = data.data
                    if (imageUri != null) {
                        var path: String? = null
                        var loaded = false
                        try {
                            val projection =
                                arrayOf(_ID, TITLE, DATA, SIZE, DATE_ADDED, DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.MIME_TYPE, DISPLAY_NAME)
                            val cursor: Cursor? = contentResolver.query(imageUri, projection, null, null, null)
                            if (cursor != null) {
                                cursor.moveToFirst()
                                val displayName: String = cursor.getString(cursor.getColumnIndexOrThrow(DISPLAY_NAME))
                                // File(displayName).name keeps only the last path segment, and the
                                // canonical check then rejects anything that still resolves
                                // outside cacheDir. Example: a display name of ".." stays "..",
                                // resolves to the parent of cacheDir, fails the prefix test and
                                // throws, which sends control to the fallback.
                                val file = File(cacheDir, File(displayName).name)
                                if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                                    throw IOException("Invalid file name: $displayName")
                                }
                                val instream: InputStream? = contentResolver.openInputStream(imageUri)
                                val outstream: OutputStream = FileOutputStream(file)
                                if (instream != null) {
                                    // The buffer is sized from available() but capped at 1 MiB. If
                                    // available() reports 0, the full 1 MiB buffer is used
                                    // instead, so read() always has room to make progress.
                                    val buffer = ByteArray(if (instream.available() > 0) min(instream.available(), 1024 * 1024) else 1024 * 1024)
                                    var bufferSize = 0
                                    // Copies until read returns -1. bufferSize holds the byte
                                    // count of each read, so a short final read writes only those
                                    // bytes.
                                    while (((instream.read(buffer)).also { bufferSize = it }) != -1) outstream.write(buffer, 0, bufferSize)
                                    instream.close()
                                    outstream.close()
                                    path = file.absolutePath
                                    loaded = true
                                }
                            }
                        } catch (exception: Exception) {
                            // falls back to the media store column below
                        }
                        // Reached when the query gave no cursor, the stream could not be opened,
                        // or any step above threw. managedQuery asks only for DATA; an empty
                        // cursor leaves path null and nothing is uploaded.
                        if (!loaded) {
                            val proj = arrayOf(DATA)
                            val cursor: Cursor = managedQuery(imageUri, proj, null, null, null)
                            val column_index: Int = cursor.getColumnIndexOrThrow(DATA)
                            path = if (cursor.moveToFirst()) {
                                cursor.getString(column_index)
                            } else {
                                null
                            }
                        }
                        if (path != null) {
                            val file = File(path)
                            presenter.reUpload(this, file, "kosong", DateFormatter.format(DateFormatter.getTimeStamp().time, "yyyy-MM-dd HH:mm:ss"), true)
                        }
                    }
                }
            }
            // Code 3 carries a plain file path in the result_file_path extra; a missing extra is
            // skipped.
            3 -> if (resultCode == RESULT_OK) {
                val pickedFile = data?.getStringExtra("result_file_path")
                if (pickedFile != null) {
                    val file = File(pickedFile)
                    presenter.reUpload(this, file, "kosong", DateFormatter.format(DateFormatter.getTimeStamp().time, "yyyy-MM-dd HH:mm:ss"), true)
                }
            }
        }
    }

    private object myMediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            val i = "-> uri=$uri"
        }
    }

    /**
     * Passes the action, transportation type, unit and current DTO, each keyed by its simple class
     * name. The edited DTO comes back through resolutionForDetailTrip.
     */
    private fun openDetailTrip() {
        val action = presenter.getAction()
        val transportationType = presenter.getTransportationType()
        val unit = presenter.getUnit()
        val sppdDetailDto = presenter.getSppdDto()
        val intent = Intent(this, DetailTripActivity::class.java)
        intent.putExtra(Action::class.java.simpleName, action)
        intent.putExtra(Transportation::class.java.simpleName, transportationType)
        intent.putExtra(Unit::class.java.simpleName, unit)
        intent.putExtra(SppdDetailDto::class.java.simpleName, sppdDetailDto)
        resolutionForDetailTrip.launch(intent)
    }

    /**
     * The title comes from the type of the first item: each known type maps to its own label, and
     * anything else to the default. An empty list makes get(0) throw IndexOutOfBoundsException,
     * which is caught, so the sheet still opens with the default title. The sheet is filled
     * without search, and a selection goes to the callback last set by setBottomSheetCallback.
     */
    override fun showPicker(data: ArrayList<SinglePickerListAbs>) {
        var titleData: String = getString(R.string.label_default_title_bottom_sheet)
        try {
            val data1 = data.get(0)
            titleData = when (data1) {
                is TypeSppd -> getString(R.string.label_type_sppd)
                is Tripcategory -> getString(R.string.label_trip_type)
                is Companion -> getString(R.string.label_add_companion)
                is TripEnterPriseDto -> getString(R.string.label_trip_type_enterprice)
                is ActivitySppdDto -> {
                    getString(R.string.label_activity_sppd)
                }
                else -> getString(R.string.label_default_title_bottom_sheet)
            }
        } catch (ex: IndexOutOfBoundsException) {}


        bottomSheet.setData(
            fragomanger = this.supportFragmentManager,
            title = titleData,
            data = data,
            isSearchable = false
        )
    }

    /**
     * The presenter records the category before the field shows its sppdType. Only ids 15, 6 and
     * 12 show the companion picker and chips: id 6 shows them, id 7 hides them. Hiding leaves any
     * companions already in adapterCompanion in the list.
     */
    private fun onTripCategorySelected(action: Tripcategory) {
        presenter.tripCategorySelected(action)
        findViewById<InputEditText>(R.id.txt_trip_type).setText(action.sppdType)
        val visibility = when(action.id) {
            15, 6, 12 -> {
                View.VISIBLE
            }
            else -> View.GONE
        }
        findViewById<ConstraintLayout>(R.id.txt_companions).visibility = visibility
        findViewById<RecyclerView>(R.id.companion_container).visibility = visibility
    }

    /**
     * Called from onCreate and from the detail trip result. The placeholder field is swapped for
     * the summary block. The return section is filled only when isReturnTripNotEmpty; otherwise it
     * is hidden and its texts blanked, so an earlier return trip does not stay on screen. The
     * destination list is cleared and refilled, then set up for a round trip when the first
     * destination is one, which needs a non-empty list.
     */
    fun showDetailTrip(sppdDetailDto: SppdDetailDto) {
        findViewById<InputEditText>(R.id.txt_detail_trip).visibility = View.GONE
        findViewById<View>(R.id.detail_trip_where).visibility = View.VISIBLE
        findViewById<TextView>(R.id.label_where_province_from).text = sppdDetailDto.provinceFrom()
        findViewById<TextView>(R.id.label_where_unit_from).text = sppdDetailDto.unitFrom()
        findViewById<TextView>(R.id.label_where_city_from).text = sppdDetailDto.cityFrom()
        if (sppdDetailDto.isReturnTripNotEmpty()) {
            findViewById<TextView>(R.id.label_return_transportation_section).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.return_transportation).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label_return_transportation).text = sppdDetailDto.returnTransportation()
            findViewById<TextView>(R.id.return_date_of_sppd).text = sppdDetailDto.dateReturnTransportation()
        } else {
            findViewById<TextView>(R.id.label_return_transportation_section).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.return_transportation).visibility = View.GONE
            findViewById<TextView>(R.id.label_return_transportation).text = ""
            findViewById<TextView>(R.id.return_date_of_sppd).text =  ""
        }
        adapter.clear()
        adapter.setDatas(sppdDetailDto.destination())
        if (sppdDetailDto.destination().first().isRoundedTrip()) {
            adapter.setupForRoundedTrip(sppdDetailDto.showTransportationWhenItsPP())
        }
    }

    /**
     * Toggles only the submit button's loading state and leaves the form visible.
     */
    override fun showSubmitLoading() {
        btn_submit.setLoading(true)
    }

    override fun hideSubmitLoading() {
        btn_submit.setLoading(false)
    }

    /**
     * Puts the error on the placeholder field, the one tapped to open the detail screen.
     */
    override fun showDetailTripError() {
        findViewById<InputEditText>(R.id.txt_detail_trip).error = getString(R.string.label_error_not_set_detail_trip)
    }

    /**
     * The state with attachments present: the empty-state image and text hide, and the add-more
     * icon and label appear. hideAttachmentPreview sets the opposite of each.
     */
    fun showAddAttachmentButton() {
        findViewById<ImageView>(R.id.img_attach).visibility = View.GONE
        findViewById<TextView>(R.id.txt_insert_attachment).visibility = View.GONE
        findViewById<ImageView>(R.id.ic_add).visibility = View.VISIBLE
        findViewById<TextView>(R.id.label_add_more).visibility = View.VISIBLE
    }

    fun hideAttachmentPreview() {
        findViewById<ImageView>(R.id.img_attach).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_insert_attachment).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ic_add).visibility = View.GONE
        findViewById<TextView>(R.id.label_add_more).visibility = View.GONE
    }

    /**
     * Both loading methods leave swipe_layout GONE; they differ in whether the loading view or the
     * form is shown.
     */
    override fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.loading).visibility = View.GONE
        findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).visibility = View.GONE
    }

    override fun showLoading() {
        findViewById<ConstraintLayout>(R.id.loading).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).visibility = View.GONE
    }
    /**
     * Either closing path ends the activity: the OK button's callback and the dismiss listener
     * both dismiss the dialog and call finish.
     */
    override fun showSubmitSuccess() {
        val dialog = ConfirmDialog()
        dialog.setData(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.lable_to_send_sppd),
            desc = getString(R.string.lable_body_submission_sppd),
            btnNegativeText = getString(R.string.action_ok),
            onDismissWith = false,
            callback = {
                it.dismiss()
                finish()
            }
        )
        dialog.setDismissListener(object : DialogDismissListener {
            override fun onDismiss() {
                dialog.dismiss()
                finish()
            }
        })
    }
    /**
     * Unlike showLoading, this also shows upload_timming and puts the submit button into its
     * loading state; hideUploading reverses these.
     */
    override fun showUploading() {
        findViewById<ConstraintLayout>(R.id.loading).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.upload_timming).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).visibility = View.GONE
        findViewById<ButtonLoading>(R.id.btn_submit).setLoading(true)
    }

    override fun hideUploading() {
        findViewById<ConstraintLayout>(R.id.loading).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.upload_timming).visibility = View.GONE
        findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).visibility = View.GONE
        findViewById<ButtonLoading>(R.id.btn_submit).setLoading(false)
    }

    /**
     * The list passed in replaces the shown attachments in full. An empty list resets to the empty
     * state; any other list clears the adapter and sets the new list, so earlier rows do not
     * remain alongside it.
     */
    override fun onUploadResult(fileUploaded: Boolean, uploadFileDto: ArrayList<UploadFileDto>) {
        when {
            uploadFileDto.isEmpty() -> {
                hideAttachmentPreview()
                findViewById<RecyclerView>(R.id.rv_attachment_file).visibility = View.GONE
                adapterAttachments.clear()
            }
            else -> {
                showAddAttachmentButton()
                findViewById<RecyclerView>(R.id.rv_attachment_file).visibility = View.VISIBLE
                adapterAttachments.clear()
                adapterAttachments.setDatas(uploadFileDto)
            }
        }
    }

    /**
     * Overwrites the shared sheet's single listener. A field must call this before asking the
     * presenter to open its list, or the selection goes to the previous field's callback.
     */
    private fun setBottomSheetCallback(apply: (SinglePickerListAbs) -> kotlin.Unit) {
        bottomSheet.onItemSelectedListener = PickerBottomSheet.OnItemSelectedListener(apply)
    }

    /**
     * Asks for READ_MEDIA_IMAGES and CAMERA together. When the request returns, the camera opens
     * through EasyImage, and the photo arrives in onActivityResult.
     */
    private fun requestMediaPermissions() {
        val permissionRequest = XXPermissions.with(this)
        permissionRequest.permission(Manifest.permission.READ_MEDIA_IMAGES)
        permissionRequest.permission(Manifest.permission.CAMERA)
        permissionRequest.request { _, _ ->
            easyImage.openCameraForImage(this)
        }
    }

    /**
     * endDate is passed to the sheet as its startDate, and asStartDate as its endDate. maxDate is
     * required here, unlike in openDatePicker, and the picked date goes straight to
     * callbackDestination.
     */
    fun showDatePicker(
        name: String,
        callbackDestination: (Date) -> kotlin.Unit,
        maxDate: Date,
        endDate: Date? = null,
        asStartDate: Date? = null
    ) {
        DateBottomSheet().apply {
            showDialog(
                fragmentManager = supportFragmentManager,
                title = name,
                startDate = endDate?.time,
                endDate = asStartDate?.time,
                maxDate = maxDate.time
            )
            onDateSelectedListener = DateBottomSheet.OnDateSelectedListener(callbackDestination)
        }
    }

    /**
     * The start date may be any day from today; the end date any day from the start date (today
     * while none is set). The picked day is stored in the form as "dd MMMM yyyy", the pattern the
     * presenter reads it back by.
     */
    private fun openDatePicker(plan: PlanTrip) {
        // Both branches read presenter.getStartDateOrToday, so the two fields stay tied to the
        // start date the presenter holds at the moment of the tap.
        val isStart = plan == PlanTrip.CREATE_START_DATE_OF_SPPD
        DateBottomSheet().apply {
            showDialog(
                fragmentManager = supportFragmentManager,
                title = getString(if (isStart) R.string.label_start_date else R.string.label_end_date),
                startDate = if (isStart) Date().time else presenter.getStartDateOrToday().time,
                endDate = if (isStart) presenter.getStartDateOrToday().time else null,
                maxDate = null
            )
            // The same formatted string goes to the presenter and to the field, so the shown and
            // stored values match.
            onDateSelectedListener = DateBottomSheet.OnDateSelectedListener { date ->
                val text = DateFormatter.format(date, "dd MMMM yyyy")
                if (isStart) {
                    presenter.setStartDate(text)
                    txt_date_start.setText(text)
                } else {
                    presenter.setEndDate(text)
                    txt_date_end.setText(text)
                }
            }
        }
    }

    /** A document picked here comes back as a content Uri with request code 1 (onActivityResult). */
    private fun openDocument() {
        // The chooser dialog is closed first so it does not stay open behind the system picker.
        pickerBottomSheet.dismiss()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Request code 1 must match the branch in onActivityResult that copies the content into
        // cacheDir.
        startActivityForResult(intent, 1)
    }

    companion object LaunchCompanion
}
