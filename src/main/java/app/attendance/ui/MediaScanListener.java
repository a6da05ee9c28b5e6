/*
 * Shared singleton callback for when the media scanner finishes; it builds a text from the scanned
 * URI and does nothing further.
 */
package app.attendance.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final  class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public void onScanCompleted(String path, Uri uri) {
        String msg = "-> uri=" + uri;
    }

    public static final MediaScanListener INSTANCE = new MediaScanListener();
}
