/*
 * Loads one attendance correction by its ID extra through the presenter, then fills the labels in
 * showCorrection and keeps the correction for the decision. Approve and reject both call submit,
 * which records which button was pressed and sends the reason, a decision code and the
 * correction's unix value. On success showMessage closes the screen; when the screen was opened
 * from a push, both that and the back key lead to MasterActivity instead.
 */
package id.co.fenbetec.absenku.ui.correction.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.correction.detail.CorrectionPresenter
import app.correction.detail.CorrectionView
import app.ui.base.BaseActivity
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.CorrectionDto
import id.co.fenbetec.absenku.ui.master.MasterActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_detail_correction.*

/**
 * One attendance correction: the original and corrected time, the reason and the decision. The
 * employee's superior sees approve and reject with a note while it is undecided.
 */
class DetailCorrectionActivity : BaseActivity(), CorrectionView {

    @Inject
    lateinit var presenter: CorrectionPresenter

    @Inject
    lateinit var validator: FormValidator

    // Set from the intent; it is null when no ID extra was given, and is then passed to
    // fetchCorrection as it is.
    var correctionId: String? = null
    var fromPushNotif: Boolean = false
    // Null until showCorrection runs.
    var correction: CorrectionDto? = null

    // Which button is in flight, so only that one shows its spinner.
    var isApprove: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_correction)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_correction_detail)
        presenter.attachView(this)
        correctionId = intent.getStringExtra("ID")
        fromPushNotif = intent.getBooleanExtra("fromPushNotif", false)
        btn_approve.setText(getString(R.string.label_approve))
        btn_reject.setText(getString(R.string.label_reject))
        btn_approve.setOnClickListener { submit(true) }
        btn_reject.setOnClickListener { submit(false) }
        presenter.fetchCorrection(correctionId)
    }

    private fun submit(approve: Boolean) {
        isApprove = approve
        // The decision code is 1 to approve and 2 to reject; a null reason goes as empty text, and
        // before the correction loads, its unix value goes as null.
        presenter.submitCorrection(txt_reason.text?.toString() ?: "", if (approve) "1" else "2", correction?.unix)
    }

    override fun showCorrection(correctionDto: CorrectionDto) {
        correction = correctionDto
        view_root.visibility = View.VISIBLE
        lbl_name.text = getString(R.string.format_correction_name, correctionDto.nama.orEmpty())
        lbl_position.text = getString(R.string.format_correction_position, correctionDto.jabatan.orEmpty(), correctionDto.bidang.orEmpty())
        lbl_original_time.text = getString(R.string.format_correction_original_time, correctionDto.waktuSemula.orEmpty())
        lbl_corrected_time.text = getString(R.string.format_correction_corrected_time, correctionDto.waktuPerbaikan.orEmpty())
        // Only inOut 1 reads as check-in; any other or null value reads as check-out.
        lbl_in_out.text = getString(R.string.format_correction_in_out,
            getString(if (correctionDto.inOut == "1") R.string.label_checkin else R.string.label_checkout), correctionDto.wfhWfo.orEmpty())
        lbl_reason.text = getString(R.string.format_correction_reason, correctionDto.alasan.orEmpty())
        lbl_status.text = getString(R.string.format_correction_status, correctionDto.approve.orEmpty(), correctionDto.approveDate.orEmpty())
        lbl_approver.text = getString(R.string.format_correction_approver, correctionDto.nameApprover.orEmpty())
        lbl_reason_approver.text = getString(R.string.format_correction_reason_approver, correctionDto.reasonApprove.orEmpty())
        // Only the superior named on the correction decides it, and only once.
        val undecided = correctionDto.approveDate.isNullOrEmpty()
        // An empty or null approveDate counts as undecided; if either check fails, the panel is
        // hidden.
        view_approval.visibility = if (presenter.isValid(correctionDto.idApprover) && undecided) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        // Only the pressed button spins, as isApprove was set in submit.
        if (isApprove) btn_approve.setLoading(true) else btn_reject.setLoading(true)
    }

    // Both buttons are cleared, since either one may be spinning.
    override fun hideLoading() {
        btn_approve.setLoading(false)
        btn_reject.setLoading(false)
    }

    override fun showError(str: String?) {
        // Any error hides the whole content before the message is shown.
        view_root.visibility = View.GONE
        showErrorMessage(str)
    }

    /** The decision was saved: back to where the user came from, or home after a push. */
    override fun showMessage(str: String?) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show()
        if (fromPushNotif) {
            // CLEAR_TOP reuses a MasterActivity already in the task and removes the screens above
            // it.
            startActivity(Intent(this, MasterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        finish()
    }

    // Uses the same error display as showError, but the content stays visible.
    override fun showToast(str: String?) {
        showErrorMessage(str)
    }

    override fun onBackPressed() {
        // Back from a push goes home the same way a saved decision does; otherwise it behaves as
        // usual.
        if (fromPushNotif) {
            startActivity(Intent(this, MasterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * fromPushNotif defaults to false; the keys match those onCreate reads.
         */
        fun createIntent(context: Context, id: String?, fromPushNotif: Boolean = false): Intent {
            return Intent(context, DetailCorrectionActivity::class.java)
                .putExtra("ID", id)
                .putExtra("fromPushNotif", fromPushNotif)
        }
    }
}
