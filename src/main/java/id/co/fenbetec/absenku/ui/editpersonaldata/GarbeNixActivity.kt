/*
 * Shows a profile passed in through the launching Intent as an editable form, with picker sheets
 * for four fields and a gender list, and returns RESULT_OK to the caller once a profile result
 * arrives. onCreate reads the profile, registers the always-validated fields, wires the gender
 * list and save button, attaches this view to the presenter and then hands the profile to
 * presenter.setupData. The GarbeNixView overrides here are where results land: showSetupData fills
 * the fields and chooses which are editable, the show* picker methods open sheets, and each
 * sheet's listener writes the chosen title back into its field.
 */
package id.co.fenbetec.absenku.ui.editpersonaldata

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import garbenix.ui.EditPersonalDataPresenter
import garbenix.ui.GarbeNixView
import garbenix.ui.GenderSelectListener
import garbenix.ui.SaveProfileListener
import garbenix.ui.gender.GenderAdapter
import app.picker.sheet.SinglePickerSheet
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.AgamaDto
import id.co.fenbetec.absenku.data.model.local.GolonganDarahDto
import id.co.fenbetec.absenku.data.model.local.IjazahDto
import id.co.fenbetec.absenku.data.model.local.PjtkDto
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_edit_personal_data.*
import unnamed.GenderDropdownClickListener

class GarbeNixActivity : BaseActivity(), GarbeNixView {

    /**
     * Left non-private because ClickHandler reaches it through activity.presenter to request
     * picker data.
     */
    @Inject
    lateinit var presenter: EditPersonalDataPresenter

    @Inject
    lateinit var validator: FormValidator

    @Inject
    lateinit var adapter: GenderAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Each sheet gets its selection listener only in showSetupData, so a sheet opened before that
     * call has no listener assigned by this class.
     */
    @Inject
    lateinit var agamaSheet: SinglePickerSheet

    @Inject
    lateinit var golonganDarahSheet: SinglePickerSheet

    @Inject
    lateinit var ijazahSheet: SinglePickerSheet

    @Inject
    lateinit var pjtkSheet: SinglePickerSheet

    /**
     * Stays null until onCreate reads the Intent extra, then is passed to presenter.setupData.
     */
    var profile: ProfileDto? = null

    @JvmField var editMode: Boolean = false

    override fun showLoading() {
        btn_save_change.setLoading(true)
    }

