/*
 * The mode is fixed in onCreate from the chosen extra and decides which controls show. The
 * presenter then gets the profile through setSuperiorData and answers through showSuperior, the
 * loading callbacks and showEmpty. In chosen mode, the save button runs the validator on the note
 * field, and its callback passes the chosen employee's id and the note to addSuperior. Two loading
 * states are kept apart: the shimmer covers the data load and the save button's spinner covers
 * saving.
 */
package id.co.fenbetec.absenku.ui.superior

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.superior.SuperiorPresenter
import app.superior.SuperiorSearchListener
import app.superior.SuperiorView
import app.ui.base.BaseActivity
import app.util.FormValidator
import com.squareup.picasso.Picasso
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.ui.master.MasterActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_superior.*

/**
 * My superior. Opened with my own profile (chosen = false) it shows the superior I have and lets me
 * search for another one; opened from that search with the chosen employee (chosen = true) it shows
 * that employee and saves them as my superior with a note.
 */
class SuperiorActivity : BaseActivity(), SuperiorView {

    companion object {
        fun newIntent(context: Context, profile: ProfileDto?, chosen: Boolean): Intent {
            val intent = Intent(context, SuperiorActivity::class.java)
            intent.putExtra(ProfileDto::class.java.simpleName, profile)
            intent.putExtra("chosen", chosen)
            return intent
        }

        /**
         * Returns the same intent as newIntent.
         */
        fun createIntent(context: Context, profile: ProfileDto?, chosen: Boolean): Intent =
            newIntent(context, profile, chosen)
    }

    @Inject
    lateinit var presenter: SuperiorPresenter

    @Inject
    lateinit var validator: FormValidator

    var profile: ProfileDto? = null
    private var chosen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_superior)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_superior)
        presenter.attachView(this)

        // The profile may be absent; the chosen flag defaults to false, which opens the screen in
        // my-superior mode.
        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto?
        chosen = intent.getBooleanExtra("chosen", false)

        // The listener is set in both modes, but the button is hidden in chosen mode.
        img_menu_add.setOnClickListener(SuperiorSearchListener(this))
        if (chosen) {
            img_menu_add.visibility = View.GONE
            view_note.visibility = View.VISIBLE
            btn_save.visibility = View.VISIBLE
            validator.addInputField(txt_note)
            validator.callback = FormValidator.ValidationCallback {
                // A missing profile sends an empty id instead of failing.
                presenter.addSuperior(this, profile?.id ?: "", txt_note.text)
            }
            btn_save.setOnClickListener { validator.validate() }
        } else {
            img_menu_add.visibility = View.VISIBLE
            view_note.visibility = View.GONE
            btn_save.visibility = View.GONE
        }
        // Called last, after the mode's views are set, so whatever the presenter shows lands on
        // the right layout.
        presenter.setSuperiorData(this, profile, chosen)
    }

    override fun showSuperior(profilDto: ProfileDto) {
        // Without a superior the presenter hands back an empty profile
        if (profilDto.nama.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        view_information.visibility = View.GONE
        view_profile.visibility = View.VISIBLE
        txt_name.setText(profilDto.nama)
        txt_nik.setText(profilDto.nik)
        txt_email.setText(profilDto.email)
        txt_division.setText(profilDto.bidang)
        txt_position.setText(profilDto.jabatan)
        // Without a photo the image view keeps whatever it already shows.
        if (!profilDto.photo.isNullOrEmpty()) {
            Picasso.get().load(profilDto.photo).into(img_profile)
        }
    }

    override fun showEmptyState() {
        view_profile.visibility = View.GONE
        view_information.visibility = View.VISIBLE
    }

    // The save button's spinner is for the save only; the data load uses the shimmer below.
    override fun showLoading() {
        btn_save.isLoading = true
    }

    override fun hideLoading() {
        btn_save.isLoading = false
    }

    override fun showDataLoading() {
        shimmer_view.visibility = View.VISIBLE
    }

    override fun hideDataLoading() {
        shimmer_view.visibility = View.GONE
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    // The superior is saved: back to the main screen
    override fun showEmpty() {
        // CLEAR_TOP closes every activity above an existing MasterActivity in the task, and finish
        // also ends this screen in case there was none.
        startActivity(Intent(this, MasterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
