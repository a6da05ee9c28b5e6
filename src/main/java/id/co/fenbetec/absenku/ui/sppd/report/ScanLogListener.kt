/*
 * Receives media-scan completion for the compressed photo; onScanCompleted just builds a message
 * from the URI.
 */
package id.co.fenbetec.absenku.ui.sppd.report

import android.media.MediaScannerConnection
import android.net.Uri

object ScanLogListener: MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
       val message = "-> uri=$uri"
    }
}