    /**
     * The dto argument is not used: the screen returns an empty result Intent with RESULT_OK and
     * closes.
     */
    override fun showProfile(dto: ProfileDto?) {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun hideLoading() {
       btn_save_change.setLoading(false)
    }

    /**
     * Replaces the gender adapter's contents with data, then copies each profile value into its
     * field; with a null dto every field is set to null and so shows as empty.
     */
    override fun showSetupData(data: ArrayList<String>, dto: ProfileDto?, canEdit: Boolean) {

        adapter.clearItems()
        adapter.addItems(data)

        txt_name.setText(dto?.nama)
        txt_nik.setText(dto?.nik)
        txt_email.setText(dto?.email)
        txt_division.setText(dto?.bidang)
        txt_position.setText(dto?.jabatan)
        txt_phone_number.setText(dto?.phone)
        txt_whatsapp_number.setText(dto?.whatsapp)
        txt_bod.setText(dto?.TanggalLahir)
        txt_pob.setText(dto?.TempatLahir)
        txt_alamat_domisili.setText(dto?.alamatDomisili)
        txt_agama.setText(dto?.agama)
        txt_golongan_darah.setText(dto?.golonganDarah)
        txt_ijazah_terakhir.setText(dto?.ijazah)
        txt_no_ktp.setText(dto?.ktp)
        txt_nationality.setText(dto?.nationality)
        txt_gender.setText(dto?.kelamin)
        txt_npwp.setText(dto?.npwp)
        txt_address.setText(dto?.alamat)
        txt_bpjs_kesehatan.setText(dto?.bpjsKesehatan)
        txt_bpjs_ketenagakerjaan.setText(dto?.bpjsKetenagakerjaan)
        txt_no_rek_dplk.setText(dto?.noRekDPLK)
        txt_nama_bank_dplk.setText(dto?.bankDPLK)
        txt_nomor_rekening_payroll.setText(dto?.noRekPayroll)
        txt_nama_bank_payroll.setText(dto?.bankPayroll)
        txt_nomor_admedika.setText(dto?.noAdmedika)

        // The numbers 0 to 3 pick the branch in ClickHandler.onClick, so changing one here means
        // changing the matching when case there.
        txt_agama.setOnClickListener(GarbeNixActivity.ClickHandler(0, this))
        txt_golongan_darah.setOnClickListener(GarbeNixActivity.ClickHandler(1, this))
        txt_ijazah_terakhir.setOnClickListener(GarbeNixActivity.ClickHandler(2, this))
        txt_pjtk.setOnClickListener(GarbeNixActivity.ClickHandler(3, this))

        agamaSheet.listener = object: SinglePickerSheet.ItemSelectionListener {
            override fun onItemSelected(data: SinglePickerListAbs) {
                txt_agama.setText(data.title)
            }
        }

        golonganDarahSheet.listener = object: SinglePickerSheet.ItemSelectionListener {
            override fun onItemSelected(data: SinglePickerListAbs) {
                txt_golongan_darah.setText(data.title)
            }
        }

        ijazahSheet.listener = object: SinglePickerSheet.ItemSelectionListener {
            override fun onItemSelected(data: SinglePickerListAbs) {
                txt_ijazah_terakhir.setText(data.title)
            }
        }

        // Unlike the other three sheets, this one also forwards the item's subtitle to
        // presenter.selectPjtk, so the presenter learns the selection as well as the field.
        pjtkSheet.listener = object: SinglePickerSheet.ItemSelectionListener {
            override fun onItemSelected(data: SinglePickerListAbs) {
                txt_pjtk.setText(data.title)
                presenter.selectPjtk(
                    this@GarbeNixActivity, data.subtitle
                )
            }
        }

        // Three layouts follow. A non-empty organisasi makes most fields focusable and hides pjtk
        // and admedika. An empty one with canEdit unlocks a smaller set, hides the DPLK and
        // admedika fields and adds validation. Otherwise pjtk is hidden. Because the test is !=
        // "", a null organisasi also takes the first branch.
        if (presenter.getUserData(this).organisasi != "") {
            txt_name.isFocusable = true
            txt_nik.isFocusable = true
            txt_email.isFocusable = true
            txt_division.isFocusable = true
            txt_position.isFocusable = true
            txt_whatsapp_number.isFocusable = true
            txt_bod.isFocusable = true
            txt_pob.isFocusable = true
            txt_address.isFocusable = true
            txt_nationality.isFocusable = true
            txt_gender.isFocusable = true
            txt_npwp.isFocusable = true
            txt_alamat_domisili.isFocusable = true
            txt_bpjs_kesehatan.isFocusable = true
            txt_bpjs_ketenagakerjaan.isFocusable = true
            txt_no_rek_dplk.isFocusable = true
            txt_nama_bank_dplk.isFocusable = true
            txt_nomor_rekening_payroll.isFocusable = true
            txt_nama_bank_payroll.isFocusable = true
            txt_nomor_admedika.isFocusable = true
            txt_pjtk.visibility = View.GONE

            txt_nomor_admedika.visibility = View.GONE
        } else {
            if (canEdit) {
                txt_npwp.isFocusable = true
                txt_alamat_domisili.isFocusable = true
                txt_bpjs_kesehatan.isFocusable = true
                txt_bpjs_ketenagakerjaan.isFocusable = true
                txt_no_rek_dplk.visibility = View.GONE
                txt_nama_bank_dplk.visibility = View.GONE
                txt_nomor_admedika.visibility = View.GONE
                txt_no_ktp.isFocusable = true

                // These fields join the validator only in this branch, on top of the nine
                // registered in onCreate, so the extra checks apply only when canEdit is true.
                validator.addInputField(txt_npwp)
                validator.addInputField(txt_alamat_domisili)
                validator.addInputField(txt_bpjs_kesehatan)
                validator.addInputField(txt_bpjs_ketenagakerjaan)
                validator.addInputField(txt_pjtk)
                validator.addInputField(txt_alamat_domisili)
                validator.addInputField(txt_agama)
                validator.addInputField(txt_golongan_darah)
                validator.addInputField(txt_ijazah_terakhir)

                txt_pjtk.setText(dto?.pjtk)
                // selectPjtk runs even when dto?.pjtk is null, while getPjtk is asked only for a
                // non-empty stored value, passing that value as its last argument, where
                // ClickHandler passes "".
                presenter.selectPjtk(this, dto?.pjtk)
                if (!dto?.pjtk.isNullOrEmpty()) {
                    presenter.getPjtk(
                        this, "", dto?.pjtk
                    )
                }
            } else {
                txt_pjtk.visibility = View.GONE
                txt_nomor_admedika.isFocusable = true
            }
        }

    }

    /**
     * Each show* method opens its own injected sheet with a title from string resources, and the
     * sheet's listener from showSetupData handles the pick.
     */
    override fun showAgama(data: ArrayList<AgamaDto>) {
        agamaSheet.show(
            supportFragmentManager,
            resources.getString(R.string.label_agama), data
        )
    }

    override fun showGolonganDarah(data: ArrayList<GolonganDarahDto>) {
        golonganDarahSheet.show(
            supportFragmentManager,
            resources.getString(R.string.label_golongan_darah), data
        )
    }

    override fun showIjazah(data: ArrayList<IjazahDto>) {
        ijazahSheet.show(
            supportFragmentManager,
            resources.getString(R.string.label_ijazah), data
        )
    }

    override fun showPjtk(data: ArrayList<PjtkDto>) {
        pjtkSheet.show(
            supportFragmentManager,
            resources.getString(R.string.label_pjtk), data
        )
    }

    override fun showMessage(message: String) {
        showErrorMessage(message)
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_personal_data)


        // The layout must be set before toolbar and the other synthetic view references are
        // touched, or they resolve to nothing.
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_edit_personal_data)

