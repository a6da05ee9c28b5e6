/*
 * Media scan callback, shared as one static instance. It only builds a text from the scanned
 * file's URI.
 */
package taldetix;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class SyncScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final SyncScanCompletedListener INSTANCE = new SyncScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        String message = "-> uri=" + uri;
    }
}
