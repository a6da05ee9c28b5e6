/*
 * A single shared instance that receives media-scan completion callbacks. On each completion it
 * builds a text made of an arrow label and the scanned file's uri.
 */
package app.bellelor;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util.helpers.CommonHelpers;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        CommonHelpers.startBuilder("-> uri=").append(uri).toString();
    }

}
