/*
 * Shows one subordinate's profile and hands the device button and the confirm dialog to the
 * presenter. onCreate reads the ProfileDto extra, attaches the view and then asks the presenter
 * for the detail. The presenter answers through displayProfile, the two loading pairs and
 * showError. displayProfile replaces the held profile, so later button actions use the loaded data
 * rather than the extra.
 */
package id.co.fenbetec.absenku.ui.dradabex.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.base.BaseActivity
import app.util.FormValidator
import com.squareup.picasso.Picasso
import dradabex.detail.DradabexDetailPresenter
import dradabex.detail.DradabexDetailView
import dradabex.detail.OpenDeviceListClickListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_dradabex_detail.*

/**
 * One subordinate, opened from the subordinate list with the row's ProfileDto: shows the
 * employee's data, opens the employee's registered devices and removes the employee from my
 * subordinates.
 */
class DradabexDetailActivity : BaseActivity(), DradabexDetailView {

    @Inject
    lateinit var presenter: DradabexDetailPresenter

    @Inject
    lateinit var validator: FormValidator

    // Starts as the intent extra and is replaced by each displayProfile. It is null when the extra
    // is missing, and that null is passed on to the presenter as it is.
    @JvmField
    var profile: ProfileDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dradabex_detail)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_dradabex)
        presenter.attachView(this)

        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto?
        btn_device.setOnClickListener(OpenDeviceListClickListener(this))
        // A confirmation dialog comes first. Only its positive button reaches the presenter, with
        // the id of the profile held at that moment, or null.
        btn_delete.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.label_would_delete_data))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.action_cancel), null)
                .setPositiveButton(getString(R.string.label_delete)) { _, _ ->
                    presenter.openDeviceList(this, profile?.id)
                }
                .show()
        }
        // Runs last, after attachView and the listeners, so callbacks from the presenter find the
        // view ready.
        presenter.showProfileDetail(this, profile, false)
    }

    override fun displayProfile(detail: ProfileDto) {
        profile = detail
        txt_name.setText(detail.nama)
        txt_nik.setText(detail.nik)
        txt_email.setText(detail.email)
        txt_division.setText(detail.bidang)
        txt_position.setText(detail.jabatan)
        txt_phone.setText(detail.phone)
        // A null or empty photo starts no load, so the image view keeps whatever it showed before.
        if (!detail.photo.isNullOrEmpty()) {
            Picasso.get().load(detail.photo).into(img_profile)
        }
    }

    override fun showDataLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideDataLoading() {
        progress_bar.visibility = View.GONE
    }

    // This indicator is the delete button's own spinner, separate from the progress bar toggled by
    // showDataLoading.
    override fun showLoading() {
        btn_delete.isLoading = true
    }

    override fun hideLoading() {
        btn_delete.isLoading = false
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    // The subordinate is removed: back to the list
    override fun showEmpty() {
        // RESULT_OK is set before finish so the screen that started this one receives it.
        setResult(RESULT_OK)
        finish()
    }
}
