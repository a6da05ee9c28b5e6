/*
 * Shows a searchable, paged single-choice list. createIntent packs a title, a master type and the
 * current selection into the launch Intent, and onCreate reads them back under the same keys and
 * hands them to the injected presenter. The presenter then drives the screen through the
 * SinglePickerView callbacks: it toggles the swipe spinner and the loading footer, switches
 * between the information panel and the list, and appends rows to the adapter. Paging works
 * through an endless scroll listener that setupLoadMore attaches and removeLoadMore strips, so the
 * presenter decides when more pages can be requested. onCreate starts a load itself only for
 * TYPE_CITY; other types wait for a search.
 */
package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs

import javax.inject.Inject

import app.ui.widget.EndlessScrollListener
import app.ui.base.BaseActivity
import id.co.fenbetec.absenku.util.TypeMasterSppd
import app.picker.sheet.SinglePickerAdapter

class SinglePickerActivity : BaseActivity(),
    SinglePickerView {

    @Inject
    lateinit var presenter: SinglePickerPresenter
    @Inject
    lateinit var adapter: SinglePickerAdapter
    @Inject
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_picker)

        val tbr = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(tbr)

        val lblTitle = findViewById<AppCompatTextView>(R.id.toolbar_title)
        // Extras are keyed by simple class names, so these keys must match createIntent exactly.
        // The non-null cast throws if the title extra is absent.
        lblTitle.text = intent.getSerializableExtra(String::class.java.simpleName) as String
        // The view is attached before the presenter gets the master type and selection, and before
        // any listener below can call into it.
        presenter.attachView(this)
        val typeOfMaster =
            intent.getSerializableExtra(TypeMasterSppd::class.java.simpleName) as TypeMasterSppd
        presenter.setTypeOfMaster(typeOfMaster)
        // The nullable cast lets a launch with no prior selection pass null through to
        // setSelected.
        val listAbs =
            intent.getSerializableExtra(SinglePickerListAbs::class.java.simpleName) as SinglePickerListAbs?
        presenter.setSelected(listAbs)

        val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        swipeLayout.setOnRefreshListener(RefreshListener(this))
        adapter.setOnItemClickListener(ItemClickListener(this))
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        // 1 is the vertical orientation constant of LinearLayoutManager.
        layoutManager.orientation = 1
        recyclerView.layoutManager = layoutManager
        findViewById<AppCompatEditText>(R.id.txt_query).addTextChangedListener(
            QueryTextWatcher(
                this
            )
        )
        findViewById<AppCompatEditText>(R.id.txt_query).setOnEditorActionListener(
            QueryEditorActionListener(
                this
            )
        )
        // Clearing drops the scroll listeners as well as the rows, so scrolling cannot request
        // pages until setupLoadMore runs again. The typed query is left untouched.
        findViewById<AppCompatImageView>(R.id.btn_clear).setOnClickListener {
            removeLoadMore()
            adapter.clear()
        }
        // The current text is sent as it stands, an empty string included.
        findViewById<RelativeLayout>(R.id.view_btn_search).setOnClickListener {
            presenter.search(findViewById<AppCompatEditText>(R.id.txt_query).text.toString())
        }
        if (typeOfMaster == TypeMasterSppd.TYPE_CITY) {
            presenter.loadCities()
        }
    }

    override fun showRefreshing() {
        val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        // Skips setting a spinner that is already running.
        if (!swipeLayout.isRefreshing) {
            val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
            swipeLayout.isRefreshing = true
        }
    }

    override fun hideRefreshing() {
        val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        if (swipeLayout != null) {
            // The reset is posted to the view's queue and runs later. The layout is looked up
            // again inside, and the null check covers a view that is gone by then.
            swipeLayout.post {
                val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
                if (swipeLayout != null) {
                    swipeLayout.isRefreshing = false
                }
            }
        }
    }

    override fun clearData() {
        adapter.clear()
    }

    override fun setupLoadMore() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(position: Int) {
                // Requests are skipped while the adapter reports a load in progress, so repeated
                // scroll events past the threshold don't request the same page twice.
                if (!adapter.isLoading) {
                    presenter.loadMore(position)
                }
            }
        })
    }

    override fun removeLoadMore() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // This removes every scroll listener on the list, not only the paging one.
        recyclerView.clearOnScrollListeners()
    }

    override fun showLoadMore() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Footer changes are posted so they run after the current layout pass instead of during
        // it.
        recyclerView.post { adapter.addLoadingFooter() }
    }

    override fun hideLoadMore() {
        // A destroyed activity gets no footer update.
        if (!isDestroyed) {
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.post { adapter.removeLoadingFooter() }
        }
    }

    /**
     * Hides the list behind the message panel. showData reverses this.
     */
    override fun showInformation(message: String) {
        val lblInformation = findViewById<AppCompatTextView>(R.id.lbl_information)
        lblInformation.text = message
        val viewInformation = findViewById<LinearLayoutCompat>(R.id.view_information)
        viewInformation.visibility = View.VISIBLE
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.visibility = View.GONE
    }

    override fun showData(data: ArrayList<SinglePickerListAbs>) {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.visibility = View.VISIBLE
        val viewInformation = findViewById<LinearLayoutCompat>(R.id.view_information)
        viewInformation.visibility = View.GONE
        // addAll appends, so new results replace old ones only if clearData ran first.
        adapter.addAll(data)
    }

    companion object {

        /**
         * Pairs with onCreate's reads. The title, type and selection go under the same simple-name
         * keys, and abs may be null when nothing is selected yet.
         */
        fun createIntent(
            context: Context, title: String,
            typeOfMaster: TypeMasterSppd, abs: SinglePickerListAbs?
        ): Intent {
            val intent = Intent(context, SinglePickerActivity::class.java)
            intent.putExtra(String::class.java.simpleName, title)
            intent.putExtra(TypeMasterSppd::class.java.simpleName, typeOfMaster)
            intent.putExtra(SinglePickerListAbs::class.java.simpleName, abs)
            return intent
        }
    }
}
