/*
 * Screen logic for editing the education part of a profile. onCreate reads the profile from the
 * intent, registers the text fields with the validator, gives each level from SMA to S3 its own
 * file list and attach area, then asks the presenter for the level options and binds the profile.
 * populateForm, a view callback, fills the fields and applies the stored level. The picker
 * listener it registers applies a newly picked level the same way: both set the shared smaRequired
 * to s3Required and smaFileEmpty to s3FileEmpty flags and show or hide sections. onActivityResult
 * copies a picked document or image to a local File and hands it to presenter.uploadFile,
 * showUploadedFiles puts returned files into a level's list, and onSaveSuccess closes the screen
 * with RESULT_OK.
 */
package id.co.fenbetec.absenku.ui.editeducation

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import javax.inject.Inject
import lib.app.core.main.ui.common.sheet.IjazahPickerSheet
import app.ui.base.BaseActivity
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.widget.ButtonLoading
import id.co.fenbetec.absenku.widget.InputEditText
import lib.app.main.core.ui.attachment.file.EducationFileAdapter
import lib.app.main.core.ui.education.AttachSmaClickListener
import lib.app.main.core.ui.education.AttachD1ClickListener
import lib.app.main.core.ui.education.EditEducationPresenter
import lib.app.main.core.ui.education.AttachD2ClickListener
import lib.app.main.core.ui.education.EditEducationView
import lib.app.main.core.ui.education.AttachD3ClickListener
import lib.app.main.core.ui.education.AttachD4ClickListener
import lib.app.main.core.ui.education.AttachS1ClickListener
import lib.app.main.core.ui.education.AttachS2ClickListener
import lib.app.main.core.ui.education.AttachS3ClickListener
import lib.app.main.core.ui.education.SaveChangeClickListener
import lib.app.main.core.ui.education.ValidatorListener
import lib.app.main.core.ui.education.FileSmaItemListener
import lib.app.main.core.ui.education.FileD1ItemListener
import lib.app.main.core.ui.education.FileD2ItemListener
import lib.app.main.core.ui.education.FileD3ItemListener
import lib.app.main.core.ui.education.FileD4ItemListener
import lib.app.main.core.ui.education.FileS1ItemListener
import lib.app.main.core.ui.education.FileS2ItemListener
import lib.app.main.core.ui.education.FileS3ItemListener
import app.util.FormValidator as InputValidator
import android.view.View.GONE
import android.view.View.VISIBLE
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.data.model.other.ID
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import id.co.fenbetec.absenku.data.model.local.IjazahDto
import id.co.fenbetec.absenku.util.DateFormatter
import kotlinx.android.synthetic.main.activity_edit_education.*
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * This screen edits the education section of a profile passed in through the intent. It has one
 * validated field group, one file list and one attach area per level, from SMA through S3.
 *
 * Screen for editing the education part of a profile. One diploma level is picked, and that level
 * decides which sections are shown and which attachments must be present.
 */
class EditEducationActivity : BaseActivity(), EditEducationView {

    /**
     * Attached to this activity in onCreate before any other presenter call, and attached again at
     * the start of populateForm before getLocalProfile is read there.
     */
    @Inject
    lateinit var presenter: EditEducationPresenter

    /**
     * Holds the 24 education text fields registered in onCreate, whatever level is chosen; its
     * listener is a ValidatorListener built with this activity.
     */
    @Inject
    lateinit var validator: InputValidator

    /**
     * Sheet for choosing the diploma level. showIjazahPicker opens it with the options, and the
     * listener registered in populateForm handles each pick.
     */
    @Inject
    lateinit var ijazahSheet: IjazahPickerSheet

    /**
     * One adapter per level. An adapter is filled from a stored profile path in populateForm or
     * the picker listener, or from presenter results in showUploadedFiles. Each fill calls
     * clearItems before addItems, so a list holds only what the last fill gave it.
     */
    @Inject
    lateinit var adapterFileSma: EducationFileAdapter
    /**
     * RecyclerView rejects a LayoutManager that is already attached to another RecyclerView, so
     * each of the eight lists needs its own instance here rather than one shared manager.
     */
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

    /**
     * Profile from the launching intent, set once in onCreate and passed to presenter.bind.
     * populateForm and its picker listener use their own profile parameter, not this field.
     */
    private var profile: ProfileDto? = null

    /**
     * Required flags, one per level. Each level branch writes all eight at once, setting true only
     * for the sections that branch shows. Until a branch runs, all of them are false. They are
     * public vars, so code outside this class can read and change them.
     */
    var smaRequired = false
    var d1Required = false
    var d2Required = false
    var d3Required = false
    var d4Required = false
    var s1Required = false
    var s2Required = false
    var s3Required = false
    /**
     * FileEmpty flags. A level branch sets true for each shown level and false for the rest. A
     * stored file found for a level then resets that level's flag from its path split. The
     * starting values differ: D1 to D4 start true and SMA and S1 to S3 start false, until a branch
     * overwrites all eight.
     */
    var smaFileEmpty = false
    var d1FileEmpty = true
    var d2FileEmpty = true
    var d3FileEmpty = true
    var d4FileEmpty = true
    var s1FileEmpty = false
    var s2FileEmpty = false
    var s3FileEmpty = false

    var flag1 = false
    var flag2 = false
    var flag3 = false

