/*
 * Presents a searchable list of profiles in a RecyclerView, with the injected presenter driving
 * the screen through the SuperiorSearchView callbacks. onCreate sets the layout and then wires
 * everything up. The presenter is attached and given the MenuType from the intent before the query
 * field, buttons and adapter get their listeners. Results replace the adapter's items, while
 * showMessage swaps the list for the information panel. hideProgress installs endless scrolling
 * that asks the presenter for more data.
 */
package id.co.fenbetec.absenku.ui.superior.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import app.ui.widget.EndlessScrollListener
import app.ui.base.BaseActivity
import app.superior.adapter.SuperiorAdapter
import app.util.MenuType
import app.util.FormValidator
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_superior_search.*
import unnamed.SuperiorSearchClickListener
import superior.search.SearchEditorActionListener
import superior.search.SearchTextWatcher
import superior.search.SuperiorItemClickListener
import superior.search.SuperiorSearchPresenter
import superior.search.SuperiorSearchView

class SuperiorSearchActivity : BaseActivity(), SuperiorSearchView {

    companion object {
        /**
         * The extra keys ("title" and MenuType's simple class name) must match the ones
         * initializeViews reads back, so changing one side means changing the other.
         */
        fun createIntent(context: Context, title: String?, resetDevice: MenuType): Intent {
            val intent = Intent(context, SuperiorSearchActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra(MenuType::class.java.simpleName, resetDevice)
            return intent
        }
    }

    @Inject
    lateinit var presenter: SuperiorSearchPresenter

    @Inject
    lateinit var preferences: FormValidator

    @Inject
    lateinit var adapterPegawai: SuperiorAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Read from the intent in initializeViews; the non-null cast there means the activity must be
     * started with the MenuType extra or it throws on creation.
     */
    var actionPage: MenuType? = null
    private val arrOfficeLocationDtos: ArrayList<ProfileDto> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_superior_search)

        initializeViews()

    }

    private fun initializeViews(){

        setupToolbar(toolbar)
        toolbar_title.text = intent.getStringExtra("title")
        img_menu_add.visibility = View.GONE

        // Attached before setUserType and before any listener is added, so the presenter can
        // already call back into this view when the first search event arrives.
        presenter.attachView(this)
        hideKeyboard()
        actionPage = intent.getSerializableExtra(MenuType::class.java.simpleName) as MenuType
        presenter.setUserType(actionPage!!)

        txt_query.addTextChangedListener(SearchTextWatcher(this))

        txt_query.setOnEditorActionListener(SearchEditorActionListener(this))
        btn_clear.setOnClickListener(SuperiorSearchClickListener(0, this))

        adapterPegawai.attachListener(SuperiorItemClickListener(this))

        recycler_view.adapter = adapterPegawai
        recycler_view.layoutManager = layoutManager

        view_btn_search.setOnClickListener(SuperiorSearchClickListener(1, this))
    }

    override fun showProgress() {

    }

    override fun showEmptyState() {
        recycler_view.stopScroll()
    }

    /**
     * Replaces rather than appends: the adapter is cleared first, so each call shows exactly the
     * given page of data.
     */
    override fun showProfiles(data: ArrayList<ProfileDto>) {
        view_information.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
        adapterPegawai.clearItems()
        adapterPegawai.addItems(data)
    }

    override fun hideEmptyState() {
        adapterPegawai.clearItems()
    }

    override fun showMessage(message: String?) {
        lbl_information.text = message
        view_information.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
    }

    /**
     * Posted to the RecyclerView so the adapter change runs after any layout pass in progress;
     * skipped once the activity is destroyed.
     */
    override fun showError() {
        if (!isDestroyed) {
            recycler_view.post {
                adapterPegawai.hideLoadingItem()
            }
        }
    }

    override fun showLoading() {
        recycler_view.post {
            adapterPegawai.showLoadingItem()
        }
    }

    /**
     * onLoadMore only requests more when the adapter is not already loading, so scrolling past the
     * end while the loading item shows does not start a second request.
     */
    override fun hideProgress() {
        recycler_view.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                if (!adapterPegawai.loading) {
                    presenter.loadTypes(this@SuperiorSearchActivity)
                }
            }
        })
    }

}
