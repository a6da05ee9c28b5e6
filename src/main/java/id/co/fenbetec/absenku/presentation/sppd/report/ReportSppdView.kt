/*
 * Screen side of the trip report: the presenter calls these to show the trip and its allowed
 * action, add or drop attachment rows by position, switch upload and detail loading on and off,
 * report errors and signal a sent report.
 */
package id.co.fenbetec.absenku.presentation.sppd.report

import app.ui.base.MvpView
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.util.Action

/**
 * The report of a business trip (ReportSppdActivity).
 */
interface ReportSppdView : MvpView {
    fun showDetail(detailDto: SppdDetailDto)

    fun applyAction(action: Action)

    fun addAttachment(attachment: UploadFileDto)

    fun removeAttachment(position: Int)

    fun showUploadProgress()

    fun hideUploadProgress()

    fun downloadAttachment(url: String, fileId: String)

    fun showDetailLoading()

    fun showDetailContent()

    fun showError(message: String)

    fun onReportSent()
}
