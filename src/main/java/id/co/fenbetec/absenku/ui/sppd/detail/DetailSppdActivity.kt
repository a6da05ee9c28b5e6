/*
 * Shows the details of one travel request (SPPD) as the Android view half of a presenter pair, and
 * offers cancel, accept or report buttons depending on the caller's rights. onCreate reads the
 * request, action and approval flag from the launching intent and passes them to the presenter. It
 * also wires the destination and attachment lists. onResume asks the presenter to refresh, and the
 * DetailSppdView methods overridden here switch loading states and render the result. Loading has
 * two modes, chosen by whether main_container is visible: a shimmer placeholder until content has
 * first been shown, and the swipe-refresh spinner after that.
 */
package id.co.fenbetec.absenku.ui.sppd.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.SppdDto

import javax.inject.Inject

import id.co.fenbetec.absenku.ui.common.dialog.ConfirmDialog
import id.co.fenbetec.absenku.ui.common.dialog.DialogDismissListener
import id.co.fenbetec.absenku.ui.sppd.adapter.AttachmentAdapter
import id.co.fenbetec.absenku.ui.sppd.adapter.DestinationAdapter
import app.ui.base.BaseActivity
import id.co.fenbetec.absenku.util.Action

import kotlinx.android.synthetic.main.activity_detail_sppd.*

import unnamed.ButtonClickListener
import app.mobile.attendance.core.ui.sppd.detail.DetailSppdPresenter
import app.mobile.attendance.core.ui.sppd.detail.DetailSppdView

class DetailSppdActivity : BaseActivity(), DetailSppdView {

    companion object {
        // Extras are keyed by the simple class name of each value
        fun newIntent(context: Context, sppd: SppdDto, action: Action, canApprove: Boolean): Intent {
            val intent = Intent(context, DetailSppdActivity::class.java)
            intent.putExtra(SppdDto::class.java.simpleName, sppd)
            intent.putExtra(Action::class.java.simpleName, action)
            // These keys must match the lookups in onCreate exactly. Because each key is a type
            // name, at most one extra of each type can be passed this way.
            intent.putExtra(Boolean::class.java.simpleName, canApprove)
            return intent
        }
    }

    /**
     * The injected fields are read from onCreate onward, so injection must be complete by then.
     * Touching a lateinit before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: DetailSppdPresenter

    @Inject
    lateinit var layoutManagerDestination : LinearLayoutManager

    @Inject
    lateinit var adapter : DestinationAdapter

    /**
     * This is a second LinearLayoutManager, separate from the destination one, because a layout
     * manager can be attached to only one RecyclerView at a time.
     */
    @Inject
    lateinit var layoutManagerFilterAttachments: LinearLayoutManager

    @Inject
    lateinit var adapterAttachments: AttachmentAdapter

    /**
     * The message depends on isApprove. Both the OK click and the dismiss listener dismiss the
     * dialog and finish the activity, so closing it by either path ends this screen. With
     * cancelable = false, back press or an outside touch cannot dismiss it.
     */
    override fun showReviewThanksDialog(isApprove: Boolean) {
        val message = getString(if (isApprove) R.string.label_body_thanks_for_review_sppd else R.string.label_body_thanks_for_reject_sppd)
        ConfirmDialog().apply {
            show(
                supportFragmentManager,
                title = this@DetailSppdActivity.getString(R.string.label_thanks_for_review_sppd),
                message = message,
                actionPositive = this@DetailSppdActivity.getString(R.string.action_ok),
                cancelable = false,
                clickListener = { dialog: DialogFragment ->
                    dialog.dismiss()
                    finish()
                }
            )

            setDismissListener(object : DialogDismissListener {
                override fun onDismiss() {
                    dismiss()
                    finish()
                }
            })
        }
    }

    /**
     * On the first load (container still hidden), the content is swapped for the shimmer. Later
     * loads use the pull-to-refresh spinner instead. The cancel button is hidden in both modes and
     * is shown again by hideLoading only when presenter.canAccept() is true.
     */
    override fun startCancelLoading() {
        if (!isMainContainerVisible()){
            shimmer_detail_sppd.visibility = View.VISIBLE
            main_container.visibility = View.GONE
            shimmer_detail_sppd.startShimmer()
            btn_cancle.visibility = View.GONE
        }else{
            swipe_layout_activity.isRefreshing = true
            btn_cancle.visibility = View.GONE
        }    }

