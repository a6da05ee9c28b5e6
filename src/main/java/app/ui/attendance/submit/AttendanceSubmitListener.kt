/*
 * Handles the submit tap on the manual attendance screen. The activity's captured bitmap is scaled
 * so its longer side is 1080, saved as a JPEG file, and a time label is derived from the formatted
 * time. The activity's presenter is then asked to upload the photo and to submit the attendance
 * record. The method reads and writes activity state throughout: image, location, time,
 * pendingNote and pendingTitle. Any exception, including one from a failed non-null assertion, is
 * caught and shown through showErrorMessage.
 */
package app.ui.attendance.submit

import android.graphics.Bitmap
import android.view.View
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto
import id.co.fenbetec.absenku.ui.attendancemanual.AttendanceManualActivity
import app.util.DateUtils.instance as DateUtils
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

class AttendanceSubmitListener(
    private val activity: AttendanceManualActivity,
    private val office: OfficeLocationDto?
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            val width = activity.image?.bitmap?.width!!
            val height = activity.image?.bitmap?.height!!
            val scaledWidth: Int
            val scaledHeight: Int
            val maxLength = 1080
            // Fit the longer side to maxLength, keeping the aspect ratio
            if (width > height) {
                scaledWidth = maxLength
                // Integer division truncates. A 4000x3000 image gives 1080x810, and a 3000x4000
                // one gives 810x1080. A square image takes the else branch and becomes 1080x1080.
                // A smaller image such as 640x480 is enlarged to 1080x810.
                scaledHeight = (height * maxLength) / width
            } else {
                scaledWidth = (width * maxLength) / height
                scaledHeight = maxLength
            }
            val scaledBitmap =
                activity.image?.bitmap?.let { Bitmap.createScaledBitmap(it, scaledWidth, scaledHeight, false) }
            val bStream = ByteArrayOutputStream()
            // Quality 100 is the maximum JPEG quality. The byte array is copied out before the
            // scaled bitmap is recycled, because recycled pixel data can no longer be read.
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bStream)

            val byteArray = bStream.toByteArray()
            scaledBitmap.recycle()

            val fileOut = FileOutputStream(AttendanceManualActivity.createImageFile(activity))
            fileOut.write(byteArray)
            fileOut.close()

            val zona = activity.location?.zona
            // zona is asserted non-null, so a missing location stops the submit here and reports
            // the error.
            activity.pendingNote =
                DateUtils.formatMillis(zona!!, "yyyy-MM-dd HH:mm:ss&&ZZZZZ")
            // Part after the "&&" separator, without its last two characters
            activity.pendingTitle = activity.pendingNote.split("&&").last()
                .substring(0, activity.pendingNote.split("&&").last().length - 2)

            val presenter = activity.presenter
            val time = activity.time!!
            // The photo upload is requested before the attendance submit. Each uses its own
            // formatting of the same time: a date only for the upload, and a full date-time for
            // the record.
            presenter.uploadPhoto(
                activity,
                activity.imageFile,
                activity.inOut.toString(),
                DateUtils.formatMillis(time, "MM-dd-yyyy")
            )
            presenter.submitAttendance(
                DateUtils.formatMillis(time, "yyyy-MM-dd HH:mm:ss"),
                activity.inOut.toString(),
                activity.dataType.toString(),
                office?.kantorId,
                "",
                activity.pendingTitle
            )

        } catch (ex: Exception) {
            activity.showErrorMessage(ex.message.toString())
        }
    }
}