    /**
     * PICK_FILE_REQUEST and REQUEST_ATTACH_IMAGE are both 1, so a result from launchFilePicker is
     * handled by the REQUEST_ATTACH_IMAGE branch of onActivityResult. The SMA to S3 strings are
     * the tags that showUploadedFiles switches on. They have the same text as the tags
     * populateForm passes to presenter.loadIjazahFile.
     */
    companion object {
        private const val PICK_FILE_REQUEST = 1
        private const val SMA = "SMA"
        private const val D1 = "D1"
        private const val D2 = "D2"
        private const val D3 = "D3"
        private const val D4 = "D4"
        private const val S1 = "S1"
        private const val S2 = "S2"
        private const val S3 = "S3"
        private const val REQUEST_ATTACH_IMAGE = 1
        private const val REQUEST_ATTACH_FILE = 2
    }

    /**
     * The caller gets RESULT_OK with an empty Intent. The saved dto is not put into the result, so
     * the caller receives no profile data from this screen.
     */
    override fun onSaveSuccess(dto: ProfileDto) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // Opens the system document picker limited to images.
    fun launchFilePicker() {
        val mimeTypes = arrayOf("image/*")
        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        // Read and write grant flags are set on the request intent itself.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The result arrives in onActivityResult with request code 1, which is the value of
        // REQUEST_ATTACH_IMAGE.
        startActivityForResult(intent, PICK_FILE_REQUEST)
    }