    /**
     * Renders one loaded request and then ends the loading state through hideLoading.
     */
    override fun showSppdDetail(detailSppd: SppdDetailDto) {
        toolbar_title.text = MediaSessionCompat.W(detailSppd.nameRequester(), " ")
        submission_sppd.text = detailSppd.numberSubmision()
        // Every branch below sets the status text and colour from the dto and hides
        // label_edit_trip, whatever the status string is. Color.parseColor throws
        // IllegalArgumentException if statusColor() is not a colour string it recognises.
        if (detailSppd.statusname() == "Waiting for Approval by SPV" ||
                detailSppd.statusname() == "Waiting for Approval by Manager" ||
                detailSppd.statusname() == "Waiting for Approval by GM" ||
                detailSppd.statusname() == "Reviewed by Admin Travel" ||
                detailSppd.statusname() == "Reviewed by Manager Travel" ||
                detailSppd.statusname() == "Waiting for Approval by Direksi" ||
                detailSppd.statusname() == "Waiting for Report" ||
                detailSppd.statusname() == "Waiting Report Approval by GM" ||
                detailSppd.statusname() == "Waiting for Report Approval by Manager"
        ) {
            status_submission.text = detailSppd.statusname()
            status_submission.setTextColor(Color.parseColor(detailSppd.statusColor()))
            label_edit_trip.visibility = View.GONE
        } else if(detailSppd.statusname() == "Cancel" || detailSppd.statusname() == "Rejected" || detailSppd.statusname() == "Rejected for Report"){
            status_submission.text = detailSppd.statusname()
            status_submission.setTextColor(Color.parseColor(detailSppd.statusColor()))
            label_edit_trip.visibility = View.GONE
        } else if (detailSppd.statusname() == "Transfer to Finance" || detailSppd.statusname() == "Done" || detailSppd.statusname() == "Extend" || detailSppd.statusname() == "Shortend" || detailSppd.statusname() == "In Schedule") {
            status_submission.text = detailSppd.statusname()
            status_submission.setTextColor(Color.parseColor(detailSppd.statusColor()))
            label_edit_trip.visibility = View.GONE
        }  else {
            status_submission.text = detailSppd.statusname()
            status_submission.setTextColor(Color.parseColor(detailSppd.statusColor()))
            label_edit_trip.visibility = View.GONE
        }

        nik_employee.text = detailSppd.nikRequester()
        name_employee.text = MediaSessionCompat.W(detailSppd.nameRequester(), " ")
        sppd_type.text = detailSppd.sppTypejourney()
        trip_type_sppd.text = detailSppd.tripType()
        // Companions are shown only for a non-null, non-empty list. joinToString uses its default
        // ", " separator, so companions "A" and "B" display as "A, B".
        if (detailSppd.companionEmployee != null && detailSppd.companionEmployee?.isNotEmpty() == true){
            label_companion_sppd.visibility = View.VISIBLE
            trip_companion_sppd.visibility = View.VISIBLE
            trip_companion_sppd.text = detailSppd.companionEmployee?.joinToString { it.sppdCompanion }
        }
        start_date_of_sppd.text = detailSppd.startDate()
        end_date_of_sppd.text = detailSppd.endDate()

        // The trip-origin section is hidden on every render, whatever the data holds.
        title_detail_trip.visibility = View.GONE
        label_province_from.visibility = View.GONE
        label_where_province_from.visibility = View.GONE
        label_unit_from.visibility = View.GONE
        label_where_unit_from.visibility = View.GONE
        label_city_from.visibility = View.GONE
        label_where_city_from.visibility = View.GONE

        // This method runs on every refresh, so the adapter is cleared before the new destinations
        // are added.
        adapter.clearItems()
        adapter.addItems(detailSppd.destination())

        // With no attachments, the placeholder text replaces the list and the attachment adapter
        // is left untouched.
        if (detailSppd.fileAttachment().isNotEmpty()) {
            rv_attachment_file.visibility = View.VISIBLE
            txt_insert_attachment.visibility = View.GONE
            adapterAttachments.clearItems()
            adapterAttachments.addItems(detailSppd.fileAttachment())
        } else {
            rv_attachment_file.visibility = View.GONE
            txt_insert_attachment.visibility = View.VISIBLE
        }

        // The return section appears when either check holds. For example, a request that fails
        // the multi-destination round-trip check and has returnTransportation "" takes the else
        // branch. That branch blanks both texts so nothing from an earlier render stays behind.
        if (detailSppd.isDestinationMoreThanOneAndIsRoundTrip()||detailSppd.returnTransportation().length > 0){
            label_return_transportation_section.visibility = View.VISIBLE
            return_transportation.visibility = View.VISIBLE
            label_return_transportation.text = detailSppd.returnTransportation()
            return_date_of_sppd.text = detailSppd.dateReturnTransportation()
        }else{
            label_return_transportation_section.visibility = View.GONE
            return_transportation.visibility = View.GONE
            label_return_transportation.text = ""
            return_date_of_sppd.text = ""
        }
        hideLoading()
    }

