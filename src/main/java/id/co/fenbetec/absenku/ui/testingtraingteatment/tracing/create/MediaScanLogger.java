/*
 * Completion listener passed to MediaScannerConnection.scanFile for saved photos; one shared
 * INSTANCE is created in the static initializer.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanLogger INSTANCE;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        String msg = "-> uri=" + uri;

    }

    static {
        MediaScanLogger indent = new MediaScanLogger();
        INSTANCE = indent;
    }
}
