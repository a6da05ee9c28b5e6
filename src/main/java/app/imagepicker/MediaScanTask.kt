/*
 * Copies each given file into shared media storage, choosing the copy routine by API level, then
 * hands the resulting paths to the media scanner.
 */
package app.imagepicker

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import java.io.File

class MediaScanTask(private val files: List<File>, private val context: Context, private val mimeType: String) :
    Runnable {
    override fun run() {
        val paths = files
            .map {
                try {
                    if (Build.VERSION.SDK_INT >= 29) {
                        ImageUtils.saveToMediaStore(context, it, mimeType)
                    } else {
                        ImageUtils.copyToPublicPictures(it, mimeType)
                    }
                } catch (e: Throwable) {
                    // A file that fails to copy is logged and dropped, so the scan covers only the
                    // copies that succeeded.
                    e.printStackTrace()
                    null
                }
            }
            .filterNotNull()
            .toTypedArray()
        // Null MIME types let the scanner infer each type from the file extension.
        MediaScannerConnection.scanFile(context, paths, null, MediaScanListener.instance)
    }
}
