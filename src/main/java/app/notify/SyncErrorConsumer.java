/*
 * Error handler for a SyncTrackingServices upload that reschedules the next sync and closes the
 * progress notification. When the application context and the pending intent returned by
 * AlarmHelper for arguments 2 and "SYNCLOCATION" both exist, it passes the shared Calendar to
 * AlarmHelper.scheduleAlarm. It then marks notification 100 as completed with a full progress bar,
 * posts it, cancels it at once, and stops the service.
 */
package app.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import id.co.fenbetec.absenku.service.SyncTrackingServices;

import java.util.Calendar;

public final class SyncErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final androidx.core.app.NotificationCompat.Builder $notificationBuilder;
    public final NotificationManager $notificationManager;
    public final Calendar $calendar;
    public final SyncTrackingServices service;

    public SyncErrorConsumer(SyncTrackingServices syncTrackingServices, Calendar calendar, androidx.core.app.NotificationCompat.Builder builder, NotificationManager notificationManager) {
        this.service = syncTrackingServices;
        this.$calendar = calendar;
        this.$notificationBuilder = builder;
        this.$notificationManager = notificationManager;
    }

    @Override
    public void accept(Object value) {
        Throwable th = (Throwable) value;
        PendingIntent syncTrackingPendingIntent;
        Context applicationContext2 = this.service.getApplicationContext();
        // A null context or null pending intent skips only the alarm; the notification steps and
        // stopSelf still run.
        if (!(applicationContext2 == null || (syncTrackingPendingIntent = AlarmHelper.Companion.getSyncTrackingPendingIntent(applicationContext2, 2, "SYNCLOCATION")) == null)) {
            int i = this.$calendar.get(12);
            AlarmHelper.Companion companion = AlarmHelper.Companion;
            Context applicationContext3 = this.service.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(applicationContext3, "applicationContext");
            companion.scheduleAlarm(applicationContext3, syncTrackingPendingIntent, this.$calendar);
        }
        this.$notificationBuilder.setContentText("Completed");
        this.$notificationBuilder.setProgress(100, 100, false);
        this.$notificationBuilder.setOngoing(false);
        // Posting and then cancelling under the same id 100 replaces the ongoing progress
        // notification with the completed one and then removes it.
        this.$notificationManager.notify(100, this.$notificationBuilder.build());
        this.$notificationManager.cancel(100);
        // Ends the service whatever the Throwable was.
        this.service.stopSelf();
    }
}
