/*
 * Receives completion of the media scan started after the activity saves a compressed photo,
 * through its single shared INSTANCE.
 */
package id.co.fenbetec.absenku.ui.addfamilymember;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanLogger INSTANCE = new MediaScanLogger();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        String message = "-> uri=" + uri;
    }
}
