package id.co.fenbetec.absenku.ui.sppd.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.data.model.local.UploadFileDto

/**
 * A tap on one of the request's attachments opens the file in an app that can show it.
 */
class AttachmentClickListener(private val activity: DetailSppdActivity) : OnItemClickListener<UploadFileDto> {
    override fun onItemClick(position: Int, item: UploadFileDto, type: Int, view: View?) {
        // The server path is preferred to the local uri; with neither, the tap does nothing.
        val url = item.urlPath ?: item.uri ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            activity.showWarningMessage(e.message)
        }
    }
}
