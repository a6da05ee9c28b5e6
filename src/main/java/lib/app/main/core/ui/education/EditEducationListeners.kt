package lib.app.main.core.ui.education

import android.view.View
import app.common.adapter.OnItemActionListener
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.ui.editeducation.EditEducationActivity
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity
import id.co.fenbetec.absenku.widget.InputEditText

/**
 * The save button: checks the form; ValidatorListener saves once every shown field is filled.
 */
class SaveChangeClickListener(private val activity: EditEducationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing is saved here; ValidatorListener.onValidated saves once the form passes.
        activity.validator.validate()
    }
}

/**
 * Runs once the validator accepts the form. A level the picked diploma requires must have its file,
 * stored (its *FileEmpty flag cleared) or uploaded since (the presenter holds its url); else the
 * user is told no file was uploaded. Then the fields go to the presenter, which adds the files.
 */
class ValidatorListener(private val activity: EditEducationActivity) : FormValidator.ValidationCallback {

    override fun onValidated() {
        val presenter = activity.presenter
        // Blocks only when all three hold: the picked diploma requires the level, no file is
        // stored, and no upload url (null or empty) is held for that level.
        fun lacksFile(required: Boolean, fileEmpty: Boolean, level: String) =
            required && fileEmpty && presenter.getIjazahValue(level).isNullOrEmpty()

        // Checked from SMA up to S3; the first level lacking a file stops the save with one
        // warning.
        if (lacksFile(activity.smaRequired, activity.smaFileEmpty, "SMA")
            || lacksFile(activity.d1Required, activity.d1FileEmpty, "D1")
            || lacksFile(activity.d2Required, activity.d2FileEmpty, "D2")
            || lacksFile(activity.d3Required, activity.d3FileEmpty, "D3")
            || lacksFile(activity.d4Required, activity.d4FileEmpty, "D4")
            || lacksFile(activity.s1Required, activity.s1FileEmpty, "S1")
            || lacksFile(activity.s2Required, activity.s2FileEmpty, "S2")
            || lacksFile(activity.s3Required, activity.s3FileEmpty, "S3")
        ) {
            activity.showWarningMessage(activity.getString(R.string.label_anda_belum_upload_file))
            return
        }

        // Every level's fields are sent, whatever diploma was picked, so each of these ids must be
        // in the layout.
        fun text(id: Int) = activity.findViewById<InputEditText>(id).text
        presenter.updateEducation(
            activity, PegawaiUpdateRequest(
                ijazah = text(R.id.txt_ijazah_terakhir),
                sma = text(R.id.txt_sma),
                jurusanSMA = text(R.id.txt_jurusan_sma),
                namaUniversitasD1 = text(R.id.txt_nama_d1),
                jurusanD1 = text(R.id.txt_jurusan_d1),
                ipkD1 = text(R.id.txt_ipk_d1),
                namaUniversitasD2 = text(R.id.txt_nama_d2),
                jurusanD2 = text(R.id.txt_jurusan_d2),
                ipkD2 = text(R.id.txt_ipk_d2),
                namaUniversitasD3 = text(R.id.txt_nama_d3),
                jurusanD3 = text(R.id.txt_jurusan_d3),
                ipkD3 = text(R.id.txt_ipk_d3),
                namaUniversitasD4 = text(R.id.txt_nama_d4),
                jurusanD4 = text(R.id.txt_jurusan_d4),
                ipkD4 = text(R.id.txt_ipk_d4),
                namaUniversitasS1 = text(R.id.txt_universitas_s1),
                jurusanS1 = text(R.id.txt_jurusan_s1),
                ipkS1 = text(R.id.txt_ipk_s1),
                namaUniversitasS2 = text(R.id.txt_universitas_s2),
                jurusanS2 = text(R.id.txt_jurusan_s2),
                ipkS2 = text(R.id.txt_ipk_s2),
                namaUniversitasS3 = text(R.id.txt_universitas_s3),
                jurusanS3 = text(R.id.txt_jurusan_s3),
                ipkS3 = text(R.id.txt_ipk_s3)
            )
        )
    }
}

/**
 * The attach area of one level: the coming upload is for that level (the key showUploadedFiles
 * and saveFileUrl sort it by), then the file picker opens.
 */
open class AttachClickListener(
    private val activity: EditEducationActivity,
    private val level: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The key is set before the picker opens, because the upload that follows is filed under
        // it.
        activity.presenter.setUploadKey(level)
        activity.launchFilePicker()
    }
}

/**
 * Each differs only by its key, which must match the names lacksFile passes to getIjazahValue.
 */
class AttachSmaClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "SMA")
class AttachD1ClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "D1")
class AttachD2ClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "D2")
class AttachD3ClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "D3")
class AttachD4ClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "D4")
class AttachS1ClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "S1")
class AttachS2ClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "S2")
class AttachS3ClickListener(activity: EditEducationActivity) : AttachClickListener(activity, "S3")

/**
 * A row of a level's file list: action 1 opens the file in the viewer, an uploaded file by its
 * url, a stored one by its path (uriPath). The eight file lists share it under their own names.
 */
class EducationFileItemListener(private val activity: EditEducationActivity) : OnItemActionListener<UploadFileDto> {
    override fun onItemAction(position: Int, item: UploadFileDto?, type: Int, view: View?, action: String?, checked: Boolean) {
        if (type == 1 && item != null) {
            // The url wins; without one, a copy takes uriPath as its url and the listed item stays
            // as it is.
            val file = if (item.urlPath.isNullOrEmpty()) item.copy(urlPath = item.uriPath) else item
            activity.startActivity(ViewFileActivity.createIntent(activity, file, null, null, false, false))
        }
    }
}

/**
 * One class under each list's name; all eight open files the same way.
 */
typealias FileSmaItemListener = EducationFileItemListener
typealias FileD1ItemListener = EducationFileItemListener
typealias FileD2ItemListener = EducationFileItemListener
typealias FileD3ItemListener = EducationFileItemListener
typealias FileD4ItemListener = EducationFileItemListener
typealias FileS1ItemListener = EducationFileItemListener
typealias FileS2ItemListener = EducationFileItemListener
typealias FileS3ItemListener = EducationFileItemListener
