/*
 * Shared media-scan callback passed to MediaScannerConnection.scanFile after a camera photo is
 * saved; when the scan completes, it only builds a string from the URI.
 */
package id.co.fenbetec.absenku.ui.reimburse.create;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
   public static final ScanCompletedListener instance;

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      String message = "-> uri=" + uri;
   }

   static {
      ScanCompletedListener listener = new ScanCompletedListener();
      instance = listener;
   }
}
