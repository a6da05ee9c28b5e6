package id.co.fenbetec.absenku.presentation.sppd.report

import android.view.View
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.ui.sppd.report.ReportSppdActivity

/**
 * A report attachment's row: its delete icon (type 1) drops it, a tap on the row opens the file.
 */
class AttachmentItemListener(private val activity: ReportSppdActivity) : OnItemClickListener<UploadFileDto> {
    override fun onItemClick(position: Int, item: UploadFileDto, type: Int, view: View?) {
        if (type == 1) {
            activity.presenter.removeAttachment(position)
        } else {
            // An attachment without a link cannot be opened, so the tap does nothing.
            val url = item.urlPath ?: return
            // The name is filename, or else the link's last path part, cut before its last dot:
            // "report.pdf" gives "report", and "notes" stays whole.
            activity.downloadAttachment(url, (item.filename ?: url.substringAfterLast('/')).substringBeforeLast('.'))
        }
    }
}
