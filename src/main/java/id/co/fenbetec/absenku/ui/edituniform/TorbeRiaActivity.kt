/*
 * Screen for editing uniform, sport-shirt and hijab choices for a profile passed in the starting
 * intent. onCreate attaches the presenter, registers seven text fields with the form validator,
 * and gives each field a numbered click listener and each option list its own listener. It then
 * hands the profile to the presenter. showSizeOptions fills the seven option lists and pre-fills
 * the fields, while the other view methods show loading on the save button, show errors and, on
 * success, return RESULT_OK and close the screen.
 */
package id.co.fenbetec.absenku.ui.edituniform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.torberia.TorbeRiaPresenter
import app.torberia.TorbeRiaView
import app.torberia.FirstSportSizeListener
import app.torberia.FirstSportTypeListener
import app.torberia.FirstUniformSizeListener
import app.torberia.FirstUniformTypeListener
import app.torberia.HijabListener
import app.torberia.SecondUniformSizeListener
import app.torberia.SecondUniformTypeListener
import app.torberia.ValidationCallback
import app.district.adapter.DistrictAdapter
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_edit_uniform.*
import unnamed.SectionToggleListener

/**
 * Implements TorbeRiaView, so once attachView receives this, the presenter reaches the screen only
 * through the overridden methods below.
 */
class TorbeRiaActivity : BaseActivity(), TorbeRiaView {
    @Inject
    internal lateinit var presenter: TorbeRiaPresenter
    @Inject
    internal lateinit var validator: FormValidator
    /**
     * Each adapter is tied to one option list and one selection listener in onCreate, and is
     * filled in showSizeOptions.
     */
    @Inject
    internal lateinit var adapterFirstUniformSize: DistrictAdapter
    @Inject
    internal lateinit var adapterFirstUniformType: DistrictAdapter
    @Inject
    internal lateinit var adapterSecondUniformSize: DistrictAdapter
    @Inject
    internal lateinit var adapterSecondUniformType: DistrictAdapter
    @Inject
    internal lateinit var adapterSportSize: DistrictAdapter
    @Inject
    internal lateinit var adapterSportType: DistrictAdapter
    @Inject
    internal lateinit var adapterHijab: DistrictAdapter
    /**
     * Every RecyclerView needs its own LinearLayoutManager, because one manager cannot be attached
     * to two recycler views at once, so there are seven managers for the seven lists.
     */
    @Inject
    internal lateinit var layoutManagerFirstUniformSize: LinearLayoutManager
    @Inject
    internal lateinit var layoutManagerFirstUniformType: LinearLayoutManager
    @Inject
    internal lateinit var layoutManagerSecondUniformSize: LinearLayoutManager
    @Inject
    internal lateinit var layoutManagerSecondUniformType: LinearLayoutManager
    @Inject
    internal lateinit var layoutManagerSportUniformSize: LinearLayoutManager
    @Inject
    internal lateinit var layoutManagerSportUniformType: LinearLayoutManager
    @Inject
    internal lateinit var layoutManagerHijab: LinearLayoutManager

