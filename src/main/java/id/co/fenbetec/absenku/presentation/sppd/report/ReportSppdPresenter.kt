package id.co.fenbetec.absenku.presentation.sppd.report

import android.content.Context
import app.ui.base.MvpPresenter
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.util.Action
import java.io.File

/**
 * The report of a business trip (ReportSppdActivity): the trip's detail, the report's attachments
 * and sending it.
 */
interface ReportSppdPresenter : MvpPresenter<ReportSppdView> {
    fun getUser(): UserDto

    fun loadDetail(detail: SppdDetailDto, action: Action)

    /** Uploads a picked file as an attachment of the report. */
    fun saveBitmap(context: Context, file: File, folder: String, date: String, isMultiple: Boolean)

    /**
     * position is the row that AttachmentItemListener reports for the delete icon.
     */
    fun removeAttachment(position: Int)

    /** Opens the report the server made of this trip. */
    fun loadReportFile()

    /**
     * Takes the agenda and follow-up texts in that order, as ValidationCallback reads them after
     * validation.
     */
    fun sendReport(agenda: String, followUp: String)
}
