/*
 * Success handler for the sync upload. A successful and a failed BaseResponse both go through the
 * same steps as SyncErrorConsumer: reschedule through AlarmHelper when the context and pending
 * intent exist, mark notification 100 completed with full progress, post and cancel it, and stop
 * the service. The success flag only chooses which of the two identical blocks runs, so every
 * response ends the service and schedules the next alarm where possible.
 */
package app.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.service.SyncTrackingServices;

import java.util.Calendar;

public final class SyncSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final androidx.core.app.NotificationCompat.Builder $notificationBuilder;
    public final NotificationManager $notificationManager;
    public final Calendar $calendar;
    public final SyncTrackingServices service;

    public SyncSuccessConsumer(SyncTrackingServices syncTrackingServices, Calendar calendar, androidx.core.app.NotificationCompat.Builder builder, NotificationManager notificationManager) {
        this.service = syncTrackingServices;
        this.$calendar = calendar;
        this.$notificationBuilder = builder;
        this.$notificationManager = notificationManager;
    }

    @Override
    public void accept(Object value) {
        PendingIntent syncTrackingPendingIntent;
        // A value that is not a BaseResponse throws ClassCastException here. Example: getSuccess
        // false skips this block and reaches the identical steps below, so the outcome is the same
        // either way.
        if (((BaseResponse) value).getSuccess()) {
            Context applicationContext3 = this.service.getApplicationContext();
            // The alarm is scheduled only when the context is non-null and AlarmHelper returns a
            // pending intent; otherwise it is skipped and the rest still runs.
            if (!(applicationContext3 == null || (syncTrackingPendingIntent = AlarmHelper.Companion.getSyncTrackingPendingIntent(applicationContext3, 2, "SYNCLOCATION")) == null)) {
                int i = this.$calendar.get(12);
                AlarmHelper.Companion companion = AlarmHelper.Companion;
                Context applicationContext4 = this.service.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(applicationContext4, "applicationContext");
                companion.scheduleAlarm(applicationContext4, syncTrackingPendingIntent, this.$calendar);
            }
            this.$notificationBuilder.setContentText("Completed");
            this.$notificationBuilder.setProgress(100, 100, false);
            this.$notificationBuilder.setOngoing(false);
            // Posts the completed state under id 100, then the next line removes it.
            this.$notificationManager.notify(100, this.$notificationBuilder.build());
            this.$notificationManager.cancel(100);
            this.service.stopSelf();
            // Returning here keeps the failure block below from running the same steps a second
            // time.
            return;
        }
        // Failure path: the same reschedule, notification and stop steps as above, with no message
        // shown to the user.
        Context applicationContext5 = this.service.getApplicationContext();
        // The same null checks apply: a missing context or pending intent skips only the alarm.
        if (!(applicationContext5 == null || (syncTrackingPendingIntent = AlarmHelper.Companion.getSyncTrackingPendingIntent(applicationContext5, 2, "SYNCLOCATION")) == null)) {
            int i2 = this.$calendar.get(12);
            AlarmHelper.Companion companion2 = AlarmHelper.Companion;
            Context applicationContext6 = this.service.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(applicationContext6, "applicationContext");
            companion2.scheduleAlarm(applicationContext6, syncTrackingPendingIntent, this.$calendar);
        }
        this.$notificationBuilder.setContentText("Completed");
        this.$notificationBuilder.setProgress(100, 100, false);
        this.$notificationBuilder.setOngoing(false);
        // Notify followed by cancel on id 100 replaces the ongoing progress notification and then
        // removes it.
        this.$notificationManager.notify(100, this.$notificationBuilder.build());
        this.$notificationManager.cancel(100);
        // The service stops on the failure path as well, so the next sync relies on the alarm
        // scheduled above.
        this.service.stopSelf();
    }
}