    /**
     * This undoes startActionLoading: the cancel button stops loading and accept is enabled again.
     */
    override fun stopCancelLoading() {
        btn_cancle.setLoading(false)
        btn_accept.isEnabled = true
    }

    /**
     * Disables cancel while accept shows its loading state, so the two actions cannot be started
     * together. stopAcceptLoading reverses this.
     */
    override fun startAcceptLoading() {
        btn_cancle.isEnabled = false
        btn_accept.setLoading(true)
    }

    /**
     * The same container check as in startCancelLoading decides which loading mode to end. The
     * first successful call makes main_container visible, and every later load then uses the
     * spinner.
     */
    override fun hideLoading() {
        if (!isMainContainerVisible()){
            shimmer_detail_sppd.visibility = View.GONE
            main_container.visibility = View.VISIBLE
            shimmer_detail_sppd.stopShimmer()
        }else{
            swipe_layout_activity.isRefreshing = false
        }
        if (presenter.canAccept()) {
            btn_cancle.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the cancel button into its loading state and disables accept until stopCancelLoading.
     */
    override fun startActionLoading() {
        btn_cancle.setLoading(true)
        btn_accept.isEnabled = false
    }

    /**
     * The presenter is attached and given the request and approval flag before canAccept() and
     * getAction() are queried further down, so these steps must stay in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_sppd)

        setupToolbar(toolbar = toolbar)
        presenter.attachView(this)
        // These casts assume the intent came from newIntent. A missing extra yields null, and
        // casting null to a non-null type throws, which crashes the activity at start.
        val sppdDto: SppdDto = intent.getSerializableExtra(SppdDto::class.java.simpleName) as SppdDto
        val action: Action = intent.getSerializableExtra(Action::class.java.simpleName) as Action
        val canApprove: Boolean = intent.getSerializableExtra(Boolean::class.java.simpleName) as Boolean
        presenter.setSppd(sppdDto, action)
        presenter.setCanApprove(canApprove)

        adapter.setListener(DestinationItemFactory())
        rv_destination.adapter = adapter
        layoutManagerDestination.orientation = RecyclerView.VERTICAL
        rv_destination.layoutManager = layoutManagerDestination

        adapterAttachments.setListener(AttachmentClickListener(this))
        // Attachments on this screen are shown with deletion turned off.
        adapterAttachments.isDeletable = false

        rv_attachment_file.adapter = adapterAttachments
        layoutManagerFilterAttachments.orientation = RecyclerView.VERTICAL
        rv_attachment_file.layoutManager = layoutManagerFilterAttachments
        swipe_layout_activity.setOnRefreshListener(RefreshListener(this))

        // Only when canAccept() is true are the button row and the cancel/accept buttons shown and
        // given listeners. Otherwise they keep their layout visibility.
        if (presenter.canAccept()) {
            container_button.visibility = View.VISIBLE
            btn_cancle.visibility = View.VISIBLE
            btn_accept.visibility = View.VISIBLE

            btn_cancle.setOnClickListener(ButtonClickListener(0 , this))
            btn_accept.setOnClickListener(ButtonClickListener(1 , this))

        }

        // The report button is independent of the approval check, so for a REPORT action it can
        // appear alongside cancel and accept.
        if(presenter.getAction() == Action.REPORT){
            container_button.visibility = View.VISIBLE
            btn_report.visibility = View.VISIBLE
            btn_report.setOnClickListener(ReportClickListener(this))
        }
    }

    /**
     * onResume also runs right after onCreate, so the first data load starts here, and the screen
     * reloads every time it returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    /**
     * Reverses startAcceptLoading.
     */
    override fun stopAcceptLoading() {
        btn_cancle.isEnabled = true
        btn_accept.setLoading(false)
    }

    /**
     * Decides between the shimmer mode and the swipe-refresh mode in startCancelLoading and
     * hideLoading.
     */
    fun isMainContainerVisible(): Boolean {
        return main_container.visibility == View.VISIBLE
    }
}
