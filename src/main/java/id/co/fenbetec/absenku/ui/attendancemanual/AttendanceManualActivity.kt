/*
 * Takes the check-in or check-out details from the launching intent, keeps them in public fields
 * that the button listeners read, and hands the coordinates to the presenter. The photo button
 * opens the camera through EasyImage; onActivityResult decodes the first returned file into a
 * bitmap, holds it as image and shows it in the preview. createImageFile makes a named JPEG in the
 * public Pictures folder and stores it in imageFile. When the presenter is done, finishView
 * returns to MasterActivity.
 */
package id.co.fenbetec.absenku.ui.attendancemanual

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import app.ui.attendance.submit.AttendanceManualClickListener
import app.ui.attendance.submit.AttendanceManualPresenter
import app.ui.attendance.submit.AttendanceManualView
import app.ui.attendance.submit.AttendanceSubmitListener
import app.ui.attendance.submit.MediaScanListener
import app.ui.attendance.submit.ViewMapPermissionClickListener
import app.ui.base.BaseActivity
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto
import id.co.fenbetec.absenku.data.model.local.ImageDto
import id.co.fenbetec.absenku.data.model.local.LocationDto
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto
import id.co.fenbetec.absenku.ui.master.MasterActivity
import kotlinx.android.synthetic.main.activity_attendance_manual.*
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Manual check-in or check-out: a photo from the camera, the position on a map and the office,
 * sent with checkPresensi after the photo upload.
 */
class AttendanceManualActivity : BaseActivity(), AttendanceManualView {

    @Inject
    lateinit var presenter: AttendanceManualPresenter

    @Inject
    lateinit var formValidator: FormValidator

    @JvmField var officeLocations: ArrayList<ArrOfficeLocationDto>? = null
    var office: OfficeLocationDto? = null
    var image: ImageDto? = null
    var imageFile: File? = null
    var location: LocationDto? = null
    var time: Long? = null
    var inOut: Int? = null
    var dataType: Int? = null
    var pendingNote: String = ""
    var pendingTitle: String = ""

    /**
     * Built on first use, after the activity exists; the same instance opens the camera and
     * handles its result.
     */
    private val easyImage by lazy { EasyImage.Builder(this).setFolderName("iOffice").build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_manual)
        setupToolbar(toolbar)
        presenter.attachView(this)
        // Missing extras fall back to inout 1 (check-in), data 0 and the current time; the keys
        // match those createIntent writes.
        inOut = intent.getIntExtra("inout", 1)
        dataType = intent.getIntExtra("data", 0)
        time = intent.getLongExtra("time", System.currentTimeMillis())
        // Object extras are keyed by the simple class name, as createIntent writes them, and each
        // one is null when absent.
        office = intent.getSerializableExtra(OfficeLocationDto::class.java.simpleName) as OfficeLocationDto?
        @Suppress("UNCHECKED_CAST")
        officeLocations = intent.getSerializableExtra(ArrOfficeLocationDto::class.java.simpleName) as ArrayList<ArrOfficeLocationDto>?
        location = intent.getSerializableExtra(LocationDto::class.java.simpleName) as LocationDto?
        presenter.setCoordinates(location?.lat, location?.lon)
        // Any inout other than 1 gets the check-out title, so 0 and 2 both read as check-out.
        toolbar_title.text = if (inOut == 1) getString(R.string.label_checkin) else getString(R.string.label_checkout)
        btn_take_photo.setText(getString(R.string.label_take_photo))
        btn_view_map.setText(getString(R.string.label_view_map))
        btn_submit.setText(getString(R.string.label_send))
        btn_take_photo.setOnClickListener(AttendanceManualClickListener(this))
        btn_view_map.setOnClickListener(ViewMapPermissionClickListener(this))
        btn_submit.setOnClickListener(AttendanceSubmitListener(this, office))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to EasyImage, which calls back only for the picks it started.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Only the first file counts; decodeFile yields null for an unreadable image, and
                // the preview is then left empty.
                val bitmap = BitmapFactory.decodeFile(imageFiles[0].file.absolutePath)
                image = ImageDto(bitmap = bitmap)
                img_photo.setImageBitmap(bitmap)
            }
        })
    }

    override fun showLoading2() {
        btn_submit.setLoading(true)
    }

    override fun hideLoading2() {
        btn_submit.setLoading(false)
    }

    override fun finishView() {
        // CLEAR_TOP reuses a MasterActivity already in the task and removes the screens above it
        // before this one closes.
        startActivity(Intent(this, MasterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    companion object {
        /**
         * Writes the extras under the keys onCreate reads; a null timeStamp becomes the current
         * time here, so onCreate's time default only serves other launchers.
         */
        fun createIntent(context: Context, dataId: Int, inoutType: Int, officeLocation: OfficeLocationDto?,
                         officeLocations: ArrayList<ArrOfficeLocationDto>?, timeStamp: Long?, location: LocationDto?): Intent {
            return Intent(context, AttendanceManualActivity::class.java)
                .putExtra("data", dataId)
                .putExtra("inout", inoutType)
                .putExtra("time", timeStamp ?: System.currentTimeMillis())
                .putExtra(OfficeLocationDto::class.java.simpleName, officeLocation)
                .putExtra(ArrOfficeLocationDto::class.java.simpleName, officeLocations)
                .putExtra(LocationDto::class.java.simpleName, location)
        }

        /** The photo button: opens the camera. */
        @JvmStatic
        fun handleButtonClick(activity: AttendanceManualActivity) {
            // easyImage is private, but the companion can reach it; the photo comes back through
            // onActivityResult.
            activity.easyImage.openCameraForImage(activity)
        }

        /** A new file for the scaled photo in Pictures/iOffice/Images, kept as imageFile. */
        @JvmStatic
        fun createImageFile(activity: AttendanceManualActivity): File {
            // getUser may give null, and the name then ends in null instead of an id.
            val user = activity.presenter.getUser(activity)
            // The prefix is the time stamp, the data type and the user id; data type 0 and user id
            // 7 end it in _0_7. createTempFile adds its own digits before .jpg, so two files never
            // share a name.
            val name = SimpleDateFormat("yyyyMMddHHmmss_").format(Date()) + activity.dataType + "_" + user?.id
            val imagesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/iOffice/Images")
            // If the folders cannot be made, createTempFile then fails with an IOException.
            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
            }
            val image = File.createTempFile(name, ".jpg", imagesDir)
            // The media scan lets the gallery list the new file; its completion goes to
            // MediaScanListener.
            android.media.MediaScannerConnection.scanFile(activity, arrayOf(image.toString()), null, MediaScanListener.INSTANCE)
            activity.imageFile = image
            return image
        }
    }
}
