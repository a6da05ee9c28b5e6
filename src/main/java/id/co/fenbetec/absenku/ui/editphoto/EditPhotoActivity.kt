/*
 * Lets the user replace their profile photo, either by taking a picture with the camera or by
 * picking one from the gallery. onCreate reads the ProfileDto extra, attaches the injected
 * presenter, sets up validation and click listeners, and builds the EasyImage instance. The
 * presenter then drives the screen through the EditPhotoView callbacks, and showProfile fills in
 * the name fields and wires the camera and gallery buttons of the picker sheet. A picked image
 * comes back through onActivityResult. It is shrunk and written as a JPEG under the public
 * Pictures folder, passed to the media scanner, and uploaded through the presenter. Once the
 * upload succeeds, showUploadResult shows the new image.
 */
package id.co.fenbetec.absenku.ui.editphoto

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import app.editphoto.ChangePhotoClickListener
import app.editphoto.EditPhotoPresenter
import app.editphoto.EditPhotoView
import app.editphoto.NickNameCallback
import app.editphoto.ValidatorClickListener
import app.picker.calendar.CalendarPickerSheet
import app.ui.base.BaseActivity
import app.util.DateUtils
import app.util.FormValidator

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.widget.IconTextMenuView
import id.co.fenbetec.absenku.widget.InputEditText

import kotlinx.android.synthetic.main.activity_edit_photo.*

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject
import id.zelory.compressor.Compressor

/**
 * Acts as the view half of the presenter pair, so the presenter calls back into the overridden
 * methods below.
 */
class EditPhotoActivity : BaseActivity(), EditPhotoView {

    @Inject lateinit var presenter: EditPhotoPresenter
    @Inject lateinit var validator: FormValidator
    /**
     * Injected dialog whose content is only set to pickerBottomSheetView inside showProfile, so it
     * stays empty until the presenter has shown a profile.
     */
    @Inject lateinit var pickerBottomSheet : BottomSheetDialog
    @Inject
    lateinit var pickerBottomSheetView : View
    @Inject lateinit var helper: CalendarPickerSheet
    /**
     * Assigned near the end of onCreate, so anything that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var easyImage : EasyImage

    companion object {
        /**
         * Maps a fixed option code to a picker action, where 0 is the camera and 1 is the gallery,
         * and dismisses the sheet before EasyImage starts the picking activity.
         */
        class PickerOptionListener(private val option: Int, private val activity: EditPhotoActivity) : View.OnClickListener {
            override fun onClick(view: View?) {
                when(option) {
                    0 -> {
                        activity.pickerBottomSheet.dismiss()
                        activity.easyImage.openCameraForImage(activity)
                    }
                    1 -> {
                        activity.pickerBottomSheet.dismiss()
                        activity.easyImage.openGallery(activity)
                    }
                    else -> throw NullPointerException()
                }

            }
        }

        object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
            override fun onScanCompleted(path: String?, uri: Uri?) {
                val message = "-> uri=$uri"
            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Only the save button shows progress, because showLoading and hideLoading leave the UI
     * untouched.
     */
    override fun showSaveLoading() {
        btn_save_change.setLoading(true)
    }

    override fun hideSaveLoading() {
        btn_save_change.setLoading(false)
    }

    fun getViewById(id: Int): View? = findViewById(id)

    override fun showError(s: String) {
        showErrorMessage(s)
    }

    /**
     * A null dto still clears both text fields and still wires the picker sheet, but no image load
     * is attempted.
     */
    override fun showProfile(dto: ProfileDto?) {
        findViewById<InputEditText>(R.id.txt_full_name).setText(dto?.nama)
        findViewById<InputEditText>(R.id.txt_nick_name).setText(dto?.namaPanggilan)
        // A null dto, a null photo or an empty photo string all make isNullOrEmpty true, so the
        // image view keeps whatever it already shows.
        if(! dto?.photo.isNullOrEmpty()) {
            Picasso.get().load(dto?.photo)
                    .into(img_profile, object : Callback {
                        // Picasso loads asynchronously, so this padding change happens after the
                        // method has returned. A real photo fills the view with no padding.
                        override fun onSuccess() {
                            img_profile.setPadding(0,0,0,0)
                        }

                        // On failure the default icon is shown with a 5px inset.
                        override fun onError(e: Exception?) {
                            e?.message
                            img_profile.setImageResource(R.drawable.icon_profile)
                            img_profile.setPadding(5,5,5,5)
                        }
                    })
        }

        // The buttons are wired here rather than in onCreate, so the picker only works after the
        // presenter has delivered a profile.
        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_camera).setOnClickListener(PickerOptionListener(0, this))
        pickerBottomSheetView.findViewById<IconTextMenuView>(R.id.btn_document).setOnClickListener(PickerOptionListener(1, this))

        pickerBottomSheet.setContentView(pickerBottomSheetView)
    }

