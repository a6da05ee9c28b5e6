/*
 * Runnable that blocks its thread for about eight seconds: a 2-second wait, then six 1-second
 * steps for i = 0, 20, 40, 60, 80 and 100. It then turns the given notification builder into a
 * finished notification the user can dismiss, with no progress bar. That notification is posted
 * with id 1 through the activity's notification manager.
 */
package dashboard;

import android.os.SystemClock;

import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.dashboard.DashboardActivity;

public final class DownloadTask implements Runnable {
    public final DashboardActivity activity;
    public final Builder callback;

    public DownloadTask(DashboardActivity activity, int totalFileSize, Builder callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This must run off the main thread, since SystemClock.sleep blocks whichever thread calls
        // it.
        SystemClock.sleep(2000);
        for (int i = 0; i <= 100; i += 20) {
            // Sleeps the thread, simulating an operation
            // that takes time
            SystemClock.sleep(1000);
        }

        // When the loop is finished, updates the notification
        callback.setContentText("Download complete");
        callback.setProgress(0, 0, false);
        callback.setOngoing(false);
        NotificationManagerCompat notificationManager = activity.notificationManager;
        // Throws if the activity has not yet set notificationManager, so nothing is posted in that
        // case.
        if (notificationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
        notificationManager.notify(1, callback.build());
    }
}
