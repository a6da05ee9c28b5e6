/*
 * Wraps AlarmManager for the two sync receivers. The factory methods build broadcast
 * PendingIntents aimed at SyncAttendanceReceiver or SyncTrackingReceiver. The scheduling methods
 * turn an hour and minute, or a Calendar, into one exact RTC_WAKEUP time. Every scheduling and
 * cancelling method acts only on API 23 and above and does nothing on older versions. Each
 * schedule first cancels the given PendingIntent, so one PendingIntent has at most one pending
 * alarm.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.util.DateUtils
import id.co.fenbetec.absenku.service.SyncAttendanceReceiver
import id.co.fenbetec.absenku.service.SyncTrackingReceiver
import java.util.Calendar

class AlarmHelper {

    companion object {
        /**
         * FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same requestCode and
         * receiver, so an alarm still holding the old one no longer delivers. The new one carries
         * the latest name extra. To cancel it later, build it again with the same requestCode.
         */
        fun getSyncAttendancePendingIntent(context: Context, requestCode: Int, name: String?): PendingIntent {
            val i = Intent(context, SyncAttendanceReceiver::class.java)
            i.putExtra("name", name)
            return PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         * Same as the attendance variant but targets SyncTrackingReceiver. Because the component
         * differs, the same requestCode here gives a separate PendingIntent.
         */
        fun getSyncTrackingPendingIntent(context: Context, requestCode: Int, name: String?): PendingIntent {
            val i = Intent(context, SyncTrackingReceiver::class.java)
            i.putExtra("name", name)
            return PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }


        /**
         * Fires once at the given hour and minute of today, or of the next day if that moment has
         * passed. For example, at 10:40 with hour=10 and minute=15 the target is 10:15, which has
         * passed, so it becomes 10:15 tomorrow.
         */
        fun scheduleDailyAlarm(context: Context, pendingIntent: PendingIntent, hour: Int, minute: Int) {
            // Starting from now and overwriting the clock fields gives today's date at
            // hour:minute:00.000.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // The target is measured against DateUtils' current date, and a negative difference
            // means the moment has already passed.
            val currentTimeMillis = DateUtils.instance.getCurrentDate().time
            var finalTimeMillis = calendar.timeInMillis
            if (finalTimeMillis - currentTimeMillis <0){
                // already past for today, move to the next day
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                finalTimeMillis = calendar.timeInMillis
            } else{
                finalTimeMillis = calendar.timeInMillis
            }

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // setExactAndAllowWhileIdle fires a single time, even in Doze. Nothing repeats unless
            // this method is called again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.cancel(pendingIntent)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, finalTimeMillis, pendingIntent)
            }
        }


        /**
         * Schedules at the Calendar's time or, if that has passed, at the next minute within the
         * Calendar's own hour and date. For example, a 09:05 target checked at 09:30 becomes 09:31
         * with its seconds unchanged. The caller's Calendar is modified in place.
         */
        fun scheduleAlarm(context: Context, pendingIntent: PendingIntent, calendar: Calendar) {
            val currentTimeMillis   = DateUtils.instance.getCurrentDate().time
            var finalTimeMillis = calendar.timeInMillis

            if (finalTimeMillis - currentTimeMillis <0){
                calendar.set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE))
                calendar.add(Calendar.MINUTE, 1)
                finalTimeMillis = calendar.timeInMillis
            } else{
                finalTimeMillis = calendar.timeInMillis
            }

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.cancel(pendingIntent)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, finalTimeMillis, pendingIntent)
            }
        }

        /**
         * Only an alarm whose PendingIntent matches this one, meaning the same requestCode and
         * receiver, is removed.
         */
        fun cancelAlarm(context: Context, pendingIntent: PendingIntent) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.cancel(pendingIntent)
            }
        }

        /**
         * Behaves exactly like cancelAlarm.
         */
        fun cancelAlarmIfSupported(context: Context, pendingIntent: PendingIntent) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.cancel(pendingIntent)
            }
        }

    }

}
