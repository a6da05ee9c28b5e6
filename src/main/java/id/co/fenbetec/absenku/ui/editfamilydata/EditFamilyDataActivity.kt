/*
 * Lets the user edit marital status, spouse and kids for a profile passed in through the launching
 * intent. onCreate wires a presenter, three list adapters and a bottom-sheet view holding spouse
 * and personal form fields, then asks the presenter to load data. The presenter reports back
 * through the FamilyDataView methods: showFamilyData fills the lists and toggles sections, while
 * showProfile and the spouse dialog reload the data and close the sheet. Both save buttons live on
 * the sheet view, and the spouse button runs its own validator before calling the presenter.
 */
package id.co.fenbetec.absenku.ui.editfamilydata

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.picker.calendar.CalendarPickerSheet
import app.editfamily.listener.BirthDatePickerListener
import app.editfamily.listener.FamilyDataPresenter
import app.editfamily.listener.FamilyDataView
import app.editfamily.listener.KidDetailBinder
import app.editfamily.listener.MaritalStatusClickListener
import app.editfamily.listener.MaritalStatusSelectListener
import app.editfamily.listener.NoOpCallback
import app.editfamily.listener.NoOpCallbackTwo
import app.editfamily.listener.NoOpClickListener
import app.editfamily.listener.SpouseBirthDatePickerListener
import app.editfamily.listener.SpouseDetailBinder
import app.editfamily.listener.SpouseSinceDatePickerListener
import app.family.gender.GenderAdapter
import app.profile.family.KidAdapter
import app.profile.family.SpouseAdapter
import app.util.FormValidator
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.KidDto
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.data.model.local.SpouseDto
import id.co.fenbetec.absenku.widget.ButtonLoading
import id.co.fenbetec.absenku.widget.InputEditText
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_edit_family_data.*
import unnamed.EditFamilyClickListener

class EditFamilyDataActivity : BaseActivity(), FamilyDataView {

    @Inject
    lateinit var presenter: FamilyDataPresenter

    @Inject
    lateinit var adapterMaritalStatus: GenderAdapter

    @Inject
    lateinit var adapterSpouse: SpouseAdapter

    @Inject
    lateinit var adapterKid: KidAdapter

    @Inject
    lateinit var layoutManagerMaritalStatus: LinearLayoutManager

    @Inject
    lateinit var layoutManagerSpouse: LinearLayoutManager

    @Inject
    lateinit var layoutManagerKid: LinearLayoutManager

    @Inject
    lateinit var detailFamilyBottomSheet: BottomSheetDialog

    @Inject
    lateinit var detailFamilyBottomView: View

    @Inject
    lateinit var sessionManager: CalendarPickerSheet

    @Inject
    lateinit var calendarPickerSheet: CalendarPickerSheet

    @Inject
    lateinit var resourceProvider: CalendarPickerSheet

    var profile: ProfileDto? = null

    @Inject
    lateinit var validator: FormValidator

    @Inject
    lateinit var validatorSpouse: FormValidator

    companion object {}