    /**
     * Set only in onCreate from the intent extra, then passed to the presenter.
     */
    var profile: ProfileDto? = null
    @JvmField var isFirstSportSizeExpanded = false
    @JvmField var isFirstSportTypeExpanded = false
    @JvmField var isHijabExpanded = false
    @JvmField var isFirstUniformSizeExpanded = false
    @JvmField var isFirstUniformTypeExpanded = false
    @JvmField var isSecondUniformSizeExpanded = false
    @JvmField var isSecondUniformTypeExpanded = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_uniform)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_edit_uniform)
        presenter.attachView(this)
        // The caller must store the profile under the key ProfileDto; if the extra is absent, the
        // non-null cast throws at startup.
        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto
        // All seven selectable fields go to the validator; the save button below is not among
        // them.
        validator.addInputField(txt_first_uniform_size)
        validator.addInputField(txt_first_uniform_type)
        validator.addInputField(txt_second_uniform_size)
        validator.addInputField(txt_second_uniform_type)
        validator.addInputField(txt_first_sport_size)
        validator.addInputField(txt_first_sport_type)
        validator.addInputField(txt_hijab)
        // The validator reports its outcome to this screen through ValidationCallback.
        validator.callback = ValidationCallback(this)
        // The first argument selects which field's click action the listener runs.
        txt_first_uniform_size.setOnClickListener(SectionToggleListener(4, this))
        // Each field is paired with its option list: the numbered listener on the field and a
        // dedicated listener on the adapter for the matching list.
        adapterFirstUniformSize.attachListener(FirstUniformSizeListener(this))
        txt_first_uniform_type.setOnClickListener(SectionToggleListener(5, this))
        adapterFirstUniformType.attachListener(FirstUniformTypeListener(this))
        txt_second_uniform_size.setOnClickListener(SectionToggleListener(6, this))
        adapterSecondUniformSize.attachListener(SecondUniformSizeListener(this))
        txt_second_uniform_type.setOnClickListener(SectionToggleListener(7, this))
        adapterSecondUniformType.attachListener(SecondUniformTypeListener(this))
        // Numbers 0 to 2 serve the sport and hijab fields, 3 the save button and 4 to 7 the
        // uniform fields; each number is used once.
        txt_first_sport_size.setOnClickListener(SectionToggleListener(0, this))
        adapterSportSize.attachListener(FirstSportSizeListener(this))
        txt_first_sport_type.setOnClickListener(SectionToggleListener(1, this))
        adapterSportType.attachListener(FirstSportTypeListener(this))
        txt_hijab.setOnClickListener(SectionToggleListener(2, this))
        adapterHijab.attachListener(HijabListener(this))
        // Called after attachView, so the presenter already has its view, and after every listener
        // is attached; the recycler views receive their adapters only after this call.
        presenter.submitUniform(this, profile)
        recycler_view_first_uniform_size.adapter = adapterFirstUniformSize
        recycler_view_first_uniform_size.layoutManager = layoutManagerFirstUniformSize
        recycler_view_first_uniform_type.adapter = adapterFirstUniformType
        recycler_view_first_uniform_type.layoutManager = layoutManagerFirstUniformType
        recycler_view_second_uniform_size.adapter = adapterSecondUniformSize
        recycler_view_second_uniform_size.layoutManager = layoutManagerSecondUniformSize
        recycler_view_second_uniform_type.adapter = adapterSecondUniformType
        recycler_view_second_uniform_type.layoutManager = layoutManagerSecondUniformType
        recycler_view_first_sport_size.adapter = adapterSportSize
        recycler_view_first_sport_size.layoutManager = layoutManagerSportUniformSize
        recycler_view_first_sport_type.adapter = adapterSportType
        recycler_view_first_sport_type.layoutManager = layoutManagerSportUniformType
        recycler_view_hijab.adapter = adapterHijab
        recycler_view_hijab.layoutManager = layoutManagerHijab
        // The save button shares the listener class with the fields and is told apart by action
        // number 3.
        btn_save_change.setOnClickListener(SectionToggleListener(3, this))
    }

    /**
     * Loading is shown on the save button itself rather than in a separate dialog.
     */
    override fun showProgress() {
        btn_save_change.setLoading(true)
    }

    override fun hideProgress() {
        btn_save_change.setLoading(false)
    }

    /**
     * Every presenter message is shown through the base class's error display, whatever its
     * content.
     */
    override fun showMessage(message: String) {
        showErrorMessage(message)
    }

    /**
     * The result intent carries no extras, so the caller learns only that saving succeeded.
     */
    override fun onSaveSuccess() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object

    // Looks a view up for the section listeners.
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * The size list fills three adapters and the type list fills three more, so the first uniform,
     * second uniform and sport lists offer the same choices; only hijab has its own list. Each
     * adapter is cleared first, so repeated calls replace items rather than append them.
     */
    override fun showSizeOptions(size: ArrayList<String>, type: ArrayList<String>, hijab: ArrayList<String>, dto: ProfileDto?) {
        adapterFirstUniformSize.clearItems()
        adapterFirstUniformSize.addItems(size)
        adapterFirstUniformType.clearItems()
        adapterFirstUniformType.addItems(type)

        adapterSecondUniformSize.clearItems()
        adapterSecondUniformSize.addItems(size)
        adapterSecondUniformType.clearItems()
        adapterSecondUniformType.addItems(type)

        adapterSportSize.clearItems()
        adapterSportSize.addItems(size)
        adapterSportType.clearItems()
        adapterSportType.addItems(type)

        adapterHijab.clearItems()
        adapterHijab.addItems(hijab)

        // With a null dto, every field is given a null value.
        txt_first_uniform_size.setText(dto?.firstUniformSize)
        txt_first_uniform_type.setText(dto?.firstUniformType)
        txt_second_uniform_size.setText(dto?.secondUniformSize)
        txt_second_uniform_type.setText(dto?.secondUniformType)
        txt_first_sport_size.setText(dto?.firstSportShirtSize)
        txt_first_sport_type.setText(dto?.firstSportShirtType)
        // The hijab field is hidden only when kelamin is exactly "1"; a null dto or any other
        // value, such as "2", leaves it visible.
        if (dto?.kelamin != "1") {
            TorbeRiaActivity@ this.txt_hijab.setVisibility(View.VISIBLE)
        } else {
            this.txt_hijab.setVisibility(View.GONE)
        }
        // The hijab text is set even when the field is hidden.
        txt_hijab.setText(dto?.isHijab)
    }
}
