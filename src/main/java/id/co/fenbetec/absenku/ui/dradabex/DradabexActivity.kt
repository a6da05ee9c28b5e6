/*
 * Shows a searchable, paged list of ProfileDto items, with loading driven by a presenter that
 * calls back into this activity through DradabexView. onCreate reads the MenuType and start-date
 * extras put by createIntent and attaches itself to the presenter. It then wires the adapter,
 * layout manager, search field and buttons, and requests the first page. The presenter's callbacks
 * switch between a shimmer placeholder, the recycler and an information panel, and add or remove
 * the adapter's loading row, while setupLoadMore lets scrolling ask for more.
 */
package id.co.fenbetec.absenku.ui.dradabex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import app.ui.widget.EndlessScrollListener
import app.ui.base.BaseActivity
import list.adapter.ProfileAdapter
import app.util.MenuType
import app.util.FormValidator
import kotlinx.android.synthetic.main.activity_dradabex.*
import javax.inject.Inject
import app.dradabex.DradabexEditorActionListener
import app.dradabex.DradabexItemListener
import app.dradabex.DradabexPresenter
import app.dradabex.DradabexSearchWatcher
import app.dradabex.DradabexView

class DradabexActivity : BaseActivity(), DradabexView {

    /**
     * Set once in onCreate from the intent extra and passed non-null to the presenter.
     */
    private var actionPage: MenuType? = null

    @Inject
    lateinit var presenter: DradabexPresenter

    @Inject
    lateinit var helper: FormValidator

    @Inject
    lateinit var adapter: ProfileAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    init {
        // Default profile instance; the result is not used
        ProfileDto()
    }

    companion object {
        /**
         * Stores the MenuType under its class's simple name, the same key onCreate reads; a null
         * date is stored as is and reaches filterDradabex as null.
         */
        fun createIntent(context: Context, actionPage: MenuType, s: String?): Intent {
            val intent = Intent(context, DradabexActivity::class.java)
            intent.putExtra(MenuType::class.java.simpleName, actionPage)
            intent.putExtra("startDate", s)
            return intent
        }
    }

    override fun setupLoadMore() {
        recycler_view.addOnScrollListener(object :
            EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                // While the adapter's loading flag is set, scroll-triggered requests are skipped;
                // otherwise the presenter is asked again through setupRecyclerView.
                if (!adapter.loading) {
                    presenter.setupRecyclerView(this@DradabexActivity)
                }
            }
        })
    }

    override fun clearScrollListeners() {
        recycler_view.clearOnScrollListeners()
    }

    override fun clearList() {
        adapter.clearItems()
    }

    /**
     * Removes the adapter's loading row; hideRefreshing adds it back.
     */
    override fun hideEmptyState() {
        adapter.hideLoadingItem()
    }

    override fun hideRefreshing() {
        adapter.showLoadingItem()
    }

    /**
     * Empties the list and swaps the recycler for the information panel; appendDradabexList
     * swaps them back.
     */
    override fun showInformation(message: String?) {
        clearList()
        lbl_information.text = message
        view_information.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
    }

    override fun clearDradabexList() {
        shimmer_submission.visibility = View.VISIBLE
        shimmer_submission.startShimmer()
    }

    override fun appendDradabexList(data: ArrayList<ProfileDto>) {
        // Items are cleared first, so each call replaces the list with data rather than adding to
        // it.
        adapter.clearItems()
        adapter.addItems(data)
        view_information.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
    }

    override fun showRefreshing() {
        // Stops the placeholder animation before hiding it; clearDradabexList shows and restarts
        // it.
        shimmer_submission.stopShimmer()
        shimmer_submission.setShimmer(null)
        shimmer_submission.visibility = View.GONE
        recycler_view.visibility = View.VISIBLE
    }

    fun findViewCached(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dradabex)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_dradabex)
        img_menu_add.visibility = View.GONE

        // Attached before the presenter calls below, since they may call back into this activity.
        presenter.attachView(this)

        // The cast fails if the launching intent lacks the MenuType extra, so start this screen
        // through createIntent.
        actionPage =
            intent.getSerializableExtra(
                MenuType::class.java.simpleName
            ) as MenuType
        presenter.filterDradabex(intent.getStringExtra("startDate"))
        presenter.showDradabexList(actionPage!!)

        adapter.attachListener(DradabexItemListener(this))
        recycler_view.adapter = adapter
        recycler_view.layoutManager = layoutManager

        txt_query.addTextChangedListener(DradabexSearchWatcher(this))
        txt_query.setOnEditorActionListener(DradabexEditorActionListener(this))

        // The presenter keeps the search text through showErrorMessage(query), then reloads from page 1
        btn_clear.setOnClickListener { txt_query.setText(""); presenter.showErrorMessage(""); presenter.setupSearchView(this) }
        view_btn_search.setOnClickListener { presenter.showErrorMessage(txt_query.text.toString()); presenter.setupSearchView(this) }

        // The first load is requested last, after the adapter, layout manager and listeners are in
        // place.
        presenter.setupRecyclerView(this)
    }
}