    /**
     * Shows the presenter's message in a dialog that cannot be cancelled, so only the OK button
     * closes it. OK reloads the family data and closes the detail sheet, so the lists reflect the
     * saved spouse.
     */
    override fun showSpouseData(dto: ProfileDto?, message: String?) {
        AlertDialog.Builder(this)
            .setTitle(R.string.label_info)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.action_ok).toUpperCase(),
                DialogInterface.OnClickListener { dialog, which ->
                    presenter.loadFamilyData(this)
                    detailFamilyBottomSheet.dismiss()
                }
            )
            .create()
            .show()
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    /**
     * Reloads the lists and closes the sheet without a message, unlike the spouse dialog.
     */
    override fun showProfile(dto: ProfileDto?) {
        presenter.loadFamilyData(this)
        detailFamilyBottomSheet.dismiss()
    }

    override fun showSaveLoading() {
        // The loading state is set on the sheet's btn_save, found again in detailFamilyBottomView
        // on each call, not on a button of the activity layout.
        detailFamilyBottomView.findViewById<ButtonLoading>(R.id.btn_save).setLoading(true)
    }

    override fun hideSaveLoading() {
        detailFamilyBottomView.findViewById<ButtonLoading>(R.id.btn_save).setLoading(false)
    }

    override fun showFamilyData(
        maritalStatus: ArrayList<String>,
        spouse: ArrayList<SpouseDto>,
        kid: ArrayList<KidDto>,
        dto: ProfileDto?
    ) {
        // Only an exact match with a localized label checks a radio button; any other value,
        // including null, leaves the group as it was.
        when (dto?.martialStatus) {
            getString(R.string.label_married) -> detailFamilyBottomView.findViewById<RadioGroup>(R.id.rg_martial).check(R.id.rb_married)
            getString(R.string.label_not_married) -> detailFamilyBottomView.findViewById<RadioGroup>(R.id.rg_martial).check(R.id.rb_not_married)
        }

        // Each adapter is cleared before items are added, so a reload replaces the lists rather
        // than appending duplicates.
        adapterMaritalStatus.clearItems()
        adapterMaritalStatus.addItems(maritalStatus)
        adapterSpouse.clearItems()
        adapterSpouse.addItems(spouse)
        adapterKid.clearItems()
        adapterKid.addItems(kid)

        txt_marital_status.setText(dto?.martialStatus)

        // A null status makes this comparison false, so the spouse, kids and add sections stay
        // visible; only the exact "not married" label hides them.
        if (dto?.martialStatus.equals(getString(R.string.label_not_married))){
            view_spouse.visibility = View.GONE
            view_line.visibility = View.GONE
            view_kids.visibility = View.GONE
            img_menu_add.visibility = View.GONE
        } else {
            view_spouse.visibility = View.VISIBLE
            view_line.visibility = View.VISIBLE
            view_kids.visibility = View.VISIBLE
            img_menu_add.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1 triggers a reload; other codes and cancelled
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            presenter.loadFamilyData(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view reference such as toolbar or
        // toolbar_title is used below.
        setContentView(R.layout.activity_edit_family_data)
        setupToolbar(toolbar)

        toolbar_title.text = this.getString(R.string.label_edit_family_data)
        // The view is attached before any presenter call, so the presenter can report back through
        // this activity.
        presenter.attachView(this)
        // The extra is required and keyed by the class's simple name; the non-null cast throws if
        // it is absent or of another type.
        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto

        presenter.saveProfile(this, profile)

        // The two validators are kept apart so the spouse form can be checked without the name and
        // birth date fields, and the other way round.
        validator.addInputField(detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_name))
        validator.addInputField(detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_birth_date))

        validatorSpouse.addInputField(detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_name_spouse))
        validatorSpouse.addInputField(detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_birth_date_spouse))
        validatorSpouse.addInputField(detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_since_spouse))

        validator.callback = NoOpCallback()
        validatorSpouse.callback = NoOpCallbackTwo()

        img_menu_add.visibility = View.VISIBLE
        img_menu_add.setOnClickListener(EditFamilyClickListener(2, this))

        txt_marital_status.setOnClickListener(MaritalStatusClickListener(this))

        adapterMaritalStatus.attachListener(MaritalStatusSelectListener(this))

        adapterSpouse.attachListener(SpouseDetailBinder(this))

        adapterKid.attachListener(KidDetailBinder(this))

        detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_birth_date_spouse).setOnClickListener(
            SpouseBirthDatePickerListener(
                this
            )
        )

        detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_since_spouse).setOnClickListener(
            SpouseSinceDatePickerListener(
                this
            )
        )

        // Saving a spouse stops at the first validate call if any of the three spouse fields is
        // invalid, so the presenter only receives a filled form.
        detailFamilyBottomView.findViewById<ButtonLoading>(R.id.btn_save_spouse).setOnClickListener {
            validatorSpouse.validate()
            if (validatorSpouse.invalidFields.isNotEmpty()){
                return@setOnClickListener
            }
            // Each space in the two date texts becomes a plus sign, so "1 2 3" is sent as "1+2+3";
            // the first argument is always an empty string here.
            val spouse = SpouseDto("",detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_name_spouse).text, detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_birth_date_spouse).text.replace(" ","+"), detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_since_spouse).text.replace(" ","+"))
            presenter.saveSpouse(this, spouse, "U")
        }

        detailFamilyBottomView.findViewById<InputEditText>(R.id.txt_birth_date).setOnClickListener(
            BirthDatePickerListener(
                this
            )
        )

        detailFamilyBottomView.findViewById<ButtonLoading>(R.id.btn_save).setOnClickListener {
            // This sends the profile held in the field, not text read from the sheet's inputs.
            presenter.saveProfile(this, profile)
        }

        // The view type is set on both adapters before the first load fills them.
        adapterSpouse.viewType = 2
        adapterKid.viewType = 2

        // The load starts before the recycler views get their adapters; the injected adapters
        // receive the items either way and show them once attached below.
        presenter.loadFamilyData(this)

        // The view is put into the sheet here, after the click listeners on its children are set;
        // the sheet is shown when a spouse or kid in the lists is tapped.
        detailFamilyBottomSheet.setContentView(detailFamilyBottomView)

        recycler_view_marital_status.adapter = adapterMaritalStatus
        recycler_view_marital_status.layoutManager = layoutManagerMaritalStatus

        recycler_view_spouse.adapter = adapterSpouse
        recycler_view_spouse.layoutManager = layoutManagerSpouse

        recycler_view_kids.adapter = adapterKid
        recycler_view_kids.layoutManager = layoutManagerKid

        btn_save_change.setOnClickListener (NoOpClickListener())
    }
}