    /**
     * Order matters here. The content view, toolbar and presenter attach come first, then the
     * profile from the intent, the validator fields, the eight lists with their item listeners and
     * the eight attach areas. After those come the level options, bind and the save button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_education)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toolbarTitle = findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.label_edit_education)
        // Attached before the presenter calls further down, so the presenter already has this view
        // when loadIjazahOptions and bind run.
        presenter.attachView(this)
        // The key is the simple class name of ProfileDto. A missing extra yields null and the
        // non-null cast then throws, so the launching intent must carry a ProfileDto under that
        // key.
        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto

        // Fields are registered for every level, including those in sections the chosen level
        // hides; registration does not depend on the level.
        validator.addField(findViewById<InputEditText>(R.id.txt_ijazah_terakhir))
        validator.addField(findViewById<InputEditText>(R.id.txt_sma))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_sma))

        validator.addField(findViewById<InputEditText>(R.id.txt_nama_d1))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_d1))
        validator.addField(findViewById<InputEditText>(R.id.txt_ipk_d1))

        validator.addField(findViewById<InputEditText>(R.id.txt_nama_d2))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_d2))
        validator.addField(findViewById<InputEditText>(R.id.txt_ipk_d2))

        validator.addField(findViewById<InputEditText>(R.id.txt_nama_d3))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_d3))
        validator.addField(findViewById<InputEditText>(R.id.txt_ipk_d3))

        validator.addField(findViewById<InputEditText>(R.id.txt_nama_d4))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_d4))
        validator.addField(findViewById<InputEditText>(R.id.txt_ipk_d4))

        validator.addField(findViewById<InputEditText>(R.id.txt_universitas_s1))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_s1))
        validator.addField(findViewById<InputEditText>(R.id.txt_ipk_s1))

        validator.addField(findViewById<InputEditText>(R.id.txt_universitas_s2))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_s2))
        validator.addField(findViewById<InputEditText>(R.id.txt_ipk_s2))

        validator.addField(findViewById<InputEditText>(R.id.txt_universitas_s3))
        validator.addField(findViewById<InputEditText>(R.id.txt_jurusan_s3))
        validator.addField(findViewById<InputEditText>(R.id.txt_ipk_s3))

        validator.listener = ValidatorListener(this)

        // init attach sma
        adapterFileSma.setItemListener(FileSmaItemListener(this))
        // Each list gets its adapter and layout manager once here. Later code only changes items
        // and visibility, and never swaps the adapter.
        findViewById<RecyclerView>(R.id.recycler_view_file_sma).adapter = adapterFileSma
        findViewById<RecyclerView>(R.id.recycler_view_file_sma).layoutManager = layoutManagerSma

        //init attach d1
        adapterFileD1.setItemListener(FileD1ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d1).adapter = adapterFileD1
        findViewById<RecyclerView>(R.id.recycler_view_file_d1).layoutManager = layoutManagerD1

        //init attach d2
        adapterFileD2.setItemListener(FileD2ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d2).adapter = adapterFileD2
        findViewById<RecyclerView>(R.id.recycler_view_file_d2).layoutManager = layoutManagerD2

        //init attach d3
        adapterFileD3.setItemListener(FileD3ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d3).adapter = adapterFileD3
        findViewById<RecyclerView>(R.id.recycler_view_file_d3).layoutManager = layoutManagerD3

        //init attach d4
        adapterFileD4.setItemListener(FileD4ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d4).adapter = adapterFileD4
        findViewById<RecyclerView>(R.id.recycler_view_file_d4).layoutManager = layoutManagerD4

        //init attach s1
        adapterFileS1.setItemListener(FileS1ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_s1).adapter = adapterFileS1
        findViewById<RecyclerView>(R.id.recycler_view_file_s1).layoutManager = layoutManagerS1

        //init attach s2
        adapterFileS2.setItemListener(FileS2ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_s2).adapter = adapterFileS2
        findViewById<RecyclerView>(R.id.recycler_view_file_s2).layoutManager = layoutManagerS2

        //init attach s3
        adapterFileS3.setItemListener(FileS3ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_s3).adapter = adapterFileS3
        findViewById<RecyclerView>(R.id.recycler_view_file_s3).layoutManager = layoutManagerS3


        // setup view
        findViewById<LinearLayoutCompat>(R.id.view_attach_sma).setOnClickListener(AttachSmaClickListener(this))
        // Each attach area gets a listener built with this activity. populateForm and
        // showUploadedFiles hide an area once its list shows a file.
        findViewById<LinearLayoutCompat>(R.id.view_attach_d1).setOnClickListener(AttachD1ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_d2).setOnClickListener(AttachD2ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_d3).setOnClickListener(AttachD3ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_d4).setOnClickListener(AttachD4ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).setOnClickListener(AttachS1ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_s2).setOnClickListener(AttachS2ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_s3).setOnClickListener(AttachS3ClickListener(this))

        // The level list is filled before bind: populateForm looks the stored level up in it, and
        // the picker shows it.
        presenter.loadIjazahOptions(this)
        // profile is non-null at this point, since the cast above would have thrown otherwise.
        presenter.bind(this@EditEducationActivity, profile)
        // The save button is wired last, after bind has been requested.
        findViewById<ButtonLoading>(R.id.btn_save_change).setOnClickListener(SaveChangeClickListener(this))
    }

    /**
     * Fills the form, then applies the level named by the profile argument. For each field, a
     * non-empty value in the presenter's local profile wins over the argument. The level then sets
     * section visibility, all sixteen flags and any stored file list. Last, the level field is
     * wired to the picker and the pick listener is registered.
     */
    override fun populateForm(data: ArrayList<String>, profile: ProfileDto?, isEdit: Boolean) {
        // Attached again so that getLocalProfile below reads from a presenter holding this view.
        presenter.attachView(this)

        // Worked case for every field here: a null or empty local value with argument value A
        // gives A, a non-empty local value B gives B whatever the argument holds, and both null
        // gives setText(null). getLocalProfile is called twice per field, once for the test and
        // once for the value.
        findViewById<InputEditText>(R.id.txt_ijazah_terakhir).setText(
            if (presenter.getLocalProfile()?.ijazah.isNullOrEmpty())
                profile?.ijazah
            else
                presenter.getLocalProfile()?.ijazah
        )

        findViewById<InputEditText>(R.id.txt_sma).setText(
            if (presenter.getLocalProfile()?.sma.isNullOrEmpty())
                profile?.sma
            else
                presenter.getLocalProfile()?.sma
        )

        findViewById<InputEditText>(R.id.txt_jurusan_sma).setText(
            if (presenter.getLocalProfile()?.jurusanSMA.isNullOrEmpty())
                profile?.jurusanSMA
            else
                presenter.getLocalProfile()?.jurusanSMA
        )

        findViewById<InputEditText>(R.id.txt_nama_d1).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD1.isNullOrEmpty())
                profile?.namaUniversitasD1
            else
                presenter.getLocalProfile()?.namaUniversitasD1
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d1).setText(
            if (presenter.getLocalProfile()?.jurusanD1.isNullOrEmpty())
                profile?.jurusanD1
            else
                presenter.getLocalProfile()?.jurusanD1
        )

        // The grade fields follow the same rule. The value is set as plain text with no number
        // parsing at this point.
        findViewById<InputEditText>(R.id.txt_ipk_d1).setText(
            if (presenter.getLocalProfile()?.ipkD1.isNullOrEmpty())
                profile?.ipkD1
            else
                presenter.getLocalProfile()?.ipkD1
        )

        findViewById<InputEditText>(R.id.txt_nama_d2).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD2.isNullOrEmpty())
                profile?.namaUniversitasD2
            else
                presenter.getLocalProfile()?.namaUniversitasD2
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d2).setText(
            if (presenter.getLocalProfile()?.jurusanD2.isNullOrEmpty())
                profile?.jurusanD2
            else
                presenter.getLocalProfile()?.jurusanD2
        )

        findViewById<InputEditText>(R.id.txt_ipk_d2).setText(
            if (presenter.getLocalProfile()?.ipkD2.isNullOrEmpty())
                profile?.ipkD2
            else
                presenter.getLocalProfile()?.ipkD2
        )

        findViewById<InputEditText>(R.id.txt_nama_d3).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD3.isNullOrEmpty())
                profile?.namaUniversitasD3
            else
                presenter.getLocalProfile()?.namaUniversitasD3
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d3).setText(
            if (presenter.getLocalProfile()?.jurusanD3.isNullOrEmpty())
                profile?.jurusanD3
            else
                presenter.getLocalProfile()?.jurusanD3
        )

        findViewById<InputEditText>(R.id.txt_ipk_d3).setText(
            if (presenter.getLocalProfile()?.ipkD3.isNullOrEmpty())
                profile?.ipkD3
            else
                presenter.getLocalProfile()?.ipkD3
        )

        findViewById<InputEditText>(R.id.txt_nama_d4).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD4.isNullOrEmpty())
                profile?.namaUniversitasD4
            else
                presenter.getLocalProfile()?.namaUniversitasD4
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d4).setText(
            if (presenter.getLocalProfile()?.jurusanD4.isNullOrEmpty())
                profile?.jurusanD4
            else
                presenter.getLocalProfile()?.jurusanD4
        )

        findViewById<InputEditText>(R.id.txt_ipk_d4).setText(
            if (presenter.getLocalProfile()?.ipkD4.isNullOrEmpty())
                profile?.ipkD4
            else
                presenter.getLocalProfile()?.ipkD4
        )

        // The S1 to S3 name fields read namaUniversitasS1 to S3 into the txt_universitas views,
        // while D1 to D4 use txt_nama views. The local-first rule is the same.
        findViewById<InputEditText>(R.id.txt_universitas_s1).setText(
            if (presenter.getLocalProfile()?.namaUniversitasS1.isNullOrEmpty())
                profile?.namaUniversitasS1
            else
                presenter.getLocalProfile()?.namaUniversitasS1
        )

        findViewById<InputEditText>(R.id.txt_jurusan_s1).setText(
            if (presenter.getLocalProfile()?.jurusanS1.isNullOrEmpty())
                profile?.jurusanS1
            else
                presenter.getLocalProfile()?.jurusanS1
        )

        findViewById<InputEditText>(R.id.txt_ipk_s1).setText(
            if (presenter.getLocalProfile()?.ipkS1.isNullOrEmpty())
                profile?.ipkS1
            else
                presenter.getLocalProfile()?.ipkS1
        )

        findViewById<InputEditText>(R.id.txt_universitas_s2).setText(
            if (presenter.getLocalProfile()?.namaUniversitasS2.isNullOrEmpty())
                profile?.namaUniversitasS2
            else
                presenter.getLocalProfile()?.namaUniversitasS2
        )

        findViewById<InputEditText>(R.id.txt_jurusan_s2).setText(
            if (presenter.getLocalProfile()?.jurusanS2.isNullOrEmpty())
                profile?.jurusanS2
            else
                presenter.getLocalProfile()?.jurusanS2
        )

        findViewById<InputEditText>(R.id.txt_ipk_s2).setText(
            if (presenter.getLocalProfile()?.ipkS2.isNullOrEmpty())
                profile?.ipkS2
            else
                presenter.getLocalProfile()?.ipkS2
        )

        findViewById<InputEditText>(R.id.txt_universitas_s3).setText(
            if (presenter.getLocalProfile()?.namaUniversitasS3.isNullOrEmpty())
                profile?.namaUniversitasS3
            else
                presenter.getLocalProfile()?.namaUniversitasS3
        )

        findViewById<InputEditText>(R.id.txt_jurusan_s3).setText(
            if (presenter.getLocalProfile()?.jurusanS3.isNullOrEmpty())
                profile?.jurusanS3
            else
                presenter.getLocalProfile()?.jurusanS3
        )

        findViewById<InputEditText>(R.id.txt_ipk_s3).setText(
            if (presenter.getLocalProfile()?.ipkS3.isNullOrEmpty())
                profile?.ipkS3
            else
                presenter.getLocalProfile()?.ipkS3
        )

        // The level comes from the profile argument's ijazah, not from the local profile or the
        // text just set. A null result skips every branch, so visibility and flags keep their
        // earlier state and no stored file is loaded.
        val ijazah = presenter.findIjazah(this, profile?.ijazah)
        if (ijazah != null) {
            // Sections set by the branches: ID 3 SMA, 4 D1, 5 D2, 6 D3, 7 D4, 8 S1, 9 S1 and S2,
            // 10 S1, S2 and S3. A null ID, or an ID outside 3 to 10, matches no branch.
            if (ijazah.ID?.toInt() == 3) {
                // Every branch writes all eight section views, so a section shown by an earlier
                // level does not stay visible.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                // The shown level starts as having no file. The other levels are set false, so a
                // hidden section never reports a missing file.
                smaFileEmpty = true
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                // Only the shown section is required, matching the visibility set above.
                smaRequired = true
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                // Worked case for a stored path "a/b/c.pdf": the split gives [a, b, c.pdf],
                // dropping the last entry leaves [a, b], so pdfName is "b" and the size 2 sets
                // smaFileEmpty false. A null or empty path leaves the attach area visible and
                // smaFileEmpty true.
                profile?.ijazahSMA?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        // The path segment before the last one is shown as the file name
                        val f1 = profile.ijazahSMA?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah SMA/SMK/Setingkat",
                                uriPath = profile.ijazahSMA,
                                pdfName = f1?.last()
                            )
                        )

                        // The list takes the place of the attach area, so the stored file is shown
                        // instead of the attach prompt.
                        findViewById<RecyclerView>(R.id.recycler_view_file_sma).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_sma).visibility = GONE

                        // Cleared first so that running populateForm again does not add the same
                        // stored file twice.
                        adapterFileSma.clearItems()
                        adapterFileSma.addItems(f)

                        smaFileEmpty = f1?.size!! <= 0

                        // The "SMA" tag has the same text as the SMA constant that
                        // showUploadedFiles switches on.
                        presenter.loadIjazahFile(this, profile.ijazahSMA, "SMA")
                    }
                }
            } else if (ijazah.ID?.toInt() == 4) {
                // Level 4: only the D1 section, with the same stored-file steps as the SMA branch,
                // applied to ijazahD1 and adapterFileD1.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = true
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = true
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahD1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D1",
                                uriPath = profile.ijazahD1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d1).visibility = GONE

                        adapterFileD1.clearItems()
                        adapterFileD1.addItems(f)

                        d1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD1, "D1")
                    }
                }
            } else if (ijazah.ID?.toInt() == 5) {
                // Level 5: only the D2 section, using ijazahD2 and adapterFileD2.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = true
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = true
                d3Required = false
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD2?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahD2?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D2",
                                uriPath = profile.ijazahD2,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d2).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d2).visibility = GONE

                        adapterFileD2.clearItems()
                        adapterFileD2.addItems(f)

                        d2FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD2, "D2")
                    }
                }
            } else if (ijazah.ID?.toInt() == 6) {
                // Level 6: only the D3 section, using ijazahD3 and adapterFileD3.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = true
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = true
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD3?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahD3?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D3",
                                uriPath = profile.ijazahD3,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d3).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d3).visibility = GONE

                        adapterFileD3.clearItems()
                        adapterFileD3.addItems(f)

                        d3FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD3, "D3")
                    }
                }
            } else if (ijazah.ID?.toInt() == 7) {
                // Level 7: only the D4 section, using ijazahD4 and adapterFileD4.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = true
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = true
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD4?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahD4?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D4",
                                uriPath = profile.ijazahD4,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d4).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d4).visibility = GONE

                        adapterFileD4.clearItems()
                        adapterFileD4.addItems(f)

                        d4FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD4, "D4")
                    }
                }
            } else if (ijazah.ID?.toInt() == 8) {
                // Level 8: only the S1 section, using ijazahS1 and adapterFileS1.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = true
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = true
                s2Required = false
                s3Required = false

                profile?.ijazahS1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah S1",
                                uriPath = profile.ijazahS1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility = GONE

                        adapterFileS1.clearItems()
                        adapterFileS1.addItems(f)

                        s1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahS1, "S1")
                    }
                }
            } else if (ijazah.ID?.toInt() == 9) {
                // Level 9 shows S1 and S2. Both start required with no file.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = true
                s2FileEmpty = true
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = true
                s2Required = true
                s3Required = false

                // The S2 file is read only inside the S1 block. With no stored S1 path, neither
                // list is filled, and s1FileEmpty and s2FileEmpty stay true.
                profile?.ijazahS1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah S1",
                                uriPath = profile.ijazahS1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility = GONE

                        adapterFileS1.clearItems()
                        adapterFileS1.addItems(f)

                        s1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahS1, "S1")

                        // Inside the S1 block, an empty S2 path sets s2FileEmpty to true and a
                        // null one leaves it true from above. In both cases the S2 attach area
                        // stays visible.
                        profile.ijazahS2?.let {
                            if (it.isNotEmpty()) {
                                val f2 = arrayListOf<UploadFileDto>()
                                val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                f3?.removeAt(f3.lastIndex)

                                f2.add(
                                    UploadFileDto(
                                        "Ijazah S2",
                                        uriPath = profile.ijazahS2,
                                        pdfName = f3?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                    GONE

                                adapterFileS2.clearItems()
                                adapterFileS2.addItems(f2)

                                s2FileEmpty = f3?.size!! <= 0

                                presenter.loadIjazahFile(this, profile.ijazahS2, "S2")
                            } else {
                                s2FileEmpty = true
                            }
                        }
                    }
                }
            } else if (ijazah.ID?.toInt() == 10) {
                // Level 10 shows S1, S2 and S3, all required and all starting with no file.
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = VISIBLE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = true
                s2FileEmpty = true
                s3FileEmpty = true

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = true
                s2Required = true
                s3Required = true

                profile?.ijazahS1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah S1",
                                uriPath = profile.ijazahS1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility = GONE

                        adapterFileS1.clearItems()
                        adapterFileS1.addItems(f)

                        s1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahS1, "S1")

                        profile.ijazahS2?.let {
                            if (it.isNotEmpty()) {
                                val f2 = arrayListOf<UploadFileDto>()
                                val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                f3?.removeAt(f3.lastIndex)

                                f2.add(
                                    UploadFileDto(
                                        "Ijazah S2",
                                        uriPath = profile.ijazahS2,
                                        pdfName = f3?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                    GONE

                                adapterFileS2.clearItems()
                                adapterFileS2.addItems(f2)

                                s2FileEmpty = f3?.size!! <= 0

                                presenter.loadIjazahFile(this, profile.ijazahS2, "S2")
                            } else {
                                s2FileEmpty = true
                            }
                        }

                        // S3 is handled after S2 inside the same S1 block, with the same rules. A
                        // stored path fills adapterFileS3, and an empty or null path keeps
                        // s3FileEmpty true.
                        profile.ijazahS3?.let {
                            if (it.isNotEmpty()) {
                                val f4 = arrayListOf<UploadFileDto>()
                                val f5 = profile.ijazahS3?.split("/")?.toMutableList()
                                f5?.removeAt(f5.lastIndex)

                                f4.add(
                                    UploadFileDto(
                                        "Ijazah S3",
                                        uriPath = profile.ijazahS3,
                                        pdfName = f5?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s3).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s3).visibility =
                                    GONE

                                adapterFileS3.clearItems()
                                adapterFileS3.addItems(f4)

                                s3FileEmpty = f5?.size!! <= 0

                                presenter.loadIjazahFile(this, profile.ijazahS3, "S3")
                            } else {
                                s3FileEmpty = true
                            }
                        }
                    }
                }
            }
        }

        // The level field opens the picker through the presenter. The view method showIjazahPicker
        // further down is what puts the sheet on screen with its list.
        findViewById<InputEditText>(R.id.txt_ijazah_terakhir).setOnClickListener {
            presenter.showIjazahPicker(this)
        }

        // Picking a diploma level shows its sections and any files already uploaded for it
        ijazahSheet.setOnIjazahPickedListener(object : IjazahPickerSheet.IjazahPickerListener {
            // Applies a picked level with the same ID table and steps as the branches above. For
            // stored files it uses populateForm's profile argument, captured by this object.
            // Sections of other levels are hidden, but their adapters keep their items. The picked
            // title is written after the try, so the level field changes even when a branch
            // throws.
            override fun onIjazahPicked(abs: SinglePickerListAbs) {
                try {
                    // Any ID outside 3 to 10, or a null ID, changes no section or flag; only the
                    // level text below is updated.
                    if (abs.ID?.toInt() == 3) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        // The pick rewrites all sixteen flags, so the state from the previously
                        // shown level does not carry over.
                        smaFileEmpty = true
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = true
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        // This profile is the captured populateForm argument. Text typed into the
                        // form fields does not change which stored file is listed here.
                        profile?.ijazahSMA?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahSMA?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah SMA/SMK/Setingkat",
                                        uriPath = profile.ijazahSMA,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_sma).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_sma).visibility =
                                    GONE

                                adapterFileSma.clearItems()
                                adapterFileSma.addItems(f)

                                smaFileEmpty = f1?.size!! <= 0

                                // Inside the anonymous listener, this would be the listener
                                // object, so the activity is named explicitly.
                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahSMA,
                                    "SMA"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 4) {
                        // Picked level 4: D1 section only, with D1 required and its stored file
                        // listed if present.
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = true
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = true
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D1",
                                        uriPath = profile.ijazahD1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d1).visibility =
                                    GONE

                                adapterFileD1.clearItems()
                                adapterFileD1.addItems(f)

                                d1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD1,
                                    "D1"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 5) {
                        // Picked level 5: D2 section only.
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = true
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = true
                        d3Required = false
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD2?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD2?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D2",
                                        uriPath = profile.ijazahD2,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d2).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d2).visibility =
                                    GONE

                                adapterFileD2.clearItems()
                                adapterFileD2.addItems(f)

                                d2FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD2,
                                    "D2"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 6) {
                        // Picked level 6: D3 section only.
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = true
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = true
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD3?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD3?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D3",
                                        uriPath = profile.ijazahD3,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d3).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d3).visibility =
                                    GONE

                                adapterFileD3.clearItems()
                                adapterFileD3.addItems(f)

                                d3FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD3,
                                    "D3"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 7) {
                        // Picked level 7: D4 section only.
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = true
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = true
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD4?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD4?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D4",
                                        uriPath = profile.ijazahD4,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d4).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d4).visibility =
                                    GONE

                                adapterFileD4.clearItems()
                                adapterFileD4.addItems(f)

                                d4FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD4,
                                    "D4"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 8) {
                        // Picked level 8: S1 section only.
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = true
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = true
                        s2Required = false
                        s3Required = false

                        profile?.ijazahS1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah S1",
                                        uriPath = profile.ijazahS1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility =
                                    GONE

                                adapterFileS1.clearItems()
                                adapterFileS1.addItems(f)

                                s1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahS1,
                                    "S1"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 9) {
                        // Picked level 9: S1 and S2. S2's stored file is read only inside the S1
                        // block, as in populateForm.
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = true
                        s2FileEmpty = true
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = true
                        s2Required = true
                        s3Required = false

                        profile?.ijazahS1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah S1",
                                        uriPath = profile.ijazahS1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility =
                                    GONE

                                adapterFileS1.clearItems()
                                adapterFileS1.addItems(f)

                                s1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahS1,
                                    "S1"
                                )

                                // profile is already non-null inside this block, so the safe call
                                // here behaves the same as the plain access in populateForm.
                                profile?.ijazahS2?.let {
                                    if (it.isNotEmpty()) {
                                        val f2 = arrayListOf<UploadFileDto>()
                                        val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                        f3?.removeAt(f3.lastIndex)

                                        f2.add(
                                            UploadFileDto(
                                                "Ijazah S2",
                                                uriPath = profile.ijazahS2,
                                                pdfName = f3?.last()
                                            )
                                        )

                                        findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                            VISIBLE
                                        findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                            GONE

                                        adapterFileS2.clearItems()
                                        adapterFileS2.addItems(f2)

                                        s2FileEmpty = f3?.size!! <= 0

                                        presenter.loadIjazahFile(
                                            this@EditEducationActivity,
                                            profile.ijazahS2,
                                            "S2"
                                        )
                                    } else {
                                        s2FileEmpty = true
                                    }
                                }
                            }
                        }
                    } else if (abs.ID?.toInt() == 10) {
                        // Picked level 10: S1, S2 and S3, with S2 and S3 files read inside the S1
                        // block.
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = VISIBLE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = true
                        s2FileEmpty = true
                        s3FileEmpty = true

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = true
                        s2Required = true
                        s3Required = true

                        profile?.ijazahS1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah S1",
                                        uriPath = profile.ijazahS1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility =
                                    GONE

                                adapterFileS1.clearItems()
                                adapterFileS1.addItems(f)

                                s1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahS1,
                                    "S1"
                                )

                                profile?.ijazahS2?.let {
                                    if (it.isNotEmpty()) {
                                        val f2 = arrayListOf<UploadFileDto>()
                                        val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                        f3?.removeAt(f3.lastIndex)

                                        f2.add(
                                            UploadFileDto(
                                                "Ijazah S2",
                                                uriPath = profile.ijazahS2,
                                                pdfName = f3?.last()
                                            )
                                        )

                                        findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                            VISIBLE
                                        findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                            GONE

                                        adapterFileS2.clearItems()
                                        adapterFileS2.addItems(f2)

                                        s2FileEmpty = f3?.size!! <= 0

                                        presenter.loadIjazahFile(
                                            this@EditEducationActivity,
                                            profile.ijazahS2,
                                            "S2"
                                        )
                                    } else {
                                        s2FileEmpty = true
                                    }
                                }

                                profile?.ijazahS3?.let {
                                    if (it.isNotEmpty()) {
                                        val f4 = arrayListOf<UploadFileDto>()
                                        val f5 = profile.ijazahS3?.split("/")?.toMutableList()
                                        f5?.removeAt(f5.lastIndex)

                                        f4.add(
                                            UploadFileDto(
                                                "Ijazah S3",
                                                uriPath = profile.ijazahS3,
                                                pdfName = f5?.last()
                                            )
                                        )

                                        findViewById<RecyclerView>(R.id.recycler_view_file_s3).visibility =
                                            VISIBLE
                                        findViewById<LinearLayoutCompat>(R.id.view_attach_s3).visibility =
                                            GONE

                                        adapterFileS3.clearItems()
                                        adapterFileS3.addItems(f4)

                                        s3FileEmpty = f5?.size!! <= 0

                                        presenter.loadIjazahFile(
                                            this@EditEducationActivity,
                                            profile.ijazahS3,
                                            "S3"
                                        )
                                    } else {
                                        s3FileEmpty = true
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception from any branch is printed and not rethrown, and the level text
                    // below is still set.
                    e.printStackTrace()
                }

                findViewById<InputEditText>(R.id.txt_ijazah_terakhir).setText(abs.title)
            }
        })
    }

    /**
     * The sheet title comes from resources. The pick reaches the listener registered in
     * populateForm.
     */
    override fun showIjazahPicker(data: ArrayList<IjazahDto>) {
        ijazahSheet.showPicker(supportFragmentManager, resources.getString(R.string.label_pendidikan_terakhir), data)
    }


    /**
     * Puts the save button into its loading state; hideLoading turns it off again.
     */
    override fun showLoading() {
        btn_save_change.setLoading(true)
    }

    /**
     * fileType selects the list by matching the SMA to S3 constants. A null or unknown type
     * changes no list but still reaches saveFileUrl. uploadFiles must hold at least one item,
     * since uploadFiles[0] is read whatever the type or isSuccess.
     */
    override fun showUploadedFiles(isSuccess: Boolean, uploadFiles: ArrayList<UploadFileDto>, fileType: String?) {
        when(fileType) {
            SMA -> {
                // Same display change as for stored files: the list becomes visible, the attach
                // area is hidden and old items are cleared before the new ones are added.
                recycler_view_file_sma.visibility = View.VISIBLE
                view_attach_sma.visibility = View.GONE
                adapterFileSma.clearItems()
                adapterFileSma.addItems(uploadFiles)
            }
            D1 -> {
                recycler_view_file_d1.visibility = View.VISIBLE
                view_attach_d1.visibility = View.GONE
                adapterFileD1.clearItems()
                adapterFileD1.addItems(uploadFiles)
            }
            D2 -> {
                recycler_view_file_d2.visibility = View.VISIBLE
                view_attach_d2.visibility = View.GONE
                adapterFileD2.clearItems()
                adapterFileD2.addItems(uploadFiles)
            }
            D3 -> {
                recycler_view_file_d3.visibility = View.VISIBLE
                view_attach_d3.visibility = View.GONE
                adapterFileD3.clearItems()
                adapterFileD3.addItems(uploadFiles)
            }
            D4 -> {
                recycler_view_file_d4.visibility = View.VISIBLE
                view_attach_d4.visibility = View.GONE
                adapterFileD4.clearItems()
                adapterFileD4.addItems(uploadFiles)
            }
            S1 -> {
                recycler_view_file_s1.visibility = View.VISIBLE
                view_attach_s1.visibility = View.GONE
                adapterFileS1.clearItems()
                adapterFileS1.addItems(uploadFiles)
            }
            S2 -> {
                recycler_view_file_s2.visibility = View.VISIBLE
                view_attach_s2.visibility = View.GONE
                adapterFileS2.clearItems()
                adapterFileS2.addItems(uploadFiles)
            }
            S3 -> {
                recycler_view_file_s3.visibility = View.VISIBLE
                view_attach_s3.visibility = View.GONE
                adapterFileS3.clearItems()
                adapterFileS3.addItems(uploadFiles)
            }
        }

        // Only the first file's urlPath is saved, with the same fileType tag.
        presenter.saveFileUrl(this, uploadFiles[0].urlPath, fileType)
    }

    override fun hideLoading() {
        btn_save_change.setLoading(false)
    }

    /**
     * Shown through showToast from BaseActivity.
     */
    override fun showMessage(message: String) {
        showToast(message)
    }

    /**
     * Keeps the part after the last separator: "dir/scan.pdf" gives "scan.pdf", and "scan.pdf"
     * stays as it is. A display name therefore cannot add subfolders to the File built from it.
     */
    private fun lastSegmentOf(name: String): String = File(name).name

    /**
     * A result code other than RESULT_OK, such as a cancel, does nothing. Code 2 copies the
     * document to a temp file named after it and uploads that file. Code 1 copies the image to
     * cacheDir, or falls back to the _data column, then uploads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ATTACH_FILE) {
                var name: String? = null
                val extension: String
                val fileName: String
                val uri: Uri? = data?.data
                // data must carry a URI here. The stream is opened before the name lookup, and the
                // file data is read from it further down.
                val stream = contentResolver.openInputStream(uri!!)
                // Only content URIs are queried for DISPLAY_NAME. For other schemes, the name
                // comes from the URI path below.
                if (uri.scheme.equals("content")) {
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            // A null display name leaves name null, and the path-based fallback
                            // then runs. Exceptions from the query are printed, and the cursor is
                            // closed in finally.
                            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let { lastSegmentOf(it) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        cursor?.close()
                    }
                }
                // Fallback name: the part after the last separator of uri.path, so "/x/y/doc.pdf"
                // gives "doc.pdf". A path with no separator is used whole.
                if (name == null) {
                    name = uri.path!!
                    val cut = name.lastIndexOf(File.separator)
                    if (cut != -1) {
                        name = name.substring(cut + 1)
                    }
                }
                val f: File
                // Split at the last dot: "ijazah.scan.pdf" gives fileName "ijazah.scan" and
                // extension ".pdf", and "README" gives "README" with an empty extension. The
                // extension keeps its dot because createTempFile appends the suffix as given.
                val index = name.lastIndexOf(".")
                if (index != -1) {
                    fileName = name.substring(0, index)
                    extension = name.substring(index)
                } else {
                    fileName = name
                    extension = ""
                }
                // createTempFile adds random characters to the prefix, so the file is renamed to
                // the exact name for upload; the prefix is padded to the three characters that
                // createTempFile requires.
                f = File.createTempFile(fileName.padEnd(3, '_'), extension)
                // f2 has the exact name in the same temp directory. When it equals f, the rename
                // is skipped. An existing file with that name is deleted first so that renameTo
                // can take its place.
                val f2 = File(f.parent, name)
                if (f2 != f) {
                    if (f2.exists()) {
                        f2.delete()
                    }
                    f.renameTo(f2)
                }
                // Registered for deletion when the runtime exits.
                f2.deleteOnExit()
                // A FileNotFoundException is printed and leaves output null.
                val output = try {
                    FileOutputStream(f2)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                }
                if (stream != null) {
                    // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte
                    // file takes reads of 4096, 4096 and 1808 bytes, then -1.
                    val buffer = ByteArray(4096)
                    while (true) {
                        val byteRead = stream.read(buffer)
                        if (-1 == byteRead) {
                            break
                        }
                        output!!.write(buffer, 0, byteRead)
                    }
                    stream.close()
                }
                // Both streams are closed before the upload starts, so all written bytes are
                // flushed to the file.
                output?.close()
                // The upload gets the copied file, a fixed string argument, the current time
                // formatted as yyyy-MM-dd HH:mm:ss, and true.
                presenter.uploadFile(this, f2, "kosong", DateFormatter.format(DateFormatter.now().time, "yyyy-MM-dd HH:mm:ss"), true)
            } else if (requestCode == REQUEST_ATTACH_IMAGE) {
                val uri = data?.data
                if (uri != null) {
                    var absolutePath: String? = null
                    try {
                        // The projection names media columns, some of them twice. Only
                        // _display_name is read from this cursor.
                        val projection = arrayOf("_id", "title", "_data", "_size", "date_added", "_display_name",
                                "_data", "mime_type", "_display_name")
                        val cursor = contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null) {
                            cursor.moveToFirst()
                            val displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                            // The copy goes into cacheDir under the last segment of the display
                            // name. An earlier copy with the same name is overwritten, since
                            // FileOutputStream truncates the file it opens.
                            val file = File(cacheDir, lastSegmentOf(displayName))
                            val input = contentResolver.openInputStream(uri)
                            val output = FileOutputStream(file)
                            // Buffer of up to 1 MB; 4096 bytes when available() reports nothing
                            val size = Math.min(input!!.available(), 1048576)
                            // Worked sizes: available() of 200000 gives a 200000-byte buffer,
                            // 5000000 is capped at 1048576, and 0 gives 4096. The loop still reads
                            // until -1, so available() sets only the buffer size, not how much is
                            // copied.
                            val buffer = ByteArray(if (size > 0) size else 4096)
                            while (true) {
                                val byteRead = input.read(buffer)
                                if (byteRead == -1) {
                                    break
                                }
                                output.write(buffer, 0, byteRead)
                            }
                            input.close()
                            output.close()
                            file.path
                            file.length()
                            // Set only after both streams are closed, so a non-null absolutePath
                            // means the copy has finished.
                            absolutePath = file.absolutePath
                        }
                    } catch (e: Exception) {
                        e.message!!
                    }
                    // Without a copied file, read the path from the "_data" column instead
                    if (absolutePath == null) {
                        // managedQuery ties the cursor to this activity's lifecycle. A missing
                        // _data column throws from getColumnIndexOrThrow, and an empty cursor
                        // leaves absolutePath null.
                        val cursor = managedQuery(uri, arrayOf("_data"), null, null, null)
                        val columnIndex = cursor.getColumnIndexOrThrow("_data")
                        absolutePath = if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
                    }
                    // The upload runs only when a path was found, with the same arguments as the
                    // document branch.
                    if (absolutePath != null) {
                        val file = File(absolutePath)
                        presenter.uploadFile(this, file, "kosong", DateFormatter.format(DateFormatter.now().time, "yyyy-MM-dd HH:mm:ss"), true)
                    }
                }
            }
        }
    }

}
