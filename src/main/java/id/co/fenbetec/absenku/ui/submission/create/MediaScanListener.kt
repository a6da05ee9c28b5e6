/*
 * Singleton receiver for media-scan completion callbacks; each callback builds a message string
 * from the scanned URI.
 */
package id.co.fenbetec.absenku.ui.submission.create

import android.media.MediaScannerConnection
import android.net.Uri

object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        val message = "-> uri=$uri"
    }
}
