package app.scanqrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import id.co.fenbetec.absenku.ui.scanqrcode.ScanQrcodeActivity;

/**
 * Dialog click handler that returns the scanned data to the caller as a successful result
 * and closes the scan screen.
 */

  public final  class ScanResultClickListener implements DialogInterface.OnClickListener{


    /**
     * Screen that is finished with the result.
     */
    public final ScanQrcodeActivity activity;
    public final String data;

    public ScanResultClickListener(ScanQrcodeActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public  final void onClick(DialogInterface dialog, int which) {
        // The caller reads the "data" and "is_success" extras from this result.
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.putExtra("is_success", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


}