        // Attached before setupData so that callbacks from the presenter can reach this view.
        presenter.attachView(this)

        // The caller must supply a ProfileDto extra keyed by the class's simple name, since the
        // non-null cast throws when the extra is missing.
        profile =
            intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto

        // These nine fields are registered for every user, whatever branch showSetupData later
        // takes.
        validator.addInputField(txt_name)
        validator.addInputField(txt_nik)
        validator.addInputField(txt_email)
        validator.addInputField(txt_division)
        validator.addInputField(txt_position)
        validator.addInputField(txt_phone_number)
        validator.addInputField(txt_whatsapp_number)
        validator.addInputField(txt_address)
        validator.addInputField(txt_gender)
        validator.callback = SaveProfileListener(
            this
        )

        // The gender field and the save button share GenderDropdownClickListener and are told
        // apart by the index passed to it, 0 or 1.
        txt_gender.setOnClickListener(GenderDropdownClickListener(0, this))
        adapter.attachListener(GenderSelectListener(this))
        recycler_view_gender.adapter = adapter
        recycler_view_gender.layoutManager = layoutManager

        btn_save_change.setOnClickListener(GenderDropdownClickListener(1, this))

        // Called last, so the validator, adapter and click handlers are all in place before any
        // setup callback arrives.
        presenter.setupData(this, profile)
    }



    // Opens the picker list for agama (0), golongan darah (1), ijazah (2) or pjtk (3)
    class ClickHandler(private val index: Int,
                       private val activity: GarbeNixActivity
    ) : View.OnClickListener {
        /**
         * Each index asks the presenter for one list, whose result comes back through the matching
         * show* method; pjtk is requested with two empty strings, and any index other than 0 to 3
         * throws NullPointerException.
         */
        override fun onClick(v: View?) {
            when (index) {
                0 -> activity.presenter.getAgama(activity)
                1 -> activity.presenter.getGolonganDarah(activity)
                2 -> activity.presenter.getIjazah(activity)
                3 ->  activity.presenter.getPjtk(activity, "", "")
                else -> throw NullPointerException()
            }
        }

    }


    companion object {

    }
}
