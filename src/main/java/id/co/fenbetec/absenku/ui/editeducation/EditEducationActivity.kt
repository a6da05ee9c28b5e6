package id.co.fenbetec.absenku.ui.editeducation

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import javax.inject.Inject
import lib.app.core.main.ui.common.sheet.IjazahPickerSheet
import app.ui.base.BaseActivity
import lib.app.core.main.ui.adapter.file.EducationFileAdapter
import lib.app.core.main.ui.education.EditEducationPresenter
import lib.app.core.main.ui.education.EditEducationView
import lib.app.core.main.util.InputValidator

class EditEducationActivity : BaseActivity(), EditEducationView {

    @Inject
    lateinit var presenter: EditEducationPresenter

    @Inject
    lateinit var helper: InputValidator

    @Inject
    lateinit var ijazahSheet: IjazahPickerSheet

    /**
     * Each education level gets its own adapter and layout manager, since a RecyclerView cannot
     * share one layout manager with another.
     */
    @Inject
    lateinit var adapterFileSma: EducationFileAdapter
    @Inject
    lateinit var layoutManagerSma: LinearLayoutManager

    @Inject
    lateinit var adapterFileD1: EducationFileAdapter
    @Inject
    lateinit var layoutManagerD1: LinearLayoutManager

    @Inject
    lateinit var adapterFileD2: EducationFileAdapter
    @Inject
    lateinit var layoutManagerD2: LinearLayoutManager

    @Inject
    lateinit var adapterFileD3: EducationFileAdapter
    @Inject
    lateinit var layoutManagerD3: LinearLayoutManager

    @Inject
    lateinit var adapterFileD4: EducationFileAdapter
    @Inject
    lateinit var layoutManagerD4: LinearLayoutManager

    @Inject
    lateinit var adapterFileS1: EducationFileAdapter
    @Inject
    lateinit var layoutManagerS1: LinearLayoutManager

    @Inject
    lateinit var adapterFileS2: EducationFileAdapter
    @Inject
    lateinit var layoutManagerS2: LinearLayoutManager

    @Inject
    lateinit var adapterFileS3: EducationFileAdapter
    @Inject
    lateinit var layoutManagerS3: LinearLayoutManager

    private var profile: ProfileDto? = null
    private var hasSma: Boolean = false
    private var hasD1: Boolean = false
    private var hasD2: Boolean = false
    private var hasD3: Boolean = false
    private var hasD4: Boolean = false
    private var hasS1: Boolean = false
    private var hasS2: Boolean = false
    private var hasS3: Boolean = false
    private var smaFileEmpty: Boolean = false
    private var d1FileEmpty = false
    private var d2FileEmpty = false
    private var d3FileEmpty = false
    private var d4FileEmpty = false
    private var s1FileEmpty = false
    private var s2FileEmpty = false
    private var s3FileEmpty = false

    companion object {
        /**
         * Request code matched in the picker result; it must stay distinct from any other code
         * this activity passes to startActivityForResult.
         */
        private const val PICK_FILE_REQUEST = 1
    }

    override fun onSaveSuccess(dto: ProfileDto) {
        // An empty Intent is returned, so callers get only RESULT_OK and must reload the profile
        // themselves; the saved dto is not passed back.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // Opens the system document picker limited to images.
    private fun launchFilePicker() {
        // Add further types to this array rather than to intent.type, so the picker keeps one
        // filter list.
        val mimeTypes = arrayOf("image/*")
        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivityForResult(intent, PICK_FILE_REQUEST)
    }

}
