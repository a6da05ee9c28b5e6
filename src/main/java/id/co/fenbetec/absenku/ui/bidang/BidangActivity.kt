/*
 * Shows a searchable list of bidang entries and acts as the BidangView that BidangPresenter
 * reports back to. onCreate binds the layout, attaches the presenter and wires the query field,
 * clear button, search button and item clicks to presenter calls. The presenter then drives the
 * screen through the view callbacks, which fill the adapter or toggle the save button's loading
 * state. subscribeTopics runs on a new thread: it subscribes to Firebase Messaging topics built
 * from the user's fields and a lowercased mode string, opens the login screen, calls
 * presenter.logout and finishes the task's activities.
 */
package id.co.fenbetec.absenku.ui.bidang

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.BidangDto
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.ui.login.LoginActivity
import id.co.fenbetec.absenku.widget.ButtonLoading
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import app.ui.base.BaseActivity
import absen.app.core.main.ui.bidang.BidangEditorActionListener
import absen.app.core.main.ui.bidang.BidangItemClickListener
import absen.app.core.main.ui.bidang.BidangPresenter
import absen.app.core.main.ui.bidang.BidangTextWatcher
import absen.app.core.main.ui.bidang.BidangView
import absen.app.core.main.ui.bidang.adapter.BidangAdapter
import app.util.FormValidator as InputValidator

class BidangActivity : BaseActivity(), BidangView {
    override fun showErrorMessage(s:String?) {
        showToast(s)
    }

    @Inject
    lateinit var presenter: BidangPresenter


    @Inject
    lateinit var unitHelper: InputValidator

    @Inject
    lateinit var adapter: BidangAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    /**
     * The message is ignored; the retry only calls presenter.saveFcmDevice again with this
     * activity.
     */
    override fun retryLoad(message: String) {
        presenter.saveFcmDevice(this)
    }

