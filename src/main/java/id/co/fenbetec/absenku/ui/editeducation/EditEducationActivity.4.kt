package id.co.fenbetec.absenku.ui.editeducation

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.widget.ButtonLoading
import id.co.fenbetec.absenku.widget.InputEditText
import javax.inject.Inject
import app.ui.base.BaseActivity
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
import lib.app.main.core.util.InputValidator

/**
 * This screen edits the education section of a profile passed in through the intent. It has one
 * validated field group, one file list and one attach area per level, from SMA through S3.
 */
class EditEducationActivity : BaseActivity(), EditEducationView {

    @Inject
    lateinit var presenter: EditEducationPresenter

    @Inject
    lateinit var validator: InputValidator

    // for sma
    @Inject
    lateinit var adapterFileSma: EducationFileAdapter

    /**
     * Each education level gets its own LinearLayoutManager instance. A layout manager can belong
     * to only one RecyclerView at a time, so these must not be shared between the lists.
     */
    @Inject
    lateinit var layoutManagerFileSma: LinearLayoutManager

    // for d1
    @Inject
    lateinit var adapterFileD1: EducationFileAdapter

    @Inject
    lateinit var layoutManagerFileD1: LinearLayoutManager

    // for d2
    @Inject
    lateinit var adapterFileD2: EducationFileAdapter

    @Inject
    lateinit var layoutManagerFileD2: LinearLayoutManager

    // for d3
    @Inject
    lateinit var adapterFileD3: EducationFileAdapter

    @Inject
    lateinit var layoutManagerFileD3: LinearLayoutManager

    // for d4
    @Inject
    lateinit var adapterFileD4: EducationFileAdapter

    @Inject
    lateinit var layoutManagerFileD4: LinearLayoutManager

    // for s1
    @Inject
    lateinit var adapterFileS1: EducationFileAdapter

    @Inject
    lateinit var layoutManagerFileS1: LinearLayoutManager

    //for s2
    @Inject
    lateinit var adapterFileS2: EducationFileAdapter
    @Inject
    lateinit var layoutManagerFileS2: LinearLayoutManager

    // for s3
    @Inject
    lateinit var adapterFileS3: EducationFileAdapter

    @Inject
    lateinit var layoutManagerFileS3: LinearLayoutManager

    /**
     * This is assigned from the intent in onCreate. Reading it before that line throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profile:ProfileDto

    private var flag2 = false
    private var flag3 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before any findViewById call below, otherwise those lookups
        // return null.
        setContentView(R.layout.activity_edit_education)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toolbarTitle = findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.label_edit_education)
        // The view is attached to the presenter before bind is called further down. Keep this
        // order if you move either call.
        presenter.attachView(this)
        // The extra is looked up by ProfileDto's simple class name, so the sender must use the
        // same key. If the extra is absent, the cast of null to the non-null ProfileDto throws and
        // the screen fails to open.
        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto

        // These are the last-diploma field, the school name and the school major, followed by
        // name, major and IPK for D1 through S3. That makes 24 fields in total, all of which must
        // exist in activity_edit_education.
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

        // The listener is assigned after all education fields are registered with the validator.
        validator.listener = ValidatorListener(this)

        // init attach sma
        adapterFileSma.setItemListener(FileSmaItemListener(this))
        // The adapter and layout manager are set on the same RecyclerView looked up by id. The
        // item listener is attached to the adapter before it is shown.
        findViewById<RecyclerView>(R.id.recycler_view_file_sma).adapter = adapterFileSma
        findViewById<RecyclerView>(R.id.recycler_view_file_sma).layoutManager = layoutManagerFileSma

        //init attach d1
        adapterFileD1.setItemListener(FileD1ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d1).adapter = adapterFileD1
        findViewById<RecyclerView>(R.id.recycler_view_file_d1).layoutManager = layoutManagerFileD1

        //init attach d2
        adapterFileD2.setItemListener(FileD2ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d2).adapter = adapterFileD2
        findViewById<RecyclerView>(R.id.recycler_view_file_d2).layoutManager = layoutManagerFileD2

        //init attach d3
        adapterFileD3.setItemListener(FileD3ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d3).adapter = adapterFileD3
        findViewById<RecyclerView>(R.id.recycler_view_file_d3).layoutManager = layoutManagerFileD3

        //init attach d4
        adapterFileD4.setItemListener(FileD4ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_d4).adapter = adapterFileD4
        findViewById<RecyclerView>(R.id.recycler_view_file_d4).layoutManager = layoutManagerFileD4

        //init attach s1
        adapterFileS1.setItemListener(FileS1ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_s1).adapter = adapterFileS1
        findViewById<RecyclerView>(R.id.recycler_view_file_s1).layoutManager = layoutManagerFileS1

        //init attach s2
        adapterFileS2.setItemListener(FileS2ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_s2).adapter = adapterFileS2
        findViewById<RecyclerView>(R.id.recycler_view_file_s2).layoutManager = layoutManagerFileS2

        //init attach s3
        adapterFileS3.setItemListener(FileS3ItemListener(this))
        findViewById<RecyclerView>(R.id.recycler_view_file_s3).adapter = adapterFileS3
        findViewById<RecyclerView>(R.id.recycler_view_file_s3).layoutManager = layoutManagerFileS3


        // setup view
        findViewById<LinearLayoutCompat>(R.id.view_attach_sma).setOnClickListener(AttachSmaClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_d1).setOnClickListener(AttachD1ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_d2).setOnClickListener(AttachD2ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_d3).setOnClickListener(AttachD3ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_d4).setOnClickListener(AttachD4ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).setOnClickListener(AttachS1ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_s2).setOnClickListener(AttachS2ClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.view_attach_s3).setOnClickListener(AttachS3ClickListener(this))

        // bind runs last among the setup steps, after the profile is read and every adapter,
        // layout manager and listener is attached. That way whatever it fills in already has its
        // views wired up.
        presenter.bind(this@EditEducationActivity, profile)
        // The save listener is set only after bind has run, so a save click can never reach the
        // presenter before the profile is bound.
        findViewById<ButtonLoading>(R.id.btn_save_change).setOnClickListener(SaveChangeClickListener(this))
    }

    companion object

}