    override fun showSavedProfile(dto: ProfileDto) {
        // -1 is Activity.RESULT_OK, and the Intent sent back carries no extras, so the caller
        // learns only that the save succeeded.
        setResult(-1, Intent())
        finish()
    }

    /**
     * Picasso starts the image load without waiting, so the presenter's showName call below runs
     * before the image is on screen.
     */
    override fun showUploadResult(uploadFileDto: UploadFileDto) {


        Picasso.get().load(uploadFileDto.urlPath)
                .into(img_profile, object : Callback {
                    override fun onSuccess() {
                        img_profile.setPadding(0,0,0,0)
                    }

                    override fun onError(e: Exception?) {
                        e?.message
                        img_profile.setImageResource(R.drawable.icon_profile)
                        img_profile.setPadding(5,5,5,5)
                    }
                })

        presenter.showName(uploadFileDto.urlPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_photo)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)
        var toolbarTitle = findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.label_edit_photo_profile)

        // The view must be attached before any presenter call, because the presenter reports back
        // through the methods above.
        presenter.attachView(this as EditPhotoView)

        val intent = intent

        // The caller must put a ProfileDto under the key "ProfileDto", its class's simple name. If
        // that extra is missing, the non-null cast throws and the activity crashes during
        // creation.
        val dto = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto


        // Both name fields are registered so that the validator checks them when the save button
        // is pressed.
        validator.addInputField(findViewById<InputEditText>(R.id.txt_full_name))
        validator.addInputField(findViewById<InputEditText>(R.id.txt_nick_name))

        validator.callback = NickNameCallback(this)

        txt_change_photo_profile.setOnClickListener(ChangePhotoClickListener(this))
        btn_save_change.setOnClickListener(ValidatorClickListener(this))

        val builder = EasyImage.Builder(this)
        builder.setChooserTitle("Pick media")
        // Camera shots are also copied into a public gallery folder under the folder name set
        // below.
        builder.setCopyImagesToPublicGalleryFolder(true)
        builder.setChooserType(pl.aprilapps.easyphotopicker.ChooserType.CAMERA_AND_DOCUMENTS)
        builder.setFolderName("EasyImage sample")
        builder.allowMultiple(true)
        easyImage = builder.build()

        // This runs last, so easyImage and all the listeners are already in place whatever the
        // presenter triggers.
        presenter.showPickerChooser()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // EasyImage inspects the request code itself, and the callback only receives media from
        // picks that it started.
        easyImage.handleActivityResult(
                requestCode, resultCode, data, this,
                object : DefaultCallback() {
                    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                        // Multiple selection is allowed, but only the first file is used, and a
                        // null file makes the whole block a no-op.
                        imageFiles[0].file?.let {
                            val dto = presenter.getUser(this@EditPhotoActivity)
                            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/iOffice/Images").absolutePath
                            // The file name joins the user's name, a 14-digit timestamp with a
                            // trailing underscore, the user id and ".jpg". For example, name "Ana"
                            // and id 7 give "Ana<yyyyMMddHHmmss>_7.jpg". If dto is null, string
                            // concatenation inserts the text "null" for both parts.
                            val path = directory + File.separator + dto?.nama + SimpleDateFormat("yyyyMMddHHmmss_").format(Date()) + dto?.id + ".jpg"

                            // The folder must exist before FileOutputStream opens the path, or
                            // opening it throws FileNotFoundException.
                            val parentFile = File(path).parentFile
                            if (!parentFile.exists()) {
                                parentFile.mkdirs()
                            }
                            // Scale the picked image down to 640x480 and store it as a JPEG at quality 40
                            var stream: FileOutputStream? = null
                            // The finally block flushes and closes the stream even when
                            // compression throws, and the exception then still leaves the
                            // callback.
                            try {
                                stream = FileOutputStream(path)
                                Compressor(this@EditPhotoActivity).setMaxWidth(640).setMaxHeight(480).compressToBitmap(it).compress(Bitmap.CompressFormat.JPEG, 40, stream)
                            } finally {
                                if (stream != null) {
                                    stream.flush()
                                    stream.close()
                                }
                            }

                            val file = File(path)

                            try {
                                // The scan makes the new JPEG visible to other apps' media
                                // queries, and ScanCompletedListener receives its result.
                                MediaScannerConnection.scanFile(this@EditPhotoActivity, arrayOf(file.toString()), null, ScanCompletedListener)
                            } catch (e: IOException) {
                                "Error writing $file"
                            }
                            val dateUtils = DateUtils.instance
                            // The upload runs only after the stream is closed, so the whole file
                            // is on disk. It sends the current time formatted as "yyyy-MM-dd
                            // HH:mm:ss".
                            presenter.uploadPhoto(this@EditPhotoActivity, file, dateUtils.formatMillis(dateUtils.getCurrentDate().time, "yyyy-MM-dd HH:mm:ss"))
                        }
                    }
                }
        )

    }

}