    /**
     * The adapter is cleared before the new items are added, so each result replaces the list
     * instead of appending to it, and the list is made visible in case it was hidden.
     */
    override fun showBidangList(bidangDto: ArrayList<BidangDto>) {
        val recyclerView= findViewById<RecyclerView>(R.id.recycler_view_bidang)
        recyclerView.visibility= View.VISIBLE
        adapter.clear()
        adapter.addItems(bidangDto)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showLoading() {
        findViewById<ButtonLoading>(R.id.btn_save).setLoading(true)
    }

    override fun hideLoading() {
        findViewById<ButtonLoading>(R.id.btn_save).setLoading(false)
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    /**
     * An unauthorized response is shown with the same no-internet view, not a separate message.
     */
    override fun onUnauthorized() {
        showNoInternet()
    }

    override fun clearAdapter() {
        adapter.clear()
    }


    /**
     * setContentView must come before any findViewById, and attachView comes before the listeners
     * are wired, so the first search already reaches a presenter that has this view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bidang)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        val title = findViewById<AppCompatTextView>(R.id.toolbar_title)
        title.text = getString(R.string.label_bidang)
        presenter.attachView(this)

        intent.getStringExtra("UNIX")

        setupActionBar()
        findViewById<AppCompatEditText>(R.id.txt_query).addTextChangedListener(BidangTextWatcher(this))
        findViewById<AppCompatEditText>(R.id.txt_query).setOnEditorActionListener(BidangEditorActionListener(this))
        // Clearing empties the field and then asks the presenter to search with an empty string,
        // so the list is reloaded without waiting for a typed query.
        findViewById<AppCompatImageView>(R.id.btn_clear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.txt_query).text?.clear()
            presenter.searchBidang(this, "")
        }
        adapter.setOnItemClickListener(BidangItemClickListener(this))
        // Inside apply, adapter and layoutManager are the RecyclerView's own properties, so the
        // activity's injected fields must be qualified with this@BidangActivity.
        findViewById<RecyclerView>(R.id.recycler_view_bidang).apply {
            adapter = this@BidangActivity.adapter
            layoutManager = this@BidangActivity.layoutManager
        }

        findViewById<RelativeLayout>(R.id.view_btn_search).setOnClickListener {
            // The query is trimmed first; for example, "  keu " is sent as "keu".
            presenter.searchBidang(this, findViewById<AppCompatEditText>(R.id.txt_query).text.toString().trim())
        }
    }
    companion object {}

    override fun subscribeTopics(user: UserDto?) {
        object : Thread() {
            override fun run() {
                try {
                    FirebaseMessaging.getInstance().getToken()
                    FirebaseMessaging.getInstance().getToken()
                    //broadcast topic
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic(resources.getString(R.string.BROADCAST))

                    // Topic form is "type-" + tipePegawai + "-" + mode; with tipePegawai "2" and
                    // mode "Dev" this gives "type-2-dev".
                    user?.tipePegawai?.let {
                        //account type topic
                        FirebaseMessaging.getInstance().subscribeToTopic(
                            "type-" + it + "-" + resources.getString(
                                R.string.BROADCAST_MODE
                            ).lowercase(Locale.getDefault())
                        )
                    }

                    // The organisasi value is lowercased too, so "Keu" with mode "Dev" gives
                    // "org-keu-dev".
                    user?.organisasi?.let {
                        //organisasi topic
                        FirebaseMessaging.getInstance().subscribeToTopic(
                            "org-" + it.lowercase(Locale.getDefault()) + "-" + resources.getString(
                                R.string.BROADCAST_MODE
                            ).lowercase(Locale.getDefault())
                        )
                    }

                    // If organisasi is null, toString() turns it into the text "null", so the
                    // topic becomes "null-type-2-dev" for the same example.
                    user?.tipePegawai?.let {
                        //organisasi/type topic
                        FirebaseMessaging.getInstance().subscribeToTopic(
                            (user?.organisasi?.lowercase(Locale.getDefault())
                                .toString() + "-type-" + it).toString() + "-" + resources.getString(
                                R.string.BROADCAST_MODE
                            )
                                .lowercase(Locale.getDefault())
                        )
                    }

                    // Unlike the other parts, lvl is used as given, not lowercased.
                    user?.lvl?.let {
                        //lvl topic
                        FirebaseMessaging.getInstance().subscribeToTopic(
                            it + "-" + resources.getString(
                                R.string.BROADCAST_MODE
                            ).lowercase(Locale.getDefault())
                        )
                    }
                    // The result is copied into a mutable list and its last element removed; on an
                    // empty list removeAt(-1) throws, and that is caught by the general Exception
                    // handler below.
                    val unit = MediaSessionCompat.a0(user?.unitLevel, "##")
                    val listUnits: MutableList<String> = ArrayList(unit)
                    listUnits.removeAt(listUnits.lastIndex)
                    val size = listUnits.size
                    // Each remaining element becomes "<element lowercased>-<mode>"; for example,
                    // ["A", "B", "C"] with mode "Dev" subscribes to "a-dev" and "b-dev" only.
                    if (size > 0) {
                        //one topic per unit level, the last one excluded
                        for (unit1 in listUnits) {
                            FirebaseMessaging.getInstance().subscribeToTopic(
                                unit1.lowercase(Locale.getDefault()) + "-" + resources.getString(R.string.BROADCAST_MODE).lowercase(
                                    Locale.getDefault()
                                )
                            )
                        }

                    }

                    // After all subscriptions, the login screen is started, then presenter.logout
                    // runs and finishAffinity closes this activity and those below it in the task.
                    startActivity(
                        LoginActivity.createIntent(
                            this@BidangActivity
                        )
                    )

                    presenter.logout(this@BidangActivity)
                    finishAffinity()
                } catch (e: IOException) {
                    // An IOException only hides the progress indicator and prints the stack trace,
                    // while any other exception also shows its message through showError, which
                    // shows it as a toast.
                    hideProgress()
                    e.printStackTrace()
                } catch (e: Exception) {
                    hideProgress()
                    showError(e.message.toString())
                }
            }
        }.start()
    }
}
