/*
 * Uploads locally stored attendance records one at a time from a foreground service. onCreate
 * injects the repositories, stores the number of unsynced records in totalCount, posts a progress
 * notification under id 100 and calls uploadAttendance. Each call takes the first unsynced record,
 * writes its image bytes to a temporary JPEG, and sends it with the record and user fields as one
 * multipart request. An accepted response marks the record synced and calls uploadAttendance again
 * for the next record. The chain ends on a rejected response, a failed request or an empty queue;
 * when the queue is empty it also schedules a daily sync alarm.
 */
package id.co.fenbetec.absenku.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.Settings
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat.Builder

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

import io.reactivex.disposables.CompositeDisposable


import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse
import id.co.fenbetec.absenku.data.model.local.DashboardDto

import app.data.repository.PresensiRepository
import app.data.repository.UserRepository
import app.notify.AlarmHelper
import app.notify.MediaScanListener
import app.rx.scheduler.SchedulerProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SyncAttendanceServices : Service() {
    /**
     * The three injected fields are filled by AndroidInjection.inject in onCreate, so nothing may
     * read them before that call.
     */
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var referenceRepository: PresensiRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Holds the temporary JPEG of the record being uploaded; each recursive call replaces it with
     * a new file.
     */
    private var tempFile: File? = null
    /**
     * Set once in onCreate and used both as the progress maximum and as the divisor for the
     * percentage; with 4 records and 1 accepted, the progress is 1 of 4 and the value handed to
     * formatting is 25.
     */
    private var totalCount: Int = 0
    private var syncedCount: Int = 0
    /**
     * Collects every upload subscription started by uploadAttendance.
     */
    private val compositeDisposable = CompositeDisposable()
    private var timeStamp = "timeStamp"

    /**
     * The suppression covers deprecated calls used below, such as
     * getExternalStoragePublicDirectory and the RequestBody.create overloads that take the media
     * type first.
     */
    @Suppress("DEPRECATION")
    private fun uploadAttendance(notification: Builder, notificationManager: NotificationManager) {
        // Only the first unsynced record is read. Because an accepted record is marked synced
        // before the next call, each call sees the following record. Null means the queue is empty
        // and leads to the scheduling branch.
        val presensi = referenceRepository.firstUnsyncedPresensi

        if (presensi != null) {
            val tanggal = presensi.tanggal
            val user = userRepository.user

            // The prefix combines the formatted current time, a literal "1", an underscore and the
            // user id.
            timeStamp = SimpleDateFormat("").format(Date()) +
                    "1" + "_" + user?.id

            val happy: String = Regex("").replace(timeStamp, "")

            // Images are staged in an iOffice/Images folder under the public Pictures directory;
            // mkdirs also creates any missing parent folders.
            val extStore = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/iOffice/Images"

            val mediaStorage = File(extStore)

            if (!mediaStorage.exists()) {
                mediaStorage.mkdirs()
            }

            // createTempFile inserts a generated part between prefix and ".jpg", so records
            // sharing a prefix get different file names.
            val file = File.createTempFile(
                    happy,  /* prefix */
                    ".jpg",         /* suffix */
                    mediaStorage      /* directory */
            )

            try {
                // Asks the media scanner to index the new path; MediaScanListener.INSTANCE
                // receives the scan callback.
                MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, MediaScanListener.INSTANCE)
            } catch (e: IOException) {
                "Error writing $file"
            }

            // The record's stored image bytes become the file contents, and the file's own name is
            // sent as the filename of the "file" part.
            tempFile = file
            val fos = FileOutputStream(tempFile)
            fos.write(presensi.file)
            fos.close()

            val fileReqBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), tempFile!!)

            val part = MultipartBody.Part.createFormData("file", tempFile!!.name, fileReqBody)
            // The app's versionName is sent in the part held by idDevice; deviceType becomes, for
            // example, "ANDROID-Pixel 7".
            val pInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            val version = pInfo.versionName

            val deviceType = "ANDROID-" + Build.MODEL

            val idDevice = RequestBody.create("text/plain".toMediaTypeOrNull(), version)
            val model = RequestBody.create("text/plain".toMediaTypeOrNull(), deviceType)
            // Each !! throws NullPointerException when that record or user field is null, and the
            // throw happens before any request is built.
            val size = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.size!!)
            val height = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.height!!)
            val width = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.width!!)
            // The part named botToken carries the user's id.
            val botToken = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    userRepository.user?.id!!
            )
            val inOut = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.inOut!!)
            // workScheme and workTypeCutiId are fixed values, the same for every record.
            val workScheme = RequestBody.create("text/plain".toMediaTypeOrNull(), "")
            val keterangan = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.keterangan!!)
            val latitude = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.latitude.toString())
            val longitude = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.longitude.toString())
            val lvl = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    userRepository.user?.lvl!!
            )
            val workSchemeTgl = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    tanggal!!
            )
            val idSubBagian = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    userRepository.user?.organisasi!!
            )
            val waktu = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    presensi.waktu!!
            )
            val wfhwfo = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.wfhWfo!!)
            val workTypeCutiId = RequestBody.create("text/plain".toMediaTypeOrNull(), "7")
            val ANDROID_ID = RequestBody.create("text/plain".toMediaTypeOrNull(), Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID))
            val statusLoc = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.statusLocation.toString())
            val accuracyLoc = RequestBody.create("text/plain".toMediaTypeOrNull(), presensi.accuracyLocation!!)

            // Arguments are positional, so their order must match uploadPresensi's parameters;
            // here idSubBagian is passed before workSchemeTgl, the reverse of their declaration
            // order.
            val auth = referenceRepository.uploadPresensi(part, idDevice, model,
                    size, height, width, botToken, inOut, workScheme, keterangan,
                    latitude, longitude, lvl, idSubBagian, workSchemeTgl, waktu,
                    wfhwfo, workTypeCutiId, ANDROID_ID, statusLoc, accuracyLoc)

            // Results are delivered on the main thread, so notification updates and the next
            // recursive call run there. No subscribeOn is applied here, so the thread that runs
            // the request depends on the stream uploadPresensi returns.
            compositeDisposable.add(auth
                    .observeOn(schedulerProvider.mainThread())
                    .doOnSubscribe { b -> }
                    .doFinally {}
                    .subscribe({ result ->
                        val response = (result as BaseResponse<DashboardDto>)
                        if (response.success) {
                            // The first element of the list built from Data1 and "@@" decides
                            // acceptance, and any non-empty value counts as accepted; first()
                            // throws if that list is empty.
                            val resultStatus = MediaSessionCompat.Y((response.data as DashboardDto).Data1, "@@")
                            val status = resultStatus.toMutableList().first()
                            if (status != "") {
                                syncedCount += 1
                                // Marking the record synced before recursing makes
                                // firstUnsyncedPresensi return the next record; without this step
                                // the same record would be sent again and again.
                                referenceRepository.updatePresensiSync(false, presensi.tanggal, presensi.inOut)

                                val percent = String.format("", (syncedCount.toFloat() / totalCount) * 100)
                                notification.setContentText("$percent%")
                                notification.setProgress(totalCount, syncedCount, false)
                                // Id 100 is the startForeground id, so each notify replaces the
                                // foreground notification instead of adding a second one.
                                notificationManager.notify(100, notification.build())
                                // The recursion runs inside the success callback, so uploads are
                                // strictly sequential.
                                uploadAttendance(notification, notificationManager)
                            } else {
                                // The server refused this record: it stays queued, and the run
                                // ends with the reason instead of an ongoing upload
                                notification.setContentText(resultStatus.getOrElse(1) { status })
                                notification.setProgress(0, 0, false)
                                notification.setOngoing(false)
                                notificationManager.notify(100, notification.build())
                                // stopForeground(false) drops foreground state but leaves the
                                // final notification visible; the service itself is not stopped.
                                stopForeground(false)
                            }
                        } else {
                            // On an unsuccessful response the record stays unsynced and the
                            // server's message is shown.
                            response.status
                            notification.setContentText(response.message)
                            notification.setProgress(0, 0, false)
                            notification.setOngoing(false)
                            notificationManager.notify(100, notification.build())
                            stopForeground(false)
                        }
                    }, {
                        // Any request error is recorded in Crashlytics twice, as an exception and
                        // as a log line, both tagged with the user id. The notification then shows
                        // a generic error text.
                        throwable ->
                        FirebaseCrashlytics.getInstance().recordException(Exception("Sync Checkin/out: " + userRepository.user?.id + ", " + throwable))
                        FirebaseCrashlytics.getInstance().log("Sync Checkin/out: " + userRepository.user?.id + ", " + throwable.message.toString())
                        notification.setContentText(getString(R.string.msg_unexpected_error_sorry))
                        notification.setProgress(0, 0, false)
                        notification.setOngoing(false)
                        notificationManager.notify(100, notification.build())

                        // Any exception from stopForeground is caught and ignored, so the error
                        // handler always completes.
                        try {
                            stopForeground(false)
                        } catch (e: Exception) {
                        }
                    }))
        } else {
            // Defaults apply only when a field is null; for example, a null hour with minutes "30"
            // schedules 2:30. A non-numeric stored value makes toInt throw NumberFormatException.
            val hour = userRepository.user?.offlineSyncHour ?: "2"
            val minutes = userRepository.user?.offlineSyncMinutes ?: "10"

            applicationContext?.let { obj ->
                AlarmHelper.getSyncAttendancePendingIntent(obj, 1, "SYNCATTENDANCE")?.let {
                    AlarmHelper.scheduleDailyAlarm(obj, it, hour.toInt(), minutes.toInt())
                }
            }

            notification.setContentText("Sync data completed")
            notification.setProgress(0, 0, false)
            notification.setOngoing(false)
            notificationManager.notify(100, notification.build())

            try {
                stopForeground(false)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The whole sync pass starts here. onCreate runs once per service instance, so starting the
     * service again while it is alive reaches only onStartCommand and begins no new pass.
     */
    override fun onCreate() {
        super.onCreate()

        // Injection must come before any repository access below.
        dagger.android.AndroidInjection.inject(this)

        val notification: Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            totalCount = referenceRepository.unsyncedPresensiList.size
            val channel = NotificationChannel("IOFFICE", "SYNC NOTIFICATION", NotificationManager.IMPORTANCE_HIGH)
            channel.apply {
                channel.lightColor = Color.BLUE
                // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
                channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            manager.createNotificationChannel(channel)
            notification = Builder(this, "IOFFICE").apply {
                setSmallIcon(R.drawable.ic_ioffice_logo_final)
                setOngoing(true)
                setContentTitle(applicationContext.getString(R.string.label_ioffice_system))
                setContentText(applicationContext.getString(R.string.label_uploading))
                // Progress starts indeterminate; the first accepted record switches it to a
                // determinate count.
                setProgress(totalCount, 0, true)
                // A priority of 1 is PRIORITY_HIGH, which applies before Android O; from O on, the
                // channel's importance governs instead.
                setPriority(1)
                setOnlyAlertOnce(true)
                val category = "service"
                setCategory(category)
            }
            val notificationService = notification.build()
            // startForeground comes before the upload so the service is already in the foreground
            // while requests run.
            startForeground(100, notificationService)
            uploadAttendance(notification, manager)
        } else {
            // Below Android O a bare Notification is used for the foreground state, and a separate
            // builder with only a small icon carries the progress updates; the channel id has no
            // effect on those versions.
            val notificationService = Notification()
            startForeground(100, notificationService)
            totalCount = referenceRepository.unsyncedPresensiList.size
            uploadAttendance(Builder(this, "IOFFICE").setSmallIcon(R.drawable.ic_ioffice_logo_final), getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed; recreation runs
        // onCreate again, which recounts the queue and starts a new pass.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
