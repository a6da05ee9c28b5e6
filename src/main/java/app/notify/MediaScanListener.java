/*
 * MediaScannerConnection completion listener instance that appends "-> uri=" and the scanned Uri
 * to a local StringBuilder when a scan finishes.
 */
package app.notify;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append("-> uri=");
        sb.append(uri);
    }
}
