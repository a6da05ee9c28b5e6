/*
 * Runs as a foreground location service. On creation it injects its dependencies, posts the
 * required ongoing notification and, if both location permissions are granted, asks the fused
 * location client for the last known position, handing it to a GpsLocationListener built with this
 * service. sendPresence turns a Location and the stored user into a presence request, sends it on
 * the I/O scheduler and observes the reply on the main scheduler. Each send subscription is kept
 * in one CompositeDisposable. Because onStartCommand returns START_STICKY, the system may recreate
 * the service after killing it, which runs onCreate again.
 */
package id.co.fenbetec.absenku.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse
import id.co.fenbetec.absenku.data.model.local.DashboardDto

import app.data.repository.UserRepository
import app.notify.GpsLocationListener
import app.util.DateUtils
import app.rx.scheduler.SchedulerProvider

import javax.inject.Inject

class GpsServices : Service() {

    companion object {
        /**
         * onCreate adds an offset to this base, 2 on API 26 and above and 1 below, so the ids
         * actually passed to startForeground are 2 or 1.
         */
        const val foregroundServiceId = 0
    }

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Gains one subscription per sendPresence call.
     */
    val disposables = CompositeDisposable()

    /**
     * idPegawai and organisasi come from two separate getUser() calls and stay null if it returns
     * null; waktu keeps only the month-day-year of the current date, so the time of day is
     * dropped.
     */
    fun sendPresence(location: Location) {
        val presensiRequest = PresensiRequest().apply {
            idPegawai = userRepository.getUser()?.id
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            waktu = DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().time, "MM-dd-yyyy")
            organisasi = userRepository.getUser()?.organisasi
        }

        // The four handlers are shared singleton objects, so they carry no state for an individual
        // call.
        disposables.add(
            userRepository.sendPresensi(presensiRequest)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .doOnSubscribe(SubscribeStarter)
                .doFinally(FinallyHandler)
                .subscribe(SuccessConsumer, ErrorConsumer)
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads userRepository or schedulerProvider, since reading an
        // unset lateinit field throws.
        AndroidInjection.inject(this)
        // The check includes O, so on API 26 and above a channel is created before the
        // notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ID = "IOFFICE"
            val channel = NotificationChannel(
                CHANNEL_ID,
                "WORKER NOTIFICATION",
                NotificationManager.IMPORTANCE_NONE
            )
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
                setOngoing(true)
                setContentTitle(applicationContext.getString(R.string.label_ioffice_system))
                setContentText(applicationContext.getString(R.string.label_getting_information_location))
                setSubText(applicationContext.getString(R.string.label_uploading))
                priority = NotificationManager.IMPORTANCE_MIN
                setCategory(Notification.CATEGORY_SERVICE)

            }
            val notif = notificationBuilder.build()
            // startForeground ties the service to this ongoing notification.
            startForeground(foregroundServiceId + 2, notif)
        } else {
            // A bare Notification with no channel is used on this branch, below API 26.
            startForeground(foregroundServiceId + 1, Notification())
        }

        val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // If either permission is missing, no location is requested and the service keeps running
        // with only its notification.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation returns a cached fix, which may be null, without starting new updates;
            // only the success result reaches the listener.
            client.lastLocation.addOnSuccessListener(GpsLocationListener<Location>(this, client))
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means no client can bind; the service is only started.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // After a sticky restart the intent may be null, which this method never reads.
        return START_STICKY
    }

    /**
     * Receives each parsed reply on the main scheduler.
     */
    object SuccessConsumer : Consumer<BaseResponse<DashboardDto>> {
        override fun accept(t: BaseResponse<DashboardDto>) {
            if (!t.success) {
                // the failure status is read but not reported
                t.status
            }
        }
    }

    /**
     * Supplying this handler keeps send errors away from RxJava's global error handler.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }

    /**
     * Runs at subscription, before the request goes out.
     */
    object SubscribeStarter : Consumer<Disposable> {
        override fun accept(t: Disposable) {

        }
    }

    /**
     * Runs once after a reply, an error or disposal.
     */
    object FinallyHandler : Action {
        override fun run() {

        }
    }
}
