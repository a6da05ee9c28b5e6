/*
 * Starts SyncAttendanceServices whenever any broadcast reaches this receiver, whatever the intent
 * holds.
 */
package id.co.fenbetec.absenku.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class SyncAttendanceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent serviceIntent = new Intent(context, SyncAttendanceServices.class);
        // From API 26 a background start needs startForegroundService, while older releases use
        // startService; a null context starts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context != null) {
                context.startForegroundService(serviceIntent);
            }
        } else {
            if (context != null) {
                context.startService(serviceIntent);
            }
        }

    }
}
