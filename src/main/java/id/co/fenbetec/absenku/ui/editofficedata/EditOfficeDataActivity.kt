/*
 * Shows the office locations of a profile and lets the user add more, with loading handed to an
 * injected presenter that answers through the view callbacks here. `onCreate` attaches the view
 * and asks for a reload. The presenter then calls `showOffices` or `showError`, and each of these
 * sets the list, data panel and information panel visibilities. A successful return from request
 * code 1, or `refreshOffices`, reloads the list the same way.
 */
package id.co.fenbetec.absenku.ui.editofficedata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.picker.calendar.CalendarPickerSheet
import editoffice.AddLocationClickListener
import editoffice.EditOfficeDataPresenter
import editoffice.EditOfficeDataView
import editoffice.EditOfficeItemClickListener
import editoffice.NoOpClickListener
import officelocation.OfficeLocationAdapter
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.OfficeDto
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import kotlinx.android.synthetic.main.activity_edit_office_data.*
import javax.inject.Inject

class EditOfficeDataActivity: BaseActivity(), EditOfficeDataView{

    /**
     * Must have this activity attached as its view before any reload, so its results reach
     * `showOffices` or `showError`.
     */
    @Inject
    lateinit var presenter: EditOfficeDataPresenter
    @Inject
    lateinit var adapter: OfficeLocationAdapter
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var helper: CalendarPickerSheet

    companion object {
        /** Opens the office data of the given profile (as the edit-profile menu does). */
        fun newIntent(context: Context, profile: ProfileDto?): Intent =
            Intent(context, EditOfficeDataActivity::class.java).putExtra(ProfileDto::class.java.simpleName, profile)
    }

    override fun refreshOffices() {
        presenter.reloadOffices()
    }

    override fun showMessage(message: String?) {
        showErrorMessage(message)
    }

    /**
     * Clearing first makes each reload replace the rows: loading 3 offices twice leaves 3 rows,
     * not 6.
     */
    override fun showOffices(data: ArrayList<OfficeDto>) {
        adapter.clearItems()
        adapter.addItems(data)

        view_information.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
        view_data.visibility = View.VISIBLE
    }

    /**
     * Reverses `showOffices`: the message replaces both the list and the data panel until a later
     * successful load.
     */
    override fun showError(message: String?) {
        lbl_information.text = message

        view_information.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
        view_data.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1 reloads; a cancelled result or any other request
        // code leaves the current list shown.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            presenter.reloadOffices()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_office_data)

        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_edit_office_data)

        // Attached before `reloadOffices` below, so any callback from that call has a view to
        // update.
        presenter.attachView(this)

        // The extra is keyed by the ProfileDto simple class name; a missing extra gives null, and
        // the cast throws if the extra has another type.
        val profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto?

        img_menu_add.visibility = View.VISIBLE

        adapter.attachListener(EditOfficeItemClickListener(this))

        presenter.reloadOffices()

        recycler_view.adapter = adapter
        recycler_view.layoutManager = layoutManager


        btn_save_change.setOnClickListener(NoOpClickListener.INSTANCE)
        img_menu_add.setOnClickListener(AddLocationClickListener(this))
    }
}
