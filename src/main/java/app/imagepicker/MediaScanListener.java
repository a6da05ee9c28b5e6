/*
 * Shared completion callback for media scanner runs. It receives the scanned file's path and its
 * content URI.
 */
package app.imagepicker;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        String msg = "Scanned media with path: " + path + " | uri: " + uri;
    }
}
