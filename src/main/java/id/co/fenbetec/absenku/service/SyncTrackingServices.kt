/*
 * Requests one location fix from a short-lived foreground service and chains the next run through
 * an alarm. onCreate posts a notification, stores the current minute in Hawk under
 * "minutesTracking", and, if the permission check passes, hands a PresensiLocationCallback to
 * AppLocationProvider. It then cancels the notification and stops itself. If permission is missing
 * on Android O and above, it schedules a retry three minutes later. onDestroy and onTaskRemoved
 * both call scheduleLocationUpdate, which arms the next run after the user's GPS interval.
 */
package id.co.fenbetec.absenku.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat.Builder

import com.orhanobut.hawk.Hawk

import io.reactivex.disposables.CompositeDisposable

import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.ui.master.MasterActivity

import app.data.repository.PresensiRepository
import app.data.repository.UserRepository
import app.notify.AlarmHelper
import app.notify.PresensiLocationCallback
import app.rx.scheduler.SchedulerProvider
import app.util.AppLocationProvider

import java.util.Calendar
import java.util.Objects

import javax.inject.Inject

class SyncTrackingServices : Service() {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var referenceRepository: PresensiRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private var notificationCount: Int = 0
    @JvmField val compositeDisposable = CompositeDisposable()

    companion object {
        const val initialCode = 0
    }

    private fun scheduleLocationUpdate() {
        // If the user or their intervalGps is null, the method returns without an alarm, so no
        // further run is scheduled from here.
        val minutes = userRepository.user?.intervalGps ?: return

        val delayCall = Calendar.getInstance()
        // Example: at 10:55 with an interval of 10, the alarm time becomes 11:05, because
        // Calendar.add carries the extra minutes into the hour.
        userRepository.user?.intervalGps?.toInt()?.let { delayCall.add(Calendar.MINUTE, it) }

        applicationContext?.let { obj ->
            AlarmHelper.getSyncTrackingPendingIntent(obj, 2, "SYNCLOCATION")?.let {
                delayCall.get(Calendar.MINUTE)
                AlarmHelper.scheduleAlarm(obj, it, delayCall)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        dagger.android.AndroidInjection.inject(this)

        val notification: Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationCount = referenceRepository.unsyncedPresensiList.size
            val channel = NotificationChannel("IOFFICE", "SYNC NOTIFICATION", NotificationManager.IMPORTANCE_HIGH)
            channel.apply {
                channel.lightColor = Color.BLUE
                // VISIBILITY_PUBLIC shows the full notification content on the lock screen.
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            manager.createNotificationChannel(channel)
            val intent = Intent(this, MasterActivity::class.java)
            // Tapping the notification opens MasterActivity; FLAG_IMMUTABLE is required for
            // PendingIntents in apps targeting Android 12 and above.
            val pendingIntent = PendingIntent.getActivity(this, 2, intent, PendingIntent.FLAG_IMMUTABLE)
            notification = Builder(this, "IOFFICE").apply {
                setSmallIcon(R.drawable.ic_ioffice_logo_final)
                setOngoing(false)
                setContentIntent(pendingIntent)
                setContentTitle(applicationContext.getString(R.string.label_ioffice_system))
                setContentText(applicationContext.getString(R.string.label_getting_information_location))
                setPriority(1)
                val category = "service"
                setCategory(category)
            }
            val notificationService = notification.build()
            startForeground(100, notificationService)

            val calendar = Calendar.getInstance()
            val minuteOfSyncLocation = calendar.get(Calendar.MINUTE)
            Objects.requireNonNull(userRepository.pref)
            // Stores the minute this run started; at 09:14 the stored value is 14.
            Hawk.put("minutesTracking", minuteOfSyncLocation)

            val fusedLocationProviderClient = com.google.android.gms.location.FusedLocationProviderClient(this)

            val permissionLocationAccess = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val permissionCoarseLocation = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

            // On Android O and above, both the fine and the coarse location permission must be
            // granted.
            if (permissionLocationAccess == PackageManager.PERMISSION_GRANTED && permissionCoarseLocation == PackageManager.PERMISSION_GRANTED) {
                // The callback receives the location client, the builder and the manager. This
                // method does not wait for a result before it cancels notification 100 and stops.
                AppLocationProvider().getLocation(applicationContext, userRepository.user?.id,
                        PresensiLocationCallback(this,
                                fusedLocationProviderClient,
                                notification, manager))

                manager.cancel(100)
                // stopSelf leads to onDestroy, which schedules the next interval run.
                stopSelf()
            } else {
                val delayCall = Calendar.getInstance()
                // Without permission, a retry is set three minutes ahead, for example 10:58
                // becomes 11:01.
                delayCall.add(Calendar.MINUTE, 3)

                applicationContext?.let { obj ->
                    AlarmHelper.getSyncTrackingPendingIntent(obj, 2, "SYNCLOCATION")?.let {
                        delayCall.get(Calendar.MINUTE)
                        AlarmHelper.scheduleAlarm(obj, it, delayCall)
                    }
                }

                notification.setContentText("Completed")
                notification.setProgress(100, 100, false)
                notification.setOngoing(false)
                manager.notify(100, notification.build())

                manager.cancel(100)
                stopSelf()
            }
        } else {
            // Below Android O only the fine location permission is checked, and the service stops
            // whether or not a request was made.
            val notificationService = Notification()
            startForeground(100, notificationService)
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                AppLocationProvider().getLocation(applicationContext, userRepository.user?.id, PresensiLocationCallback(this, com.google.android.gms.location.FusedLocationProviderClient(this),
                        Builder(this, "IOFFICE").setSmallIcon(R.drawable.ic_ioffice_logo_final), getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager))
            }
            stopSelf()
        }
    }

    override fun onDestroy() {
        // Because scheduling happens in onDestroy, every stop, including the one after the
        // permission retry, also arms an interval alarm.
        scheduleLocationUpdate()
        super.onDestroy()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed, and the recreation
        // runs onCreate again.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        scheduleLocationUpdate()
        // The toast appears when the user removes the app's task, after the next run has been
        // scheduled.
        Toast.makeText(applicationContext, "onTaskRemoved", Toast.LENGTH_LONG).show()
        super.onTaskRemoved(rootIntent)
    }
}
