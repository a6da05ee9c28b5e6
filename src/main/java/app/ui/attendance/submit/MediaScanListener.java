/*
 * One shared instance receives MediaScannerConnection completion callbacks; onScanCompleted
 * formats the scanned uri into a local string.
 */
package app.ui.attendance.submit;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public static final MediaScanListener INSTANCE = new MediaScanListener();

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    String message = "-> uri=" + uri;
  }
}
